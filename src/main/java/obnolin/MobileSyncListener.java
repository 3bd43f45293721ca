package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends clicks on the Mobile Sync toolbar button to showMobileSync of the frame given at construction.
 */
class MobileSyncListener implements ActionListener {

    final MainFrame frame;

    MobileSyncListener(MainFrame adaptee) {
        frame = adaptee;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        frame.showMobileSync(e);
    }
}
