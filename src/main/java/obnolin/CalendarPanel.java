package obnolin;

import com.lowagie.text.Element;
import com.lowagie.text.FontFactory;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.HierarchyEvent;
import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * The cover page footer card: the lines printed at the bottom of the cover page, in a left, a
 * centre and a right cell. They are kept in the company info.
 */
public class CalendarPanel extends JPanel {

    static final String[] CELL_NAMES = {"Left", "Center", "Right"};
    private final JTextArea[] cells = new JTextArea[CELL_NAMES.length];

    public CalendarPanel() {
        super(new BorderLayout());
        JPanel row = new JPanel(new GridLayout(1, cells.length, 8, 8));
        for (int i = 0; i < cells.length; i++) {
            final int cell = i;
            cells[i] = new JTextArea(5, 20);
            cells[i].setName(CELL_NAMES[i]);
            FontEditPanel.onEdit(cells[i], () -> MainFrame.companyInfo.getCoverPageFooter()[cell] = cells[cell].getText());
            JScrollPane scroll = new JScrollPane(cells[i]);
            scroll.setBorder(BorderFactory.createTitledBorder(CELL_NAMES[i]));
            row.add(scroll);
        }
        JPanel top = new JPanel(new BorderLayout(8, 8));
        top.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        top.add(new JLabel("Cover Page Footer: these lines print at the bottom of the report's cover page."), BorderLayout.NORTH);
        top.add(row, BorderLayout.CENTER);
        add(top, BorderLayout.NORTH);
        // The company info is read when the card shows, as it is opened after this panel is made.
        addHierarchyListener(e -> {
            if ((e.getChangeFlags() & HierarchyEvent.SHOWING_CHANGED) != 0 && isShowing()) {
                String[] footer = MainFrame.companyInfo.getCoverPageFooter().clone();
                for (int i = 0; i < cells.length; i++) {
                    cells[i].setText(footer[i]);
                }
            }
        });
    }

    /**
     * The footer table printed at the bottom of the cover page: one row of the three cells.
     */
    public PdfPTable build() {
        PdfPTable table = new PdfPTable(cells.length);
        int[] alignments = {Element.ALIGN_LEFT, Element.ALIGN_CENTER, Element.ALIGN_RIGHT};
        for (int i = 0; i < cells.length; i++) {
            PdfPCell cell = new PdfPCell(new Paragraph(MainFrame.companyInfo.getCoverPageFooter()[i], FontFactory.getFont(FontFactory.HELVETICA, 9f)));
            cell.setHorizontalAlignment(alignments[i]);
            cell.setBorderWidth(0);
            table.addCell(cell);
        }
        return table;
    }
}
