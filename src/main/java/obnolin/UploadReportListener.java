package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends clicks on the Internet > Upload Report item to sendReport of the frame given at construction.
 */
class UploadReportListener implements ActionListener {

    final MainFrame frame;

    UploadReportListener(MainFrame adaptee) {
        frame = adaptee;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        frame.sendReport(e);
    }
}
