package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends clicks on the Report Settings > Client Signature item to addClientSignature of the frame given at construction.
 */
class ClientSignatureListener implements ActionListener {

    final MainFrame frame;

    ClientSignatureListener(MainFrame adaptee) {
        frame = adaptee;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        frame.addClientSignature(e);
    }
}
