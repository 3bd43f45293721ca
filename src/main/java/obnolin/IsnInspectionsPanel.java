package obnolin;

import javax.swing.JPanel;

/**
 * File > Import Data From ISN Client: the inspections the scheduling service holds.
 */
public class IsnInspectionsPanel extends JPanel {

    public void showSelectedInspection() {
    }

    public void logout() {
    }
}
