package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends clicks on the Edit Comments toggle button to onToggleButton of the frame given at construction.
 */
class EditCommentsListener implements ActionListener {

    final MainFrame frame;

    EditCommentsListener(MainFrame adaptee) {
        frame = adaptee;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        frame.onToggleButton(e);
    }
}
