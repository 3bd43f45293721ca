package obnolin;

import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

/**
 * Internet > ISN Login Information: username, password and company key.
 */
public class IsnCredentialsPanel extends JPanel {

    JTextField usernameField = new JTextField();
    JPasswordField passwordField = new JPasswordField();
    JTextField companyKeyField = new JTextField();
}
