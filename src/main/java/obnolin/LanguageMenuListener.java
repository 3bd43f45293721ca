package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends clicks on the Program Language menu itself to onLanguageMenu of the frame given at construction.
 */
class LanguageMenuListener implements ActionListener {

    final MainFrame frame;

    LanguageMenuListener(MainFrame adaptee) {
        frame = adaptee;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        frame.onLanguageMenu(e);
    }
}
