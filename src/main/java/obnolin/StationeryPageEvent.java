package obnolin;

import com.lowagie.text.pdf.PdfPageEventHelper;
import com.lowagie.text.pdf.PdfWriter;
import java.awt.Color;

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

    /**
     * Uses the first page of the PDF at the given path as the stationery of the pages that
     * follow; an empty path means none.
     */
    public void applyStationery(PdfWriter writer, String stationeryPath) {
    }
}
