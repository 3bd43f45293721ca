package obnolin;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Runs at start for the demo version, an empty inspector name or an expired licence: tells the
 * user the program runs as the demo version and, when the internet is reachable, shows the news
 * page.
 */
class StartupThread extends Thread {

    final MainFrame frame;
    final boolean internetReachable;

    StartupThread(MainFrame frame, boolean internetReachable) {
        this.frame = frame;
        this.internetReachable = internetReachable;
    }

    @Override
    public void run() {
        SwingUtilities.invokeLater(() -> {
            if (internetReachable) {
                new ShowWebBrowserListener(frame).actionPerformed(null);
            }
            JOptionPane.showMessageDialog(frame, "This program runs as the demo version (trial mode).\n"
                    + "To enter your company, load your license file with Edit > Load New License.", "Demo Version",
                    JOptionPane.INFORMATION_MESSAGE);
        });
    }
}
