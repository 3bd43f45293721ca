package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ForwardingActionListenerB implements ActionListener {
   
  
  
  /**
   * Passes every action event on to the controller's actionB handler.
   */
  ForwardingActionListenerB(ToolbarController bs1) {
  owner = bs1;
  }

  public void actionPerformed(ActionEvent event)
  {
          owner.actionB(event);
  }
  
  final ToolbarController owner;
}
