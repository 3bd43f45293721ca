/*
 * Builds the About message from the part of the window title before " - ", the version number and
 * a licence line chosen by the inspector name. The demo marker or an empty name gives the demo
 * line, and "License Expired" gives trial mode. Any other name shows the company name, plus the
 * expiration date when one is set.
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DateFormat;
import javax.swing.JOptionPane;

/**
 * Help > About: the program's name, version and licence state.
 */
class ShowAboutDialogListener implements ActionListener {

    final MainFrame frame;

    ShowAboutDialogListener(MainFrame frame) {
        this.frame = frame;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The program's name is what the window title begins with.
        String name = frame.getTitle().split(" - ")[0];
        CompanyInfo info = MainFrame.companyInfo;
        String state;
        if (info.inspectorName.equals("DEMO VERSION") || info.inspectorName.equals("")) {
            state = "Demo version";
        } else if (info.inspectorName.equals("License Expired")) {
            state = "License expired: trial mode";
        } else {
            // The date is formatted with the default locale's date style.
            state = "Licensed to " + info.getCompanyName()
                    + (info.getExpirationDate() != null ? " until " + DateFormat.getDateInstance().format(info.getExpirationDate()) : "");
        }
        JOptionPane.showMessageDialog(frame, name + "\nVersion " + MainFrame.versionNumber + "\n" + state, "About " + name,
                JOptionPane.INFORMATION_MESSAGE);
    }
}
