package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends clicks on the Report Settings > Company Logo item to showAddLogo of the frame given at construction.
 */
class CompanyLogoListener implements ActionListener {

    final MainFrame frame;

    CompanyLogoListener(MainFrame adaptee) {
        frame = adaptee;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        frame.showAddLogo(e);
    }
}
