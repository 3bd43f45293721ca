package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends clicks on the Generate Report toolbar button to printDocument of the frame given at construction.
 */
class GenerateReportListener implements ActionListener {

    final MainFrame frame;

    GenerateReportListener(MainFrame adaptee) {
        frame = adaptee;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        frame.printDocument(e);
    }
}
