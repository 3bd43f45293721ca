package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends clicks on the Report Settings > Edit Template item to editTemplate of the frame given at construction.
 */
class EditTemplateMenuListener implements ActionListener {

    final MainFrame frame;

    EditTemplateMenuListener(MainFrame adaptee) {
        frame = adaptee;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        frame.editTemplate(e);
    }
}
