package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Moves each selected comment in the main list up by one place.
 */
class MoveUpListActionListener implements ActionListener {

    final CommentsPanel panel;

    MoveUpListActionListener(CommentsPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        int indices[] = panel.itemList.getSelectedIndices();
        // Walks the selection from the top. A row that has only selected rows above it, up to row
        // 0, cannot move up and keeps its index. Example: a selection of {2, 4} becomes {1, 3}, and
        // {0, 1} stays.
        for (int a = 0; a < indices.length; a++) {
            if (!(indices[a] == a)) {
                panel.moveEntry(indices[a], indices[a] - 1, panel.items);
                indices[a]--;
            }
        }
        // Reselects the shifted indices so the highlight follows the moved comments.
        panel.itemList.setSelectedIndices(indices);
        panel.itemList.updateUI();
    }
}
