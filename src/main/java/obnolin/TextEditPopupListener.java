package obnolin;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;
import javax.swing.text.JTextComponent;

/**
 * Shows the Copy, Paste and Select All popup on the text component that was right-clicked.
 */
class TextEditPopupListener extends MouseAdapter {

    JTextComponent textComponent;
    EditAction pendingAction;
    String textBeforePaste;

    private final JPopupMenu popup = new JPopupMenu();

    TextEditPopupListener() {
        popup.add(new CopyAction(this, "Copy"));
        popup.add(new PasteAction(this, "Paste"));
        popup.add(new SelectAllAction(this, "Select All"));
    }

    @Override
    public void mousePressed(MouseEvent e) {
        showPopup(e);
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        showPopup(e);
    }

    private void showPopup(MouseEvent e) {
        // The spelling popup, added before this listener, goes first on a misspelt word;
        // elsewhere it shows disabled, and this popup takes its place.
        MenuElement[] shown = MenuSelectionManager.defaultManager().getSelectedPath();
        if (e.isPopupTrigger() && e.getComponent() instanceof JTextComponent
                && (shown.length == 0 || !shown[0].getComponent().isEnabled())) {
            textComponent = (JTextComponent) e.getComponent();
            textComponent.requestFocusInWindow();
            popup.show(e.getComponent(), e.getX(), e.getY());
        }
    }
}
