package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends clicks on the Internet > RecallChek data collection item to showRecallChekData of the frame given at construction.
 */
class RecallChekSubmitListener implements ActionListener {

    final MainFrame frame;

    RecallChekSubmitListener(MainFrame adaptee) {
        frame = adaptee;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        frame.showRecallChekData(e);
    }
}
