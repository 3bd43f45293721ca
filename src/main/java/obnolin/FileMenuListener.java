package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends clicks on the File menu itself to onFileMenu of the frame given at construction.
 */
class FileMenuListener implements ActionListener {

    final MainFrame frame;

    FileMenuListener(MainFrame adaptee) {
        frame = adaptee;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        frame.onFileMenu(e);
    }
}
