package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ReloadActionListener implements ActionListener {
  
  
  
  /**
   * Passes every action event on to the controller's reload handler.
   */
  ReloadActionListener(ToolbarController controller) {
  owner = controller;
  }

  public void actionPerformed(ActionEvent event)
  {
          owner.reload(event);
  }
  
  final ToolbarController owner;
}
