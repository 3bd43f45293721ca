package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Help > Contact.
 */
class HelpDeskLinkListener implements ActionListener {

    final MainFrame frame;

    HelpDeskLinkListener(MainFrame frame) {
        this.frame = frame;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
    }
}
