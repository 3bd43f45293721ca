package obnolin;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Sends key presses in the comment pane to the DamagePanel behind the given listener.
 */
class NarrativeKeyListener extends KeyAdapter {
   
   NarrativeKeyListener(CommentDialogMouseListener listener)
   {
                  this.listener = listener;
   }
    
   //Forward key presses in the comment text to the owner.
   public void keyPressed(KeyEvent event)
   {
        listener.owner.handleKeyPressed(event);
   }
   final CommentDialogMouseListener listener;

}
