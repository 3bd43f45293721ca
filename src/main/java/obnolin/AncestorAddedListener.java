/*
 * Forwards only the ancestor-added notification to the ToolbarController it was built with; the
 * removed and moved notifications are ignored.
 */
package obnolin;

import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

class AncestorAddedListener implements AncestorListener {
  
  AncestorAddedListener(ToolbarController controller) {
  
  owner = controller;
  }

    public void ancestorAdded(AncestorEvent event)
    {
        owner.ancestorAdded(event);
    }
    public void ancestorRemoved(AncestorEvent evt)
    {
	  //Nothing to do here.
    }
    public void ancestorMoved(AncestorEvent evt)
    {
	  //Nothing to do here.
    }

  final ToolbarController owner;
}
