package obnolin;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.util.Vector;

/**
 * Carries a dragged tree node and the expanded state of its subtree.
 */
public class TreeNodeTransferable implements Transferable {

    public static final DataFlavor nodeFlavor = new DataFlavor(DraggableTreeNode.class, "Tree Node");
    public static final DataFlavor vectorFlavor = new DataFlavor(Vector.class, "Expanded Nodes");

    private final DraggableTreeNode node;
    private final Vector expandedData;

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
        throw new UnsupportedFlavorException(flavor);
    }
}
