package obnolin;

import com.lowagie.text.pdf.PdfPTable;
import java.util.ArrayList;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Report Settings > Ratings: the rating names and whether ratings print.
 */
public class RatingPanel extends JPanel {

    public static ArrayList ratingNames = new ArrayList();
    public static JCheckBox showRatingsCheck = new JCheckBox();
}
