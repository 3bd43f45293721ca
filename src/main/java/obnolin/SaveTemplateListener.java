package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends clicks on the Save Template toolbar button to saveTemplateAction of the frame given at construction.
 */
class SaveTemplateListener implements ActionListener {

    final MainFrame frame;

    SaveTemplateListener(MainFrame adaptee) {
        frame = adaptee;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        frame.saveTemplateAction(e);
    }
}
