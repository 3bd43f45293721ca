/*
 * Popup-menu copy command: it sets COPY as the listener's pending action, then copies the selected
 * text of the listener's text component to the clipboard.
 */
package obnolin;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class CopyAction extends AbstractAction {

    final TextEditPopupListener listener;

    CopyAction(TextEditPopupListener listener, String text) {
            super(text);
            this.listener = listener;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
            listener.pendingAction = EditAction.COPY;
            listener.textComponent.copy();
    }

} // End of CopyAction
