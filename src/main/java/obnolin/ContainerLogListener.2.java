package obnolin;

import java.awt.event.ContainerEvent;
import java.awt.event.ContainerListener;

/**
 * Logs to standard output each component added to or removed from the text pane it is attached to,
 * such as the combo boxes.
 */
class ContainerLogListener implements ContainerListener {

  ContainerLogListener(CommentDialogMouseListener au_)
  {
    listener = au_;
  }
  public void componentAdded(ContainerEvent ce) {
        System.out.println("componentAdded method with name: " + ce.getComponent() + " " + ce.getSource().toString());
  }

  public void componentRemoved(ContainerEvent ce) {
        System.out.println("componentRemoved method with name: " + ce.getComponent() + " " + ce.getSource().toString());
  }
  
  final CommentDialogMouseListener listener;
  
}
