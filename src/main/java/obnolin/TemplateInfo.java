/*
 * Holds one report template's settings and turns its section list and menu lists into the main
 * window's cards and menus. openTemplateInfo copies the sections into the static
 * ReportSection.sections, adds each section's page to MainFrame.cardPanel under its pane id, and
 * builds a JMenu per menu list whose items are titled by getPageTitle. saveTemplateInfo later
 * copies that static list back, so a reordering made there reaches the template only once it is
 * called. Document placements are found by filtering documentLocations on place and pane id. The
 * rest are plain properties that start at their field defaults, several also open as public
 * fields.
 */
package obnolin;

import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.FontFactory;
import java.awt.Color;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

/**
 * A report template as it is saved in TabbedPanes.tpl: its name, its menus (each a list whose
 * first entry is the menu name and whose other entries are the pane ids of its pages), its sections
 * in print order, where the documents print, the rating names and every print setting.
 */
public class TemplateInfo {

    /**
     * Name and description start as empty strings, not null, so a new template can be shown or
     * compared without a null check.
     */
    private String templateName = "";
    private String templateDescription = "";
    /**
     * Raw list of ArrayList, each holding the menu name at index 0 and then pane id Strings;
     * openTemplateInfo casts to exactly these types, so any other element type fails there with a
     * ClassCastException.
     */
    private ArrayList menus = new ArrayList();
    private ArrayList sections = new ArrayList();
    /**
     * Raw list of String[] entries of file name, place and pane id, read only by
     * getDocumentFileNames.
     */
    private ArrayList documentLocations = new ArrayList();
    /**
     * Arrays.asList gives a fixed-size list, so it is copied into an ArrayList to let rating names
     * be added or removed later.
     */
    private ArrayList ratingNames = new ArrayList(Arrays.asList("Inspected", "Not Inspected", "Not Present", "Repair"));
    /**
     * Public as well as behind getShowRatings/setShowRatings, so a direct write bypasses the
     * setter; the same holds for the other public fields below.
     */
    public boolean showRatings = true;
    private String ratingMarkValue = "X";
    private Color ratingColor = Color.BLACK;
    /**
     * Each font is its own FontInfo object, so changing one template's font never affects another
     * field, even where the values are equal.
     */
    private FontInfo selectionFont = new FontInfo(FontFactory.HELVETICA, 10f, Font.NORMAL, Color.BLACK, Color.WHITE);
    private FontInfo selectionDescriptionFont = new FontInfo(FontFactory.HELVETICA, 10f, Font.BOLD, Color.BLACK, Color.WHITE);
    private FontInfo damageNormalFont = new FontInfo(FontFactory.HELVETICA, 10f, Font.NORMAL, Color.BLACK, Color.WHITE);
    private FontInfo damageSeriousFont = new FontInfo(FontFactory.HELVETICA, 10f, Font.BOLD, Color.RED, Color.WHITE);
    private FontInfo damageDescriptionFont = new FontInfo(FontFactory.HELVETICA, 10f, Font.BOLD, Color.BLACK, Color.WHITE);
    private FontInfo itemNameFont = new FontInfo(FontFactory.HELVETICA, 11f, Font.BOLD, Color.BLACK, new Color(220, 220, 220));
    private FontInfo photoCaptionFont = new FontInfo(FontFactory.HELVETICA, 9f, Font.ITALIC, Color.BLACK, Color.WHITE);
    private FontInfo summaryFont = new FontInfo(FontFactory.HELVETICA, 16f, Font.BOLD, Color.BLACK, Color.WHITE);
    private FontInfo reportTitleFont = new FontInfo(FontFactory.HELVETICA, 18f, Font.BOLD, Color.BLACK, Color.WHITE);
    /**
     * The header font and the borderColor and headerBackgroundColor fields start with the same
     * Color(51, 102, 153) value but are separate fields; changing one leaves the others as they
     * were.
     */
    private FontInfo headerFont = new FontInfo(FontFactory.HELVETICA, 12f, Font.BOLD, Color.WHITE, new Color(51, 102, 153));
    /**
     * Likewise the summary header font shares its Color(153, 0, 0) value with summaryBorderColor
     * and summaryBackgroundColor without being tied to them.
     */
    private FontInfo summaryHeaderFont = new FontInfo(FontFactory.HELVETICA, 12f, Font.BOLD, Color.WHITE, new Color(153, 0, 0));
    private Color borderColor = new Color(51, 102, 153);
    private Color headerBackgroundColor = new Color(51, 102, 153);
    private Color headerFontColor = Color.WHITE;
    private Color summaryBorderColor = new Color(153, 0, 0);
    private Color summaryBackgroundColor = new Color(153, 0, 0);
    private Color photoBorderColor = Color.BLACK;
    private float photoBorderSize = 1f;
    private Color photoCoverBorderColor = Color.BLACK;
    private float photoCoverBorderSize = 1f;
    /**
     * Holds an iText Element alignment constant; the setter accepts any int without checking it
     * against those constants.
     */
    private int logoAlignment = Element.ALIGN_CENTER;
    public int numPicturesAcross = 3;
    /**
     * No initializer, so it starts at 0.
     */
    public int reportHeaderLayout;
    public String coverTitle = "";
    private String summaryTitle = "Summary";
    private String coverStationeryPath = "";
    private String otherStationeryPath = "";
    /**
     * Booleans without an initializer, here and below, start false; only those given true above
     * and below start on.
     */
    public boolean texasCoverPage;
    public boolean printItemNumbers = true;
    public boolean useAlphabetForItems;
    private boolean useRomanNumerals = true;
    public boolean printLogoAtBottom;
    public boolean printAgentInfo = true;
    private boolean printCompanyNameOnCover = true;
    public boolean printReportPagesContinuously;
    private boolean indentItemDescription;
    private boolean printDescriptionWithNoComments;
    private boolean printItemsWithNoComments;
    private boolean printSummary = true;
    private boolean summaryAtEnd;
    private boolean pdfEncryption;
    private boolean hipNewsPage;
    private boolean showPrintOptionsWhenGenerating;

