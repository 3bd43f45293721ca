package obnolin;

/**
 * Opens a web page in the system browser.
 */
public class BrowserLauncher {

    public static void openUrl(String url) {
    }
}
