package obnolin;

import java.awt.event.ContainerEvent;
import java.awt.event.ContainerListener;

/**
 * Prints the children the edit pane gains or loses as boxes are inserted. It changes no state.
 */
class ContainerLogListener implements ContainerListener
{
	DialogClickListener dialogListener;
	
	ContainerLogListener(DialogClickListener dlistener){
		dialogListener = dlistener;
	}
	
	public void componentAdded(ContainerEvent e)
	{
		System.out.println("componentAdded method with name: " + e.getComponent() + " " + e.getSource().toString());
	}

	public void componentRemoved (ContainerEvent e)
	{
		System.out.println("componentRemoved method with name: " + e.getComponent() + " " + e.getSource().toString());
	}
}
