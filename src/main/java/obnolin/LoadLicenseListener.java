package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends clicks on the Edit > Load New License item to loadLicense of the frame given at construction.
 */
class LoadLicenseListener implements ActionListener {

    final MainFrame frame;

    LoadLicenseListener(MainFrame adaptee) {
        frame = adaptee;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        frame.loadLicense(e);
    }
}
