package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends clicks on the Spanish language item to selectSpanish of the frame given at construction.
 */
class SpanishLanguageListener implements ActionListener {

    final MainFrame frame;

    SpanishLanguageListener(MainFrame adaptee) {
        frame = adaptee;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        frame.selectSpanish(e);
    }
}
