package obnolin;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * A node of the template editor's tree.
 */
public class DraggableTreeNode extends DefaultMutableTreeNode {

    public DraggableTreeNode(Object userObject, boolean allowsChildren) {
        super(userObject, allowsChildren);
    }
}
