/*
 * Forwards the other-pages Browse button's click to StationeryPanel.onOtherBrowse, so the file
 * choosing stays inside the panel.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OtherBrowseListener implements ActionListener {

    final StationeryPanel stationeryPanel;

    OtherBrowseListener(StationeryPanel adaptee) {
        stationeryPanel = adaptee;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        stationeryPanel.onOtherBrowse(e);
    }
}
