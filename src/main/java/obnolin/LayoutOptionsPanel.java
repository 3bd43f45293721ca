/*
 * Builds a two-column grid of print options. Each control starts from the current TemplateInfo
 * value and writes every change back through the setter passed as a method reference, so no
 * separate save step exists. check and text each add controls to the same grid, and their order
 * fixes the layout.
 */
package obnolin;

import java.awt.GridLayout;
import java.util.function.Consumer;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Report Settings > Options: the template print options the report reads. Each change goes
 * straight into the template.
 */
public class LayoutOptionsPanel extends JPanel {

    public LayoutOptionsPanel() {
        // Zero rows means rows grow as components are added, filled left to right two per row; a
        // check box fills one cell.
        super(new GridLayout(0, 2, 6, 2));
        TemplateInfo t = MainFrame.templateInfo;
        JComboBox across = new JComboBox(new Integer[]{2, 3});
        // Any value other than 2 shows as 3; a template holding 4 shows 3 but keeps 4 until the
        // user picks from the box.
        across.setSelectedItem(t.getNumPicturesAcross() == 2 ? 2 : 3);
        across.addActionListener(e -> t.setNumPicturesAcross((Integer) across.getSelectedItem()));
        add(new JLabel("Pictures across"));
        add(across);
        check("Print item numbers", t.getPrintItemNumbers(), t::setPrintItemNumbers);
        check("Use letters for item numbers", t.getUseAlphabetForItems(), t::setUseAlphabetForItems);
        check("Roman numerals for sections", t.getUseRomanNumerals(), t::setUseRomanNumerals);
        check("Print summary", t.getPrintSummary(), t::setPrintSummary);
        check("Summary at end of report", t.getSummaryAtEnd(), t::setSummaryAtEnd);
        check("Print pages continuously", t.getPrintReportPagesContinuously(), t::setPrintReportPagesContinuously);
        check("Indent item descriptions", t.getIndentItemDescription(), t::setIndentItemDescription);
        check("Print items with no comments", t.getPrintItemsWithNoComments(), t::setPrintItemsWithNoComments);
        check("Print descriptions with no comments", t.getPrintDescriptionWithNoComments(), t::setPrintDescriptionWithNoComments);
        check("Print agent information", t.getPrintAgentInfo(), t::setPrintAgentInfo);
        check("Print logo at bottom of cover", t.getPrintLogoAtBottom(), t::setPrintLogoAtBottom);
        check("Company name on cover", t.getPrintCompanyNameOnCover(), t::setPrintCompanyNameOnCover);
        check("Texas cover page", t.getTexasCoverPage(), t::setTexasCoverPage);
        check("Encrypt PDF (no editing)", t.getPdfEncryption(), t::setPdfEncryption);
        check("Show print options when generating", t.getShowPrintOptionsWhenGenerating(), t::setShowPrintOptionsWhenGenerating);
        // The label and combo fill the first row; the 15 check boxes fill seven rows and the first
        // cell of an eighth. This blank label fills the last cell, so each text label starts a row
        // with its field beside it.
        add(new JLabel());
        text("Cover title", t.getCoverTitle(), t::setCoverTitle);
        text("Summary title", t.getSummaryTitle(), t::setSummaryTitle);
        text("Rating mark (X or a ZapfDingbats sign)", t.getRatingMarkValue(), t::setRatingMarkValue);
    }

    private void check(String label, boolean value, Consumer<Boolean> setter) {
        JCheckBox box = new JCheckBox(label, value);
        // The setter gets the box's state on every click.
        box.addActionListener(e -> setter.accept(box.isSelected()));
        add(box);
    }

    private void text(String label, String value, Consumer<String> setter) {
        JTextField field = new JTextField(value);
        field.setName(label);
        // The setter receives the field's current text through FontEditPanel.onEdit.
        FontEditPanel.onEdit(field, () -> setter.accept(field.getText()));
        add(new JLabel(label));
        add(field);
    }
}
