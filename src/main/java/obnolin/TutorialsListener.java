package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends clicks on the Animated Tutorials toolbar button to openTutorial of the frame given at construction.
 */
class TutorialsListener implements ActionListener {

    final MainFrame frame;

    TutorialsListener(MainFrame adaptee) {
        frame = adaptee;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        frame.openTutorial(e);
    }
}
