package com.recallchek;

import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

/**
 * Stand-in for the appliance recall service's login panel, which no registry serves.
 */
public class LoginPanel extends JPanel {

    public JTextField usernameField = new JTextField();
    public JPasswordField passwordField = new JPasswordField();
}
