package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends clicks on the Edit Documents toolbar button to showDocuments of the frame given at construction.
 */
class EditDocumentsListener implements ActionListener {

    final MainFrame frame;

    EditDocumentsListener(MainFrame adaptee) {
        frame = adaptee;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        frame.showDocuments(e);
    }
}
