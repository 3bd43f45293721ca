/*
 * Popup-menu paste command: it marks PASTE as pending and saves the component's full text before
 * pasting, so the listener keeps the content as it was before the clipboard text went in.
 */
package obnolin;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class PasteAction extends AbstractAction {

    final TextEditPopupListener listener;

    PasteAction(TextEditPopupListener listener, String text) {
            super(text);
            this.listener = listener;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
            listener.pendingAction = EditAction.PASTE;
            listener.textBeforePaste = listener.textComponent.getText();
            listener.textComponent.paste();
    }

} // End of PasteAction
