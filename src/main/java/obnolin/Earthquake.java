package obnolin;

import com.lowagie.text.pdf.PdfPTable;
import javax.swing.JPanel;

/**
 * The earthquake report card ("33").
 */
public class Earthquake extends JPanel {

    public static int[] getInfo() {
        return new int[0];
    }

    public static void setInfo(int[] info) {
    }

    public PdfPTable build() {
        return new PdfPTable(1);
    }
}
