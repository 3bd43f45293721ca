package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends clicks on the Report Settings > Item Name Format item to showItemDescriptionSettings of the frame given at construction.
 */
class ItemNameFormatListener implements ActionListener {

    final MainFrame frame;

    ItemNameFormatListener(MainFrame adaptee) {
        frame = adaptee;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        frame.showItemDescriptionSettings(e);
    }
}
