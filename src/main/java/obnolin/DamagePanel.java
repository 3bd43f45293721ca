package obnolin;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * A damage panel of a section page, printed in the report as one item: its rating boxes, a list
 * of items possibly wrong and a list of narratives to choose from, and the chosen comments, the
 * normal ones in black and the serious ones in red.
 */
public class DamagePanel extends JPanel {

    /**
     * Every damage panel of the open template.
     */
    static ArrayList panels = new ArrayList();

    String panelName;
    /**
     * The section name the photo slots file this panel's photos under.
     */
    final String photos;
    String description = "";

    final DefaultListModel itemModel = new DefaultListModel();
    final JList itemList = new JList(itemModel);
    final DefaultListModel narrativeModel = new DefaultListModel();
    final JList narrativeList = new JList(narrativeModel);
    /**
     * The chosen normal comments, printed in the normal font.
     */
    final DefaultListModel narratives = new DefaultListModel();
    final JList commentList = new JList(narratives);
    /**
     * The chosen serious comments, printed in the serious font and in the summary.
     */
    final DefaultListModel damageModel = new DefaultListModel();
    final JList damageList = new JList(damageModel);

    ArrayList<InsertComboBox> insertBoxes = new ArrayList<InsertComboBox>();
    final RatingData ratingSelector = new RatingData();

    private final JPanel cards = new JPanel(new CardLayout());
    private CommentsPanel commentsPanel;

    public DamagePanel(String panelName) {
        super(new BorderLayout());
        this.panelName = panelName;
        this.photos = panelName;
        setName(panelName);
        panels.add(this);
        setBorder(BorderFactory.createTitledBorder(panelName));

        add(ratingSelector, BorderLayout.NORTH);

        itemList.addMouseMotionListener(new ItemTooltipListener(this));
        narrativeList.addMouseMotionListener(new NarrativeTooltipListener(this));
        narrativeList.addMouseListener(new CommentClickListener(this));
        damageList.addMouseMotionListener(new DamageTooltipListener(this));
        damageList.addMouseListener(new DialogClickListener(this));
        commentList.addMouseListener(new CommentDialogMouseListener(this));
        damageList.setCellRenderer(new DefaultListCellRenderer() {
            @Override
            public Component getListCellRendererComponent(JList list, Object value, int index, boolean selected, boolean focus) {
                Component c = super.getListCellRendererComponent(list, value, index, selected, focus);
                c.setForeground(selected ? Color.WHITE : Color.RED);
                return c;
            }
        });

        JButton moveUp = new JButton("Move Up");
        moveUp.addActionListener(new MoveUpListener(this));
        JButton moveDown = new JButton("Move Down");
        moveDown.addActionListener(new MoveDownListener(this));
        JPanel itemColumn = column("Items", itemList, moveUp, moveDown);

        JPanel narrativeColumn = column("Narratives", narrativeList);

        JButton add = new JButton("Add");
        add.addActionListener(e -> addChosen(narratives));
        JButton addSerious = new JButton("Add Serious");
        addSerious.addActionListener(e -> addChosen(damageModel));
        JButton remove = new JButton("Remove");
        remove.addActionListener(e -> removeChosen());
        JPanel chosenColumn = new JPanel(new GridLayout(2, 1));
        chosenColumn.add(column("Comments", commentList));
        chosenColumn.add(column("Serious Comments", damageList, add, addSerious, remove));

        JPanel lists = new JPanel(new GridLayout(1, 3, 5, 0));
        lists.add(itemColumn);
        lists.add(narrativeColumn);
        lists.add(chosenColumn);
        cards.add(lists, "Lists");
        add(cards, BorderLayout.CENTER);
        setPreferredSize(new Dimension(900, 330));
    }

    private static JPanel column(String title, JList list, JButton... buttons) {
        JPanel column = new JPanel(new BorderLayout());
        column.add(new JLabel(title), BorderLayout.NORTH);
        column.add(new JScrollPane(list), BorderLayout.CENTER);
        if (buttons.length > 0) {
            JPanel row = new JPanel();
            row.setLayout(new BoxLayout(row, BoxLayout.X_AXIS));
            for (JButton button : buttons) {
                row.add(button);
            }
            column.add(row, BorderLayout.SOUTH);
        }
        return column;
    }

    /**
     * Adds the entries selected in the item and narrative lists to the given chosen list.
     */
    void addChosen(DefaultListModel chosen) {
        for (Object value : itemList.getSelectedValuesList()) {
            chosen.addElement(value);
        }
        for (Object value : narrativeList.getSelectedValuesList()) {
            chosen.addElement(value);
        }
        itemList.clearSelection();
        narrativeList.clearSelection();
    }

    void removeChosen() {
        int[] normal = commentList.getSelectedIndices();
        for (int i = normal.length - 1; i >= 0; i--) {
            narratives.remove(normal[i]);
        }
        int[] serious = damageList.getSelectedIndices();
        for (int i = serious.length - 1; i >= 0; i--) {
            damageModel.remove(serious[i]);
        }
    }

