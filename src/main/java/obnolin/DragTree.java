package obnolin;

import java.awt.Point;
import java.awt.Rectangle;
import javax.swing.JTree;

/**
 * The template editor's tree, whose nodes are moved by drag and drop.
 */
public class DragTree extends JTree {

    public DragTree(DraggableTreeNode root) {
        super(root);
    }

    /**
     * Scrolls the tree when the pointer is near its edge during a drag.
     */
    public void autoScroll(Point location) {
        int row = getClosestRowForLocation(location.x, location.y);
        Rectangle visible = getVisibleRect();
        if (row >= 0 && (location.y < visible.y + 20 || location.y > visible.y + visible.height - 20)) {
            scrollRowToVisible(location.y < visible.y + 20 ? Math.max(row - 1, 0) : Math.min(row + 1, getRowCount() - 1));
        }
    }

    /**
     * Opens every node, so that the whole template shows.
     */
    void expandAll() {
        for (int row = 0; row < getRowCount(); row++) {
            expandRow(row);
        }
    }
}
