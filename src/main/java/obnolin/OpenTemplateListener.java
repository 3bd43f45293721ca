package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends clicks on the Open Template toolbar button to openTemplate of the frame given at construction.
 */
class OpenTemplateListener implements ActionListener {

    final MainFrame frame;

    OpenTemplateListener(MainFrame adaptee) {
        frame = adaptee;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        frame.openTemplate(e);
    }
}
