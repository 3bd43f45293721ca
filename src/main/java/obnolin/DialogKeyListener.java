/*
 * Forwards each key press in the damage comment pane to the owning panel's handleKeyPressed.
 */
package obnolin;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class DialogKeyListener extends KeyAdapter{
	
	DialogClickListener listener;
	
	DialogKeyListener(DialogClickListener listener){
		this.listener = listener;
	}
	
	public void keyPressed(KeyEvent e) 
	{
		listener.owner.handleKeyPressed(e);
	}
}
