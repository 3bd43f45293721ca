package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BackActionListener implements ActionListener {
   
  
  
  /**
   * Passes every action event on to the controller's goBack handler.
   */
  BackActionListener(ToolbarController controller) {
  owner = controller;
  }

  public void actionPerformed(ActionEvent event)
  {
          owner.goBack(event);
  }
  
  final ToolbarController owner;
}
