package obnolin;

import com.lowagie.text.pdf.PdfPTable;
import java.util.ArrayList;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The cover page footer card.
 */
public class CalendarPanel extends JPanel {

    /**
     * The footer table printed at the bottom of the cover page.
     */
    public PdfPTable build() {
        return new PdfPTable(1);
    }
}
