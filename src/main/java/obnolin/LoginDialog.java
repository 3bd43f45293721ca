/*
 * Builds a two-column grid of labelled username and password fields. The no-argument constructor
 * fills them from companyInfo's upload login; the other takes the values, so IsnCredentialsPanel
 * reuses the layout with its ISN login.
 */
package obnolin;

import java.awt.GridLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

/**
 * Internet > Login Information: the upload service's username and password.
 */
public class LoginDialog extends JPanel {

    JTextField usernameField = new JTextField(20);
    JPasswordField passwordField = new JPasswordField(20);

    public LoginDialog() {
        this(MainFrame.companyInfo.getUsername(), MainFrame.companyInfo.getPassword());
    }

    LoginDialog(String username, String password) {
        // A subclass's added components continue the same two-column rows, a label beside each
        // field.
        super(new GridLayout(0, 2, 5, 5));
        usernameField.setText(username);
        passwordField.setText(password);
        add(new JLabel("Username:"));
        add(usernameField);
        add(new JLabel("Password:"));
        add(passwordField);
    }
}
