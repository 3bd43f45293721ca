package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends clicks on the Internet > Login Information item to showLoginSettings of the frame given at construction.
 */
class HipLoginListener implements ActionListener {

    final MainFrame frame;

    HipLoginListener(MainFrame adaptee) {
        frame = adaptee;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        frame.showLoginSettings(e);
    }
}
