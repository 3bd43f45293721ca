package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends clicks on the Czech language item to selectCzech of the frame given at construction.
 */
class CzechLanguageListener implements ActionListener {

    final MainFrame frame;

    CzechLanguageListener(MainFrame adaptee) {
        frame = adaptee;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        frame.selectCzech(e);
    }
}
