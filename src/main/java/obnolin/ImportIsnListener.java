package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends clicks on the File > Import Data From ISN Client item to importIsnClients of the frame given at construction.
 */
class ImportIsnListener implements ActionListener {

    final MainFrame frame;

    ImportIsnListener(MainFrame adaptee) {
        frame = adaptee;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        frame.importIsnClients(e);
    }
}
