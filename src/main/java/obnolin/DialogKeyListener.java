package obnolin;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Passes key presses in the damage editor to the panel that owns the click listener.
 */
class DialogKeyListener extends KeyAdapter{
	
	DialogClickListener owner;
	
	DialogKeyListener(DialogClickListener ownerLoc){
		owner = ownerLoc;
	}
	
	public void keyPressed(KeyEvent e) 
	{
		owner.owner.handleKeyPressed(e);
	}
}
