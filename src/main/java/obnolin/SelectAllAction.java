/*
 * Popup-menu select-all command: it sets SELECT_ALL as the listener's pending action, then selects
 * the whole text of the listener's text component.
 */
package obnolin;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class SelectAllAction extends AbstractAction {

    final TextEditPopupListener listener;

    SelectAllAction(TextEditPopupListener listener, String text) {
            super(text);
            this.listener = listener;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
            listener.pendingAction = EditAction.SELECT_ALL;
            listener.textComponent.selectAll();
    }

} // End of SelectAllAction
