/*
 * Lays out the client information form as label and field rows in a grid, with every form field
 * held in a static member so other classes, such as AppState filling agentCombo, can reach them
 * without this panel. initialize fills the state list once, updateDate sets the date picker's
 * format from the company date format and selects today, and clearFields empties the form for a
 * new inspection. Because the fields are static and a Swing component has only one parent, making
 * a second panel takes the fields out of the first.
 */
package obnolin;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Calendar;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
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
    /**
     * Starts with one blank entry; initialize uses it to tell that the list is unfilled, and
     * clearFields selects it as no state.
     */
    public static JComboBox stateCombo = new JComboBox(new String[] {""});
    public static JTextField zipField = new JTextField();
    public static JTextField phoneField = new JTextField();
    public static JTextField faxField = new JTextField();
    public static JTextField emailField = new JTextField();
    /**
     * The agents' names; the address book fills it from its contacts after a blank first entry.
     */
    public static JComboBox agentCombo = new JComboBox();
    public static JTextField inspectionFeeField = new JTextField();
    public static JTextField timeField = new JTextField();
    public static JTextField weatherField = new JTextField();
    public static JTextField ageField = new JTextField();
    public static JTextField sqftField = new JTextField();
    public static JTextArea otherInfoField = new JTextArea(5, 40);
    public static JCalendarCombo inspectionDatePicker = new JCalendarCombo();

    static final String[] STATES = {"AL", "AK", "AZ", "AR", "CA", "CO", "CT", "DE", "DC", "FL", "GA", "HI", "ID",
        "IL", "IN", "IA", "KS", "KY", "LA", "ME", "MD", "MA", "MI", "MN", "MS", "MO", "MT", "NE", "NV", "NH", "NJ",
        "NM", "NY", "NC", "ND", "OH", "OK", "OR", "PA", "RI", "SC", "SD", "TN", "TX", "UT", "VT", "VA", "WA", "WV",
        "WI", "WY"};

    /**
     * Next free grid row; each addRow takes one, and the filler goes in the row after the last
     * field.
     */
    private int row;

    public ClientInfoPanel() {
        super(new GridBagLayout());
        addRow("First Name", firstNameField);
        addRow("Last Name", lastNameField);
        addRow("Spouse First Name", firstName2Field);
        addRow("Spouse Last Name", lastName2Field);
        addRow("Address", addressField);
        addRow("Address 2", address2Field);
        addRow("Suburb", suburbField);
        addRow("City", cityField);
        addRow("State", stateCombo);
        addRow("Zip", zipField);
        addRow("Phone", phoneField);
        addRow("Fax", faxField);
        addRow("E-mail", emailField);
        addRow("Agent", agentCombo);
        addRow("Inspection Fee", inspectionFeeField);
        addRow("Time", timeField);
        addRow("Weather", weatherField);
        addRow("Age of Building", ageField);
        addRow("Size (sq ft)", sqftField);
        addRow("Inspection Date", inspectionDatePicker);
        otherInfoField.setLineWrap(true);
        otherInfoField.setWrapStyleWord(true);
        addRow("Other Information", new JScrollPane(otherInfoField));
        // Keeps the form at the top left of the card.
        GridBagConstraints filler = new GridBagConstraints();
        // Column 2 is past the labels (column 0) and fields (column 1); the filler alone takes the
        // spare width and height, so those columns keep their preferred size.
        filler.gridx = 2;
        filler.gridy = row;
        filler.weightx = 1;
        filler.weighty = 1;
        add(new JLabel(), filler);
    }

    private void addRow(String label, JComponent field) {
        GridBagConstraints c = new GridBagConstraints();
        c.gridy = row++;
        c.insets = new Insets(3, 10, 3, 10);
        // Labels sit right-aligned at the top of their row, so they also line up with the first
        // line of the tall text area.
        c.anchor = GridBagConstraints.NORTHEAST;
        add(new JLabel(label + ":"), c);
        c.anchor = GridBagConstraints.NORTHWEST;
        c.fill = GridBagConstraints.HORIZONTAL;
        add(field, c);
    }

    /**
     * Fills the state list once.
     */
    public static void initialize() {
        // Only the blank entry being present means the list is not yet filled; after one call
        // there are 52 items, so later calls add nothing.
        if (stateCombo.getItemCount() == 1) {
            for (String state : STATES) {
                stateCombo.addItem(state);
            }
        }
    }

    /**
     * Sets the inspection date to today, shown in the company's date format (such as MM/dd/yyyy).
     */
    public static void updateDate() {
        int[] fields = new int[3];
        int count = 0;
        char separator = '/';
        for (char c : MainFrame.companyInfo.getDateFormat().toCharArray()) {
            // 0 marks any other character, so this relies on DAY, MONTH and YEAR not being 0; the
            // last such character becomes the separator.
            int field = c == 'd' ? JCalendarCombo.DAY : c == 'M' ? JCalendarCombo.MONTH : c == 'y' ? JCalendarCombo.YEAR : 0;
            if (field == 0) {
                separator = c;
            } else if (count == 0 || fields[count - 1] != field) {
                fields[count++] = field;
            }
        }
        inspectionDatePicker.setDateFormat(fields[0], fields[1], fields[2], separator);
        Calendar today = Calendar.getInstance();
        // Calendar months count from 0, so the +1 passes March as 3.
        inspectionDatePicker.setSelectedDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Empties every field for a new inspection; the date goes back to today.
     */
    public void clearFields() {
        for (JTextField field : new JTextField[] {firstNameField, lastNameField, firstName2Field, lastName2Field,
                addressField, address2Field, suburbField, cityField, zipField, phoneField, faxField, emailField,
                inspectionFeeField, timeField, weatherField, ageField, sqftField}) {
            field.setText("");
        }
        otherInfoField.setText("");
        stateCombo.setSelectedIndex(0);
        // Index -1 leaves no agent selected, unlike the state box, which goes back to its blank
        // entry.
        agentCombo.setSelectedIndex(-1);
        // Also re-reads the company date format, so a changed format shows on the next new
        // inspection.
        updateDate();
    }
}