    /**
     * Does nothing; every setting comes from its field initializer until the setters or public
     * fields change it.
     */
    public TemplateInfo() {
    }

    /**
     * Builds the template's section pages with their panels, each a card named by its pane id, and
     * a menu per template menu whose items show those cards. A menu entry that is no section's
     * pane id names one of the program's own cards, such as "Add/Review Photos".
     */
    public void openTemplateInfo() {
        // A new list holding the same ReportSection objects, so reordering ReportSection.sections
        // does not reorder this template's list until saveTemplateInfo copies it back.
        ReportSection.sections = new ArrayList(sections);
        for (int i = 0; i < sections.size(); i++) {
            ReportSection section = (ReportSection) sections.get(i);
            // The pane id is the card's name, the same string the menu items below carry, which is
            // what ties an item to its page.
            MainFrame.cardPanel.add(section.buildPage(), section.getPaneId());
        }
        for (int m = 0; m < menus.size(); m++) {
            // Each menu list must hold at least its name; an empty list throws
            // IndexOutOfBoundsException at get(0), and a list holding only a name gives a menu
            // with no items.
            ArrayList entries = (ArrayList) menus.get(m);
            JMenu menu = new JMenu((String) entries.get(0));
            for (int i = 1; i < entries.size(); i++) {
                String paneId = (String) entries.get(i);
                // The visible text comes from getPageTitle, so a pane id that matches no section
                // still gets an item, titled by the fallback there.
                JMenuItem item = new JMenuItem(getPageTitle(paneId));
                // The pane id is kept as the component name; the listener passes the whole event
                // on, so this name is the only record in the item of which page it stands for.
                item.setName(paneId);
                // Main.mainFrame is read when the item is clicked, not when the menu is built.
                item.addActionListener(event -> Main.mainFrame.handleMenu(event));
                menu.add(item);
            }
            // Menus are appended after whatever the bar already holds, in the order of the menus
            // list.
            MainFrame.menuBar.add(menu);
        }
        // The bar is laid out again once this event is done, with the menus added after these.
        MainFrame.menuBar.revalidate();
    }

    /**
     * The menu text of a page: its section's title, or the title of one of the program's cards.
     */
    public String getPageTitle(String paneId) {
        // Linear search in section order; if two sections share a pane id, the first one's title
        // wins.
        for (int i = 0; i < sections.size(); i++) {
            if (((ReportSection) sections.get(i)).getPaneId().equals(paneId)) {
                return ((ReportSection) sections.get(i)).getTitle();
            }
        }
        // Fallback when no section matches: "33" becomes "Earthquake Report" and any other id is
        // returned unchanged as its own title. With sections "5" titled "Roof" and "7",
        // getPageTitle("5") gives "Roof", "33" gives "Earthquake Report" and "Add/Review Photos"
        // gives itself. A null id passes the loop, since equals(null) is false, and then throws
        // NullPointerException here.
        return paneId.equals("33") ? "Earthquake Report" : paneId;
    }

