/*
 * When the component it listens to, here the comment dialog, is shown, it asks for keyboard focus
 * to go to the given text pane so typing starts there.
 */
package obnolin;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JTextPane;

class FocusOnShowListener extends ComponentAdapter {
    
  FocusOnShowListener(CommentDialogMouseListener listener, JTextPane pane)
  {
    this.listener = listener;
    this.pane=pane;
  }
  
   public void componentShown(ComponentEvent ce)
    {
        pane.requestFocusInWindow();
    }
               
        final CommentDialogMouseListener listener;
	final JTextPane pane;
}
