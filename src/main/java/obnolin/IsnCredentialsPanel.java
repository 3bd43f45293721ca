/*
 * Adds a company key field to the login form; username, password and key are all pre-filled from
 * MainFrame.companyInfo's ISN values.
 */
package obnolin;

import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * Internet > ISN Login Information: username, password and company key.
 */
public class IsnCredentialsPanel extends LoginDialog {

    JTextField companyKeyField = new JTextField(MainFrame.companyInfo.getISNCompanyKey(), 20);

    public IsnCredentialsPanel() {
        super(MainFrame.companyInfo.getISNUsername(), MainFrame.companyInfo.getISNPassword());
        add(new JLabel("Company key:"));
        add(companyKeyField);
    }
}
