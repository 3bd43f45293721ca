package obnolin;

import java.awt.event.ContainerEvent;
import java.awt.event.ContainerListener;

/**
 * Prints the children the edit pane gains or loses as boxes are inserted. It changes no state.
 */
/**
 * Logs to standard output each component added to or removed from the text pane it is attached to,
 * such as the combo boxes.
 */
class ContainerLogListener implements ContainerListener
{
	DialogClickListener dialogListener;
	
	ContainerLogListener(DialogClickListener dlistener){
		dialogListener = dlistener;
		listener = null;
	}

  ContainerLogListener(CommentDialogMouseListener au_)
  {
    listener = au_;
  }
	
	public void componentAdded(ContainerEvent e)
	{
		System.out.println("componentAdded method with name: " + e.getComponent() + " " + e.getSource().toString());
	}

	public void componentRemoved (ContainerEvent e)
	{
		System.out.println("componentRemoved method with name: " + e.getComponent() + " " + e.getSource().toString());
	}
  
  final CommentDialogMouseListener listener;
  
}
