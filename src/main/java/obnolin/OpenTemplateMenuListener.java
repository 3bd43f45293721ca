package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends clicks on the File > Open Template item to openTemplate of the frame given at construction.
 */
class OpenTemplateMenuListener implements ActionListener {

    final MainFrame frame;

    OpenTemplateMenuListener(MainFrame adaptee) {
        frame = adaptee;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        frame.openTemplate(e);
    }
}
