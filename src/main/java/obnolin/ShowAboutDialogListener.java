package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Help > About.
 */
class ShowAboutDialogListener implements ActionListener {

    final MainFrame frame;

    ShowAboutDialogListener(MainFrame frame) {
        this.frame = frame;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
    }
}
