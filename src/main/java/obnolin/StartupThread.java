package obnolin;

/**
 * Runs at start for the demo version, an empty inspector name or an expired licence.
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
    }
}
