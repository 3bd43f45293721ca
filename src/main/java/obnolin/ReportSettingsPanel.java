package obnolin;

import com.lowagie.text.pdf.PdfPTable;
import java.util.ArrayList;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Report Settings > Formatting: the report fonts and colours.
 */
public class ReportSettingsPanel extends JPanel {
}
