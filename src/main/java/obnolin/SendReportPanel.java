package obnolin;

import javax.swing.JPanel;

/**
 * Internet > Upload Report: what is uploaded.
 */
public class SendReportPanel extends JPanel {
}
