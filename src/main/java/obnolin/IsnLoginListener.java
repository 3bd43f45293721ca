package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends clicks on the menu items that show a card, such as the template's section pages to handleMenu of the frame given at construction.
 */
class IsnLoginListener implements ActionListener {

    final MainFrame frame;

    IsnLoginListener(MainFrame adaptee) {
        frame = adaptee;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        frame.handleMenu(e);
    }
}
