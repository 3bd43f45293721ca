package obnolin;

import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import org.gui.JCalendarCombo;

/**
 * The client information card ("3"): the client's names, address, contact details, agent,
 * inspection fee, time, weather, building age and size, other information and inspection date.
 */
public class ClientInfoPanel extends JPanel {

    public static JTextField firstNameField = new JTextField();
    public static JTextField lastNameField = new JTextField();
    public static JTextField firstName2Field = new JTextField();
    public static JTextField lastName2Field = new JTextField();
    public static JTextField addressField = new JTextField();
    public static JTextField address2Field = new JTextField();
    public static JTextField suburbField = new JTextField();
    public static JTextField cityField = new JTextField();
    public static JComboBox stateCombo = new JComboBox(new String[] {""});
    public static JTextField zipField = new JTextField();
    public static JTextField phoneField = new JTextField();
    public static JTextField faxField = new JTextField();
    public static JTextField emailField = new JTextField();
    public static JComboBox agentCombo = new JComboBox();
    public static JTextField inspectionFeeField = new JTextField();
    public static JTextField timeField = new JTextField();
    public static JTextField weatherField = new JTextField();
    public static JTextField ageField = new JTextField();
    public static JTextField sqftField = new JTextField();
    public static JTextArea otherInfoField = new JTextArea();
    public static JCalendarCombo inspectionDatePicker = new JCalendarCombo();

    public ClientInfoPanel() {
    }

    public static void initialize() {
    }

    public static void updateDate() {
    }

    public void clearFields() {
    }
}
