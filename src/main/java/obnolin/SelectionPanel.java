/*
 * Shows one named list of options in which a click toggles an option, with a text field and
 * buttons below to add typed options and remove ticked ones. Each new panel adds itself to the
 * static panels list, which TemplateEditor reads to snapshot the contents and clears before the
 * pages are rebuilt. getInfo and load carry options together with selections for an inspection.
 * getTableInfo and loadTableInfo carry only the options, as a template keeps them.
 */
package obnolin;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.DefaultListSelectionModel;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/**
 * A selection panel of a section page: a list of options, such as materials or locations, where
 * a click ticks or unticks an option. The ticked options print under the panel's name.
 */
public class SelectionPanel extends JPanel {

    /**
     * Every selection panel of the open template.
     */
    static ArrayList panels = new ArrayList();

    String panelName;
    final DefaultListModel optionModel = new DefaultListModel();
    final JList optionList = new JList(optionModel);
    private final JTextField newOption = new JTextField(10);

    public SelectionPanel(String panelName) {
        super(new BorderLayout());
        this.panelName = panelName;
        setName(panelName);
        panels.add(this);
        setBorder(BorderFactory.createTitledBorder(panelName));
        // Overriding setSelectionInterval turns a plain click, which would otherwise replace the
        // selection, into a toggle: a selected row is removed and any other row is added. Several
        // options thus stay ticked without holding Ctrl.
        optionList.setSelectionModel(new DefaultListSelectionModel() {
            @Override
            public void setSelectionInterval(int index0, int index1) {
                if (isSelectedIndex(index0)) {
                    removeSelectionInterval(index0, index1);
                } else {
                    addSelectionInterval(index0, index1);
                }
            }
        });
        add(new JScrollPane(optionList), BorderLayout.CENTER);

        JButton add = new JButton("Add");
        add.addActionListener(e -> {
            // Empty or whitespace-only input adds nothing; otherwise the trimmed text is appended
            // at the end and the field is cleared.
            if (newOption.getText().trim().length() > 0) {
                optionModel.addElement(newOption.getText().trim());
                newOption.setText("");
            }
        });
        JButton remove = new JButton("Remove");
        remove.addActionListener(e -> {
            int[] selected = optionList.getSelectedIndices();
            // Indices are removed from the highest down, because removing a lower row first would
            // shift the later ones. For example, with rows 1 and 3 ticked, removing 3 and then 1
            // deletes the intended rows.
            for (int i = selected.length - 1; i >= 0; i--) {
                optionModel.remove(selected[i]);
            }
        });
        JPanel row = new JPanel();
        row.add(newOption);
        row.add(add);
        row.add(remove);
        add(row, BorderLayout.SOUTH);
        setPreferredSize(new Dimension(340, 220));
    }

    /**
     * The ticked options as the report prints them, each under the panel's name.
     */
    public CommentList getComments() {
        CommentList comments = new CommentList(panelName);
        for (Object value : optionList.getSelectedValuesList()) {
            comments.addComment(new Comment(panelName, "", value.toString()));
        }
        return comments;
    }

    public SelectionPanelInfo getInfo() {
        SelectionPanelInfo info = new SelectionPanelInfo();
        info.setName(panelName);
        info.setOptions(new ArrayList(Arrays.asList(optionModel.toArray())));
        info.setSelections(new ArrayList(optionList.getSelectedValuesList()));
        return info;
    }

    public void load(SelectionPanelInfo info) {
        DamagePanel.fill(optionModel, info.getOptions());
        optionList.clearSelection();
        for (int i = 0; i < optionModel.size(); i++) {
            // Selections are matched by equal value, not position, so a saved choice whose option
            // is no longer in the list is dropped.
            if (info.getSelections().contains(optionModel.get(i))) {
                // addSelectionInterval is called directly rather than setSelectionInterval, which
                // the model above turns into a toggle.
                optionList.addSelectionInterval(i, i);
            }
        }
    }

    public void reset() {
        optionModel.clear();
        optionList.clearSelection();
    }

    public SelectionPanelTableInfo getTableInfo() {
        SelectionPanelTableInfo info = new SelectionPanelTableInfo();
        info.setName(panelName);
        info.setOptions(new ArrayList(Arrays.asList(optionModel.toArray())));
        return info;
    }

    public void loadTableInfo(SelectionPanelTableInfo info) {
        // Unlike load, this replaces only the options and does not clear or restore the selection
        // itself.
        DamagePanel.fill(optionModel, info.getOptions());
    }
}
