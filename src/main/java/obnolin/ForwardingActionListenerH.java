package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ForwardingActionListenerH implements ActionListener {
    

  /**
   * Passes every action event on to the controller's actionH handler.
   */
  ForwardingActionListenerH(ToolbarController bs1) {
  owner = bs1;
  }

  public void actionPerformed(ActionEvent event)
  {
          owner.actionH(event);
  }
  
  final ToolbarController owner;
}
