package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends clicks on the Edit Template toolbar button to editTemplate of the frame given at construction.
 */
class EditTemplateListener implements ActionListener {

    final MainFrame frame;

    EditTemplateListener(MainFrame adaptee) {
        frame = adaptee;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        frame.editTemplate(e);
    }
}
