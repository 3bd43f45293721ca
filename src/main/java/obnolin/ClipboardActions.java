package obnolin;

import java.awt.event.ActionEvent;
import javax.swing.AbstractAction;
import javax.swing.Action;

/**
 * The Cut, Copy and Paste actions of the toolbar, which move the selected comments of one
 * section into another.
 */
public class ClipboardActions {

    private static final Action cutAction = new ClipboardAction("Cut");
    private static final Action copyAction = new ClipboardAction("Copy");
    private static final Action pasteAction = new ClipboardAction("Paste");

    public static Action getCutAction() {
        return cutAction;
    }

    public static Action getCopyAction() {
        return copyAction;
    }

    public static Action getPasteAction() {
        return pasteAction;
    }

    private static class ClipboardAction extends AbstractAction {
        ClipboardAction(String name) {
            super(name);
        }

        @Override
        public void actionPerformed(ActionEvent e) {
        }
    }
}
