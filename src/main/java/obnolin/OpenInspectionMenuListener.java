package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends clicks on the File > Open Inspection item to openClient of the frame given at construction.
 */
class OpenInspectionMenuListener implements ActionListener {

    final MainFrame frame;

    OpenInspectionMenuListener(MainFrame adaptee) {
        frame = adaptee;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        frame.openClient(e);
    }
}
