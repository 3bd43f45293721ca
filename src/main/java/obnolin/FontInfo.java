package obnolin;

import com.lowagie.text.Font;
import com.lowagie.text.FontFactory;
import java.awt.Color;

/**
 * A report font as the template and the company info keep it: family, size, style (the iText
 * style bits), colour and the background of the cell it is printed in.
 */
public class FontInfo {

    private String family = FontFactory.HELVETICA;
    private float size = 10f;
    private int fontStyle = Font.NORMAL;
    private Color color = Color.BLACK;
    private Color backgroundColor = Color.WHITE;

    public FontInfo() {
    }

    public FontInfo(String family, float size, int fontStyle, Color color, Color backgroundColor) {
        this.family = family;
        this.size = size;
        this.fontStyle = fontStyle;
        this.color = color;
        this.backgroundColor = backgroundColor;
    }

    /**
     * The font for the PDF. A family iText does not know gives its default font.
     */
    public Font getITextFont() {
        return FontFactory.getFont(family, size, fontStyle, color);
    }

    /**
     * The font for the screen, the PDF's base fonts given by their screen equivalents; underline
     * and strike-through have no AWT style and are left out.
     */
    public java.awt.Font getAWTFont() {
        int awtStyle = ((fontStyle & Font.BOLD) != 0 ? java.awt.Font.BOLD : 0)
                | ((fontStyle & Font.ITALIC) != 0 ? java.awt.Font.ITALIC : 0);
        String screenFamily = family.startsWith("Times") ? java.awt.Font.SERIF
                : family.startsWith("Courier") ? java.awt.Font.MONOSPACED
                : family.startsWith("Helvetica") ? java.awt.Font.SANS_SERIF : family;
        return new java.awt.Font(screenFamily, awtStyle, Math.round(size));
    }

    public String getFamily() {
        return family;
    }

    public void setFamily(String family) {
        this.family = family;
    }

    public float getSize() {
        return size;
    }

    public void setSize(float size) {
        this.size = size;
    }

    public int getFontStyle() {
        return fontStyle;
    }

    public void setFontStyle(int fontStyle) {
        this.fontStyle = fontStyle;
    }

    public Color getColor() {
        return color;
    }

    public void setColor(Color color) {
        this.color = color;
    }

    public Color getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(Color backgroundColor) {
        this.backgroundColor = backgroundColor;
    }
}
