package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends clicks on the French language item to selectFrench of the frame given at construction.
 */
class FrenchLanguageListener implements ActionListener {

    final MainFrame frame;

    FrenchLanguageListener(MainFrame adaptee) {
        frame = adaptee;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        frame.selectFrench(e);
    }
}
