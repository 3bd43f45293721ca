package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ForwardingActionListenerG implements ActionListener {
  
  
  
  /**
   * Passes every action event on to the controller's actionG handler.
   */
  ForwardingActionListenerG(ToolbarController bs1) {
  owner = bs1;
  }

  public void actionPerformed(ActionEvent event)
  {
          owner.actionG(event);
  }
  
  final ToolbarController owner;
}
