package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Moves each selected comment in the other-items list down by one place.
 */
class MoveDownOtherListActionListener implements ActionListener {

    final CommentsPanel panel;

    MoveDownOtherListActionListener(CommentsPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        int indices[] = panel.otherItemList.getSelectedIndices();
        // Walks the selection from the bottom. A row that has only selected rows below it, down to
        // the last, cannot move down and keeps its index. Example with 5 items: {1, 4} becomes
        // {2, 4}, and {3, 4} stays.
        for (int a = indices.length - 1; a >= 0; a--) {
            if (!(indices[a] == panel.otherItems.size() - indices.length + a)) {
                panel.moveEntry(indices[a], indices[a] + 1, panel.otherItems);
                indices[a]++;
            }
        }
        // Reselects the shifted indices so the highlight follows the moved comments.
        panel.otherItemList.setSelectedIndices(indices);
        panel.otherItemList.updateUI();
    }
}
