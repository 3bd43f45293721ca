/*
 * Builds the earthquake question page: one answer box per question, laid out as grid rows, read
 * into and restored from an int array by getInfo and setInfo, and printed as a two-column PDF
 * table by build. The boxes are static, so these calls work without an instance and every
 * Earthquake page shows the same answers.
 */
package obnolin;

import com.lowagie.text.Font;
import com.lowagie.text.FontFactory;
import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import java.awt.GridBagLayout;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The earthquake report card ("33"): questions on the house's earthquake weaknesses, each
 * answered from a box, saved with the inspection (getInfo/setInfo) and printed by build().
 */
public class Earthquake extends JPanel {

    static final String[] QUESTIONS = {
        "Is the water heater braced, strapped or anchored to resist falling during an earthquake?",
        "Is the house anchored or bolted to the foundation?",
        "If the house has cripple walls, are the exterior cripple walls braced?",
        "If the foundation consists of unconnected concrete piers and posts, have they been strengthened?",
        "If the house is built on a hillside, are the exterior tall foundation walls braced?",
        "If the exterior walls are made of unreinforced masonry, have they been strengthened?",
        "If there is a living area over the garage, is the wall around the garage door opening braced?",
        "Is the house outside an earthquake fault zone?",
        "Is the house outside a seismic hazard zone?"};
    /**
     * Index 0 is the blank entry, so a saved 0 means the question was left unanswered.
     */
    static final String[] ANSWERS = {"", "Yes", "No", "Doesn't Apply", "Don't Know"};
    /**
     * Indexed like QUESTIONS, and filled once by the static block before any page is built.
     */
    static final JComboBox[] answerBoxes = new JComboBox[QUESTIONS.length];

    static {
        for (int i = 0; i < QUESTIONS.length; i++) {
            answerBoxes[i] = new JComboBox(ANSWERS);
        }
    }

    public Earthquake() {
        super(new GridBagLayout());
        InfoPanel.addRow(this, "<html><b>Earthquake Report</b></html>", new JLabel());
        for (int i = 0; i < QUESTIONS.length; i++) {
            InfoPanel.addRow(this, (i + 1) + ". " + QUESTIONS[i], answerBoxes[i]);
        }
    }

    /**
     * The chosen answer of each question, as its index in ANSWERS.
     */
    public static int[] getInfo() {
        int[] info = new int[QUESTIONS.length];
        for (int i = 0; i < info.length; i++) {
            // An index into ANSWERS, e.g. 2 for No, or -1 if nothing is selected.
            info[i] = answerBoxes[i].getSelectedIndex();
        }
        return info;
    }

    public static void setInfo(int[] info) {
        // A null array changes nothing, and extra entries on either side are skipped, so an array
        // of 5 sets only the first five boxes.
        for (int i = 0; info != null && i < info.length && i < QUESTIONS.length; i++) {
            answerBoxes[i].setSelectedIndex(info[i]);
        }
    }

    /**
     * The earthquake report page: each question with its answer.
     */
    public PdfPTable build() {
        // The question column is five times as wide as the answer column, and the title below
        // spans both.
        PdfPTable table = new PdfPTable(new float[] {5f, 1f});
        table.setWidthPercentage(100f);
        PdfPCell title = new PdfPCell(new Phrase("Earthquake Report", FontFactory.getFont(FontFactory.HELVETICA, 14f, Font.BOLD)));
        title.setColspan(2);
        title.setPadding(5f);
        table.addCell(title);
        for (int i = 0; i < QUESTIONS.length; i++) {
            table.addCell((i + 1) + ". " + QUESTIONS[i]);
            table.addCell((String) answerBoxes[i].getSelectedItem());
        }
        return table;
    }
}
