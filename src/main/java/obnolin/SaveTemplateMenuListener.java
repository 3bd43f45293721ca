package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends clicks on the File > Save Template item to saveTemplateAction of the frame given at construction.
 */
class SaveTemplateMenuListener implements ActionListener {

    final MainFrame frame;

    SaveTemplateMenuListener(MainFrame adaptee) {
        frame = adaptee;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        frame.saveTemplateAction(e);
    }
}
