package obnolin;

import com.lowagie.text.pdf.PdfPTable;
import java.util.ArrayList;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Draws a signature with the mouse and saves it as a PNG.
 */
public class SignaturePanel extends JPanel {
}
