package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends clicks on the Open Inspection toolbar button to openClient of the frame given at construction.
 */
class OpenInspectionListener implements ActionListener {

    final MainFrame frame;

    OpenInspectionListener(MainFrame adaptee) {
        frame = adaptee;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        frame.openClient(e);
    }
}
