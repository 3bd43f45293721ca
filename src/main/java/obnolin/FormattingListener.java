package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends clicks on the Report Settings > Formatting item to showReportSettings of the frame given at construction.
 */
class FormattingListener implements ActionListener {

    final MainFrame frame;

    FormattingListener(MainFrame adaptee) {
        frame = adaptee;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        frame.showReportSettings(e);
    }
}
