package obnolin;

import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The company information card ("1"). The company and inspector names come from the licence and
 * are not edited here.
 */
public class InfoPanel extends JPanel {

    public static JTextField companyNameField = new JTextField();
    public static JTextField inspectorNameField = new JTextField();
    public static JTextField inspectorLicense = new JTextField();
    public static JTextField officeStreet = new JTextField();
    public static JTextField officeCity = new JTextField();
    public static JTextField officeState = new JTextField();
    public static JComboBox officeStateCombo = new JComboBox();
    public static JTextField officeZip = new JTextField();
    public static JTextField officePostalCode = new JTextField();
    public static JTextField phone = new JTextField();
    public static JTextField fax = new JTextField();
    public static JTextField email = new JTextField();
    public static JTextField website = new JTextField();

    public InfoPanel() {
    }

    public void initialize() {
    }
}
