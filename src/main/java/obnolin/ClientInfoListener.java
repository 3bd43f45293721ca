package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends clicks on the Client Info toolbar button to showClientInformation of the frame given at construction.
 */
class ClientInfoListener implements ActionListener {

    final MainFrame frame;

    ClientInfoListener(MainFrame adaptee) {
        frame = adaptee;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        frame.showClientInformation(e);
    }
}
