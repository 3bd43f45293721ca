package obnolin;

import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

/**
 * Internet > Login Information: the upload service's username and password.
 */
public class LoginDialog extends JPanel {

    JTextField usernameField = new JTextField();
    JPasswordField passwordField = new JPasswordField();
}
