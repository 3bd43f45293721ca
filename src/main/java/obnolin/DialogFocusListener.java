package obnolin;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JTextPane;

/**
 * Moves keyboard focus to the editor once the dialog is shown.
 */
class DialogFocusListener extends ComponentAdapter {

	JTextPane pane;
	DialogClickListener dialogListener;
	
	DialogFocusListener(DialogClickListener dlistener, JTextPane txtpane){
		dialogListener = dlistener;
		pane = txtpane;
	}
	
	public void componentShown(ComponentEvent e){
		// Focus can be requested only after the dialog is visible, so this runs on componentShown.
		pane.requestFocusInWindow();
	}
	
}
