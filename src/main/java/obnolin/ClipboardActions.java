package obnolin;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * The Cut, Copy and Paste actions of the toolbar, which move the selected comments of one
 * section into another.
 */
public class ClipboardActions {

    private static final Action cutAction = new ClipboardAction("Cut");
    private static final Action copyAction = new ClipboardAction("Copy");
    private static final Action pasteAction = new ClipboardAction("Paste");

    /**
     * The damage panel the user last clicked in, and the item and narrative lists it shows.
     */
    static DamagePanel panel;
    static JList[] lists;
    /**
     * The items and the narratives cut or copied last.
     */
    static final ArrayList[] clipboard = {new ArrayList(), new ArrayList()};

    static {
        Toolkit.getDefaultToolkit().addAWTEventListener(e -> {
            if (e.getID() == MouseEvent.MOUSE_PRESSED) {
                Component source = (Component) e.getSource();
                DamagePanel clicked = (DamagePanel) SwingUtilities.getAncestorOfClass(DamagePanel.class, source);
                if (clicked != null) {
                    CommentsPanel editing = (CommentsPanel) SwingUtilities.getAncestorOfClass(CommentsPanel.class, source);
                    panel = clicked;
                    lists = editing != null ? new JList[] {editing.itemList, editing.otherItemList} : new JList[] {clicked.itemList, clicked.narrativeList};
                }
            }
        }, AWTEvent.MOUSE_EVENT_MASK);
    }

    public static Action getCutAction() {
        return cutAction;
    }

    public static Action getCopyAction() {
        return copyAction;
    }

    public static Action getPasteAction() {
        return pasteAction;
    }

    /**
     * Puts the selected entries of the last clicked panel on the clipboard, taking them out of
     * their lists when cutting.
     */
    static void copy(boolean cut) {
        if (panel == null || lists[0].isSelectionEmpty() && lists[1].isSelectionEmpty()) {
            JOptionPane.showMessageDialog(Main.mainFrame, "Select the comments to cut or copy first.", "Nothing Selected", JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        for (int l = 0; l < 2; l++) {
            clipboard[l] = new ArrayList(lists[l].getSelectedValuesList());
            int[] selected = lists[l].getSelectedIndices();
            for (int i = selected.length - 1; cut && i >= 0; i--) {
                ((DefaultListModel) lists[l].getModel()).remove(selected[i]);
            }
            lists[l].clearSelection();
        }
    }

    /**
     * Adds the clipboard's items and narratives to the lists of the last clicked panel, unless it
     * was dropped when the template's pages were built again.
     */
    static void paste() {
        if (!DamagePanel.panels.contains(panel) || clipboard[0].isEmpty() && clipboard[1].isEmpty()) {
            JOptionPane.showMessageDialog(Main.mainFrame, "Cut or copy comments, then click in the panel to paste them into.", "Nothing To Paste", JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        for (Object item : clipboard[0]) {
            panel.itemModel.addElement(item);
        }
        for (Object narrative : clipboard[1]) {
            panel.narrativeModel.addElement(narrative);
        }
    }

    private static class ClipboardAction extends AbstractAction {
        ClipboardAction(String name) {
            super(name);
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            if (getValue(NAME).equals("Paste")) {
                paste();
            } else {
                copy(getValue(NAME).equals("Cut"));
            }
        }
    }
}
