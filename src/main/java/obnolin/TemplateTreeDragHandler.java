package obnolin;

import java.awt.Point;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragSourceDropEvent;
import java.util.Vector;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

/**
 * Moves the nodes of the template editor's tree: a menu among the menus, a page (a section or one
 * of the program's own pages) within or between menus, a panel within or between sections. A
 * node dropped on another of its kind goes before it; a page dropped on a menu goes to its end,
 * a panel dropped on a section too.
 */
class TemplateTreeDragHandler extends TreeDragAndDropHandler {

    private final DragTree tree;

    TemplateTreeDragHandler(DragTree tree) {
        super(tree, DnDConstants.ACTION_MOVE, false);
        this.tree = tree;
    }

    /**
     * The node that a node dropped on the target goes under, as TreeDragAndDropHandler.drop
     * places it, except that a page dropped on a menu goes into that menu.
     */
    static DraggableTreeNode dropParent(DraggableTreeNode node, DraggableTreeNode target) {
        if (node.getLevel() == 2 && target.getLevel() == 1) {
            return target;
        }
        boolean sibling = (target.isLeaf() && !target.getAllowsChildren())
                || (node.getAllowsChildren() && target.getAllowsChildren() && !target.isRoot());
        return sibling ? (DraggableTreeNode) target.getParent() : target;
    }

    @Override
    public boolean acceptsDragOver(DragTree tree, DraggableTreeNode node, int dropAction, Point loc) {
        TreePath path = tree.getPathForLocation(loc.x, loc.y);
        if (node == null || path == null || path.getLastPathComponent() == node) {
            return false;
        }
        DraggableTreeNode parent = dropParent(node, (DraggableTreeNode) path.getLastPathComponent());
        return parent.getLevel() == node.getLevel() - 1 && (node.getLevel() < 3 || parent.data instanceof ReportSection);
    }

    @Override
    public boolean performDrop(DragTree tree, DraggableTreeNode node, DraggableTreeNode parent, int index, Vector expandedData, int dropAction) {
        if (node.getLevel() == 2 && parent.isRoot()) {
            parent = (DraggableTreeNode) parent.getChildAt(index);
            index = parent.getChildCount();
        }
        if (node.getParent() == parent && parent.getIndex(node) < index) {
            index--;
        }
        node.removeFromParent();
        parent.insert(node, index);
        ((DefaultTreeModel) tree.getModel()).reload();
        return true;
    }

    @Override
    public void dragDropEnd(DragSourceDropEvent dsde) {
        super.dragDropEnd(dsde);
        tree.expandAll();
    }
}
