/*
 * Switches the shared card panel to the news card and puts "News" after the frame's title prefix.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Help > News: the "WebBrowser" card.
 */
class ShowWebBrowserListener implements ActionListener {

    final MainFrame frame;

    ShowWebBrowserListener(MainFrame frame) {
        this.frame = frame;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The parent check makes only the first click add templateWriter to the card panel; later
        // clicks just show the card.
        if (frame.templateWriter.getParent() != MainFrame.cardPanel) {
            MainFrame.cardPanel.add(frame.templateWriter, "WebBrowser");
        }
        frame.setTitle(frame.titlePrefix + "News");
        MainFrame.cardLayout.show(MainFrame.cardPanel, "WebBrowser");
    }
}
