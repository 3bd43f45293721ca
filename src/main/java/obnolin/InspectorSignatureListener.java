package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends clicks on the Report Settings > Inspector Signature item to addInspectorSignature of the frame given at construction.
 */
class InspectorSignatureListener implements ActionListener {

    final MainFrame frame;

    InspectorSignatureListener(MainFrame adaptee) {
        frame = adaptee;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        frame.addInspectorSignature(e);
    }
}
