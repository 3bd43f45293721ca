package obnolin;

import java.awt.Desktop;
import java.net.URI;
import javax.swing.JOptionPane;

/**
 * Opens a web page in the system browser.
 */
public class BrowserLauncher {

    public static void openUrl(String url) {
        try {
            Desktop.getDesktop().browse(new URI(url));
        } catch (Exception e) {
            // No desktop, no browser, or the browser could not be started.
            JOptionPane.showMessageDialog(Main.mainFrame, "No web browser could be opened. Please open this address yourself:\n" + url,
                    "Web Browser", JOptionPane.INFORMATION_MESSAGE);
        }
    }
}
