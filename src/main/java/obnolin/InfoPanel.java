/*
 * Builds a two-column form of labelled company fields kept in static fields, so other classes read
 * and write them without an instance. initialize loads the stored company information once, then
 * registers a hierarchy listener that reloads it each time the card becomes visible and saves it
 * encrypted each time it stops showing. listTemplates fills the default template box from the data
 * directory, and addRow does the layout for each field.
 */
package obnolin;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.HierarchyEvent;
import java.io.File;
import java.util.Arrays;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The company information card ("1"). The company and inspector names come from the licence and
 * are not edited here. Leaving the card saves the company information.
 */
public class InfoPanel extends JPanel {

    /**
     * Static, so every InfoPanel shares these components; an AWT component has one parent, so
     * building a second InfoPanel moves them into it.
     */
    public static JTextField companyNameField = new JTextField();
    public static JTextField inspectorNameField = new JTextField();
    public static JTextField inspectorLicense = new JTextField();
    public static JTextField officeStreet = new JTextField();
    public static JTextField officeCity = new JTextField();
    public static JTextField officeState = new JTextField();
    /**
     * The leading empty entry lets the box show no state code.
     */
    public static JComboBox officeStateCombo = new JComboBox(new String[] {"", "AK", "AL", "AR", "AZ", "CA", "CO",
        "CT", "DC", "DE", "FL", "GA", "HI", "IA", "ID", "IL", "IN", "KS", "KY", "LA", "MA", "MD", "ME", "MI", "MN",
        "MO", "MS", "MT", "NC", "ND", "NE", "NH", "NJ", "NM", "NV", "NY", "OH", "OK", "OR", "PA", "RI", "SC", "SD",
        "TN", "TX", "UT", "VA", "VT", "WA", "WI", "WV", "WY"});
    public static JTextField officeZip = new JTextField();
    public static JTextField officePostalCode = new JTextField();
    public static JTextField phone = new JTextField();
    public static JTextField fax = new JTextField();
    public static JTextField email = new JTextField();
    public static JTextField website = new JTextField();
    public static JComboBox countryCombo = new JComboBox(new String[] {"United States", "Canada", "Australia",
        "New Zealand", "United Kingdom"});
    public static JComboBox dateFormatCombo = new JComboBox(new String[] {"MM/dd/yyyy", "dd/MM/yyyy", "yyyy/MM/dd"});
    public static JComboBox defaultTemplateCombo = new JComboBox();

    public InfoPanel() {
        super(new GridBagLayout());
        companyNameField.setEditable(false);
        inspectorNameField.setEditable(false);
        addRow(this, "Company Name", companyNameField);
        addRow(this, "Inspector Name", inspectorNameField);
        addRow(this, "License Number", inspectorLicense);
        addRow(this, "Street", officeStreet);
        addRow(this, "City", officeCity);
        addRow(this, "State/Province", officeState);
        addRow(this, "State code", officeStateCombo);
        addRow(this, "Zip Code", officeZip);
        addRow(this, "Postal Code", officePostalCode);
        addRow(this, "Country", countryCombo);
        addRow(this, "Phone", phone);
        addRow(this, "Fax", fax);
        addRow(this, "E-mail", email);
        addRow(this, "Website", website);
        addRow(this, "Date Format", dateFormatCombo);
        addRow(this, "Default Template", defaultTemplateCombo);
    }

    /**
     * Shows the stored company information and saves it whenever the card is left.
     */
    public void initialize() {
        // Loading here, before the listener exists, fills the fields even if the card is never
        // shown.
        MainFrame.companyInfo.loadCompanyInfo();
        addHierarchyListener(e -> {
            // Hierarchy events also report parent and displayability changes; only a change of
            // showing state loads or saves.
            if ((e.getChangeFlags() & HierarchyEvent.SHOWING_CHANGED) != 0) {
                if (isShowing()) {
                    MainFrame.companyInfo.loadCompanyInfo();
                } else if (Main.mainFrame != null) {
                    Main.mainFrame.saveCompanyInfoEncrypted();
                }
            }
        });
    }

    /**
     * Lists the templates of the data folder in the default template box.
     */
    static void listTemplates() {
        // File.list returns null when the directory is missing or unreadable. The suffix test is
        // case-sensitive, so a file named X.TPZ is not listed.
        String[] names = new File(Main.dataDirectory).list((dir, name) -> name.endsWith(".tpz"));
        // Emptied first so that repeated calls do not add entries twice; when the list is null the
        // box stays empty.
        defaultTemplateCombo.removeAllItems();
        if (names != null) {
            // Natural String order puts upper case first, so "B.tpz" comes before "a.tpz".
            Arrays.sort(names);
            for (String name : names) {
                defaultTemplateCombo.addItem(name);
            }
        }
    }

    /**
     * Adds a labelled field as one row of a form laid out with a GridBagLayout.
     */
    static void addRow(JPanel form, String label, JComponent field) {
        // Each row gets fresh constraints. The label cell keeps the default gridwidth of 1, and
        // the field's REMAINDER ends the row, so the next label starts a new row.
        GridBagConstraints c = new GridBagConstraints();
        c.anchor = GridBagConstraints.WEST;
        c.insets = new Insets(3, 5, 3, 5);
        form.add(new JLabel(label), c);
        // Only text fields get 30 columns of preferred width; combo boxes keep the width of their
        // widest item.
        if (field instanceof JTextField) {
            ((JTextField) field).setColumns(30);
        }
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.fill = GridBagConstraints.HORIZONTAL;
        // The label's weightx stays 0, so the field column takes all extra width when the panel
        // grows.
        c.weightx = 1;
        form.add(field, c);
    }
}
