package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends clicks on the Report Settings > Options item to showLayoutOptions of the frame given at construction.
 */
class OptionsListener implements ActionListener {

    final MainFrame frame;

    OptionsListener(MainFrame adaptee) {
        frame = adaptee;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        frame.showLayoutOptions(e);
    }
}
