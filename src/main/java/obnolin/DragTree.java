package obnolin;

import java.awt.Point;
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
    }
}
