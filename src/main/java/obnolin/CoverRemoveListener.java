/*
 * Forwards the cover Remove button's click to StationeryPanel.onCoverRemove, which clears the
 * stored cover stationery path.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CoverRemoveListener implements ActionListener {

    final StationeryPanel stationeryPanel;

    CoverRemoveListener(StationeryPanel adaptee) {
        stationeryPanel = adaptee;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        stationeryPanel.onCoverRemove(e);
    }
}
