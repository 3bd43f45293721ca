package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends clicks on the Edit menu itself to onEditMenu of the frame given at construction.
 */
class EditMenuListener implements ActionListener {

    final MainFrame frame;

    EditMenuListener(MainFrame adaptee) {
        frame = adaptee;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        frame.onEditMenu(e);
    }
}
