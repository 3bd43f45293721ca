/*
 * Requests keyboard focus for the comment text pane once its dialog becomes visible, so typing
 * goes straight into the pane.
 */
package obnolin;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JTextPane;

class DialogFocusListener extends ComponentAdapter {

	JTextPane pane;
	DialogClickListener dialogListener;
	
	DialogFocusListener(DialogClickListener dialogListener, JTextPane pane){
		this.dialogListener = dialogListener;
		this.pane = pane;
	}
	
	public void componentShown(ComponentEvent e){
		pane.requestFocusInWindow();
	}
	
}
