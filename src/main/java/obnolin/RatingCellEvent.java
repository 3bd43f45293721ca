/*
 * When iText lays out a rating cell, it draws a thin 0.5-point rectangle on the table's line
 * canvas, inset inside the cell's bounds.
 */
package obnolin;

import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPCellEvent;
import com.lowagie.text.pdf.PdfPTable;

/**
 * Draws the box around each rating cell.
 */
public class RatingCellEvent implements PdfPCellEvent {

    @Override
    public void cellLayout(PdfPCell cell, Rectangle position, PdfContentByte[] canvases) {
        PdfContentByte canvas = canvases[PdfPTable.LINECANVAS];
        canvas.setLineWidth(0.5f);
        // The box is inset 2 points from each side, so a 20 by 14 cell gets a 16 by 10 box.
        canvas.rectangle(position.getLeft() + 2, position.getBottom() + 2, position.getWidth() - 4, position.getHeight() - 4);
        canvas.stroke();
    }
}
