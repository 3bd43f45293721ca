package obnolin;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * A node of the template editor's tree. Its text is the name shown; its data is what it stands
 * for: a ReportSection for a section, the pane id for one of the program's own pages, the
 * DamagePanelTableInfo or SelectionPanelTableInfo of a panel, nothing for a menu or the root.
 */
public class DraggableTreeNode extends DefaultMutableTreeNode {

    Object data;

    public DraggableTreeNode(Object userObject, boolean allowsChildren) {
        super(userObject, allowsChildren);
    }

    DraggableTreeNode(String name, Object data, boolean allowsChildren) {
        this(name, allowsChildren);
        this.data = data;
    }
}
