package com.recallchek;

import java.awt.GridLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import obnolin.MainFrame;

/**
 * Stand-in for the appliance recall service's login panel, which no registry serves: the
 * username and password the caller stores, shown with the stored ones.
 */
public class LoginPanel extends JPanel {

    public JTextField usernameField = new JTextField(MainFrame.companyInfo.getRecallChekUsername(), 20);
    public JPasswordField passwordField = new JPasswordField(MainFrame.companyInfo.getRecallChekPassword(), 20);

    public LoginPanel() {
        super(new GridLayout(0, 2, 5, 5));
        add(new JLabel("Username:"));
        add(usernameField);
        add(new JLabel("Password:"));
        add(passwordField);
    }
}
