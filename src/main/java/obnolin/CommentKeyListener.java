/*
 * Forwards each key press in the narrative comment editor to the owning panel's handleKeyPressed,
 * reached through the click listener.
 */
package obnolin;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class CommentKeyListener extends KeyAdapter{
	
	CommentClickListener listener;
	
	CommentKeyListener(CommentClickListener listener){
		this.listener = listener;
	}
	
	public void keyPressed(KeyEvent e) 
	{
		listener.owner.handleKeyPressed(e);
	}
}
