package obnolin;

import java.awt.AlphaComposite;
import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.dnd.DragSourceEvent;
import java.awt.dnd.DragSourceListener;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.awt.image.BufferedImage;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JApplet;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JWindow;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

/**
 * Main drag and drop handler. It manages the dragging and dropping of
 * tree nodes within the tree.
 * 
 */
public abstract class TreeDragAndDropHandler implements DragGestureListener,
    DragSourceListener, DropTargetListener {

  
  /**
   * The same tree is both drag source and drop target, with this object as the listener for both.
   * dndAction sets the actions recognized and accepted. showImage requests the half-transparent
   * ghost label.
   */
  protected TreeDragAndDropHandler(DragTree tree, int dndAction,
      boolean showImage) {
    this.tree = tree;
    showDragImage = showImage;

    dragSource = new DragSource();
    dragSource.createDefaultDragGestureRecognizer(tree, dndAction, this);

    dropTarget = new DropTarget(tree, dndAction, this);
  }

  ////////////////////////////////////////////
  // DragSourceListener
  ////////////////////////////////////////////

  /**
   * This method is invoked when the drag operation has completed.
   */
  public void dragDropEnd(DragSourceDropEvent dsde) {
    // Remove the drag image
    if (showDragImage) {
      // The label and layered pane are static, shared by every handler. They are the ones set when
      // this drag's gesture was recognized.
      layeredPane.remove(dragImageLabel);
      layeredPane.repaint(dragImageLabel.getBounds());
    }

    // Reload the tree model and restore the expanded nodes if the
    // node was moved.
    if (dsde.getDropSuccess() &&
        dsde.getDropAction() == DnDConstants.ACTION_MOVE &&
        draggedParent != null) {

      // Reload the tree structure
      DefaultTreeModel model = (DefaultTreeModel) tree.getModel();
      // The model is reloaded only for a successful move with a known parent. Copies, failed drops
      // and drags of the root skip this.
      model.nodeStructureChanged(draggedParent);

      // Expand the tree nodes that were expanded
      tree.expandPath(new TreePath(draggedParent.getPath()));
      // Only the dragged node and its old parent are expanded here. Per-node expansion flags go to
      // performDrop.
      tree.expandPath(new TreePath(draggedNode.getPath()));
    }
  }

  /**
   * This method is invoked by the DragSourceListener methods when the
   * user changes the current drop action.
   */
  public final void dragEnter(DragSourceDragEvent dsde) {
    // Copy and move get their drop cursors, and any other action shows the no-drop cursor.
    // dragOver and dropActionChanged repeat this rule.
    int dragAction = dsde.getDropAction();
    if (dragAction == DnDConstants.ACTION_COPY)
      dsde.getDragSourceContext().setCursor(DragSource.DefaultCopyDrop);
    else if (dragAction == DnDConstants.ACTION_MOVE)
      dsde.getDragSourceContext().setCursor(DragSource.DefaultMoveDrop);
    else
      dsde.getDragSourceContext().setCursor(DragSource.DefaultMoveNoDrop);
  }

  /**
   * This method is invoked by the DragSourceListener methods when the
   * user changes the current drop action.
   */
  public final void dragOver(DragSourceDragEvent dsde) {
    int dragAction = dsde.getDropAction();
    if (dragAction == DnDConstants.ACTION_COPY)
      dsde.getDragSourceContext().setCursor(DragSource.DefaultCopyDrop);
    else if (dragAction == DnDConstants.ACTION_MOVE)
      dsde.getDragSourceContext().setCursor(DragSource.DefaultMoveDrop);
    else
      dsde.getDragSourceContext().setCursor(DragSource.DefaultMoveNoDrop);
  }

  /**
   * This method is invoked by the DragSourceListener methods when the
   * user changes the current drop action.
   */
  public final void dropActionChanged(DragSourceDragEvent dsde) {
    int dragAction = dsde.getDropAction();
    if (dragAction == DnDConstants.ACTION_COPY)
      dsde.getDragSourceContext().setCursor(DragSource.DefaultCopyDrop);
    else if (dragAction == DnDConstants.ACTION_MOVE)
      dsde.getDragSourceContext().setCursor(DragSource.DefaultMoveDrop);
    else
      dsde.getDragSourceContext().setCursor(DragSource.DefaultMoveNoDrop);
  }

  /**
   * This method is invoked when the drag leaves a drop site; it shows
   * the no-drop cursor.
   */
  public final void dragExit(DragSourceEvent dse) {
    dse.getDragSourceContext().setCursor(DragSource.DefaultMoveNoDrop);
  }

  ////////////////////////////////////////////
  // DragGestureListener
  ////////////////////////////////////////////

  /**
   * This method is invoked by the DragGestureListener when a drag
   * gesture is recognized.
   */
  public final void dragGestureRecognized(DragGestureEvent dge) {
    // Get the currently selected path
    TreePath path = tree.getSelectionPath();
    // With nothing selected no drag is started.
    if (path == null)
      return;

    // Get the currently selected tree node
    draggedNode = (DraggableTreeNode) path.getLastPathComponent();

    // Create a vector of extension information that indicates
    // what child nodes inside our moving subtree are expanded
    Vector expandedData = new Vector();
    // depthFirstEnumeration visits children before their parent, so the flags come in that order.
    // For node A with children B and C the vector is [B, C, A], and the dragged node's own flag is
    // last.
    Enumeration e = draggedNode.depthFirstEnumeration();
    while (e.hasMoreElements()) {
      DraggableTreeNode node = (DraggableTreeNode) e.nextElement();
      TreePath childPath = new TreePath(node.getPath());
      expandedData.add(new Boolean(tree.isExpanded(childPath)));
    }

    // Save the parent node of the one we are moving so we can reload
    // the tree model after the move
    draggedParent = (DraggableTreeNode) draggedNode.getParent();

    // Create an image to display while the drag occurs
    BufferedImage dragImage = null;
    if (showDragImage) {
      // Create an image of the selection rectangle and use it as the
      // image to display with the drag event.
      Rectangle pathBounds = tree.getPathBounds(path);
      // The renderer is asked for an unselected, unfocused cell, so the ghost shows the plain
      // label without the selection highlight.
      JComponent lbl = (JComponent) tree.getCellRenderer()
          .getTreeCellRendererComponent(
          tree,
          draggedNode,
          false,
          tree.isExpanded(path),
          ((DefaultTreeModel) tree.getModel()).isLeaf(path
          .getLastPathComponent()),
          0, false);
      lbl.setBounds(pathBounds);

      // Get a buffered image of the selection for dragging a ghost image
      dragImage = new BufferedImage(lbl.getWidth(), lbl.getHeight(),
          BufferedImage.TYPE_INT_ARGB_PRE);
      Graphics2D g2 = dragImage.createGraphics();

      // Ask the cell renderer to paint itself into the BufferedImage
      g2.setComposite(AlphaComposite.getInstance(
          AlphaComposite.SRC_OVER, 0.5f));
      lbl.setOpaque(false);
      lbl.paint(g2);
      g2.dispose();

      // Now create a label to paint our passed image
      dragImageLabel = new JLabel(new ImageIcon(dragImage));
      dragImageLabel.setOpaque(false);
      dragImageLabel.setBounds(pathBounds);

      // Add the image to the current applet or frame (we assume the
      // tree is directly used on one).
      Container topLevel = tree.getTopLevelAncestor();
      // With no top-level ancestor, or one that is not a JWindow, JFrame or JApplet, the ghost is
      // turned off. It stays off for later drags by this handler.
      if (topLevel == null) {
        showDragImage = false;
      } else if (topLevel instanceof JWindow) {
        layeredPane = ((JWindow) tree.getTopLevelAncestor())
            .getLayeredPane();
        // DRAG_LAYER keeps the label above the other content of the window.
        layeredPane.add(dragImageLabel, JLayeredPane.DRAG_LAYER);
      } else if (topLevel instanceof JFrame) {
        layeredPane = ((JFrame) tree.getTopLevelAncestor())
            .getLayeredPane();
        layeredPane.add(dragImageLabel, JLayeredPane.DRAG_LAYER);
      } else if (topLevel instanceof JApplet) {
        layeredPane = ((JApplet) tree.getTopLevelAncestor())
            .getLayeredPane();
        layeredPane.add(dragImageLabel, JLayeredPane.DRAG_LAYER);
      } else
        showDragImage = false;
    }

    // Start dragging
    dragSource.startDrag(dge, DragSource.DefaultMoveNoDrop,
        dragImage, new Point(0, 0),
        new TreeNodeTransferable(draggedNode, expandedData), this);
  }

  ////////////////////////////////////////////
  // DropTargetListener
  ////////////////////////////////////////////

  /**
   * This method is invoked by DropTargetListener methods when the
   * drop action needs to be updated.
   */
  public final void dragEnter(DropTargetDragEvent dtde) {
// Whether the drop is allowed is left to the subclass, checked against the node recorded when the
// gesture began.
System.out.println("In dragEnter");
    // Get the current mouse location
    Point loc = dtde.getLocation();

    // Get the drag action defined by the user
    int dragAction = dtde.getDropAction();

    // Update the image being displayed
    if (showDragImage)
      updateDragImage(loc, ((DropTarget) dtde.getSource()).getComponent());

    // Make sure we can drop the image. If so, accept otherwise
    // reject the drag/drop operation.
    if (acceptsDragOver(tree, draggedNode, dragAction, loc))
      dtde.acceptDrag(dragAction);
    else
      dtde.rejectDrag();
  }

  /**
   * Nothing is done when the drag leaves the tree.
   */
  public final void dragExit(DropTargetEvent dte) {
  }

  /**
   * This method is invoked by DropTargetListener methods when the
   * drop action needs to be updated.
   */
  public final void dragOver(DropTargetDragEvent dtde) {
// Only dragOver scrolls the tree, so holding the cursor near an edge keeps it scrolling.
System.out.println("In dragOver");

    // Get the current mouse location
    Point loc = dtde.getLocation();

    // Get the drag action defined by the user
    int dragAction = dtde.getDropAction();

    // Scroll the tree
    tree.autoScroll(loc);

    // Update the image being displayed
    if (showDragImage)
      updateDragImage(loc, ((DropTarget) dtde.getSource()).getComponent());

    // Make sure we can drop the image. If so, accept otherwise
    // reject the drag/drop operation.
    if (acceptsDragOver(tree, draggedNode, dragAction, loc))
      dtde.acceptDrag(dragAction);
    else
      dtde.rejectDrag();
  }


  /**
   * This method is invoked by DropTargetListener methods when the
   * drop action needs to be updated.
   */
  public final void dropActionChanged(DropTargetDragEvent dtde) {
System.out.println("In dropActionChanged");
    // Get the current mouse location
    Point loc = dtde.getLocation();

    // Get the drag action defined by the user
    int dragAction = dtde.getDropAction();

    // Update the image being displayed
    if (showDragImage)
      updateDragImage(loc, ((DropTarget) dtde.getSource()).getComponent());

    // Make sure we can drop the image. If so, accept otherwise
    // reject the drag/drop operation.
    if (acceptsDragOver(tree, draggedNode, dragAction, loc))
      dtde.acceptDrag(dragAction);
    else
      dtde.rejectDrag();
  }

  /**
   * This method is invoked when the dragged node is dropped on the tree.
   */
  public final void drop(DropTargetDropEvent dtde) {
System.out.println("In drop");
    // Any exception while dropping rejects the drop and reports it as failed.
    try {
      // Get the drop action defined by the user
      int dragAction = dtde.getDropAction();

      // Get a handle to the transferable being dragged
      Transferable tr = dtde.getTransferable();

      // Get the current location of the mouse
      Point loc = dtde.getLocation();

      // Make sure a tree node is being dropped and the drop is allowed here
      if (tr.isDataFlavorSupported(TreeNodeTransferable.nodeFlavor) &&
          acceptsDragOver(tree, draggedNode, dragAction, loc)) {
System.out.println("In drop A");
        // Get the path of the drop location
        TreePath path = tree.getPathForLocation(loc.x, loc.y);

        // Get a reference to the node being dragged and the node
        // it is being dropped onto.
        DraggableTreeNode toMove = (DraggableTreeNode) tr
            .getTransferData(TreeNodeTransferable.nodeFlavor);
        DraggableTreeNode newParent = null;
        DraggableTreeNode newChild = null;
        // If the node at the mouse drop point is a leaf on a leaf or the
        // node does not allow children then make it a sibling.
        // OR
        // If the node being dragged allows children and the node at
        // the mouse drop point also allows children then make the
        // dragged node a sibling of the one at the drop point.
        DraggableTreeNode newSibling = (DraggableTreeNode) path
            .getLastPathComponent();

        // Get the vector of extension information
        Vector expandedData = (Vector) tr
            .getTransferData(TreeNodeTransferable.vectorFlavor);

        // The dragged node is inserted as a sibling before the target when the target is a leaf
        // that cannot take children, or when both nodes allow children and the target is not the
        // root. Otherwise it is appended as the target's last child.
        int index = -1;
        if ((newSibling.isLeaf() && !newSibling.getAllowsChildren()) ||
            (toMove.getAllowsChildren() &&
            newSibling.getAllowsChildren() && !newSibling.isRoot())) {
System.out.println("In drop B");
          // Set the new parent as the parent of the sibling at the
          // drop location. We will add the dragged node as a sibling
          // to the node at this location.
          newChild = newSibling;
          // index is the target's place in its parent, so the dragged node takes that slot.
          // Dropping on child 2 inserts at 2 and moves the target to 3.
          newParent = (DraggableTreeNode) newChild.getParent();

          // Get the location of the newChild in the new parent
          index = newParent.getIndex(newChild);

          // Check to see if we were able to get the new child as an
          // element of the parent node to insert under. If the
          // index is -1, fail the drop.
          if (index == -1) {
System.out.println("In drop C");
            dtde.rejectDrop();
            return;
          }
        } else {
System.out.println("In drop D");
          // Set the new parent as the node at the drop location. We
          // will add the dragged node as the last child.
          newChild = null;
          newParent = newSibling;

          // Get the number of children so we know where to insert
          // under the parent.
          index = newParent.getChildCount();
        }

        // The subclass does the actual move. A false result falls through to the rejection below.
        if (performDrop(tree, toMove, newParent, index,
            expandedData, dragAction)) {
System.out.println("In drop E");
          // Accept and complete drop
          dtde.acceptDrop(dragAction);
          dtde.dropComplete(true);
          return;
        }
      }
      // Reached for an unsupported flavor, a refused location, or a move that performDrop
      // declined.
      dtde.rejectDrop();
      dtde.dropComplete(false);
    } catch (Exception e) {
      System.out.println(e);
      dtde.rejectDrop();
      dtde.dropComplete(false);
    }
  }

  ////////////////////////////////////////////
  // Private
  ////////////////////////////////////////////

  /**
   * Moves the drag image label to the given location, converted from the
   * coordinates of the passed component.
   */
  private final synchronized void updateDragImage(Point loc,
      Component compRelativeTo) {
    // Move the drag image label associated with this component. A drag that began outside a
    // ghost-showing tree has no label to move.
    if (dragImageLabel == null)
      return;
    Point p = SwingUtilities.convertPoint(compRelativeTo, loc,
        layeredPane);
    // Converts from the tree's coordinates to the layered pane's, putting the ghost's top-left
    // corner at the cursor.
    dragImageLabel.setLocation(p);
  }

  ////////////////////////////////////////////
  // Abstract methods
  ////////////////////////////////////////////

  /**
   * This method is called to determine if the specific node being
   * dragged can be dropped on the target node at the passed location.
   */
  public abstract boolean acceptsDragOver(DragTree tree,
      DraggableTreeNode nodeToDrag,
      int dropAction,
      Point loc);

  /**
   * This method moved the passed node from one location in the tree
   * to another location.
   */
  public abstract boolean performDrop(DragTree tree,
      DraggableTreeNode nodeToDrop,
      DraggableTreeNode targetParent,
      int indexUnder,
      Vector expandedData,
      int dropAction);

  private DragTree tree;

  private DragSource dragSource;

  private DropTarget dropTarget;

  // The following objects are valid during a drag operation
  private static DraggableTreeNode draggedNode;

  /**
   * The old parent of the dragged node, used after a move to reload and expand it.
   */
  private DraggableTreeNode draggedParent;

  private static JLabel dragImageLabel;

  private static JLayeredPane layeredPane;

  /**
   * Cleared at gesture time when the ghost cannot be placed in a window.
   */
  private boolean showDragImage;
}
