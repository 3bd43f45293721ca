package obnolin;

import com.lowagie.text.pdf.PdfPTable;
import java.util.ArrayList;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Section Colors & Print Order.
 */
public class PrintSettingsPanel extends JPanel {
}
