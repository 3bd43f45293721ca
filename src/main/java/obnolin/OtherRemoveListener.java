/*
 * Forwards the other-pages Remove button's click to StationeryPanel.onOtherRemove, which clears
 * the stored other-pages stationery path.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OtherRemoveListener implements ActionListener {

    final StationeryPanel stationeryPanel;

    OtherRemoveListener(StationeryPanel adaptee) {
        stationeryPanel = adaptee;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        stationeryPanel.onOtherRemove(e);
    }
}
