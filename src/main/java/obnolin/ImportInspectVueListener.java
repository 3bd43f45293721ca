package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * File > Import InspectVue Template (hidden).
 */
class ImportInspectVueListener implements ActionListener {

    final MainFrame frame;

    ImportInspectVueListener(MainFrame frame) {
        this.frame = frame;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
    }
}
