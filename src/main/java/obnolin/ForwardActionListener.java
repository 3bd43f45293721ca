package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ForwardActionListener implements ActionListener {
  

  /**
   * Passes every action event on to the controller's goForward handler.
   */
  ForwardActionListener(ToolbarController controller) {
  owner = controller;
  }

  public void actionPerformed(ActionEvent event)
  {
          owner.goForward(event);
  }
  
  final ToolbarController owner;
}
