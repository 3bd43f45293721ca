/*
 * Lets a damage panel's item and narrative lists be edited side by side, working directly on that
 * panel's own list models, and swaps them on a card layout for a strip of photo thumbnails. Each
 * column's field and buttons add trimmed text and remove the selection. Moves go to listener
 * objects that are given this panel. The photo card is rebuilt every time it is shown. moveEntry
 * and sortStrings work on whatever model or array they are given.
 */
package obnolin;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.io.File;
import java.text.Collator;
import java.util.Arrays;
import java.util.Date;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JToggleButton;

/**
 * Edit Comments mode for one damage panel: its item list and its narrative list, with add,
 * remove, move up and down, sort and a photo view.
 */
public class CommentsPanel extends JPanel {

    JList itemList;
    JList otherItemList;
    /**
     * These are the damage panel's own models, not copies, so every add, remove, move or sort here
     * changes that panel's lists at once.
     */
    DefaultListModel items;
    DefaultListModel otherItems;
    /**
     * Holds two cards, ListsBox with the two columns and PicturePanel with the thumbnails.
     */
    JPanel cardPanel = new JPanel(new CardLayout());
    JToggleButton photoToggle = new JToggleButton("<html><body><center>Show<br />Photos</center></body></html>");
    Date lastClickTime = new Date();

    public CommentsPanel(DamagePanel panel) {
        super(new BorderLayout());
        items = panel.itemModel;
        otherItems = panel.narrativeModel;
        itemList = new JList(items);
        otherItemList = new JList(otherItems);
        itemList.setSelectionModel(new DebouncedSelectionModel(this));
        otherItemList.setSelectionModel(new DebouncedSelectionModel(this));

        JButton sort = new JButton("Sort");
        sort.addActionListener(new SortCommentsActionListener(this));
        JPanel lists = new JPanel(new GridLayout(1, 2, 5, 0));
        lists.add(column("Items", itemList, new MoveUpListActionListener(this), new MoveDownListActionListener(this)));
        // Only the narratives column gets the extra Sort button.
        lists.add(column("Narratives", otherItemList, new MoveUpOtherListActionListener(this), new MoveDownOtherListActionListener(this), sort));

        JPanel pictures = new JPanel(new FlowLayout(FlowLayout.LEFT));
        JScrollPane picturePanel = new JScrollPane(pictures);
        // CardLayout shows a card by making it visible, so this runs each time the photo card
        // comes up and rebuilds the thumbnails from the photos filed at that moment.
        picturePanel.addComponentListener(new ComponentAdapter() {
            @Override
            public void componentShown(ComponentEvent e) {
                pictures.removeAll();
                for (PhotoInfo photo : PhotoData.getPhotos(panel.panelName)) {
                    // Only the last name part of the stored path is used, looked up in the temp
                    // directory: a photo filed as pics/roof1.jpg is read from
                    // tempDirectory/roof1.jpg.
                    Image image = new ImageIcon(new File(Main.tempDirectory, new File(photo.getFileName()).getName()).getPath()).getImage();
                    // A height of -1 keeps the aspect ratio, so an 800 × 600 photo becomes 160 ×
                    // 120.
                    pictures.add(new JLabel(new ImageIcon(image.getScaledInstance(160, -1, Image.SCALE_FAST))));
                }
                if (pictures.getComponentCount() == 0) {
                    pictures.add(new JLabel("No photos are filed under " + panel.panelName + "."));
                }
                // Needed after removeAll and add so the new labels are laid out and drawn.
                pictures.revalidate();
                pictures.repaint();
            }
        });
        cardPanel.add(lists, "ListsBox");
        cardPanel.add(picturePanel, "PicturePanel");
        add(cardPanel, BorderLayout.CENTER);
        photoToggle.addActionListener(new TogglePhotoViewActionListener(this));
        add(photoToggle, BorderLayout.EAST);
    }

    /**
     * A list with a field and buttons to add, remove and move its entries.
     */
    private JPanel column(String title, JList list, ActionListener up, ActionListener down, JButton... more) {
        DefaultListModel model = (DefaultListModel) list.getModel();
        JTextField field = new JTextField(15);
        ActionListener add = e -> {
            // Text that is blank after trimming is ignored; otherwise the trimmed text is stored,
            // so " Gutter " becomes "Gutter".
            if (field.getText().trim().length() > 0) {
                model.addElement(field.getText().trim());
                field.setText("");
            }
        };
        // Pressing Enter in the field adds just like the Add button.
        field.addActionListener(add);
        JPanel adding = new JPanel(new FlowLayout(FlowLayout.LEFT, 2, 2));
        adding.add(field);
        adding.add(button("Add", add));
        adding.add(button("Remove", e -> {
            int[] selected = list.getSelectedIndices();
            // Removes from the highest index down, because getSelectedIndices is ascending and
            // each removal shifts later entries: with 1 and 3 selected, removing 1 first would
            // make 3 point at the old fourth entry.
            for (int i = selected.length - 1; i >= 0; i--) {
                model.remove(selected[i]);
            }
        }));
        JPanel moving = new JPanel(new FlowLayout(FlowLayout.LEFT, 2, 2));
        moving.add(button("Move Up", up));
        moving.add(button("Move Down", down));
        for (JButton button : more) {
            moving.add(button);
        }
        JPanel buttons = new JPanel(new GridLayout(2, 1));
        buttons.add(adding);
        buttons.add(moving);
        JPanel column = new JPanel(new BorderLayout());
        column.add(new JLabel(title), BorderLayout.NORTH);
        column.add(new JScrollPane(list), BorderLayout.CENTER);
        column.add(buttons, BorderLayout.SOUTH);
        return column;
    }

    private static JButton button(String text, ActionListener listener) {
        JButton button = new JButton(text);
        button.addActionListener(listener);
        return button;
    }

    /**
     * The target index counts in the list after removal: moving from 0 to 2 in [A, B, C, D] gives
     * [B, C, A, D]. A target past the shortened list's end makes add throw.
     */
    void moveEntry(int from, int to, DefaultListModel list) {
        Object entry = list.remove(from);
        list.add(to, entry);
    }

    /**
     * Sorts the array in place in the collator's order; the caller has to put the sorted strings
     * back into a model.
     */
    static void sortStrings(Collator collator, String[] strings) {
        Arrays.sort(strings, collator);
    }
}
