package obnolin;

import com.lowagie.text.Element;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;

/**
 * Lays out one document of Data/Documents as a table for the report.
 */
public class DocumentTable {

    final DocumentData data;

    public DocumentTable(DocumentData data) {
        this.data = data;
    }

    /**
     * The document's name as a heading in the item name font, then its text in the normal
     * comment font, without borders.
     */
    public PdfPTable build() {
        PdfPTable table = new PdfPTable(1);
        table.getDefaultCell().setBorderWidth(0);
        if (data.getDocumentName().length() > 0) {
            PdfPCell heading = new PdfPCell(new Paragraph(data.getDocumentName(), MainFrame.templateInfo.getItemNameFont().getITextFont()));
            heading.setBorderWidth(0);
            heading.setHorizontalAlignment(Element.ALIGN_CENTER);
            heading.setPaddingBottom(8);
            table.addCell(heading);
        }
        table.addCell(new Paragraph(data.getText(), MainFrame.templateInfo.getDamageNormalFont().getITextFont()));
        return table;
    }
}
