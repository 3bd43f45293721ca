package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends clicks on the Report Settings > Section Colors & Print Order item to showSectionColorsPrintOrder of the frame given at construction.
 */
class SectionColorsListener implements ActionListener {

    final MainFrame frame;

    SectionColorsListener(MainFrame adaptee) {
        frame = adaptee;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        frame.showSectionColorsPrintOrder(e);
    }
}
