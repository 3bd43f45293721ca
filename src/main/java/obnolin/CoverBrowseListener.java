/*
 * Forwards the cover Browse button's click to StationeryPanel.onCoverBrowse, so the file choosing
 * stays inside the panel.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CoverBrowseListener implements ActionListener {

    final StationeryPanel stationeryPanel;

    CoverBrowseListener(StationeryPanel adaptee) {
        stationeryPanel = adaptee;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        stationeryPanel.onCoverBrowse(e);
    }
}
