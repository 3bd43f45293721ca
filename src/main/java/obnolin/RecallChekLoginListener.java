package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends clicks on the Internet > RecallChek Login Information item to showRecallChekLogin of the frame given at construction.
 */
class RecallChekLoginListener implements ActionListener {

    final MainFrame frame;

    RecallChekLoginListener(MainFrame adaptee) {
        frame = adaptee;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        frame.showRecallChekLogin(e);
    }
}
