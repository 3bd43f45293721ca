package obnolin;

import java.awt.event.ContainerEvent;
import java.awt.event.ContainerListener;

/**
 * Logs to standard output each component added to or removed from the text pane it is attached to,
 * such as the combo boxes as they are inserted. It changes no state.
 */
class ContainerLogListener implements ContainerListener
{
	DialogClickListener dialogListener;
	
	ContainerLogListener(DialogClickListener dialogListener){
		this.dialogListener = dialogListener;
		listener = null;
	}

  ContainerLogListener(CommentDialogMouseListener listener)
  {
    this.listener = listener;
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
