/*
 * Builds the Formatting page from the template held in MainFrame.templateInfo at construction
 * time. Eleven font editors are stacked in a vertical scroll pane, and a fixed row below holds two
 * colour buttons. Each button's setter is bound to that same template object, so a picked colour
 * is written into it at once.
 */
package obnolin;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Report Settings > Formatting: the report fonts and colours. Changes go straight into the
 * template; MainFrame puts the header background and border colours back on Cancel.
 */
public class ReportSettingsPanel extends JPanel {

    public ReportSettingsPanel() {
        super(new BorderLayout());
        TemplateInfo t = MainFrame.templateInfo;
        JPanel fonts = new JPanel();
        fonts.setLayout(new BoxLayout(fonts, BoxLayout.Y_AXIS));
        addFont(fonts, "Selection", t.getSelectionFont());
        addFont(fonts, "Selection Description", t.getSelectionDescriptionFont());
        addFont(fonts, "Damage Normal", t.getDamageNormalFont());
        addFont(fonts, "Damage Serious", t.getDamageSeriousFont());
        addFont(fonts, "Damage Description", t.getDamageDescriptionFont());
        addFont(fonts, "Item Name", t.getItemNameFont());
        addFont(fonts, "Photo Caption", t.getPhotoCaptionFont());
        addFont(fonts, "Summary", t.getSummaryFont());
        addFont(fonts, "Report Title", t.getReportTitleFont());
        addFont(fonts, "Header", t.getHeaderFont());
        addFont(fonts, "Summary Header", t.getSummaryHeaderFont());
        JScrollPane scroll = new JScrollPane(fonts);
        // Only the scroll pane gets a preferred size, so the eleven font editors scroll inside it
        // while the colour row stays below at its natural height.
        scroll.setPreferredSize(new Dimension(760, 540));
        add(scroll, BorderLayout.CENTER);
        JPanel colors = new JPanel(new FlowLayout(FlowLayout.LEFT));
        colors.add(FontEditPanel.colorButton("Header Background Color", t.getHeaderBackgroundColor(), t::setHeaderBackgroundColor));
        colors.add(FontEditPanel.colorButton("Border Color", t.getBorderColor(), t::setBorderColor));
        add(colors, BorderLayout.SOUTH);
    }

    /**
     * Each editor gets the title both as its border caption and as its component name, so it can
     * be told apart by getName among the column's children.
     */
    private void addFont(JPanel fonts, String title, FontInfo font) {
        FontEditPanel panel = new FontEditPanel(title);
        panel.setName(title);
        panel.setFont(font);
        fonts.add(panel);
    }
}
