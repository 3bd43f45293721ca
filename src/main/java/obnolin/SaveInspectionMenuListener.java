package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends clicks on the File > Save Inspection item to saveInspection of the frame given at construction.
 */
class SaveInspectionMenuListener implements ActionListener {

    final MainFrame frame;

    SaveInspectionMenuListener(MainFrame adaptee) {
        frame = adaptee;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        frame.saveInspection(e);
    }
}
