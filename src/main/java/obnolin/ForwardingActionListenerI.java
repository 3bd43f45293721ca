package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ForwardingActionListenerI implements ActionListener {
  

  /**
   * Passes every action event on to the controller's actionI handler.
   */
  ForwardingActionListenerI(ToolbarController bs1) {
  owner = bs1;
  }

  public void actionPerformed(ActionEvent event)
  {
          owner.actionI(event);
  }
  
  final ToolbarController owner;
}
