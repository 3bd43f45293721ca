package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends clicks on the English language item to selectEnglish of the frame given at construction.
 */
class EnglishLanguageListener implements ActionListener {

    final MainFrame frame;

    EnglishLanguageListener(MainFrame adaptee) {
        frame = adaptee;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        frame.selectEnglish(e);
    }
}
