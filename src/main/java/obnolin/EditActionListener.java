package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import javax.swing.Action;

/**
 * Runs the toolbar's Cut, Copy and Paste buttons by their action command.
 */
class EditActionListener implements ActionListener {

    @Override
    public void actionPerformed(ActionEvent e) {
        for (Action action : new Action[] {ClipboardActions.getCutAction(), ClipboardActions.getCopyAction(), ClipboardActions.getPasteAction()}) {
            if (action.getValue(Action.NAME).equals(e.getActionCommand())) {
                action.actionPerformed(e);
            }
        }
    }
}
