package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends clicks on the Edit > Client Information item to showClientInformation of the frame given at construction.
 */
class ClientInfoMenuListener implements ActionListener {

    final MainFrame frame;

    ClientInfoMenuListener(MainFrame adaptee) {
        frame = adaptee;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        frame.showClientInformation(e);
    }
}
