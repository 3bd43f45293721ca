package obnolin;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.text.JTextComponent;

/**
 * A popup on the comment text, opened with Shift and the right mouse button (the plain right
 * click is the spelling popup), that writes the marker of a chosen insert at the caret.
 */
class InsertMenuListener extends MouseAdapter {

    @Override
    public void mousePressed(MouseEvent e) {
        showPopup(e);
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        showPopup(e);
    }

    private void showPopup(MouseEvent e) {
        if (!e.isPopupTrigger() || !e.isShiftDown()) {
            return;
        }
        final JTextComponent text = (JTextComponent) e.getComponent();
        JPopupMenu popup = new JPopupMenu("Inserts");
        for (int i = 0; i < Insert.getInserts().size(); i++) {
            final Insert insert = (Insert) Insert.getInserts().get(i);
            JMenuItem item = new JMenuItem(insert.getName());
            item.addActionListener(event -> text.replaceSelection(insert.getName()));
            popup.add(item);
        }
        popup.show(text, e.getX(), e.getY());
    }
}
