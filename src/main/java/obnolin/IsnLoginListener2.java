package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends clicks on the Internet > ISN Login Information item to openIsnLoginSettings of the frame given at construction.
 */
class IsnLoginListener2 implements ActionListener {

    final MainFrame frame;

    IsnLoginListener2(MainFrame adaptee) {
        frame = adaptee;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        frame.openIsnLoginSettings(e);
    }
}
