package obnolin;

import com.lowagie.text.pdf.PdfPTable;

/**
 * Lays out one document of Data/Documents as a table for the report.
 */
public class DocumentTable {

    final DocumentData data;

    public DocumentTable(DocumentData data) {
        this.data = data;
    }

    public PdfPTable build() {
        PdfPTable table = new PdfPTable(1);
        table.addCell(data.getText());
        return table;
    }
}
