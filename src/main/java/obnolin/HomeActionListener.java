package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HomeActionListener implements ActionListener {
    

  /**
   * Passes every action event on to the controller's goHome handler.
   */
  HomeActionListener(ToolbarController controller) {
  owner = controller;
  }

  public void actionPerformed(ActionEvent event)
  {
          owner.goHome(event);
  }
  
  final ToolbarController owner;
}
