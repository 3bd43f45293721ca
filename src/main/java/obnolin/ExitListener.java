package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends clicks on the File > Exit item to onExit of the frame given at construction.
 */
class ExitListener implements ActionListener {

    final MainFrame frame;

    ExitListener(MainFrame adaptee) {
        frame = adaptee;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        frame.onExit(e);
    }
}
