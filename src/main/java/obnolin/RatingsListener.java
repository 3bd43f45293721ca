package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends clicks on the Report Settings > Ratings item to showRatingOptions of the frame given at construction.
 */
class RatingsListener implements ActionListener {

    final MainFrame frame;

    RatingsListener(MainFrame adaptee) {
        frame = adaptee;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        frame.showRatingOptions(e);
    }
}
