/*
 * After a Yes/No confirmation, copies the comments of the panel's other list into an array, sorts
 * them with a default-locale Collator and writes them back in place.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.Collator;

import javax.swing.JOptionPane;

class SortCommentsActionListener implements ActionListener {

    final CommentsPanel panel;

    SortCommentsActionListener(CommentsPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        Object[] options = {"Yes", "No"};
        // options[1] makes No the default button; Yes is option 0, which equals YES_OPTION, and
        // closing the dialog returns -1, so nothing is sorted.
        int choice = JOptionPane.showOptionDialog(Main.mainFrame, "Are you SURE you want to sort these comments alphabetically?", "Hold on!", JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE, null, options, options[1]);
        if (choice == JOptionPane.YES_OPTION) {
            String[] items = new String[panel.otherItems.size()];
            for (int i = 0; i < panel.otherItems.size(); i++) {
                items[i] = (String) panel.otherItems.elementAt(i);
            }
            CommentsPanel.sortStrings(Collator.getInstance(), items);
            for (int i = 0; i < panel.otherItems.size(); i++) {
                panel.otherItems.setElementAt(items[i], i);
            }
            panel.otherItemList.updateUI();
            // The selection is cleared because after sorting the old indices point at different
            // comments.
            panel.otherItemList.clearSelection();
        }
    }
}
