package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends clicks on the Save Inspection toolbar button to saveInspection of the frame given at construction.
 */
class SaveInspectionListener implements ActionListener {

    final MainFrame frame;

    SaveInspectionListener(MainFrame adaptee) {
        frame = adaptee;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        frame.saveInspection(e);
    }
}
