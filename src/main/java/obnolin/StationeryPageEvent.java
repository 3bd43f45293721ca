package obnolin;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.Phrase;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.ColumnText;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfImportedPage;
import com.lowagie.text.pdf.PdfPageEventHelper;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfWriter;
import java.awt.Color;
import java.io.IOException;

/**
 * Draws the stationery PDF under each page and the section header band with its border colour.
 */
public class StationeryPageEvent extends PdfPageEventHelper {

    public static Color borderColor;
    public static Color headerBackgroundColor;
    public static FontInfo headerFont;
    /**
     * Set while a document is written, whose pages get no section header.
     */
    public static boolean insertingDocument = false;

    private PdfImportedPage stationery;

    /**
     * Uses the first page of the PDF at the given path as the stationery of the pages that
     * follow; an empty path means none.
     */
    public void applyStationery(PdfWriter writer, String stationeryPath) {
        stationery = null;
        if (stationeryPath.length() > 0) {
            try {
                stationery = writer.getImportedPage(new PdfReader(stationeryPath), 1);
            } catch (IOException e) {
                MainFrame.log.info("Stationery not read: " + e.getMessage());
            }
        }
    }

    /**
     * Puts the stationery under the page. Past the cover page (MainFrame.pastCoverPage), a page that holds
     * no document gets a border and a header band with the inspected address and its page
     * number, counted as the pages are reordered: the cover is not counted and the summary
     * follows the documents after the cover unless it goes at the end. The numbers are right in
     * the second pass, which knows the page counts of the first.
     */
    @Override
    public void onEndPage(PdfWriter writer, Document document) {
        if (stationery != null) {
            writer.getDirectContentUnder().addTemplate(stationery, 0, 0);
        }
        if (!MainFrame.pastCoverPage || insertingDocument) {
            return;
        }
        Rectangle page = document.getPageSize();
        PdfContentByte canvas = writer.getDirectContent();
        canvas.saveState();
        canvas.setColorStroke(borderColor);
        canvas.rectangle(18, 18, page.getWidth() - 36, page.getHeight() - 36);
        canvas.stroke();
        canvas.setColorFill(headerBackgroundColor);
        canvas.rectangle(36, page.getHeight() - 46, page.getWidth() - 72, 20);
        canvas.fill();
        canvas.restoreState();

        int number = writer.getPageNumber();
        if (MainFrame.templateInfo.getSummaryAtEnd()) {
            number = number - 1;
        } else if (number >= MainFrame.summaryStartPage) {
            number = MainFrame.docPageCount + 1 + number - MainFrame.summaryStartPage;
        } else {
            number = number + MainFrame.summaryPageCount - 1;
        }
        float baseline = page.getHeight() - 40;
        ColumnText.showTextAligned(canvas, Element.ALIGN_LEFT,
                new Phrase(ClientInfoPanel.addressField.getText(), headerFont.getITextFont()), 42, baseline, 0);
        ColumnText.showTextAligned(canvas, Element.ALIGN_RIGHT,
                new Phrase("Page " + number + " of " + (MainFrame.totalPageCount - 1), headerFont.getITextFont()),
                page.getWidth() - 42, baseline, 0);
    }
}
