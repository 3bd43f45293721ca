package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Help > Contact: a mail to the maker in the system's mail program, through the browser launcher.
 */
class HelpDeskLinkListener implements ActionListener {

    final MainFrame frame;

    HelpDeskLinkListener(MainFrame frame) {
        this.frame = frame;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        BrowserLauncher.openUrl("mailto:sales@vendor.example");
    }
}
