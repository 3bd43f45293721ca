package obnolin;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.util.ArrayList;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeListener;

import com.lowagie.text.Font;

/**
 * A section of the template: a page of damage and selection panels shown from a template menu,
 * and a titled section of the report. The template keeps its title, pane id, panel names, whether
 * it prints and its colours; a colour or font left empty is the template's.
 */
public class ReportSection {

    /**
     * The open template's sections in print order.
     */
    public static ArrayList sections = new ArrayList();

    /**
     * Switches every damage panel between its lists and Edit Comments mode, following the Edit
     * Comments toggle button.
     */
    public static ChangeListener toggleButton = e -> {
        boolean editing = Main.mainFrame.editCommentsButton.isSelected();
        for (int i = 0; i < DamagePanel.panels.size(); i++) {
            ((DamagePanel) DamagePanel.panels.get(i)).setEditingComments(editing);
        }
    };

    private String title = "";
    private String paneId = "";
    private boolean included = true;
    private Color sectionBorderColor;
    private Color sectionHeaderBackgroundColor;
    private FontInfo sectionHeaderFont;
    private FontInfo titleFontInfo;
    private ArrayList damagePanelNames = new ArrayList();
    private ArrayList selectionPanelNames = new ArrayList();

    private final ArrayList<DamagePanel> damagePanels = new ArrayList<DamagePanel>();
    private final ArrayList<SelectionPanel> selectionPanels = new ArrayList<SelectionPanel>();
    private JScrollPane page;

    public ReportSection() {
    }

    public ReportSection(String title, String paneId, ArrayList damagePanelNames, ArrayList selectionPanelNames) {
        this.title = title;
        this.paneId = paneId;
        this.damagePanelNames = damagePanelNames;
        this.selectionPanelNames = selectionPanelNames;
    }

    public static ReportSection getSection(int i) {
        return (ReportSection) sections.get(i);
    }

    /**
     * Takes the pages of the open template out of the card panel and forgets its sections.
     */
    public static void reset() {
        for (int i = 0; i < sections.size(); i++) {
            ReportSection section = getSection(i);
            if (section.page != null) {
                MainFrame.cardPanel.remove(section.page);
            }
        }
        sections = new ArrayList();
    }

    /**
     * Makes this section's panels and its page, which is shown as the card named by its pane id.
     */
    JScrollPane buildPage() {
        damagePanels.clear();
        selectionPanels.clear();
        JPanel content = new JPanel();
        content.setLayout(new BoxLayout(content, BoxLayout.Y_AXIS));
        JLabel heading = new JLabel(title, SwingConstants.CENTER);
        heading.setFont(heading.getFont().deriveFont(18f));
        heading.setAlignmentX(Component.CENTER_ALIGNMENT);
        content.add(heading);
        for (int i = 0; i < damagePanelNames.size(); i++) {
            DamagePanel panel = new DamagePanel((String) damagePanelNames.get(i));
            damagePanels.add(panel);
            content.add(panel);
        }
        JPanel selectionRow = new JPanel(new FlowLayout(FlowLayout.LEFT));
        for (int i = 0; i < selectionPanelNames.size(); i++) {
            SelectionPanel panel = new SelectionPanel((String) selectionPanelNames.get(i));
            selectionPanels.add(panel);
            selectionRow.add(panel);
        }
        content.add(selectionRow);
        JPanel top = new JPanel(new BorderLayout());
        top.add(content, BorderLayout.NORTH);
        page = new JScrollPane(top);
        page.getVerticalScrollBar().setUnitIncrement(16);
        return page;
    }

    /**
     * The damage panels, each printed as an item, and then the selection panels.
     */
    public int getSubsectionCount() {
        return damagePanels.size() + selectionPanels.size();
    }

    public CommentList getSubsection(int c) {
        if (c < damagePanels.size()) {
            DamagePanel panel = damagePanels.get(c);
            CommentList item = new CommentList(panel.panelName);
            item.addItem(panel);
            return item;
        }
        return selectionPanels.get(c - damagePanels.size()).getComments();
    }

    public String getName() {
        return title;
    }

    public Font getTitleFont() {
        return (titleFontInfo != null ? titleFontInfo : MainFrame.templateInfo.getReportTitleFont()).getITextFont();
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPaneId() {
        return paneId;
    }

    public void setPaneId(String paneId) {
        this.paneId = paneId;
    }

    public boolean isIncluded() {
        return included;
    }

    public void setIncluded(boolean included) {
        this.included = included;
    }

    /**
     * The section's own border colour, or the template's when it has none.
     */
    public Color getBorderColor() {
        return sectionBorderColor != null ? sectionBorderColor : MainFrame.templateInfo.getBorderColor();
    }

    public Color getHeaderBackgroundColor() {
        return sectionHeaderBackgroundColor != null ? sectionHeaderBackgroundColor : MainFrame.templateInfo.getHeaderBackgroundColor();
    }

    public FontInfo getHeaderFont() {
        return sectionHeaderFont != null ? sectionHeaderFont : MainFrame.templateInfo.getHeaderFont();
    }

    public Color getSectionBorderColor() {
        return sectionBorderColor;
    }

    public void setSectionBorderColor(Color sectionBorderColor) {
        this.sectionBorderColor = sectionBorderColor;
    }

    public Color getSectionHeaderBackgroundColor() {
        return sectionHeaderBackgroundColor;
    }

    public void setSectionHeaderBackgroundColor(Color sectionHeaderBackgroundColor) {
        this.sectionHeaderBackgroundColor = sectionHeaderBackgroundColor;
    }

    public FontInfo getSectionHeaderFont() {
        return sectionHeaderFont;
    }

    public void setSectionHeaderFont(FontInfo sectionHeaderFont) {
        this.sectionHeaderFont = sectionHeaderFont;
    }

    public FontInfo getTitleFontInfo() {
        return titleFontInfo;
    }

    public void setTitleFontInfo(FontInfo titleFontInfo) {
        this.titleFontInfo = titleFontInfo;
    }

    public ArrayList getDamagePanelNames() {
        return damagePanelNames;
    }

    public void setDamagePanelNames(ArrayList damagePanelNames) {
        this.damagePanelNames = damagePanelNames;
    }

    public ArrayList getSelectionPanelNames() {
        return selectionPanelNames;
    }

    public void setSelectionPanelNames(ArrayList selectionPanelNames) {
        this.selectionPanelNames = selectionPanelNames;
    }
}
