package obnolin;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.text.BadLocationException;

/**
 * Edits a narrative of a damage panel. Besides typing, an insert can be placed at the caret as a
 * combo box; it is added to the given list, which the caller turns back into markers.
 */
public class CommentEditor extends JPanel {

    private final JTextPane textPane = new JTextPane();

    public CommentEditor(final java.util.ArrayList<InsertComboBox> insertBoxes) {
        super(new BorderLayout());
        add(new JScrollPane(textPane), BorderLayout.CENTER);

        JPanel insertRow = new JPanel();
        final JComboBox insertNames = new JComboBox();
        for (int i = 0; i < Insert.getInserts().size(); i++) {
            insertNames.addItem(((Insert) Insert.getInserts().get(i)).getName());
        }
        JButton addInsert = new JButton("Add Insert");
        addInsert.addActionListener(e -> {
            Insert insert = Insert.getInsertWithName((String) insertNames.getSelectedItem());
            if (insert == null) {
                return;
            }
            InsertComboBox box = insert.getInsertCombobox();
            box.setMaximumSize(box.getPreferredSize());
            int offset = textPane.getCaretPosition();
            textPane.insertComponent(box);
            try {
                box.setPosition(textPane.getDocument().createPosition(offset));
                insertBoxes.add(box);
            } catch (BadLocationException ex) {
                ex.printStackTrace();
            }
        });
        insertRow.add(insertNames);
        insertRow.add(addInsert);
        add(insertRow, BorderLayout.SOUTH);
    }

    public JTextPane getTextPane() {
        return textPane;
    }
}
