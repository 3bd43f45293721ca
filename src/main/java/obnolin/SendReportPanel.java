/*
 * Shows one line naming the account and the server the upload goes to, read once when the panel is
 * built.
 */
package obnolin;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Internet > Upload Report: what is uploaded.
 */
public class SendReportPanel extends JPanel {

    public SendReportPanel() {
        add(new JLabel("<html>The report of the current inspection is generated as a PDF and uploaded to the account <b>"
                + MainFrame.companyInfo.getUsername() + "</b> at " + SendReportTask.location() + ".</html>"));
    }
}
