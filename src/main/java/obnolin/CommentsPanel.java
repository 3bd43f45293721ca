package obnolin;

import java.awt.CardLayout;
import java.text.Collator;
import java.util.Arrays;
import java.util.Date;
import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

/**
 * Edit Comments mode for one damage panel: its item list and its narrative list, with add,
 * remove, move up and down, sort and a photo view.
 */
public class CommentsPanel extends JPanel {

    JList itemList;
    JList otherItemList;
    DefaultListModel items;
    DefaultListModel otherItems;
    JPanel cardPanel = new JPanel(new CardLayout());
    JToggleButton photoToggle = new JToggleButton();
    Date lastClickTime = new Date();

    public CommentsPanel(DamagePanel panel) {
        items = panel.itemModel;
        otherItems = panel.narrativeModel;
        itemList = new JList(items);
        otherItemList = new JList(otherItems);
    }

    void moveEntry(int from, int to, DefaultListModel list) {
        Object entry = list.remove(from);
        list.add(to, entry);
    }

    static void sortStrings(Collator collator, String[] strings) {
        Arrays.sort(strings, collator);
    }
}