    /**
     * Takes the sections back in their print order before the template is written.
     */
    public void saveTemplateInfo() {
        // A copy, so later reordering of the static list does not change what was saved. If
        // ReportSection.sections is null, the ArrayList constructor throws NullPointerException.
        sections = new ArrayList(ReportSection.sections);
    }

    /**
     * The documents placed before the pane with the given id. Each document location is a
     * String[] of file name, "Before" or "On", and pane id.
     */
    public ArrayList<String> getDocumentFileNamesBeforePaneID(String paneId) {
        // Matches the place string "Before" exactly, case included.
        return getDocumentFileNames("Before", paneId);
    }

    /**
     * The documents placed on the pane with the given id, after its title.
     */
    public ArrayList<String> getDocumentFileNamesOnPaneID(String paneId) {
        // Matches the place string "On" exactly, case included.
        return getDocumentFileNames("On", paneId);
    }

    /**
     * Returns a new list in documentLocations order, empty when nothing matches. With {a.pdf,
     * Before, 5}, {b.pdf, On, 5} and {c.pdf, Before, 5}, asking for Before and "5" gives [a.pdf,
     * c.pdf]. Each entry needs at least three elements and a non-null place, or the indexing or
     * equals call throws.
     */
    private ArrayList<String> getDocumentFileNames(String place, String paneId) {
        ArrayList<String> names = new ArrayList<String>();
        for (int i = 0; i < documentLocations.size(); i++) {
            String[] location = (String[]) documentLocations.get(i);
            if (location[1].equals(place) && location[2].equals(paneId)) {
                names.add(location[0]);
            }
        }
        return names;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public String getTemplateDescription() {
        return templateDescription;
    }

    public void setTemplateDescription(String templateDescription) {
        this.templateDescription = templateDescription;
    }

    /**
     * Returns the live list, so changes made through it show up in the next openTemplateInfo.
     */
    public ArrayList getMenus() {
        return menus;
    }

    /**
     * Stores the given list itself, not a copy; the caller's later changes to it reach this
     * template.
     */
    public void setMenus(ArrayList menus) {
        this.menus = menus;
    }

    public ArrayList getSections() {
        return sections;
    }

    /**
     * Replaces the list that openTemplateInfo will publish; any later saveTemplateInfo call
     * overwrites it again from ReportSection.sections.
     */
    public void setSections(ArrayList sections) {
        this.sections = sections;
    }

    public ArrayList getDocumentLocations() {
        return documentLocations;
    }

    /**
     * Stores the list itself; its elements must be String[] of file name, place and pane id for
     * the lookups above.
     */
    public void setDocumentLocations(ArrayList documentLocations) {
        this.documentLocations = documentLocations;
    }

    public ArrayList getRatingNames() {
        return ratingNames;
    }

    /**
     * Stores the given list itself, so the caller can still change the rating names afterward.
     */
    public void setRatingNames(ArrayList ratingNames) {
        this.ratingNames = ratingNames;
    }

    /**
     * Reads the public showRatings field, so it also reflects direct writes to it.
     */
    public boolean getShowRatings() {
        return showRatings;
    }

    public void setShowRatings(boolean showRatings) {
        this.showRatings = showRatings;
    }

    public String getRatingMarkValue() {
        return ratingMarkValue;
    }

    public void setRatingMarkValue(String ratingMarkValue) {
        this.ratingMarkValue = ratingMarkValue;
    }

    public Color getRatingColor() {
        return ratingColor;
    }

    public void setRatingColor(Color ratingColor) {
        this.ratingColor = ratingColor;
    }

    public FontInfo getSelectionFont() {
        return selectionFont;
    }

    public void setSelectionFont(FontInfo selectionFont) {
        this.selectionFont = selectionFont;
    }

    public FontInfo getSelectionDescriptionFont() {
        return selectionDescriptionFont;
    }

    public void setSelectionDescriptionFont(FontInfo selectionDescriptionFont) {
        this.selectionDescriptionFont = selectionDescriptionFont;
    }

    public FontInfo getDamageNormalFont() {
        return damageNormalFont;
    }

    public void setDamageNormalFont(FontInfo damageNormalFont) {
        this.damageNormalFont = damageNormalFont;
    }

    public FontInfo getDamageSeriousFont() {
        return damageSeriousFont;
    }

    public void setDamageSeriousFont(FontInfo damageSeriousFont) {
        this.damageSeriousFont = damageSeriousFont;
    }

    public FontInfo getDamageDescriptionFont() {
        return damageDescriptionFont;
    }

    public void setDamageDescriptionFont(FontInfo damageDescriptionFont) {
        this.damageDescriptionFont = damageDescriptionFont;
    }

    public FontInfo getItemNameFont() {
        return itemNameFont;
    }

    public void setItemNameFont(FontInfo itemNameFont) {
        this.itemNameFont = itemNameFont;
    }

    public FontInfo getPhotoCaptionFont() {
        return photoCaptionFont;
    }

    public void setPhotoCaptionFont(FontInfo photoCaptionFont) {
        this.photoCaptionFont = photoCaptionFont;
    }

    public FontInfo getSummaryFont() {
        return summaryFont;
    }

    public void setSummaryFont(FontInfo summaryFont) {
        this.summaryFont = summaryFont;
    }

    public FontInfo getReportTitleFont() {
        return reportTitleFont;
    }

    public void setReportTitleFont(FontInfo reportTitleFont) {
        this.reportTitleFont = reportTitleFont;
    }

    public FontInfo getHeaderFont() {
        return headerFont;
    }

    public void setHeaderFont(FontInfo headerFont) {
        this.headerFont = headerFont;
    }

    public FontInfo getSummaryHeaderFont() {
        return summaryHeaderFont;
    }

    public void setSummaryHeaderFont(FontInfo summaryHeaderFont) {
        this.summaryHeaderFont = summaryHeaderFont;
    }

    public Color getBorderColor() {
        return borderColor;
    }

    public void setBorderColor(Color borderColor) {
        this.borderColor = borderColor;
    }

    public Color getHeaderBackgroundColor() {
        return headerBackgroundColor;
    }

    public void setHeaderBackgroundColor(Color headerBackgroundColor) {
        this.headerBackgroundColor = headerBackgroundColor;
    }

    public Color getHeaderFontColor() {
        return headerFontColor;
    }

    public void setHeaderFontColor(Color headerFontColor) {
        this.headerFontColor = headerFontColor;
    }

    public Color getSummaryBorderColor() {
        return summaryBorderColor;
    }

    public void setSummaryBorderColor(Color summaryBorderColor) {
        this.summaryBorderColor = summaryBorderColor;
    }

    public Color getSummaryBackgroundColor() {
        return summaryBackgroundColor;
    }

    public void setSummaryBackgroundColor(Color summaryBackgroundColor) {
        this.summaryBackgroundColor = summaryBackgroundColor;
    }

    public Color getPhotoBorderColor() {
        return photoBorderColor;
    }

    public void setPhotoBorderColor(Color photoBorderColor) {
        this.photoBorderColor = photoBorderColor;
    }

    public float getPhotoBorderSize() {
        return photoBorderSize;
    }

    /**
     * Any float is stored, zero or negative included; nothing in this class checks it.
     */
    public void setPhotoBorderSize(float photoBorderSize) {
        this.photoBorderSize = photoBorderSize;
    }

    public Color getPhotoCoverBorderColor() {
        return photoCoverBorderColor;
    }

    public void setPhotoCoverBorderColor(Color photoCoverBorderColor) {
        this.photoCoverBorderColor = photoCoverBorderColor;
    }

    public float getPhotoCoverBorderSize() {
        return photoCoverBorderSize;
    }

    public void setPhotoCoverBorderSize(float photoCoverBorderSize) {
        this.photoCoverBorderSize = photoCoverBorderSize;
    }

    public int getLogoAlignment() {
        return logoAlignment;
    }

    public void setLogoAlignment(int logoAlignment) {
        this.logoAlignment = logoAlignment;
    }

    /**
     * Also a public field; the value is stored unchecked, so zero or a negative count passes
     * through as is.
     */
    public int getNumPicturesAcross() {
        return numPicturesAcross;
    }

    public void setNumPicturesAcross(int numPicturesAcross) {
        this.numPicturesAcross = numPicturesAcross;
    }

    public int getReportHeaderLayout() {
        return reportHeaderLayout;
    }

    public void setReportHeaderLayout(int reportHeaderLayout) {
        this.reportHeaderLayout = reportHeaderLayout;
    }

    public String getCoverTitle() {
        return coverTitle;
    }

    public void setCoverTitle(String coverTitle) {
        this.coverTitle = coverTitle;
    }

    public String getSummaryTitle() {
        return summaryTitle;
    }

    public void setSummaryTitle(String summaryTitle) {
        this.summaryTitle = summaryTitle;
    }

    public String getCoverStationeryPath() {
        return coverStationeryPath;
    }

    public void setCoverStationeryPath(String coverStationeryPath) {
        this.coverStationeryPath = coverStationeryPath;
    }

    public String getOtherStationeryPath() {
        return otherStationeryPath;
    }

    public void setOtherStationeryPath(String otherStationeryPath) {
        this.otherStationeryPath = otherStationeryPath;
    }

    /**
     * Reads the public texasCoverPage field, which starts false.
     */
    public boolean getTexasCoverPage() {
        return texasCoverPage;
    }

    public void setTexasCoverPage(boolean texasCoverPage) {
        this.texasCoverPage = texasCoverPage;
    }

    public boolean getPrintItemNumbers() {
        return printItemNumbers;
    }

    public void setPrintItemNumbers(boolean printItemNumbers) {
        this.printItemNumbers = printItemNumbers;
    }

    public boolean getUseAlphabetForItems() {
        return useAlphabetForItems;
    }

    public void setUseAlphabetForItems(boolean useAlphabetForItems) {
        this.useAlphabetForItems = useAlphabetForItems;
    }

    public boolean getUseRomanNumerals() {
        return useRomanNumerals;
    }

    public void setUseRomanNumerals(boolean useRomanNumerals) {
        this.useRomanNumerals = useRomanNumerals;
    }

    public boolean getPrintLogoAtBottom() {
        return printLogoAtBottom;
    }

    public void setPrintLogoAtBottom(boolean printLogoAtBottom) {
        this.printLogoAtBottom = printLogoAtBottom;
    }

    public boolean getPrintAgentInfo() {
        return printAgentInfo;
    }

    public void setPrintAgentInfo(boolean printAgentInfo) {
        this.printAgentInfo = printAgentInfo;
    }

    public boolean getPrintCompanyNameOnCover() {
        return printCompanyNameOnCover;
    }

    public void setPrintCompanyNameOnCover(boolean printCompanyNameOnCover) {
        this.printCompanyNameOnCover = printCompanyNameOnCover;
    }

    /**
     * Reads the public printReportPagesContinuously field, which starts false.
     */
    public boolean getPrintReportPagesContinuously() {
        return printReportPagesContinuously;
    }

    public void setPrintReportPagesContinuously(boolean printReportPagesContinuously) {
        this.printReportPagesContinuously = printReportPagesContinuously;
    }

    public boolean getIndentItemDescription() {
        return indentItemDescription;
    }

    public void setIndentItemDescription(boolean indentItemDescription) {
        this.indentItemDescription = indentItemDescription;
    }

    public boolean getPrintDescriptionWithNoComments() {
        return printDescriptionWithNoComments;
    }

    public void setPrintDescriptionWithNoComments(boolean printDescriptionWithNoComments) {
        this.printDescriptionWithNoComments = printDescriptionWithNoComments;
    }

    public boolean getPrintItemsWithNoComments() {
        return printItemsWithNoComments;
    }

    public void setPrintItemsWithNoComments(boolean printItemsWithNoComments) {
        this.printItemsWithNoComments = printItemsWithNoComments;
    }

    public boolean getPrintSummary() {
        return printSummary;
    }

    public void setPrintSummary(boolean printSummary) {
        this.printSummary = printSummary;
    }

    public boolean getSummaryAtEnd() {
        return summaryAtEnd;
    }

    public void setSummaryAtEnd(boolean summaryAtEnd) {
        this.summaryAtEnd = summaryAtEnd;
    }

    public boolean getPdfEncryption() {
        return pdfEncryption;
    }

    public void setPdfEncryption(boolean pdfEncryption) {
        this.pdfEncryption = pdfEncryption;
    }

    public boolean getHipNewsPage() {
        return hipNewsPage;
    }

    public void setHipNewsPage(boolean hipNewsPage) {
        this.hipNewsPage = hipNewsPage;
    }

    public boolean getShowPrintOptionsWhenGenerating() {
        return showPrintOptionsWhenGenerating;
    }

    /**
     * Like every setter here, stores the value unchecked; only the matching getter reads it in
     * this class.
     */
    public void setShowPrintOptionsWhenGenerating(boolean showPrintOptionsWhenGenerating) {
        this.showPrintOptionsWhenGenerating = showPrintOptionsWhenGenerating;
    }
}