    void moveItem(int from, int to, DefaultListModel list) {
        Object entry = list.get(from);
        list.set(from, list.get(to));
        list.set(to, entry);
    }

    /**
     * Shows the comment editing of Edit Comments mode instead of the lists, or the lists again.
     */
    void setEditingComments(boolean editing) {
        if (editing && commentsPanel == null) {
            commentsPanel = new CommentsPanel(this);
            cards.add(commentsPanel, "Comments");
        }
        ((CardLayout) cards.getLayout()).show(cards, editing ? "Comments" : "Lists");
    }

    /**
     * Tab in a comment editor moves to its first insert box.
     */
    void handleKeyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_TAB && !insertBoxes.isEmpty()) {
            insertBoxes.get(0).requestFocusInWindow();
            e.consume();
        }
    }

    /**
     * True when one of the rating boxes is ticked.
     */
    public boolean isChecked() {
        for (boolean selected : ratingSelector.getSelections()) {
            if (selected) {
                return true;
            }
        }
        return false;
    }

    /**
     * The place, counted from 1, of the last ticked rating, or 0 when none is ticked.
     */
    public int getLevel() {
        boolean[] selected = ratingSelector.getSelections();
        for (int i = selected.length - 1; i >= 0; i--) {
            if (selected[i]) {
                return i + 1;
            }
        }
        return 0;
    }

    public String getDescription() {
        return description;
    }

    /**
     * The normal comments, a line each, numbered under the item's label when it has one: item 3
     * gives 3.1, 3.2 and so on.
     */
    public String getCommentText(String indent) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < narratives.size(); i++) {
            if (i > 0) {
                text.append("\n");
            }
            if (indent.length() > 0) {
                text.append(indent).append('.').append(i + 1).append(' ');
            }
            text.append(narratives.get(i));
        }
        return text.toString();
    }

    public String getSeparatorText() {
        return "\n";
    }

    public String getSeriousText() {
        return join(damageModel);
    }

    /**
     * What the summary prints for this item: its serious comments.
     */
    public String getSummary() {
        return getSeriousText();
    }

    private static String join(DefaultListModel list) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            text.append(i > 0 ? "\n" : "").append(list.get(i));
        }
        return text.toString();
    }

    public DamagePanelInfo getInfo() {
        DamagePanelInfo info = new DamagePanelInfo();
        info.setName(panelName);
        info.setItems(new ArrayList(Arrays.asList(itemModel.toArray())));
        info.setNarrativeOptions(new ArrayList(Arrays.asList(narrativeModel.toArray())));
        info.setNarratives(new ArrayList(Arrays.asList(narratives.toArray())));
        info.setDamages(new ArrayList(Arrays.asList(damageModel.toArray())));
        info.setRatings(ratingSelector.getSelections());
        return info;
    }

    public void load(DamagePanelInfo info) {
        fill(itemModel, info.getItems());
        fill(narrativeModel, info.getNarrativeOptions());
        fill(narratives, info.getNarratives());
        fill(damageModel, info.getDamages());
        ratingSelector.setSelections(info.getRatings());
    }

    /**
     * Empties the panel: its lists, its chosen comments and its ratings.
     */
    public void reset() {
        itemModel.clear();
        narrativeModel.clear();
        narratives.clear();
        damageModel.clear();
        ratingSelector.setSelections(new boolean[0]);
    }

    public DamagePanelTableInfo getTableInfo() {
        DamagePanelTableInfo info = new DamagePanelTableInfo();
        info.setName(panelName);
        info.setItems(new ArrayList(Arrays.asList(itemModel.toArray())));
        info.setNarratives(new ArrayList(Arrays.asList(narrativeModel.toArray())));
        return info;
    }

    public void loadTableInfo(DamagePanelTableInfo info) {
        fill(itemModel, info.getItems());
        fill(narrativeModel, info.getNarratives());
    }

    static void fill(DefaultListModel model, ArrayList values) {
        model.clear();
        for (int i = 0; i < values.size(); i++) {
            model.addElement(values.get(i));
        }
    }

    /**
     * The key part from which the company info file's cipher key is made.
     */
    static String getKeyPrefix() {
        return "obnolin.DamagePanel.";
    }

    /**
     * Breaks a long entry into lines of about 60 characters for a tooltip.
     */
    static String formatToolTip(String text) {
        StringBuilder tip = new StringBuilder("<html>");
        int lineLength = 0;
        for (String word : text.split(" ")) {
            if (lineLength > 0 && lineLength + word.length() > 60) {
                tip.append("<br>");
                lineLength = 0;
            }
            tip.append(word.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")).append(' ');
            lineLength += word.length() + 1;
        }
        return tip.append("</html>").toString();
    }
}
