package obnolin;

import javax.swing.JPanel;

/**
 * Edits one report font: family, size, style, colour and background.
 */
public class FontEditPanel extends JPanel {

    FontInfo fontInfo;

    public FontEditPanel(String title) {
    }

    public void setFont(FontInfo fontInfo) {
        this.fontInfo = fontInfo;
    }
}
