/*
 * Wraps a dragged DraggableTreeNode and a Vector of expanded-state data as a Transferable with two
 * flavors: the node in a JVM-local flavor and the Vector in a class-based flavor.
 * getTransferDataFlavors, isDataFlavorSupported and getTransferData all test against the same two
 * static flavors, so a drop target gets either object back by passing one of them.
 */
package obnolin;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.util.Vector;

/**
 * Carries a dragged tree node and the expanded state of its subtree.
 */
public class TreeNodeTransferable implements Transferable {

    /**
     * The node itself, not a serialized copy of it and its whole tree, is handed to the drop.
     */
    public static final DataFlavor nodeFlavor = localFlavor();
    public static final DataFlavor vectorFlavor = new DataFlavor(Vector.class, "Expanded Nodes");

    private final DraggableTreeNode node;
    private final Vector expandedData;

    /**
     * javaJVMLocalObjectMimeType hands the drop the same object reference within this JVM. The
     * checked ClassNotFoundException is rethrown unchecked so the flavor can be built in a static
     * field initializer.
     */
    private static DataFlavor localFlavor() {
        try {
            return new DataFlavor(DataFlavor.javaJVMLocalObjectMimeType + ";class=" + DraggableTreeNode.class.getName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public TreeNodeTransferable(DraggableTreeNode node, Vector expandedData) {
        this.node = node;
        this.expandedData = expandedData;
    }

    @Override
    public DataFlavor[] getTransferDataFlavors() {
        return new DataFlavor[] {nodeFlavor, vectorFlavor};
    }

    @Override
    public boolean isDataFlavorSupported(DataFlavor flavor) {
        return flavor.equals(nodeFlavor) || flavor.equals(vectorFlavor);
    }

    @Override
    public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException {
        if (flavor.equals(nodeFlavor)) {
            return node;
        }
        if (flavor.equals(vectorFlavor)) {
            return expandedData;
        }
        // Any flavor other than the two is refused, as the Transferable contract requires.
        throw new UnsupportedFlavorException(flavor);
    }
}
