package obnolin;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Passes key presses in the comment editor to the panel that owns the click listener.
 */
class CommentKeyListener extends KeyAdapter{
	
	CommentClickListener owner;
	
	CommentKeyListener(CommentClickListener ownerLoc){
		owner = ownerLoc;
	}
	
	public void keyPressed(KeyEvent e) 
	{
		owner.owner.handleKeyPressed(e);
	}
}
