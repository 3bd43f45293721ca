/*
 * The constructor does all the network work: it checks the three ISN values, logs in for a session
 * string, fetches a newline-separated list of inspection names and then fetches each one as
 * properties text. showSelectedInspection copies the chosen inspection into ClientInfoPanel's
 * static fields, and logout ends the session.
 */
package obnolin;

import java.awt.BorderLayout;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Properties;
import javax.swing.DefaultListModel;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * File > Import Data From ISN Client: logs in to the scheduling service with the ISN login and
 * lists the inspections it holds; the chosen one fills the client information.
 */
public class IsnInspectionsPanel extends JPanel {

    /**
     * Filled in step with names, so a list index picks the matching Properties.
     */
    final ArrayList<Properties> inspections = new ArrayList<Properties>();
    final DefaultListModel<String> names = new DefaultListModel<String>();
    final JList<String> inspectionList = new JList<String>(names);
    /**
     * Null until login succeeds and again after logout.
     */
    String session;

    public IsnInspectionsPanel() {
        super(new BorderLayout(5, 5));
        CompanyInfo info = MainFrame.companyInfo;
        // With any value empty, only a message is shown and session stays null, so logout does
        // nothing.
        if (info.getISNUsername().isEmpty() || info.getISNPassword().isEmpty() || info.getISNCompanyKey().isEmpty()) {
            add(new JLabel("You need to enter your ISN username, password and company key into Internet->ISN Login Information."));
            return;
        }
        try {
            // The login response body, read as UTF-8, is used unchanged as the Session header of
            // every later call.
            session = new String(SendReportTask.call("POST", "/isn/login", null, "Authorization",
                    SendReportTask.login(info.getISNUsername(), info.getISNPassword()), "Company-Key", info.getISNCompanyKey()), StandardCharsets.UTF_8);
            // split drops trailing empty strings but keeps empty ones between two newlines, which
            // the length test skips.
            for (String name : new String(SendReportTask.call("GET", "/isn/inspections/", null, "Session", session), StandardCharsets.UTF_8).split("\n")) {
                if (name.length() > 0) {
                    Properties p = new Properties();
                    // Properties.load reads the bytes as ISO 8859-1, not UTF-8.
                    p.load(new ByteArrayInputStream(SendReportTask.call("GET", "/isn/inspections/" + name, null, "Session", session)));
                    inspections.add(p);
                    // A missing key prints as empty text, so the entry keeps its commas, dash and
                    // parentheses.
                    names.addElement(p.getProperty("lastName", "") + ", " + p.getProperty("firstName", "") + " - " + p.getProperty("address", "")
                            + ", " + p.getProperty("city", "") + " (" + p.getProperty("date", "") + " " + p.getProperty("time", "") + ")");
                }
            }
            add(new JLabel("Inspections scheduled for " + info.getISNCompanyKey() + ":"), BorderLayout.NORTH);
            add(new JScrollPane(inspectionList), BorderLayout.CENTER);
        } catch (IOException e) {
            add(new JLabel("Could not log in to ISN: " + e.getMessage()));
        }
    }

    /**
     * Fills the client information with the chosen inspection and shows it.
     */
    public void showSelectedInspection() {
        // With nothing selected, the client fields and the shown card stay as they are.
        if (inspectionList.getSelectedIndex() < 0) {
            return;
        }
        Properties p = inspections.get(inspectionList.getSelectedIndex());
        ClientInfoPanel.firstNameField.setText(p.getProperty("firstName", ""));
        ClientInfoPanel.lastNameField.setText(p.getProperty("lastName", ""));
        ClientInfoPanel.addressField.setText(p.getProperty("address", ""));
        ClientInfoPanel.cityField.setText(p.getProperty("city", ""));
        ClientInfoPanel.stateCombo.setSelectedItem(p.getProperty("state", ""));
        ClientInfoPanel.zipField.setText(p.getProperty("zip", ""));
        ClientInfoPanel.phoneField.setText(p.getProperty("phone", ""));
        ClientInfoPanel.emailField.setText(p.getProperty("email", ""));
        ClientInfoPanel.timeField.setText(p.getProperty("time", ""));
        ClientInfoPanel.inspectionFeeField.setText(p.getProperty("fee", ""));
        // The date is used only if it splits into exactly three dash-separated parts, passed to
        // setSelectedDate in that order; any other shape leaves the picker as it was.
        String[] date = p.getProperty("date", "").split("-");
        if (date.length == 3) {
            ClientInfoPanel.inspectionDatePicker.setSelectedDate(Integer.parseInt(date[0]), Integer.parseInt(date[1]), Integer.parseInt(date[2]));
        }
        // Card "3" is shown only after every field is filled.
        MainFrame.cardLayout.show(MainFrame.cardPanel, "3");
    }

    /**
     * Ends the session with the scheduling service.
     */
    public void logout() {
        if (session != null) {
            try {
                // A failure is only printed; session is cleared either way, so a second call sends
                // nothing.
                SendReportTask.call("POST", "/isn/logout", null, "Session", session);
            } catch (IOException e) {
                e.printStackTrace();
            }
            session = null;
        }
    }
}
