package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends clicks on the Report Settings > Stationery item to loadStationery of the frame given at construction.
 */
class StationeryListener implements ActionListener {

    final MainFrame frame;

    StationeryListener(MainFrame adaptee) {
        frame = adaptee;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        frame.loadStationery(e);
    }
}
