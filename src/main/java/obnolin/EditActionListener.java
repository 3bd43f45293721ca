package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Runs the toolbar's Cut, Copy and Paste buttons by their action command.
 */
class EditActionListener implements ActionListener {

    @Override
    public void actionPerformed(ActionEvent e) {
    }
}
