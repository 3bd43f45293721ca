package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GoActionListener implements ActionListener {
  

  /**
   * Passes every action event on to the controller's goToAddress handler.
   */
  GoActionListener(ToolbarController controller) {
  owner = controller;
  }

  public void actionPerformed(ActionEvent event)
  {
          owner.goToAddress(event);
  }
  
  final ToolbarController owner;
}
