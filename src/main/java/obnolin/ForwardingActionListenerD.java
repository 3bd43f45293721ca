package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ForwardingActionListenerD implements ActionListener {
  

  /**
   * Passes every action event on to the controller's actionD handler.
   */
  ForwardingActionListenerD(ToolbarController bs1) {
  owner = bs1;
  }

  public void actionPerformed(ActionEvent event)
  {
          owner.actionD(event);
  }
  
  final ToolbarController owner;
}
