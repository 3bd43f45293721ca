package obnolin;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Closing the main window asks to save and exits, as File > Exit does.
 */
class MainWindowListener extends WindowAdapter {

    final MainFrame frame;

    MainWindowListener(MainFrame adaptee) {
        frame = adaptee;
    }

    @Override
    public void windowClosing(WindowEvent e) {
        frame.exit();
    }
}
