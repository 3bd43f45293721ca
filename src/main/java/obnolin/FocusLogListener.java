/*
 * Writes an info line to the frame's shared log each time the report file chooser gains or loses
 * focus; it changes nothing else.
 */
package obnolin;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

/**
 * Logs focus changes of the report file chooser.
 */
class FocusLogListener implements FocusListener {

    final MainFrame frame;

    FocusLogListener(MainFrame frame) {
        this.frame = frame;
    }

    @Override
    public void focusGained(FocusEvent e) {
        MainFrame.log.info("Report file chooser gained focus");
    }

    @Override
    public void focusLost(FocusEvent e) {
        MainFrame.log.info("Report file chooser lost focus");
    }
}
