/*
 * Runs the main window of an inspection-report program and keeps most of the shared inspection
 * state in static fields that other classes read. The constructor loads company info and builds
 * the toolbar and menus. It then registers each screen in a CardLayout under a menu item's name
 * and loads the default template. Opening an inspection unzips its archive into the temp
 * directory, reloads the template and decodes each XML part through decoderFor into the panels;
 * saving encodes the parts and zips them back with the photos. A PDF report is written by
 * writeReport twice, because the second pass numbers in-line summary references with the summary
 * length the first pass measured.
 */
package obnolin;

import chrriis.dj.nativeswing.swtimpl.components.JFileDialog;
import com.lowagie.text.BadElementException;
import com.lowagie.text.Chapter;
import com.lowagie.text.Chunk;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.FontFactory;
import com.lowagie.text.Image;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;
import com.lowagie.tools.Executable;
import com.obnolin.mobilehipplugin.sync.MobileSyncPanel;
import com.recallchek.ApplianceRecall;
import com.recallchek.LoginPanel;
import com.recallchek.RecallCheck;
import io.github.geniot.jortho.FileUserDictionary;
import io.github.geniot.jortho.SpellChecker;
import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.beans.XMLDecoder;
import java.beans.XMLEncoder;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.logging.FileHandler;
import java.util.logging.Level;
import java.util.logging.LogManager;
import java.util.logging.Logger;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;
import org.gui.JCalendarCombo;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * MainFrame is the primary class of the program. It is essentially the entire front-end interface in one huge box.
 */
/** Class for the main window of the obnolin.
 */
/**
 * Main application window. Holds the shared inspection state in static fields and the print,
 * report settings, save and archive actions.
 */
// Main application window; also writes the whole inspection report to a PDF:
// cover page, stationery, documents, sections, photos and summary.
public class MainFrame extends javax.swing.JFrame
{
    /**
     * The constructor replaces this with a logger named after the runtime class that also appends
     * to ./Data/hip.log, so messages logged before that go only to the default handlers.
     */
    public static Logger log = Logger.getLogger(MainFrame.class.getName());
    static double versionNumber = 3.0;
    /**
     * Company and license data. openCompanyInfo replaces it with the decrypted copy from
     * ./Data/CompanyInfo.enc. The cover page, the login dialogs, the license check and the
     * language menu all read it.
     */
    public static CompanyInfo companyInfo = new CompanyInfo();
    /**
     * Number of non-empty rating names. countRatings recounts it before each report, and
     * buildRatingHeader picks its column count from it, so the two must run in that order.
     */
    static int clientIndex = 0;
    JProgressBar progressBar = new JProgressBar(0,100);
    /**
     * Set only by loadTemplate, from the decoded TabbedPanes.tpl. Nearly every report and dialog
     * method reads it, so a template must be loaded before any of them runs. A failed decode
     * leaves the previous value in place.
     */
    public static TemplateInfo templateInfo;
    /**
     * Reset to false at the start of writeReport and set to true right after the cover page ends
     * and the other stationery is applied.
     */
    public static boolean pastCoverPage = false;
    /**
     * Template archive that loadSavedData unzips and saveXmlConfigFiles writes back to.
     * openTemplate and saveTemplate point it at the chosen .tpz file, and loadSavedData falls back
     * to ./Data/DefaultTemplate.tpz when the configured default is absent.
     */
    static String defaultTemplatePath = "./Data/DefaultTemplate.tpz";
    /**
     * Template file that saveInspection puts into each inspection archive. unzipFiles repoints it
     * at any .tpl entry it extracts into the temp directory.
     */
    static String tabbedPanesPath = Main.dataDirectory+"/TabbedPanes.tpl";
    /**
     * Archive (.hzf) of the current inspection, or null until one is opened or saved. openTemplate
     * clears it. chooseReportFile derives it from the report name while it is still null, and
     * saveInspection uses it to prefill its dialog and to skip the overwrite question.
     */
    static File clientFile;
    static File currentFile = null;
    static boolean templateLoaded = false;
    /**
     * File name that openCompanyInfo looks for under ./Data. It is also part of the cipher key
     * string, which both company-info methods build the same way.
     */
    String companyInfoFileName = "CompanyInfo.enc";
    public static Integer defaultWidth = new Integer(1000);
    public static int defaultHeight = 2000;
    public static int largeLimit = 3000;
    /**
     * Writer page on which the summary begins. It is recorded near the end of writeReport and used
     * to build the page reorder map.
     */
    public static int summaryStartPage = 1000;
    /**
     * Page count returned by writer.reorderPages(null) in the most recent writeReport pass.
     */
    public static int totalPageCount = 1000;
    /**
     * Holds the pass number, 1 or 2, of the writeReport run in progress.
     */
    public static int counter;
    /**
     * Number of summary pages measured by the last finished writeReport pass. writeItems adds it
     * to the page references of an in-line summary. The first pass therefore numbers with the
     * earlier value and the second with the count just measured. It stays 0 until a pass
     * completes.
     */
    public static int summaryPageCount = 0;
    /**
     * Pages taken by documents printed right after the cover, or 0 when none of those documents
     * exists on disk.
     */
    public static int docPageCount = 0;
    public static int pageNumber = 1;
    /**
     * Set by writeReport when at least one document placed before the summary is found on disk. It
     * decides where the leading block of pages ends in the reorder map.
     */
    public static boolean debugMode2 = false;
    /**
     * Passed to ApplianceRecall.loadAppliances by openClient. openClient sets it to true and
     * openTemplate sets it to false.
     */
    public static boolean exporting = false;
    /**
     * Cache that getFontFamilies fills once with the system font family names.
     */
    static String[] tabNames;
    /**
     * Three-column table of page reference, item name and summary text. It is created anew in each
     * writeReport pass, filled by writeItems, and added to the document on the summary page.
     */
    PdfPTable summaryTable;
    static ArrayList items = new ArrayList();
    /**
     * Every screen is added to cardPanel under a string name, most of them taken from a menu
     * item's name, and cardLayout.show switches screens by that name.
     */
    static CardLayout cardLayout = new CardLayout();
    static JPanel cardPanel = new JPanel(cardLayout);
    ObjectOutputStream outputStream;
    ObjectInputStream inputStream;
    /**
     * Screen size read once when the class loads; each card panel is sized to it.
     */
    public static Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    EditActionListener editActionListener = new EditActionListener();
    public static PhotoReviewPanel currentTemplateView;
    public static InfoPanel companyInfoPanel;
    public static AppState clientData;
    public static ClientInfoPanel clientInfoPanel;
    Earthquake earthquakePanel = new Earthquake();
    RecallCheck recallChecker = new RecallCheck();
    DataPanel dataPanel;
    /**
     * Holds the contract text area. loadSavedData fills it from ./Data/Contract.xml, and it is
     * shown as the card named by contractItem.
     */
    public static ClipboardStore abFieldHolder = new ClipboardStore();
    /**
     * Its build() result becomes the cover page footer table in writeReport. It is also shown as
     * the card named by coverPageFooterItem.
     */
    public static CalendarPanel calendarPanel = new CalendarPanel();
    Boolean modifiedFlag = Boolean.FALSE;
    /**
     * Set to true after the Texas cover pages are written, and to false before the end-of-report
     * photos and the summary.
     */
    static Boolean busyFlag = Boolean.FALSE;
    JFrame dialogFrame = new JFrame();
    /**
     * Relative widths of the rating column and the description column of each item row, or a
     * single full width when ratings are hidden. countRatings sets it.
     */
    float[] ratingWidths;
    /**
     * One equal width per rating column, set by buildRatingHeader and reused by buildRatingRow
     * when descriptions are indented.
     */
    float[] ratingColumnWidths;
    /**
     * Header table of rating names built by buildRatingHeader. buildRatingRow copies it, and
     * writeReport places it beside the section title when descriptions are indented.
     */
    PdfPTable ratingCell;
    TemplateEditor templateEditor;
    /**
     * Start of every window title. openClient, openTemplate and saveInspection replace it with a
     * prefix that names the open inspection file or template.
     */
    String titlePrefix = "Home Inspector Pro - ";
    /**
     * Number or letter label of the item being written. writeItems sets it and passes it to
     * appendDamageItem as the indent text.
     */
    String itemLabel = new String();
    /**
     * True until loadSavedData first runs. The default template named in companyInfo is checked
     * only on that first call.
     */
    boolean firstLoad = true;
    public static boolean texasMode = false;
    public TemplateWriter templateWriter;
    public static boolean reportOpen = false;
    public FrameController frameController = new FrameController(this);
    private JMenuItem isnLoginItem;
    private JButton clientInfoButton;
    private JMenuItem clientInfoItem;
    private JMenuItem clientSignatureItem;
    private JButton contractPageButton;
    private JMenuItem companyInfoItem;
    private JMenuItem contractItem;
    private JMenuItem runningCategoryFooterItem;
    public JButton copyButton;
    public JButton cutButton;
    private JCheckBoxMenuItem czechItem;
    private JButton editDocumentsButton;
    private JMenuItem copyMenuItem;
    private JMenu editMenu;
    private JButton editTemplateButton;
    private JCheckBoxMenuItem englishItem;
    private JMenuItem exitItem;
    private JMenu fileMenu;
    private JMenuItem coverPageFooterItem;
    private JCheckBoxMenuItem frenchItem;
    private JButton tutorialsButton;
    private JMenuItem cutMenuItem;
    private JMenuItem deleteMenuItem;
    private JMenu helpMenu;
    private JMenuItem helpMenuItem;
    private JButton addressBookButton;
    public JToggleButton editCommentsButton;
    public static javax.swing.JMenuBar menuBar;
    private JSeparator fileImportSeparator;
    private JSeparator menuSeparator2;
    private JSeparator menuSeparator3;
    private JToolBar.Separator toolBarSeparatorAfterMobileSync;
    private JPopupMenu.Separator internetSeparator;
    private JPopupMenu.Separator popupSeparator2;
    private JPopupMenu.Separator popupSeparator3;
    private JSeparator fileSaveSeparator;
    private JSeparator editSeparator;
    private JSeparator fileTemplateSeparator;
    private JSeparator fileExitSeparator;
    private JSeparator menuSeparator8;
    private JSeparator menuSeparator9;
    private JSeparator menuSeparator10;
    private JToolBar.Separator toolBarSeparatorAfterReport;
    private JMenuItem fontMenuItem;
    private JMenuItem hipLoginItem;
    private JMenuItem colorMenuItem;
    private JMenuItem editTemplateItem;
    private JButton mobileSyncButton;
    private JButton openInspectionButton;
    private JMenuItem openInspectionItem;
    private JButton openTemplateButton;
    private JMenuItem indentMenuItem;
    private JMenuItem optionsItem;
    public JButton pasteButton;
    private JButton generateReportButton;
    private JMenuItem closeMenuItem;
    private JMenu fileMenu2;
    private JMenuItem ratingsItem;
    private JMenuItem addressBookItem;
    private JMenuItem exportMenuItem;
    private JMenuItem recallChekLoginItem;
    private JMenu reportSettingsMenu;
    private JMenuItem formattingItem;
    private JMenuItem prefsMenuItem;
    private JButton saveInspectionButton;
    private JMenuItem saveTemplateItem;
    private JButton saveTemplateButton;
    private JCheckBoxMenuItem spanishItem;
    private JMenuItem rulerMenuItem;
    private static JToolBar toolBar;
    private JMenuItem infoMenuItem;
    /**
     * Stored in every ClientInfo that saveInspection writes.
     */
    static double scaleFactor = 3;
    public IsnLoginListener actionHandler = new IsnLoginListener(this);
    /**
     * Only the name of this item is used, as the key of the recall checker card in cardPanel.
     */
    private JMenuItem recallCheckMenuItem = new JMenuItem();
	private javax.swing.JMenuItem aboutMenuItem;
	private javax.swing.JMenu languageMenu;
    public static boolean debugMode = false;
static int row_count = 0;
static File tabbedPanesFile;
    /**
     * When true, loadSavedData neither unzips the default template nor reloads the contract and
     * contacts. It is also passed to ApplianceRecall.loadAppliances.
     */
    public static boolean openedSavedClient = false;

    /**
     * Builds the text block of one subsection's comments for the PDF. A comment with text adds its
     * description and a space in the selection description font when a description is set, then
     * its text in the selection font and a line break. A comment with empty text adds only its
     * description, and only when the template prints descriptions without comments. Null comments
     * are skipped. An empty result prints as "[]", which writeItems uses to tell whether there
     * were any comments.
     */
    public Paragraph buildCommentsParagraph(CommentList commentList)
    {
        // Fetched once, since every comment's text uses the same font.
        final Font iTextFont = templateInfo.getSelectionFont().getITextFont();
        System.out.println("Selection Font Type: "+iTextFont.getFamilyname());
        Paragraph paragraph = new Paragraph();
                for(int i=0; i<commentList.getCount(); i++)
                {
                    Comment comment = commentList.getComment(i);
                    if (comment != null && comment.getText().length() > 0)
                    {
                        
                        if (comment.getDescription().length() > 0)
                        {
                            // The description is known to be non-empty here, so exactly one space
                            // always separates it from the text.
                            paragraph.add(new Chunk(comment.getDescription()+(comment.getDescription().length() > 0?" ":""),
                            templateInfo.getSelectionDescriptionFont().getITextFont()));
                        }
                        paragraph.add(new Chunk(comment.getText(),
                                    iTextFont));
                                paragraph.add("\n");
                        
                    }
                    else if (comment != null && comment.getText() != null && 
                            templateInfo.getPrintDescriptionWithNoComments())
                    {
                        // Reached only for a comment with empty text when the template prints
                        // descriptions even without comment text; the description then stands on
                        // its own line.
                        paragraph.add(new Chunk(comment.getDescription(), 
                        templateInfo.getSelectionDescriptionFont().getITextFont()));
                        
                        paragraph.add("\n");
                    }
                }
                
        return paragraph;
    }

    /**
     * Appends one item's damage text to the given paragraph and returns that same paragraph. An
     * item with narratives or damage entries gets its description and a space in the damage
     * description font, then the comment text (built with the indent label) in the normal damage
     * font. Whenever damage entries exist it also gets the serious text and a line break in the
     * serious font. An item with neither prints its bare description when the template allows it,
     * and a null item adds nothing.
     */
    public Paragraph appendDamageItem(DamagePanel damageItem, Paragraph paragraph, String indent)
    {
        // Both fonts are read up front. The serious one serves both branches below that print
        // serious text.
        final Font normalFont = templateInfo.getDamageNormalFont().getITextFont();
        final Font seriousFont = templateInfo.getDamageSeriousFont().getITextFont();

        if (damageItem != null && (damageItem.narratives.size()>0 ||
                damageItem.damageModel.size()>0) )
        {
            if (damageItem.getDescription().length() > 0)
            {
                paragraph.add(new Chunk(damageItem.getDescription()+
                        (damageItem.getDescription().length() > 0?" ":""),
                        templateInfo.getDamageDescriptionFont().getITextFont()));
            }
                
            paragraph.add(new Chunk(damageItem.getCommentText(indent),
                    normalFont));
            
            if (damageItem.narratives.size() >0 && damageItem.damageModel.size() > 0)
            {
                // A separator goes between comment text and serious text only when both narratives
                // and damage entries exist and the item's level is below 4; at level 4 or above
                // the serious text follows directly.
                if (damageItem.getLevel() < 4)
                    paragraph.add(damageItem.getSeparatorText());
                
                paragraph.add(new Chunk(damageItem.getSeriousText()+"\n",
                        seriousFont));
                
                log.info("Trying to print table of contents");
            }
            else if (damageItem.damageModel.size()>0)
                paragraph.add(new Chunk(damageItem.getSeriousText()+"\n",
                        seriousFont));
            
        }
        else if (damageItem != null && 
        templateInfo.getPrintDescriptionWithNoComments())
        {
            // An item without narratives or damage entries prints only its description, followed
            // by a line break.
            paragraph.add(new Chunk(damageItem.getDescription(), 
            templateInfo.getDamageDescriptionFont().getITextFont()));
            paragraph.add("\n");
        }
        
        System.out.println(paragraph.toString());
        
        return paragraph;
    }

    /**
     * Builds the ratingCell field: a table with one equal-width column per counted rating and a
     * header cell for each non-empty rating name, in a 6-point font. The column count comes from
     * clientIndex, so countRatings must run first. Counts from 1 to 4 give that many columns, and
     * any other count, 0 included, gives 5. With the Texas cover page each header cell holds a
     * blank instead of the name.
     */
    public void buildRatingHeader()
    {
        if (clientIndex == 1)
            ratingColumnWidths = new float[] {0.2f};
        else if (clientIndex == 2)
            ratingColumnWidths = new float[] {0.2f, 0.2f};
        else if (clientIndex == 3)
            ratingColumnWidths = new float[] {0.2f, 0.2f, 0.2f};
        else if (clientIndex == 4)
            ratingColumnWidths = new float[] {0.2f, 0.2f, 0.2f, 0.2f};
        else
            ratingColumnWidths = new float[] {0.2f, 0.2f, 0.2f, 0.2f, 0.2f};
        
        // The widths are relative, so every column gets the same share of whatever width the table
        // ends up with.
        ratingCell = new PdfPTable(ratingColumnWidths);
       
       Font font = new com.lowagie.text.Font();
       font.setSize(6f);
       
       System.out.println("Ratings size: "+templateInfo.getRatingNames().size());
       for (int i=0; i<templateInfo.getRatingNames().size(); i++)
       {
           System.out.println("Rating Name: "+templateInfo.getRatingNames().get(i));
           // Empty names are gaps in the rating list and get no header cell, which matches the
           // count made by countRatings.
           if (!templateInfo.getRatingNames().get(i).equals(""))
           {
                PdfPCell cell;
                // The Texas layout keeps the column but prints no name in it.
                if (!templateInfo.getTexasCoverPage())
                   	cell = new PdfPCell(new Paragraph((String)templateInfo.getRatingNames().get(i),
                       font));
                else
                    cell = new PdfPCell(new Paragraph(" "));
                cell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
                cell.setBorderWidth(0f);
                ratingCell.addCell(cell);
           }
       }
        
    }

    /**
     * Builds the rating marks for one item. Without indented descriptions it starts from a copy of
     * the ratingCell header, so the rating names print directly above the marks; with indentation
     * it starts empty with the same column widths. For each non-empty rating name it adds the mark
     * cell when the item's checkbox at that position is selected, or a blank otherwise. A
     * borderless spacer row ends the table.
     */
    public PdfPTable buildRatingRow(DamagePanel damageItem)
    {
        
       PdfPTable ratingsTable;
       // Copying the header table brings its rows along, which places the rating names right above
       // this item's marks.
       if (!templateInfo.getIndentItemDescription())
          ratingsTable = new PdfPTable(ratingCell);
       else
          ratingsTable = new PdfPTable(ratingColumnWidths);
           
       RatingCellEvent ratingCellEvent = new RatingCellEvent();
       Font font = new com.lowagie.text.Font();
       Font markFont = FontFactory.getFont(FontFactory.ZAPFDINGBATS);
       markFont.setColor(templateInfo.getRatingColor());
       PdfPCell cell = new PdfPCell();
       
       try{
           // An "X" mark prints in the plain default font. Any other mark value is drawn in
           // ZapfDingbats in the configured rating colour.
           if (templateInfo.getRatingMarkValue().equals("X"))
           {
                cell = new PdfPCell(new Paragraph("X",
                        font));
           }
           else
           {
                cell = new PdfPCell(new Paragraph(templateInfo.getRatingMarkValue(),
                        markFont));
           }
        }
        catch (Exception e)
        {
           // If building the mark cell throws, the empty cell made above is used, so selected
           // ratings print without a mark.
           System.out.println("Problem encoding rating");
       }
       
       cell.setBorder(Rectangle.NO_BORDER);
       cell.setCellEvent(ratingCellEvent);
       cell.setPadding(5f);
       cell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
       ratingsTable.getDefaultCell().setBorder(Rectangle.NO_BORDER);
       ratingsTable.getDefaultCell().setCellEvent(ratingCellEvent);
       ratingsTable.getDefaultCell().setPadding(5f);
       
       // A null item gets no mark cells, only the spacer row.
       if (damageItem != null)
       {
           for(int i = 0; i<(templateInfo.getRatingNames().size()); i++)
           {
               if (!templateInfo.getRatingNames().get(i).equals(""))
               {
                    // The checkbox index is the position in the full name list, empty names
                    // included. With names ["Good", "", "Poor"], the third checkbox decides the
                    // second column.
                    if (damageItem.ratingSelector.checkBoxes[i].isSelected())
                        ratingsTable.addCell(cell);
                   else
                       ratingsTable.addCell(" ");
               }
           }
       }
       final PdfPCell spacerCell = new PdfPCell();
       // The spacer spans as many columns as there are names, empty ones included.
       spacerCell.setColspan(templateInfo.getRatingNames().size());
       spacerCell.setBorderWidth(0);
       
       // With indented descriptions the spacer is nearly zero-height, so it adds no visible gap
       // under the marks.
       if (templateInfo.getIndentItemDescription())
           spacerCell.setFixedHeight(0.1f);
           
       ratingsTable.addCell(spacerCell);
       
       return ratingsTable;
    }

    // Counts the named rating columns and sets the rating/description width split
    public void countRatings()
    {
        clientIndex = 0;
        for(int i=0; i<templateInfo.getRatingNames().size(); i++)
        {
            if (!templateInfo.getRatingNames().get(i).equals(""))
                clientIndex++;
        }
        
        // Each rating takes 0.044 of the row. Three ratings give 0.132 for the marks and 0.868 for
        // the text, while zero ratings or five and more all give 0.22 and 0.78. With ratings
        // hidden the row has one full-width column.
        if (templateInfo.showRatings)
        {
            if (clientIndex == 1)
                ratingWidths = new float[] { 0.044f, 0.956f };
            else if (clientIndex == 2)
                ratingWidths = new float[] { 0.088f, 0.912f };
            else if (clientIndex == 3)
                ratingWidths = new float[] { 0.132f, 0.868f };
            else if (clientIndex == 4)
                ratingWidths = new float[] { 0.176f, 0.824f };
            else
                ratingWidths = new float[] { 0.22f, 0.78f };
        }
        else
            ratingWidths = new float[] { 1f };
    }

    /**
     * Gets a document one section at a time, writes the items as we go
     */
    public void writeItems(ReportSection section, Document document, PdfWriter docWriter) {

        // Callers must create summaryTable and run countRatings and buildRatingHeader first,
        // because the item rows and summary rows below depend on them. Each printed item becomes
        // one table added straight to the document, followed by its photo table. The page number
        // read after each add is therefore where that item's text ended.
        String summaryText = null;
        String analyzedText = null;
        float widths[] = {1};

        new PdfPTable(widths).getDefaultCell().setBorderWidth(0);

        // Summary text in the summary table uses the serious damage font.
        Font summaryItemFont = templateInfo.getDamageSeriousFont().getITextFont();
        System.out.println("Serious Font Type: " + summaryItemFont.getFamilyname());
        boolean summaryTopPrinted = false;
        // Item numbers run on across all subsections of one section and rise only for items that
        // are actually printed.
        int itemNum = 1;
        // Reset for each section; this method does not read it again.
        pageNumber = 1;
        // Each subsection is walked with a do-while, so it is visited once even with no items; in
        // that case index 0 names an entry instead of an item.
        for (int c = 0; c < section.getSubsectionCount(); c++) {
            int i = 0;
            do {

                Paragraph commentParag;
                boolean damageContent = false;
                boolean generalComments = false;
                boolean checkList = false;
                ArrayList<PhotoInfo> itemPhotos = new ArrayList<PhotoInfo>();

                // A subsection's own comments print only with its first item, so they appear once,
                // at the top of the subsection.
                if (i == 0) {
                    commentParag = buildCommentsParagraph(section.getSubsection(c));
                } else {

                    commentParag = new Paragraph();
                }

                // An item is damage content when it has narratives or damage entries, general
                // comments when the comment paragraph holds more than the empty "[]", and a
                // checklist item when it is only checked. The first matching class wins.
                if (section.getSubsection(c).getItemCount() > i && (section.getSubsection(c).getItem(i).narratives.size() > 0 || section.getSubsection(c).getItem(i).damageModel.size() > 0)) {
                    damageContent = true;
                } else if (commentParag.toString().length() > 2) {
                    System.out.println("Selection Length:" + commentParag.toString().length() + ": " + commentParag.toString());
                    generalComments = true;
                } else if (section.getSubsection(c).getItemCount() > i && section.getSubsection(c).getItem(i).isChecked()) {
                    checkList = true;
                }

                //now get photos
                if (section.getSubsection(c).getItemCount() > 0) {
                    // With at least one item, i is always a valid item index here, because the
                    // do-while never advances i past the item count.
                    itemPhotos = PhotoData.getPhotos(section.getSubsection(c).getItem(i).photos);
                }


                //Create a table for this item.
                if (templateInfo.getPrintItemsWithNoComments() || damageContent || generalComments || itemPhotos.size() > 0 || checkList) {

                    // Reached when the template prints items without comments, or when the item
                    // has damage, comments, photos or a check.
                    float[] tableWidths = {1};
                    PdfPTable itemTable = new PdfPTable(tableWidths);

                    itemTable.setWidthPercentage(100);

                    itemTable.getDefaultCell().setBorderWidth(0);
                    itemTable.setSplitLate(true);

                    String itemName;
                    // A subsection without items uses its entry's label as the name.
                    if (section.getSubsection(c).getItemCount() > i) {
                        itemName = section.getSubsection(c).getItem(i).getName();
                    } else {
                        itemName = section.getSubsection(c).getEntry(i).getLabel();
                    }
                    // One column holds the marks and one the text when ratings show; otherwise the
                    // single column holds name and text.
                    PdfPTable nameRating = new PdfPTable(ratingWidths);
                    nameRating.setSplitLate(false);
                    nameRating.getDefaultCell().setBorderWidth(0);

                    String item;
                    // Labels use the item counter, either as plain digits such as "3. Roof" or
                    // formatted by RomanNumerals.format when useAlphabetForItems is set.
                    if (templateInfo.getPrintItemNumbers()) {
                        if (templateInfo.useAlphabetForItems) {
                            item = RomanNumerals.format(itemNum) + ". " + itemName;
                        } else {
                            item = itemNum + ". " + itemName;
                        }
                        if (templateInfo.useAlphabetForItems) {
                            itemLabel = RomanNumerals.format(itemNum).toString();
                        } else {
                            itemLabel = Integer.toString(itemNum);
                        }
                    } else {
                        // Without item numbers the label is empty, so damage text gets no number
                        // prefix.
                        item = itemName;
                        itemLabel = new String();
                    }
                    PdfPCell itemNameCell = new PdfPCell(new Paragraph(new Chunk(item, templateInfo.getItemNameFont().getITextFont())));
                    // This local cell shadows the ratingCell field, which stays the header table
                    // built by buildRatingHeader.
                    PdfPCell ratingCell = new PdfPCell();
                    Paragraph damageParag = new Paragraph();



                    if (section.getSubsection(c).getItemCount() > i) {
                        // With ratings shown, the mark row fills the rating cell. Without ratings,
                        // an item with no damage and an empty comment paragraph gets a blank
                        // placeholder instead.
                        if (templateInfo.showRatings) {
                            PdfPTable ratingPanel = buildRatingRow(section.getSubsection(c).getItem(i));
                            ratingPanel.setSplitLate(true);
                            ratingCell = new PdfPCell(ratingPanel);
                        } else if (section.getSubsection(c).getItem(i).narratives.isEmpty() && section.getSubsection(c).getItem(i).damageModel.isEmpty() && commentParag.toString().length() == 2) {
                            ratingCell = new PdfPCell(new Phrase("     "));
                        }


                        //Add damage to comments panel.
                        commentParag = appendDamageItem(section.getSubsection(c).getItem(i), commentParag, itemLabel);
                        System.out.println("Damage Content: " + damageParag.toString());
                    } else if (commentParag.toString().length() == 2) {
                        // Entries without an item get a blank rating placeholder, whatever their
                        // comments hold.
                        ratingCell = new PdfPCell(new Phrase("     "));
                    } else {
                        ratingCell = new PdfPCell(new Phrase("     "));
                    }
                    ratingCell.setBorderWidth(0);
                    itemNameCell.setHorizontalAlignment(Element.ALIGN_LEFT);
                    itemNameCell.setBackgroundColor(templateInfo.getItemNameFont().getBackgroundColor());
                    itemNameCell.setBorderWidth(0);



                    // The comment paragraph now holds the subsection comments (first item only)
                    // followed by the item's damage text.
                    PdfPCell descriptionCell = new PdfPCell(commentParag);
                    descriptionCell.setBorderWidth(0);

                    PdfPTable detailsTable = new PdfPTable(1);
                    detailsTable.setSplitLate(false);
                    detailsTable.getDefaultCell().setBorderWidth(0);
                    detailsTable.addCell(descriptionCell);

                    // Cells fill the two columns row by row. Indented: marks beside the name, then
                    // an empty cell under the marks beside the text, so the text lines up under
                    // the name. Not indented: the name spans both columns, then the marks sit
                    // beside the text. Without ratings the single column stacks the name over the
                    // text.
                    if (templateInfo.showRatings) {
                        if (templateInfo.getIndentItemDescription()) {
                            itemNameCell.setColspan(1);
                            nameRating.addCell(ratingCell);
                            nameRating.addCell(itemNameCell);
                            PdfPCell whiteSpace = new PdfPCell();
                            whiteSpace.setBorderWidth(0);
                            nameRating.addCell(whiteSpace);
                            nameRating.addCell(detailsTable);
                        } else {
                            itemNameCell.setColspan(2);
                            nameRating.addCell(itemNameCell);
                            nameRating.addCell(ratingCell);
                            nameRating.addCell(detailsTable);
                        }
                    } else {
                        itemNameCell.setColspan(1);
                        nameRating.addCell(itemNameCell);
                        nameRating.addCell(detailsTable);
                    }
                    // The indented layout ends with an empty full-width row as spacing before the
                    // photos.
                    if (templateInfo.getIndentItemDescription()) {
                        PdfPCell blankCell = new PdfPCell();
                        blankCell.setColspan(2);
                        blankCell.setBorderWidth(0);
                        nameRating.addCell(blankCell);

                    }

                    System.out.println("Content: " + commentParag);
                    itemTable.addCell(nameRating);

                    // A failed add is only logged, and the item's photos are still attempted.
                    try {
                        document.add(itemTable);
                    } catch (DocumentException ex) {
                        ex.printStackTrace();
                        log.info(ex.getMessage());

                    }
                    // Read right after the item is added, so it is the page on which the item's
                    // text ends. The summary references below are built from it.
                    int writerPageNumber = docWriter.getPageNumber();

                    PdfPTable imageTable;
                    float imageHeight;
                    // Two across gives half-width cells 200 points tall; any other setting gives
                    // three columns of thirds, 132 points tall.
                    if (templateInfo.getNumPicturesAcross() == 2) {
                        float[] colsWidth = {.5f, .5f};
                        imageTable = new PdfPTable(colsWidth);
                        imageHeight = 200f;
                    } else {
                        float[] colsWidth = {.33f, .33f, .33f};
                        imageTable = new PdfPTable(colsWidth);
                        imageHeight = 132f;
                    }
                    // A thick white border on the default cell leaves a visible gap between photo
                    // cells.
                    imageTable.getDefaultCell().setBorderWidth(5);
                    imageTable.getDefaultCell().setBorderColor(Color.WHITE);
                    imageTable.setWidthPercentage(100);
                    // With three across, when the photo count leaves remainder 2, the last two
                    // photos go into this two-column table. The table is added as one cell
                    // spanning the whole row, so the pair shares the row in halves.
                    float[] pairWidths = {.5f, .5f};
                    PdfPTable lastPairTable = new PdfPTable(pairWidths);
                    lastPairTable.getDefaultCell().setBorderWidth(0);
                    lastPairTable.setWidthPercentage(100);
                    PdfPCell lastPairCell = new PdfPCell(lastPairTable);
                    lastPairCell.setColspan(3);
                    lastPairCell.setBorderWidth(0);

                    ArrayList<PhotoInfo> galleryPhotos = new ArrayList<PhotoInfo>();
                    ArrayList<PhotoInfo> hlfPhotos = new ArrayList<PhotoInfo>();
                    // PNG files at least 800 pixels wide count as sketches and are moved after the
                    // normal photos. A file that cannot be read at this step is dropped from both
                    // lists.
                    for (int pCount = 0; pCount < itemPhotos.size(); pCount++) {
                        PhotoInfo photo = itemPhotos.get(pCount);
                        if (photo.getFileName() != null && photo.getFileName().endsWith(".png")) {
                            com.lowagie.text.Image testPhoto;
                            try {
                                // Photos are read from the temp directory by file name alone,
                                // because opening an inspection unzips them there.
                                testPhoto = com.lowagie.text.Image.getInstance(Main.tempDirectory + "/" + new File(photo.getFileName()).getName());
                                if ((int) testPhoto.getWidth() >= 800) {
                                    System.out.println("HLF Sketch definitely found");
                                    hlfPhotos.add(photo);
                                } else {
                                    galleryPhotos.add(photo);
                                }
                            } catch (Exception ex) {
                                System.out.println("Problem accessing photo file");
                                ex.printStackTrace();
                            }
                        } else {
                            galleryPhotos.add(photo);
                        }
                    }

                    //For each item, if there is a picture, include it in a table
                    for (int pCount = 0; pCount < galleryPhotos.size(); pCount++) {

                        System.out.println("We have photos for this section");
                        PhotoInfo photo = galleryPhotos.get(pCount);
                        // Photos marked for the end of the report are left out here; writeReport
                        // prints them after the sections.
                        if (photo.getFileName() != null && !photo.getPrintPhotoAtEndOfReport()) {
                            try {
                                PdfPTable imageDataTable = new PdfPTable(1);
                                imageDataTable.getDefaultCell().setBorderWidth(0);
                                imageDataTable.getDefaultCell().setHorizontalAlignment(Element.ALIGN_CENTER);

                                System.out.println("Add photo: " + photo.getFileName());
                                File photoFile = new File(photo.getFileName());

                                com.lowagie.text.Image bufImg = com.lowagie.text.Image.getInstance(Main.tempDirectory + "/" + photoFile.getName());

                                bufImg.setAlignment(com.lowagie.text.Image.ALIGN_CENTER);

                                bufImg.setBorderColor(templateInfo.getPhotoBorderColor());
                                bufImg.setBorder(com.lowagie.text.Image.TOP | com.lowagie.text.Image.BOTTOM | com.lowagie.text.Image.LEFT | com.lowagie.text.Image.RIGHT);
                                bufImg.setBorderWidth(templateInfo.getPhotoBorderSize());

                                // The true flag fits the image into the cell, and the fixed height
                                // gives every photo in a row the same height.
                                PdfPCell photoCell = new PdfPCell(bufImg, true);
                                photoCell.setBorderWidth(0);
                                photoCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                                photoCell.setVerticalAlignment(Element.ALIGN_BOTTOM);
                                photoCell.setFixedHeight(imageHeight);
                                imageDataTable.addCell(photoCell);

                                //Add the photo caption
                                if (photo.getPhotoDescription().length() > 0) {
                                    // A caption, when present, goes under the photo in the caption
                                    // font; otherwise an empty cell keeps every photo block the
                                    // same shape.
                                    PdfPCell descCell = new PdfPCell(new Paragraph(new Chunk(photo.getPhotoDescription(), templateInfo.getPhotoCaptionFont().getITextFont())));
                                    descCell.setBorder(com.lowagie.text.Rectangle.NO_BORDER);
                                    descCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                                    descCell.setUseDescender(true);
                                    descCell.setPadding(1);
                                    imageDataTable.addCell(descCell);
                                } else {
                                    imageDataTable.addCell("");
                                }

                                // With two across, an odd last photo spans both columns, so five
                                // photos give two full rows and one wide photo.
                                if (templateInfo.numPicturesAcross == 2) {
                                    PdfPCell photoBlockCell = new PdfPCell(imageDataTable);
                                    photoBlockCell.setBorderWidth(0);
                                    if (pCount == galleryPhotos.size() - 1 && galleryPhotos.size() % 2 > 0) {
                                        photoBlockCell.setColspan(2);
                                    }
                                    imageTable.addCell(photoBlockCell);

                                } else {
                                    PdfPCell photoBlockCell = new PdfPCell(imageDataTable);
                                    photoBlockCell.setBorderWidth(0);
                                    // With three across, the remainder decides the last row.
                                    // Remainder 1: the last photo spans all three columns.
                                    // Remainder 2: the second-to-last goes into lastPairTable, and
                                    // the last joins it before the pair is added as one full-width
                                    // cell. For five photos, three fill a row and the fourth and
                                    // fifth share the next row in halves.
                                    if (galleryPhotos.size() % 3 == 1 && pCount == galleryPhotos.size() - 1) {
                                        photoBlockCell.setColspan(3);
                                        imageTable.addCell(photoBlockCell);

                                    } else if (galleryPhotos.size() % 3 == 2 && pCount == galleryPhotos.size() - 2) {

                                        lastPairTable.addCell(photoBlockCell);

                                    } else if (galleryPhotos.size() % 3 == 2 && pCount == galleryPhotos.size() - 1) {
                                        lastPairTable.addCell(photoBlockCell);
                                        imageTable.addCell(lastPairCell);
                                    } else {
                                        imageTable.addCell(photoBlockCell);
                                    }
                                }

                            } catch (IOException | BadElementException ex) {
                                // A photo that cannot be loaded is left out and the rest still
                                // print.
                                System.out.println("Problem Creating Photo");
                                ex.printStackTrace();

                            }
                        }
                    }
                    //Loop through any sketches and put them in a single column after the rest of the photos.
                    for (int pCount = 0; pCount < hlfPhotos.size(); pCount++) {

                        // Sketches get no fixed height, so they keep their natural proportions,
                        // and each takes a full row after the photos.
                        System.out.println("We have sketches for this section");
                        PhotoInfo photo = hlfPhotos.get(pCount);
                        if (photo.getFileName() != null && !photo.getPrintPhotoAtEndOfReport()) {
                            try {
                                PdfPTable imageDataTable = new PdfPTable(1);
                                imageDataTable.getDefaultCell().setBorderWidth(0);
                                imageDataTable.getDefaultCell().setHorizontalAlignment(Element.ALIGN_CENTER);

                                System.out.println("Add sketch: " + photo.getFileName());
                                File photoFile = new File(photo.getFileName());
                                com.lowagie.text.Image bufImg = com.lowagie.text.Image.getInstance(Main.tempDirectory + "/" + photoFile.getName());

                                bufImg.setAlignment(com.lowagie.text.Image.ALIGN_CENTER);

                                bufImg.setBorderColor(templateInfo.getPhotoBorderColor());
                                bufImg.setBorder(com.lowagie.text.Image.TOP | com.lowagie.text.Image.BOTTOM | com.lowagie.text.Image.LEFT | com.lowagie.text.Image.RIGHT);
                                bufImg.setBorderWidth(templateInfo.getPhotoBorderSize());

                                PdfPCell photoCell = new PdfPCell(bufImg, true);
                                photoCell.setBorderWidth(0);
                                photoCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                                photoCell.setVerticalAlignment(Element.ALIGN_BOTTOM);
                                System.out.println("Setting height to: " + bufImg.getHeight());
                                imageDataTable.addCell(photoCell);



                                //Add the photo caption
                                if (photo.getPhotoDescription().length() > 0) {
                                    PdfPCell descCell = new PdfPCell(new Paragraph(new Chunk(photo.getPhotoDescription(), templateInfo.getPhotoCaptionFont().getITextFont())));
                                    descCell.setBorder(com.lowagie.text.Rectangle.NO_BORDER);
                                    descCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                                    descCell.setUseDescender(true);
                                    descCell.setPadding(1);
                                    imageDataTable.addCell(descCell);
                                } else {
                                    imageDataTable.addCell("");
                                }

                                PdfPCell photoBlockCell = new PdfPCell(imageDataTable);
                                photoBlockCell.setBorderWidth(0);
                                // The span matches the table's column count, so each sketch fills
                                // a whole row.
                                if (templateInfo.numPicturesAcross == 2) {
                                    photoBlockCell.setColspan(2);
                                } else {
                                    photoBlockCell.setColspan(3);
                                }
                                imageTable.addCell(photoBlockCell);
                            } catch (IOException | BadElementException ex) {
                                System.out.println("Problem Creating Photo");
                                ex.printStackTrace();

                            }
                        }
                    }
                    // When ratings are hidden and the item has no damage, comments or photos, two
                    // blank cells are added to the photo table before it is added.
                    if (templateInfo.showRatings || damageContent || generalComments || itemPhotos.size() > 0) {
                    } else {
                        imageTable.addCell("     ");
                        imageTable.addCell("     ");
                    }

                    // A failed add is only logged.
                    try {
                        document.add(imageTable);
                    } catch (DocumentException ex) {
                        ex.printStackTrace();
                        log.info(ex.getMessage());
                    }

                    // Only items with damage entries reach the summary.
                    if (section.getSubsection(c).getItemCount() > i && section.getSubsection(c).getItem(i).damageModel.size() > 0) {

                        // The section name row, spanning all three columns, is added once before
                        // the section's first summary entry. It is added whether or not the
                        // summary is printed.
                        if (!summaryTopPrinted) {
                            PdfPCell summaryHeader = new PdfPCell(new Paragraph(section.getName(), templateInfo.getItemNameFont().getITextFont()));
                            summaryHeader.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
                            summaryHeader.setBackgroundColor(templateInfo.getItemNameFont().getBackgroundColor());
                            summaryHeader.setColspan(3);
                            summaryTable.addCell(summaryHeader);
                            summaryTopPrinted = true;
                        }
                        // Each summary entry is three cells: a page reference, the item name and
                        // the summary text in the serious font.
                        if (templateInfo.getPrintSummary()) {
                            // An in-line summary is moved to follow the cover page, which shifts
                            // every later page by the summary's length.
                            if (!templateInfo.getSummaryAtEnd()) {
                                System.out.println("Writer.PageNumber: " + docWriter.getPageNumber() + " and numpagesaftercover: " + docPageCount);

                                if (templateInfo.printItemNumbers) {
                                    // The in-line summary shifts the writer's page by summaryPageCount
                                    // - 1. For example, writer page 5 with summaryPageCount 2 prints
                                    // "Page 6".
                                    summaryTable.addCell("Page " + (writerPageNumber + summaryPageCount - 1) + " Item: " + (templateInfo.useAlphabetForItems ? RomanNumerals.format(itemNum) : itemNum + ""));
                                } else {
                                    summaryTable.addCell("Page " + (writerPageNumber + summaryPageCount - 1));
                                }
                            } else {
                                // With the summary at the end, item pages keep their place, and
                                // the reference is the writer page minus one: an item ending on
                                // writer page 7 is listed as "Page 6".
                                if (templateInfo.printItemNumbers) {
                                    summaryTable.addCell("Page " + (writerPageNumber - 1) + " Item: " + (templateInfo.useAlphabetForItems ? RomanNumerals.format(itemNum) : itemNum + ""));
                                } else {
                                    summaryTable.addCell("Page " + (writerPageNumber - 1));
                                }
                            }

                            summaryTable.addCell(section.getSubsection(c).getItem(i).getName());

                            summaryTable.addCell(new Paragraph(new Chunk(section.getSubsection(c).getItem(i).getSummary() + "\n", summaryItemFont)));
                        }
                    }

                    // Only printed items are counted, so skipped items leave no gaps in the
                    // numbering.
                    itemNum++;
                }
                i++;
            } while (i < section.getSubsection(c).getItemCount());
        }
    }

    /**
     * Creates new form MainFrame
     */
    public MainFrame() {
        // The order of these steps matters. Company info is read before the menus so the language
        // checkboxes show the saved language. The menus are built before the cards, because their
        // item names are the card keys. loadSavedData runs before templateInfo is read for the
        // news page setting.
        super("Home Inspector Pro");

        // getResource returns null when the icon is absent from the classpath, and ImageIcon then
        // throws, which stops construction.
        ImageIcon img = new ImageIcon(getClass().getResource("/obnolin/images/16x16/hip.png"));
        this.setIconImage(img.getImage());
        // Fills companyInfo; on a first run it writes a default encrypted file and reads it back.
        openCompanyInfo();
        // The contacts card; loadSavedData fills it from ./Data/Contacts.xml.
        clientData = new AppState();
        final File tempFile = new File(Main.tempDirectory);
        tempFile.mkdirs(); //Make directory if it doesn't exist
        // A directory is deleted at exit only if it is empty. deleteOnExit removes paths in
        // reverse order of registration, so the files that unzipFiles marks later are removed
        // before this directory.
        tempFile.deleteOnExit();

        try {
            // The handler appends to ./Data/hip.log across runs. readConfiguration resets logging
            // from the bundled properties before the handler is attached below.
            FileHandler handler = new FileHandler("./Data/" + "hip" + ".log", true);
            LogManager.getLogManager().readConfiguration(getClass().getResourceAsStream("logging.properties"));

            // The logger is replaced by one named after the runtime class, so the file handler
            // sits on the logger that all later log calls use.
            log = Logger.getLogger(this.getClass().getName());
            log.addHandler(handler);
        } catch (IOException ex) {
            // Without the log file the program still starts and logs only to the default handlers.
            ex.printStackTrace();
        }
        
        log.info("Starting ObnoLin");

        clientInfoPanel = new ClientInfoPanel();
        WizardPanel1 startupWizard;
        WizardPanel wizardPanel  = new WizardPanel();;
        log.info("Making wizardpanel1");
        startupWizard = new WizardPanel1();
        // Creates every toolbar button and menu item. The cards added below use those items' names
        // as keys, so this call must come first.
        buildToolBarAndMenus();
        
        //Tooltip preferences:
        ToolTipManager.sharedInstance().setDismissDelay(Integer.MAX_VALUE);
        // Tooltips appear after one second. With the dismiss delay at Integer.MAX_VALUE, they stay
        // until the mouse leaves.
        ToolTipManager.sharedInstance().setInitialDelay(1000);
        log.info("Finished initComponents");
        cardPanel.setBackground(Color.white);
        log.info("Creating mainPanel");

        clientInfoPanel.setSize(screenSize);
        final JScrollPane summaryScroll = new JScrollPane(clientInfoPanel);

        summaryScroll.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);

        // The client information card is keyed by clientInfoItem's name, "3", which other methods
        // show by that literal.
        cardPanel.add(summaryScroll, clientInfoItem.getName());

        companyInfoPanel = new InfoPanel();
        companyInfoPanel.setSize(screenSize);
        JPanel currentStylePanel = new JPanel();
        currentStylePanel.add(companyInfoPanel);

        // Keyed "1", the name of companyInfoItem.
        cardPanel.add(currentStylePanel, companyInfoItem.getName());

        abFieldHolder.setSize(screenSize);

        JPanel addressPanel = new JPanel(new BorderLayout());
        addressPanel.add(abFieldHolder, BorderLayout.CENTER);
        // Keyed "Contract2", the name that showContract uses.
        cardPanel.add(addressPanel, contractItem.getName());

        calendarPanel.setSize(screenSize);
        JPanel calendarHolder = new JPanel(new BorderLayout());
        calendarHolder.add(calendarPanel, BorderLayout.CENTER);

        // Keyed "Cover Page Footer". writeReport builds the cover footer from calendarPanel.
        cardPanel.add(calendarHolder, coverPageFooterItem.getName());

        clientData.setSize(screenSize);

        JPanel clientDataPanel = new JPanel();
        // Keyed "4", the name that showAddressBook uses.
        cardPanel.add(clientData, addressBookItem.getName());

        // This item only supplies the card key "33" for the earthquake card. writeReport prints
        // the earthquake page only when some menu holds an item whose text is exactly "Earthquake
        // Report".
        JMenuItem easyQuakeMenuItem = new JMenuItem();
        easyQuakeMenuItem.addActionListener(actionHandler);
        easyQuakeMenuItem.setText("Earthquake Report");
        easyQuakeMenuItem.setName("33");

        earthquakePanel.setSize(screenSize);

        JPanel easyQuakePanel = new JPanel();
        easyQuakePanel.add(earthquakePanel);

        cardPanel.add(easyQuakePanel, easyQuakeMenuItem.getName());

        recallCheckMenuItem.setText("RecallChek Data Collection");
        recallCheckMenuItem.setName("RecallChek Data Collection");
        recallChecker.setSize(screenSize);
        final JScrollPane recallCheckScroll = new JScrollPane(recallChecker);
        recallCheckScroll.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
        cardPanel.add(recallCheckScroll, recallCheckMenuItem.getName());

        currentTemplateView = new PhotoReviewPanel();
        // Keyed "Add/Review Photos". openClient rebuilds this view's tabs from the saved photo
        // data.
        cardPanel.add(currentTemplateView.createCard(), "Add/Review Photos");
        // Unzips the default template unless a saved client was opened, loads it and fills the
        // panels. templateInfo is needed from here on.
        loadSavedData();

        dataPanel = new DataPanel();
        dataPanel.setSize(screenSize);
        JPanel reportPanel = new JPanel(new BorderLayout());
        reportPanel.add(dataPanel, BorderLayout.CENTER);
        // Keyed "Documents", the name of copyMenuItem, which showDocuments uses.
        cardPanel.add(reportPanel, copyMenuItem.getName());

        toolBar.setFloatable(false);

        JPanel mainPanel = new JPanel(new BorderLayout());
        mainPanel.add(cardPanel, BorderLayout.CENTER);

        // The toolbar was first put in the old content pane. Adding it here moves it, since a
        // component has only one parent.
        mainPanel.add(toolBar, BorderLayout.PAGE_START);

        this.setContentPane(mainPanel);
        mainPanel.setVisible(true);
        cardPanel.setVisible(true);
        log.info("Inspector Name: " + companyInfo.inspectorName);
        boolean isLicenseExpired = false;
        // Without an expiration date no license check runs at all.
        if (companyInfo.getExpirationDate() != null) {
            Date dateRightNow = new Date();
            System.out.println("Current Time: " + dateRightNow.getTime() + ", Expiration Time: " + companyInfo.getExpirationDate().getTime());
            // Whole days left, because the long division drops the remainder. With 3.5 days left
            // this is 3, and the warning says 4 days.
            float daysLeftInLicense = (companyInfo.getExpirationDate().getTime() - dateRightNow.getTime()) / 86400000L;
            // An expired license switches to trial mode by overwriting the company and inspector
            // names on screen and in companyInfo, so the report carries the expired text.
            if (dateRightNow.getTime() > companyInfo.getExpirationDate().getTime()) {

                isLicenseExpired = true;
                JOptionPane.showMessageDialog(this, "Your license has expired.\nPlease contact sales@vendor.example to get a new license file.\nHome Inspector Pro will now operate in trial mode.", "License Expired", JOptionPane.INFORMATION_MESSAGE);
                InfoPanel.companyNameField.setText("License Expired");
                companyInfo.setCompanyName("License Expired");
                InfoPanel.inspectorNameField.setText("License Expired");
                companyInfo.setInspectorName("License Expired");
            } else if ((companyInfo.getExpirationDate().getTime() - dateRightNow.getTime()) < 10 * 86400000L) {
                // Within 10 days (864,000,000 ms) of expiry only a warning shows and nothing is
                // changed.
                JOptionPane.showMessageDialog(this, "Your license expires in " + ((int) daysLeftInLicense + 1) + " days\n"
                        + "Please contact sales@vendor.example to get a new license file.", "License Expires Soon!", JOptionPane.INFORMATION_MESSAGE);
            } else if (companyInfo.getLicenseVersion() < 3) {
                // A license version below 3 shows the upgrade message and gets the same expired
                // names as an expired license.
                JOptionPane.showMessageDialog(this, "Your free HIP 3.0 trial has expired. \n Please go to http://www.vendor.example and click Pricing to upgrade to 3.0. \n If you purchased Home Inspector Pro after April 2011, are on a lease plan or currently use at least 2 monthly services (websites & upload service)\n please email Sales@vendor.example for your free upgrade license! You can also continue to use Home Inspector Pro 2.", "License Expires Soon!", JOptionPane.INFORMATION_MESSAGE);
                InfoPanel.companyNameField.setText("License Expired");
                companyInfo.setCompanyName("License Expired");
                InfoPanel.inspectorNameField.setText("License Expired");
                companyInfo.setInspectorName("License Expired");
            }
        }
        templateWriter = new TemplateWriter();

        boolean internetReachable;
        if (templateInfo.getHipNewsPage()) {
            internetReachable = false;
        } else {
            internetReachable = false;
        }
        System.out.println("internetReachable: " + internetReachable);
        // Client information is the first card shown.
        cardLayout.show(cardPanel, "3");
        // Only a demo, unnamed or expired installation starts StartupThread. A licensed one adds
        // the web page card only when the internet is reachable and the template enables the news
        // page.
        if (!companyInfo.inspectorName.equals("DEMO VERSION") && !companyInfo.inspectorName.equals("") && !isLicenseExpired) {
            if (internetReachable && templateInfo.getHipNewsPage()) {
                cardPanel.add(templateWriter, "WebBrowser");
                cardLayout.show(cardPanel, "WebBrowser");
            }
        } else {
            new StartupThread(this, internetReachable).start();
        }

        ClientInfoPanel.initialize();
        companyInfoPanel.initialize();

        try {
            // Dictionaries for en, es, fr and it are registered from ./lib. Any failure is only
            // logged, and the Edit menu then lacks the dictionary language submenu.
            SpellChecker.registerDictionaries(new File("./lib/").toURI().toURL(), "en,es,fr,it", null);
            // Words the user adds are kept by FileUserDictionary.
            SpellChecker.setUserDictionaryProvider(new FileUserDictionary());
            SpellChecker.getOptions().setCaseSensitive(false);
            SpellChecker.getOptions().setSuggestionsLimitMenu(15);
            SpellChecker.getOptions().setSuggestionsLimitDialog(15);
            SpellChecker.addLanguageChangeLister(new LanguageChangeLogger(this));
            JMenuItem dictionaryMenu = SpellChecker.createLanguagesMenu();
            dictionaryMenu.setText("Dictionary Language");
            editMenu.add(dictionaryMenu);
        } catch (Exception ex) {
            System.out.println("Error loading the dictionary");
            ex.printStackTrace();
        }

        System.out.println("Date Format: " + companyInfo.getDateFormat());
        Calendar c = Calendar.getInstance();
        Date currentTime = new Date();
        c.setTime(currentTime);
        // A throwaway combo used only to log how today's date is formatted. Calendar months count
        // from 0, hence the + 1.
        JCalendarCombo testCombo = new JCalendarCombo(0, false, 2004, 2020, false);
        testCombo.setSelectedDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
        System.out.println("Current Date Created: " + testCombo.getSelectedDate());
        testCombo.setDateFormat(1002, 1001, 1004, '/');
        System.out.println("Date After Editing: " + testCombo.getSelectedDate());

        // Sets the client panel's inspection date field.
        ClientInfoPanel.updateDate();

        System.out.println("ClientInfo Date: " + ClientInfoPanel.inspectionDatePicker.getSelectedDate());

    }

	/**
	 * Creates the toolbar buttons and the File, Edit, Internet and Report Settings menus, and
	 * attaches a listener to each. Menu item names double as card keys for handleMenu and the
	 * constructor. Each visible label is replaced by a LocalizedText lookup right after its
	 * English default is set, so only the tooltips stay in English. Several Edit items get
	 * actionHandler as well as their own listener, and both run on each click. The method ends
	 * with setJMenuBar and pack, so it must run before the frame is shown.
	 */
	private void buildToolBarAndMenus()
	{

		toolBar = new javax.swing.JToolBar();
		openInspectionButton = new javax.swing.JButton();
		saveInspectionButton = new javax.swing.JButton();

		menuSeparator9 = new javax.swing.JSeparator();
		openTemplateButton = new javax.swing.JButton();
		saveTemplateButton = new javax.swing.JButton();

		menuSeparator10 = new javax.swing.JSeparator();
		editCommentsButton = new javax.swing.JToggleButton();
		// This file-path icon is replaced further down by the classpath icon.
		editCommentsButton.setIcon(new ImageIcon(("Images" + File.separator + "24x24" + File.separator + "form_blue_edit.png")));
		editTemplateButton = new javax.swing.JButton();
		editDocumentsButton = new javax.swing.JButton();

		menuSeparator2 = new javax.swing.JSeparator();
		clientInfoButton = new javax.swing.JButton();
		addressBookButton = new javax.swing.JButton();
		contractPageButton = new javax.swing.JButton();

		menuSeparator3 = new javax.swing.JSeparator();
		cutButton = new javax.swing.JButton();
		copyButton = new javax.swing.JButton();
		pasteButton = new javax.swing.JButton();

		menuSeparator8 = new javax.swing.JSeparator();
		generateReportButton = new javax.swing.JButton();

		toolBarSeparatorAfterReport = new javax.swing.JToolBar.Separator();
		mobileSyncButton = new javax.swing.JButton();

		toolBarSeparatorAfterMobileSync = new javax.swing.JToolBar.Separator();

		tutorialsButton = new javax.swing.JButton();
		menuBar = new javax.swing.JMenuBar();
		fileMenu = new javax.swing.JMenu();
		openInspectionItem = new javax.swing.JMenuItem();
		indentMenuItem = new javax.swing.JMenuItem();
		fileTemplateSeparator = new javax.swing.JSeparator();
		cutMenuItem = new javax.swing.JMenuItem();
		aboutMenuItem = new javax.swing.JMenuItem();
		fileImportSeparator = new javax.swing.JSeparator();
		prefsMenuItem = new javax.swing.JMenuItem();
		saveTemplateItem = new javax.swing.JMenuItem();
		fileSaveSeparator = new javax.swing.JSeparator();
		exitItem = new javax.swing.JMenuItem();
		fileExitSeparator = new javax.swing.JSeparator();
		editMenu = new javax.swing.JMenu();
		clientInfoItem = new javax.swing.JMenuItem();
		// These items get actionHandler here and their own listeners further down; both fire on a
		// click.
		clientInfoItem.addActionListener(actionHandler);
		editSeparator = new javax.swing.JSeparator();
		addressBookItem = new javax.swing.JMenuItem();
		addressBookItem.addActionListener(actionHandler);

		companyInfoItem = new javax.swing.JMenuItem();
		companyInfoItem.addActionListener(actionHandler);
		contractItem = new javax.swing.JMenuItem();
		contractItem.addActionListener(actionHandler);
		copyMenuItem = new javax.swing.JMenuItem();
		copyMenuItem.addActionListener(actionHandler);

		fontMenuItem = new javax.swing.JMenuItem();
		languageMenu = new javax.swing.JMenu();
		englishItem = new javax.swing.JCheckBoxMenuItem();
		frenchItem = new javax.swing.JCheckBoxMenuItem();
		czechItem = new javax.swing.JCheckBoxMenuItem();
		spanishItem = new javax.swing.JCheckBoxMenuItem();
		helpMenu = new javax.swing.JMenu();

		hipLoginItem = new javax.swing.JMenuItem();
		isnLoginItem = new javax.swing.JMenuItem();
		infoMenuItem = new javax.swing.JMenuItem();
		internetSeparator = new javax.swing.JPopupMenu.Separator();

		recallChekLoginItem = new javax.swing.JMenuItem();
		exportMenuItem = new javax.swing.JMenuItem();
		reportSettingsMenu = new javax.swing.JMenu();
		coverPageFooterItem = new javax.swing.JMenuItem();
		coverPageFooterItem.addActionListener(actionHandler);
		colorMenuItem = new javax.swing.JMenuItem();
		popupSeparator2 = new javax.swing.JPopupMenu.Separator();
		deleteMenuItem = new javax.swing.JMenuItem();
		clientSignatureItem = new javax.swing.JMenuItem();
		popupSeparator3 = new javax.swing.JPopupMenu.Separator();
		editTemplateItem = new javax.swing.JMenuItem();
		// Also replaced further down by the classpath icon.
		editTemplateItem.setIcon(new ImageIcon(("Images" + File.separator + "16x16" + File.separator + "window_edit.png")));
		ratingsItem = new javax.swing.JMenuItem();
		formattingItem = new javax.swing.JMenuItem();
		rulerMenuItem = new javax.swing.JMenuItem();
		closeMenuItem = new javax.swing.JMenuItem();
		helpMenuItem = new javax.swing.JMenuItem();
		optionsItem = new javax.swing.JMenuItem();

		// Closing the window is routed through MainWindowListener.
		addWindowListener(new MainWindowListener(this));

		toolBar.setBorder(BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
		toolBar.setRollover(true);
		// The toolbar's height is fixed at 55 points, matching each button's 55-point height.
		toolBar.setMaximumSize(new java.awt.Dimension(419, 55));
		toolBar.setMinimumSize(new java.awt.Dimension(411, 55));
		toolBar.setPreferredSize(new java.awt.Dimension(416, 55));

		// getResource returns null when an image is missing from the classpath, and ImageIcon then
		// throws. Every icon path in this method must exist under /obnolin/images or the
		// frame cannot be built.
		openInspectionButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/24x24/folder.png")));
		// The HTML label splits the text over two centred lines; the localized label set below
		// replaces it.
		openInspectionButton.setText("<HTML><CENTER>Open<BR>Inspection</CENTER></HTML>");
		openInspectionButton.setToolTipText("Open a previously saved inspection");
		openInspectionButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
		openInspectionButton.setIconTextGap(0);
		openInspectionButton.setMaximumSize(new java.awt.Dimension(62, 55));
		openInspectionButton.setMinimumSize(new java.awt.Dimension(62, 55));
		openInspectionButton.setPreferredSize(new java.awt.Dimension(62, 55));
		openInspectionButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
		openInspectionButton.setText(LocalizedText.getText("Open_Inspection", LocalizedText.toolBarLabels));
		openInspectionButton.addActionListener(new OpenInspectionListener(this));
		toolBar.add(openInspectionButton);

		saveInspectionButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/24x24/disk_blue.png")));
		saveInspectionButton.setText("<HTML><CENTER>Save<BR>Inspection</CENTER></HTML>");
		saveInspectionButton
				.setToolTipText("<html>Saves the current clients inspection.<br>This allows you to come back in the future and make changes</html>");
		saveInspectionButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
		saveInspectionButton.setIconTextGap(0);
		saveInspectionButton.setMaximumSize(new java.awt.Dimension(65, 55));
		saveInspectionButton.setMinimumSize(new java.awt.Dimension(65, 55));
		saveInspectionButton.setPreferredSize(new java.awt.Dimension(65, 55));
		saveInspectionButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
		saveInspectionButton.setText(LocalizedText.getText("Save_Inspection", LocalizedText.toolBarLabels));
		saveInspectionButton.addActionListener(new SaveInspectionListener(this));
		toolBar.add(saveInspectionButton);

		menuSeparator9.setOrientation(javax.swing.SwingConstants.VERTICAL);
		menuSeparator9.setMaximumSize(new java.awt.Dimension(2, 32767));
		toolBar.add(menuSeparator9);

		openTemplateButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/24x24/document_dirty.png")));
		openTemplateButton.setText("<HTML><CENTER>Open<BR>Template</CENTER></HTML>");
		openTemplateButton.setToolTipText("<html>Open up an existing template</html>");
		openTemplateButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
		openTemplateButton.setIconTextGap(0);
		openTemplateButton.setMaximumSize(new java.awt.Dimension(60, 55));
		openTemplateButton.setMinimumSize(new java.awt.Dimension(60, 55));
		openTemplateButton.setPreferredSize(new java.awt.Dimension(60, 55));
		openTemplateButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
		openTemplateButton.setText(LocalizedText.getText("Open_Template", LocalizedText.toolBarLabels));
		openTemplateButton.addActionListener(new OpenTemplateListener(this));
		toolBar.add(openTemplateButton);

		saveTemplateButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/24x24/disk_yellow.png")));
		saveTemplateButton.setText("<HTML><CENTER>Save<BR>Template</CENTER></HTML>");
		saveTemplateButton
				.setToolTipText("<html>Save the current template.<br>You can create an unlimited number of templates for future use</html>");
		saveTemplateButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
		saveTemplateButton.setIconTextGap(0);
		saveTemplateButton.setMaximumSize(new java.awt.Dimension(55, 55));
		saveTemplateButton.setMinimumSize(new java.awt.Dimension(55, 55));
		saveTemplateButton.setPreferredSize(new java.awt.Dimension(55, 55));
		saveTemplateButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
		saveTemplateButton.setText(LocalizedText.getText("Save_Template", LocalizedText.toolBarLabels));
		saveTemplateButton.addActionListener(new SaveTemplateListener(this));
		toolBar.add(saveTemplateButton);

		menuSeparator10.setOrientation(javax.swing.SwingConstants.VERTICAL);
		menuSeparator10.setMaximumSize(new java.awt.Dimension(2, 32767));
		toolBar.add(menuSeparator10);

		editCommentsButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/24x24/form_blue_edit.png")));
		editCommentsButton.setText("<html><center>Edit<br>Comments</center></html>");
		editCommentsButton
				.setToolTipText("<html>Converts the rating panel to the left of each section into a place to add/remove/reorder comments.</html>");
		editCommentsButton.setBorder(javax.swing.BorderFactory.createEtchedBorder());
		editCommentsButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
		editCommentsButton.setIconTextGap(0);
		editCommentsButton.setMaximumSize(new java.awt.Dimension(70, 55));
		editCommentsButton.setMinimumSize(new java.awt.Dimension(70, 55));
		editCommentsButton.setPreferredSize(new java.awt.Dimension(70, 55));
		editCommentsButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
		editCommentsButton.setText(LocalizedText.getText("Edit_Comments", LocalizedText.toolBarLabels));
		editCommentsButton.addActionListener(new EditCommentsListener(this));
		toolBar.add(editCommentsButton);

		editTemplateButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/24x24/window_edit.png")));
		editTemplateButton.setText("<html><center>Edit<br>Template</center></html>");
		editTemplateButton
				.setToolTipText("<html>Customize the current template.<br>You can add and remove sections from the report as well as reorganize them menus.</html>");
		editTemplateButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
		editTemplateButton.setIconTextGap(0);
		editTemplateButton.setMaximumSize(new java.awt.Dimension(60, 55));
		editTemplateButton.setMinimumSize(new java.awt.Dimension(60, 55));
		editTemplateButton.setPreferredSize(new java.awt.Dimension(60, 55));
		editTemplateButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
		editTemplateButton.setText(LocalizedText.getText("Edit_Template", LocalizedText.toolBarLabels));
		editTemplateButton.addActionListener(new EditTemplateListener(this));
		toolBar.add(editTemplateButton);

		editDocumentsButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/24x24/documents.png")));
		editDocumentsButton.setText("<html><center>Edit Documents</center></html>");
		editDocumentsButton
				.setToolTipText("<html>Create documents that can be inserted anywhere in the report<br>Make sure to check out the Animated Tutorial on the website for details</html>");
		editDocumentsButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
		editDocumentsButton.setIconTextGap(0);
		editDocumentsButton.setMaximumSize(new java.awt.Dimension(65, 55));
		editDocumentsButton.setMinimumSize(new java.awt.Dimension(65, 55));
		editDocumentsButton.setPreferredSize(new java.awt.Dimension(65, 55));
		editDocumentsButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
		editDocumentsButton.setText(LocalizedText.getText("Edit_Documents", LocalizedText.toolBarLabels));
		editDocumentsButton.addActionListener(new EditDocumentsListener(this));
		toolBar.add(editDocumentsButton);

		menuSeparator2.setOrientation(javax.swing.SwingConstants.VERTICAL);
		menuSeparator2.setMaximumSize(new java.awt.Dimension(2, 32767));
		toolBar.add(menuSeparator2);

		clientInfoButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/24x24/client.png")));
		clientInfoButton.setText("<html><center>Client<br>Info</center></html>");
		clientInfoButton.setToolTipText("Enter in the Clients information");
		clientInfoButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
		clientInfoButton.setIconTextGap(0);
		clientInfoButton.setMaximumSize(new java.awt.Dimension(40, 55));
		clientInfoButton.setMinimumSize(new java.awt.Dimension(40, 55));
		clientInfoButton.setPreferredSize(new java.awt.Dimension(40, 55));
		clientInfoButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
		clientInfoButton.setText(LocalizedText.getText("Client_Info", LocalizedText.toolBarLabels));
		clientInfoButton.addActionListener(new ClientInfoListener(this));
		toolBar.add(clientInfoButton);

		addressBookButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/24x24/address_book.png")));
		addressBookButton.setText("<html><center>Address<br>Book</center></html>");
		addressBookButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
		addressBookButton.setIconTextGap(0);
		addressBookButton.setMaximumSize(new java.awt.Dimension(50, 55));
		addressBookButton.setMinimumSize(new java.awt.Dimension(50, 55));
		// The name matches the address book card key.
		addressBookButton.setName("4");
		addressBookButton.setPreferredSize(new java.awt.Dimension(50, 55));
		addressBookButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
		addressBookButton.setText(LocalizedText.getText("Address_Book", LocalizedText.toolBarLabels));
		addressBookButton.addActionListener(new AddressBookListener(this));
		toolBar.add(addressBookButton);

		contractPageButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/24x24/contract.png")));
		contractPageButton.setText("<html><center>Contract<br>Page</center></html>");
		contractPageButton
				.setToolTipText("<html>Customize the contract for your area and Print out the Contract page.<br> There is a printer icon above the contract itself.</html>");
		contractPageButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
		contractPageButton.setIconTextGap(0);
		contractPageButton.setMaximumSize(new java.awt.Dimension(55, 55));
		contractPageButton.setMinimumSize(new java.awt.Dimension(55, 55));
		contractPageButton.setPreferredSize(new java.awt.Dimension(55, 55));
		contractPageButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
		contractPageButton.setText(LocalizedText.getText("Contract_Page", LocalizedText.toolBarLabels));
		contractPageButton.addActionListener(new ContractPageListener(this));
		toolBar.add(contractPageButton);

		menuSeparator3.setOrientation(javax.swing.SwingConstants.VERTICAL);
		menuSeparator3.setMaximumSize(new java.awt.Dimension(2, 32767));
		menuSeparator3.setMinimumSize(new java.awt.Dimension(2, 0));
		toolBar.add(menuSeparator3);

		cutButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/24x24/cut.png")));
		cutButton.setText("Cut");
		cutButton
				.setToolTipText("<html>Removes a single or multiple comments from a section<br> so that you may paste them into another section.</html>");
		cutButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
		cutButton.setMaximumSize(new java.awt.Dimension(35, 55));
		cutButton.setMinimumSize(new java.awt.Dimension(35, 55));
		cutButton.setPreferredSize(new java.awt.Dimension(35, 55));
		cutButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
		// The cut, copy and paste buttons carry the clipboard actions' names as action commands,
		// and the shared editActionListener dispatches on that command.
		cutButton.setActionCommand((String) ClipboardActions.getCutAction().getValue(Action.NAME));
		cutButton.addActionListener(editActionListener);
		cutButton.setText(LocalizedText.getText("Cut", LocalizedText.toolBarLabels));
		toolBar.add(cutButton);

		copyButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/24x24/copy.png")));
		copyButton.setText("Copy");
		copyButton.setToolTipText("<html>Copies a single or multiple comments<br>so that you may paste them into another section</html>");
		copyButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
		copyButton.setMaximumSize(new java.awt.Dimension(40, 55));
		copyButton.setMinimumSize(new java.awt.Dimension(40, 55));
		copyButton.setPreferredSize(new java.awt.Dimension(40, 55));
		copyButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
		copyButton.setActionCommand((String) ClipboardActions.getCopyAction().getValue(Action.NAME));
		copyButton.addActionListener(editActionListener);
		copyButton.setText(LocalizedText.getText("Copy", LocalizedText.toolBarLabels));
		toolBar.add(copyButton);

		pasteButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/24x24/paste.png")));
		pasteButton.setText("Paste");
		pasteButton.setToolTipText("<html>Pastes comments that you have cut or copied into a new section</html>");
		pasteButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
		pasteButton.setMaximumSize(new java.awt.Dimension(40, 55));
		pasteButton.setMinimumSize(new java.awt.Dimension(40, 55));
		pasteButton.setPreferredSize(new java.awt.Dimension(40, 55));
		pasteButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);

		pasteButton.setActionCommand((String) ClipboardActions.getPasteAction().getValue(Action.NAME));
		pasteButton.addActionListener(editActionListener);
		// Alt+P triggers paste.
		pasteButton.setMnemonic(KeyEvent.VK_P);
		pasteButton.setText(LocalizedText.getText("Paste", LocalizedText.toolBarLabels));
		toolBar.add(pasteButton);

		menuSeparator8.setOrientation(javax.swing.SwingConstants.VERTICAL);
		menuSeparator8.setMaximumSize(new java.awt.Dimension(2, 32767));
		toolBar.add(menuSeparator8);

		generateReportButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/24x24/document_view.png")));
		generateReportButton.setText("<html><center>Generate Report</center></html>");
		generateReportButton
				.setToolTipText("<html>Generate the report and open it up in Adobe Acrobat.<br>You are asked to save the report first to make sure you don't forget later."
						+ "<br>You can print the report once you are in the preview as well.</html>");
		generateReportButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
		generateReportButton.setIconTextGap(0);
		generateReportButton.setMaximumSize(new java.awt.Dimension(60, 55));
		generateReportButton.setMinimumSize(new java.awt.Dimension(60, 55));
		generateReportButton.setPreferredSize(new java.awt.Dimension(60, 55));
		generateReportButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
		generateReportButton.setText(LocalizedText.getText("Generate_Report", LocalizedText.toolBarLabels));
		generateReportButton.addActionListener(new GenerateReportListener(this));
		toolBar.add(generateReportButton);

		toolBar.add(toolBarSeparatorAfterReport);

		mobileSyncButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/24x24/mobilephone.png")));
		mobileSyncButton.setText("<html><center>Mobile Sync</center></html>");
		mobileSyncButton
				.setToolTipText("<html>Upload templates or download inspections from the server so you can sync with your phone.</html>");
		mobileSyncButton.setFocusable(false);
		mobileSyncButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
		mobileSyncButton.setIconTextGap(0);
		mobileSyncButton.setMaximumSize(new java.awt.Dimension(60, 55));
		mobileSyncButton.setMinimumSize(new java.awt.Dimension(60, 55));
		mobileSyncButton.setPreferredSize(new java.awt.Dimension(60, 55));
		mobileSyncButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
		mobileSyncButton.setText(LocalizedText.getText("Mobile_Sync", LocalizedText.toolBarLabels));
		mobileSyncButton.addActionListener(new MobileSyncListener(this));
		toolBar.add(mobileSyncButton);

		toolBar.add(toolBarSeparatorAfterMobileSync);

		tutorialsButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/24x24/help2.png")));
		tutorialsButton.setText("<html><center>Animated Tutorials</center></html>");
		tutorialsButton
				.setToolTipText("<html>Find out how to perform many of the basic features in the program<br>We recommend you check out the Animated Tutorials on the website for an even better review</html>");
		tutorialsButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
		tutorialsButton.setIconTextGap(0);
		tutorialsButton.setMaximumSize(new java.awt.Dimension(60, 55));
		tutorialsButton.setMinimumSize(new java.awt.Dimension(60, 55));
		tutorialsButton.setPreferredSize(new java.awt.Dimension(60, 55));
		tutorialsButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
		tutorialsButton.setText(LocalizedText.getText("Animated_Tutorials", LocalizedText.toolBarLabels));
		tutorialsButton.addActionListener(new TutorialsListener(this));
		toolBar.add(tutorialsButton);
		tutorialsButton.getAccessibleContext().setAccessibleDescription("Help");

		getContentPane().add(toolBar, BorderLayout.NORTH);

		fileMenu.setMnemonic('F');
		fileMenu.setText("File");
		fileMenu.setName("File");
		fileMenu.setText(LocalizedText.getText("File", LocalizedText.menuLabels));

		fileMenu.addActionListener(new FileMenuListener(this));

		// Ctrl+O opens an inspection.
		openInspectionItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O, InputEvent.CTRL_MASK));
		openInspectionItem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/16x16/folder.png")));
		openInspectionItem.setText("Open Inspection");
		openInspectionItem.setText(LocalizedText.getText("Open_Inspection", LocalizedText.menuLabels));
		openInspectionItem.addActionListener(new OpenInspectionMenuListener(this));
		fileMenu.add(openInspectionItem);

		// Whatever its field name, this item opens a template.
		indentMenuItem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/16x16/document_dirty.png")));
		indentMenuItem.setText("Open Template");
		indentMenuItem.setText(LocalizedText.getText("Open_Template", LocalizedText.menuLabels));
		indentMenuItem.addActionListener(new OpenTemplateMenuListener(this));

		fileMenu.add(indentMenuItem);
		fileMenu.add(fileTemplateSeparator);

		// Whatever its field name, this item runs ImportIsnListener.
		cutMenuItem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/16x16/spacer.png")));
		cutMenuItem.setText("Import Data From ISN Client");

		cutMenuItem.setText(LocalizedText.getText("Import_ISN", LocalizedText.menuLabels));
		cutMenuItem.addActionListener(new ImportIsnListener(this));
		fileMenu.add(cutMenuItem);

		aboutMenuItem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/16x16/spacer.png")));
		aboutMenuItem.setText("Import InspectVue Template");
		// This import item is created and wired but hidden, so it never shows in the File menu.
		aboutMenuItem.setVisible(false);
		aboutMenuItem.addActionListener(new ImportInspectVueListener(this));
		fileMenu.add(aboutMenuItem);
		fileMenu.add(fileImportSeparator);

		// Ctrl+S saves the inspection; this is the File menu's save item, whatever its field name.
		prefsMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_MASK));
		prefsMenuItem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/16x16/disk_blue.png")));
		prefsMenuItem.setText("Save Inspection");
		prefsMenuItem.setActionCommand("Save Clien");
		prefsMenuItem.setText(LocalizedText.getText("Save_Inspection", LocalizedText.menuLabels));
		prefsMenuItem.addActionListener(new SaveInspectionMenuListener(this));
		fileMenu.add(prefsMenuItem);

		saveTemplateItem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/16x16/disk_yellow.png")));
		saveTemplateItem.setText("Save Template");
		saveTemplateItem.setName("Save");
		saveTemplateItem.setText(LocalizedText.getText("Save_Template", LocalizedText.menuLabels));
		saveTemplateItem.addActionListener(new SaveTemplateMenuListener(this));
		fileMenu.add(saveTemplateItem);
		fileMenu.add(fileSaveSeparator);

		exitItem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/16x16/door2.png")));
		exitItem.setText("Exit");
		exitItem.addActionListener(new ExitListener(this));
		fileMenu.add(exitItem);
		fileMenu.add(fileExitSeparator);

		menuBar.add(fileMenu);

		editMenu.setMnemonic('E');
		editMenu.setText("Edit");
		editMenu.setName("Edit");
		editMenu.setText(LocalizedText.getText("Edit", LocalizedText.menuLabels));
		editMenu.addActionListener(new EditMenuListener(this));

		clientInfoItem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/16x16/client.png")));
		clientInfoItem.setText("Client Information");
		// "3" is the client information card key.
		clientInfoItem.setName("3");
		clientInfoItem.addActionListener(new ClientInfoMenuListener(this));
		editMenu.add(clientInfoItem);
		editMenu.add(editSeparator);

		addressBookItem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/16x16/address_book.png")));
		addressBookItem.setText("Address Book");
		addressBookItem.setName("4");
		addressBookItem.setText(LocalizedText.getText("Address_Book", LocalizedText.menuLabels));
		editMenu.add(addressBookItem);

		companyInfoItem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/16x16/spacer.png")));
		companyInfoItem.setText("Company Information");

		// "1" is the company information card key.
		companyInfoItem.setName("1");
		companyInfoItem.setText(LocalizedText.getText("Company_Information", LocalizedText.companyInfoLabels));
		editMenu.add(companyInfoItem);

		contractItem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/16x16/contract.png")));
		contractItem.setText("Contract");
		// "Contract2" is the contract card key.
		contractItem.setName("Contract2");
		contractItem.setText(LocalizedText.getText("Contract_Page", LocalizedText.menuLabels));
		editMenu.add(contractItem);

		copyMenuItem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/16x16/documents.png")));
		copyMenuItem.setText("Documents");
		// "Documents" is the key of the data panel card.
		copyMenuItem.setName("Documents");
		copyMenuItem.setText(LocalizedText.getText("Edit_Documents", LocalizedText.menuLabels));
		editMenu.add(copyMenuItem);

		fontMenuItem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/16x16/spacer.png")));
		// Runs LoadLicenseListener, whatever the field name suggests.
		fontMenuItem.setText("Load New License");
		fontMenuItem.setText(LocalizedText.getText("Load_License", LocalizedText.menuLabels));
		fontMenuItem.addActionListener(new LoadLicenseListener(this));
		editMenu.add(fontMenuItem);

		languageMenu.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/16x16/spacer.png")));
		languageMenu.setText("Program Language");

		languageMenu.addActionListener(new LanguageMenuListener(this));

		englishItem.setText("English");
		englishItem.setActionCommand("englishLanguageBox");
		// The checkbox of the saved language starts checked, and the select handlers uncheck the
		// others when one is picked.
		if (companyInfo.getProgramLanguage().equals("English")) {
			englishItem.setSelected(true);
		}
		englishItem.addActionListener(new EnglishLanguageListener(this));
		languageMenu.add(englishItem);

		frenchItem.setText("French");
		if (companyInfo.getProgramLanguage().equals("French")) {
			frenchItem.setSelected(true);
		}
		frenchItem.addActionListener(new FrenchLanguageListener(this));
		languageMenu.add(frenchItem);

		czechItem.setText("Czech");
		czechItem.setActionCommand("czechLanguageBox");
		if (companyInfo.getProgramLanguage().equals("Czech")) {
			czechItem.setSelected(true);
		}
		czechItem.addActionListener(new CzechLanguageListener(this));

		languageMenu.add(czechItem);

		spanishItem.setText("Spanish");
		spanishItem.setActionCommand("spanishLanguageBox");
		if (companyInfo.getProgramLanguage().equals("Spanish")) {
			spanishItem.setSelected(true);
		}
		spanishItem.addActionListener(new SpanishLanguageListener(this));
		languageMenu.add(spanishItem);

		editMenu.add(languageMenu);

		menuBar.add(editMenu);

		// The helpMenu field is the Internet menu; the Help menu itself comes from createHelpMenu.
		helpMenu.setText("Internet");
		helpMenu.setName("Internet");
		helpMenu.setText(LocalizedText.getText("Internet", LocalizedText.menuLabels));

		hipLoginItem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/16x16/spacer.png")));
		hipLoginItem.setText("HIP Login Information");
		hipLoginItem.setText(LocalizedText.getText("HIP_Login", LocalizedText.menuLabels));
		hipLoginItem.addActionListener(new HipLoginListener(this));
		helpMenu.add(hipLoginItem);

		isnLoginItem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/16x16/spacer.png")));
		isnLoginItem.setText("ISN Login Information");
		isnLoginItem.setText(LocalizedText.getText("ISN_Login", LocalizedText.menuLabels));
		isnLoginItem.addActionListener(new IsnLoginListener2(this));
		helpMenu.add(isnLoginItem);

		infoMenuItem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/16x16/spacer.png")));
		infoMenuItem.setText("Upload Report");
		infoMenuItem.setText(LocalizedText.getText("Upload_Report", LocalizedText.menuLabels));
		infoMenuItem.addActionListener(new UploadReportListener(this));
		helpMenu.add(infoMenuItem);

		helpMenu.add(internetSeparator);

		recallChekLoginItem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/16x16/spacer.png")));
		recallChekLoginItem.setText("RecallChek Login Information");
		recallChekLoginItem.addActionListener(new RecallChekLoginListener(this));
		helpMenu.add(recallChekLoginItem);

		exportMenuItem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/16x16/spacer.png")));
		exportMenuItem.setText("RecallChek Submit Data");
		exportMenuItem.setToolTipText("");
		exportMenuItem.setText(LocalizedText.getText("RecallChek_Data_Collection", LocalizedText.menuLabels));
		exportMenuItem.addActionListener(new RecallChekSubmitListener(this));
		helpMenu.add(exportMenuItem);

		menuBar.add(helpMenu);

		reportSettingsMenu.setText("Report Settings");
		reportSettingsMenu.setName("Report Settings");
		reportSettingsMenu.setText(LocalizedText.getText("Report_Settings", LocalizedText.menuLabels));
		// Its name is the cover footer card key, and actionHandler was attached to it when it was
		// created.
		coverPageFooterItem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/16x16/spacer.png")));
		coverPageFooterItem.setText("Cover Page Footer");
		coverPageFooterItem.setName("Cover Page Footer");
		coverPageFooterItem.setText(LocalizedText.getText("Cover_Page_Footer", LocalizedText.menuLabels));
		reportSettingsMenu.add(coverPageFooterItem);

		colorMenuItem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/16x16/spacer.png")));
		colorMenuItem.setText("Company Logo");
		colorMenuItem.setText(LocalizedText.getText("Company_Logo", LocalizedText.menuLabels));
		// Runs CompanyLogoListener. Field names in this menu do not follow their labels, so go by
		// the listener each one gets.
		colorMenuItem.addActionListener(new CompanyLogoListener(this));
		reportSettingsMenu.add(colorMenuItem);
		reportSettingsMenu.add(popupSeparator2);
		deleteMenuItem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/16x16/spacer.png")));
		deleteMenuItem.setText("Inspector Signature");
		deleteMenuItem.setText(LocalizedText.getText("Inspector_Signature", LocalizedText.menuLabels));
		deleteMenuItem.addActionListener(new InspectorSignatureListener(this));
		reportSettingsMenu.add(deleteMenuItem);
		clientSignatureItem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/16x16/spacer.png")));
		clientSignatureItem.setText("Client Signature");
		clientSignatureItem.setText(LocalizedText.getText("Client_Signature", LocalizedText.menuLabels));
		clientSignatureItem.addActionListener(new ClientSignatureListener(this));
		reportSettingsMenu.add(clientSignatureItem);
		reportSettingsMenu.add(popupSeparator3);
		editTemplateItem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/16x16/window_edit.png")));
		editTemplateItem.setText("Edit Template");
		editTemplateItem.setText(LocalizedText.getText("Edit_Template", LocalizedText.menuLabels));
		editTemplateItem.addActionListener(new EditTemplateMenuListener(this));
		reportSettingsMenu.add(editTemplateItem);
		ratingsItem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/16x16/spacer.png")));
		ratingsItem.setText("Ratings");
		ratingsItem.setText(LocalizedText.getText("Ratings", LocalizedText.menuLabels));
		ratingsItem.addActionListener(new RatingsListener(this));
		reportSettingsMenu.add(ratingsItem);
		formattingItem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/16x16/spacer.png")));
		formattingItem.setText("Formatting");
		formattingItem.setText(LocalizedText.getText("Formatting", LocalizedText.menuLabels));
		formattingItem.addActionListener(new FormattingListener(this));
		reportSettingsMenu.add(formattingItem);
		rulerMenuItem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/16x16/spacer.png")));
		rulerMenuItem.setText("Stationery");
		// The stationery item keeps its English label and has no localized lookup.
		rulerMenuItem.addActionListener(new StationeryListener(this));
		reportSettingsMenu.add(rulerMenuItem);
		closeMenuItem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/16x16/spacer.png")));
		closeMenuItem.setText("Section Colors & Print Order");
		closeMenuItem.setText(LocalizedText.getText("Section_Colors", LocalizedText.menuLabels));
		closeMenuItem.addActionListener(new SectionColorsListener(this));
		reportSettingsMenu.add(closeMenuItem);
		helpMenuItem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/16x16/spacer.png")));
		helpMenuItem.setText("Item Name Format");
		helpMenuItem.setText(LocalizedText.getText("Item_Name_Format", LocalizedText.menuLabels));
		helpMenuItem.addActionListener(new ItemNameFormatListener(this));
		reportSettingsMenu.add(helpMenuItem);
		optionsItem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/obnolin/images/16x16/spacer.png")));
		optionsItem.setText("Options");
		optionsItem.setText(LocalizedText.getText("Options", LocalizedText.menuLabels));
		optionsItem.addActionListener(new OptionsListener(this));
		reportSettingsMenu.add(optionsItem);

		menuBar.add(reportSettingsMenu);

		// Installs the bar. loadTemplate later removes every menu after the first four, and
		// loadSavedData and openClient append a Help menu again.
		setJMenuBar(menuBar);

		pack();
	}

    /**
     * Sets the title and hands license loading to LicenseLoader.
     */
    final void loadLicense(ActionEvent evt)
    {
        super.setTitle(titlePrefix + "Load License");
        LicenseLoader.load();
    }

    /**
     * Shows LayoutOptionsPanel in a dialog with one button. The wrapper panel built here is not
     * what is shown, and the button pressed changes nothing here.
     */
    final void showLayoutOptions(ActionEvent evt)
    {
        super.setTitle(titlePrefix + "Layout Options");

        Object[] options =
        {
            "OK"
        };
        JPanel panel = new JPanel(new BorderLayout());
        LayoutOptionsPanel loPanel = new LayoutOptionsPanel();
        loPanel.setMinimumSize(new Dimension(600, 500));
        loPanel.setPreferredSize(new Dimension(600, 500));
        panel.add(loPanel, BorderLayout.CENTER);

        int result = JOptionPane.showOptionDialog(this, loPanel, "Layout Options", JOptionPane.DEFAULT_OPTION, JOptionPane.DEFAULT_OPTION, null, options, options[0]);

        switch(result)
        {
            case JOptionPane.YES_OPTION:
                break;
        }
    }

    /**
     * Shows the item description settings, then copies the preview's background colour into the
     * item name font, however the dialog closes.
     */
    final void showItemDescriptionSettings(ActionEvent evt)
    {
        super.setTitle(titlePrefix + "Item Description Report Settings");
        Object[] options =
        {
            "Done"
        };
        ItemDescriptionPanel panel = new ItemDescriptionPanel();
        JOptionPane.showOptionDialog(this, panel, "Report Item Descriptions", JOptionPane.DEFAULT_OPTION, JOptionPane.DEFAULT_OPTION, null, options, options[0]);
        templateInfo.getItemNameFont().setBackgroundColor(ItemDescriptionPanel.preview.getBackground());
    }

    /**
     * Applies the rating names and the show-ratings checkbox only when Save, option 0, is pressed.
     * Cancel or closing the dialog leaves the template as it was.
     */
    final void showRatingOptions(ActionEvent evt)
    {
        super.setTitle(titlePrefix + "Ratings");
        Object[] options =
        {
            "Save",
            "Cancel"
        };
        RatingPanel panel = new RatingPanel();
        int result = JOptionPane.showOptionDialog(this, panel, "Rating Options", JOptionPane.DEFAULT_OPTION, JOptionPane.DEFAULT_OPTION, null, options, options[0]);
        if(result == 0)
        {
            templateInfo.setRatingNames(RatingPanel.ratingNames);
            // Refreshed right after the names change, so the rating data matches them.
            RatingData.refresh();
            if(RatingPanel.showRatingsCheck.isSelected())
            {
                templateInfo.showRatings = true;
            }
            else
            {
                templateInfo.showRatings = false;
            }
        }
    }

    /**
     * Shows the data panel card, keyed "Documents".
     */
    final void showDocuments(ActionEvent evt)
    {
        cardLayout.show(cardPanel, "Documents");
        super.setTitle(this.titlePrefix + "Documents");
    }

    /**
     * Shows LogoPanel in a dialog; the result is not used.
     */
    final void showAddLogo(ActionEvent evt)
    {
        super.setTitle(titlePrefix + "Add Logo");
        Object[] options =
        {
            "OK"
        };
        JPanel panel = new JPanel(new BorderLayout());
        LogoPanel logoPanel = new LogoPanel();
        logoPanel.setMinimumSize(new Dimension(400, 400));
        logoPanel.setPreferredSize(new Dimension(400, 400));
        panel.add(logoPanel, BorderLayout.CENTER);

        int result = JOptionPane.showOptionDialog(this, logoPanel, "Add Logo", JOptionPane.DEFAULT_OPTION, JOptionPane.DEFAULT_OPTION, null, options, options[0]);

        switch(result)
        {
            case JOptionPane.YES_OPTION:
                break;
        }
    }

    /**
     * Shows the address book card, keyed "4" in the constructor.
     */
    final void showAddressBook(ActionEvent evt)
    {
        cardLayout.show(cardPanel, "4");
        super.setTitle(this.titlePrefix + "Address Book");
    }

    final void showContract(ActionEvent evt)
    {
        // Show contract panel
        cardLayout.show(cardPanel, "Contract2");
        super.setTitle(this.titlePrefix + "Contract");
    }

    /** Shows the client information pane
     * @param evt ActionEvent fired
     */
    final void showClientInformation(ActionEvent evt)
    {
        cardLayout.show(cardPanel, "3");
        super.setTitle(this.titlePrefix + "Client Information");
    }

    final void onFileMenu(ActionEvent evt)
    {
        //No action
    }

    /**
     * Forwards to the shared section toggle with a null event.
     */
    final void onToggleButton(ActionEvent evt)
    {
        System.out.println("JTogglebutton hit");
        ReportSection.toggleButton.stateChanged(null);
    }

    /**
     * On OK stores the entered username and password in companyInfo; Cancel or closing keeps the
     * old values.
     */
    final void showLoginSettings(ActionEvent evt)
    {
        super.setTitle(this.titlePrefix + "ObnoLin.com Login Settings");
        LoginDialog dialog = new LoginDialog();
        Object[] options =
        {
            "OK",
            "Cancel"
        };
        int n = JOptionPane.showOptionDialog(this,dialog, "Login Settings", JOptionPane.DEFAULT_OPTION, JOptionPane.DEFAULT_OPTION, null, options, options[0]);
        switch(n)
        {
            case JOptionPane.YES_OPTION:
                companyInfo.setUsername(dialog.usernameField.getText());
                if(dialog.passwordField.getPassword() != null)
                {
                    companyInfo.setPassword(new String(dialog.passwordField.getPassword()));
                    log.info("New password was set");
                }
                break;
        }
    }

    /**
     * Requires a stored username and password, then offers to build and send the current report.
     * debugMode is set to true while the dialog runs and back to false at the end.
     */
    final void sendReport(ActionEvent evt)
    {
        //Show dialog with options
        debugMode = true;
        if(companyInfo.getUsername() == null||companyInfo.getUsername().equals("")
                ||companyInfo.getPassword() == null||companyInfo.getPassword().equals(""))
        {
            javax.swing.JOptionPane.showMessageDialog(null, "You need to enter your username and password into Internet->Login Information menu.", "Invalid Login Info", javax.swing.JOptionPane.ERROR_MESSAGE);
            return;
        }
        super.setTitle(this.titlePrefix + "Send Report");
        Object[] options =
        {
            "Create and send report for current inspection", "Cancel"
        };
        SendReportPanel sendReportPanel = new SendReportPanel();
        int n = JOptionPane.showOptionDialog(this, sendReportPanel, "Send Report", JOptionPane.DEFAULT_OPTION, JOptionPane.DEFAULT_OPTION, null, options, options[0]);
        log.info("Choice: " + n);
        switch(n)
        {
            case 0:
                // User decided to send report for current inspection
                File sourceForSendReport = this.chooseReportFile();
                // chooseReportFile writes the PDF as well as choosing its name, so null means
                // nothing was written and nothing is sent.
                if(sourceForSendReport != null)
                {
                    // The send task is queued to run on the event thread after the current event
                    // finishes.
                    SwingUtilities.invokeLater(new SendReportTask(this, sourceForSendReport, sendReportPanel));
                }
                break;

            case 1:
                // User decided to cancel
                // Do nothing
                break;
        }

        debugMode = false;
    }

    /**
     * A decoder for a file of an inspection or a template, which may come from another party. The
     * file is refused with an IOException when it holds an element, a class or a method call that
     * the program never writes into these files, so reading it creates only the program's own
     * beans, strings, numbers, colours, dates and lists. The stream is read whole and closed.
     */
    static XMLDecoder decoderFor(InputStream in) throws IOException
    {
        // The whole file is read into memory because it is parsed twice: once by SAX to check it,
        // then by XMLDecoder.
        byte[] xml;
        // try (in) closes the caller's stream even if reading fails.
        try (in)
        {
            xml = in.readAllBytes();
        }
        try
        {
            // The handler sees every start and end tag. One refused element throws, and no decoder
            // is created.
            SAXParserFactory.newInstance().newSAXParser().parse(new ByteArrayInputStream(xml), new DefaultHandler()
            {
                // The method of each open element, innermost first
                private final ArrayDeque<String> calls = new ArrayDeque<String>();

                @Override
                public void startElement(String uri, String localName, String element, Attributes attributes) throws SAXException
                {
                    String type = attributes.getValue("class");
                    // For example, <void class="obnolin.TemplateInfo" method="getField"> may
                    // contain <void method="set">, but a set or get anywhere else is refused.
                    String method = attributes.getValue("method");
                    // A public field of TemplateInfo is written as its Field, got from the class, that sets or gets the value
                    boolean fieldCall = ("getField".equals(method) && "obnolin.TemplateInfo".equals(type))
                        || (("set".equals(method) || "get".equals(method)) && "getField".equals(calls.peek()));
                    // An element is refused when its tag is not one of the encoder's value tags,
                    // its class is outside SAVED_CLASSES, its method is anything but add outside
                    // the getField case, or it names the property "class".
                    if(!SAVED_ELEMENTS.matcher(element).matches() || (type != null && !SAVED_CLASSES.matcher(type).matches())
                        || (method != null && !method.equals("add") && !fieldCall) || "class".equals(attributes.getValue("property")))
                    {
                        throw new SAXException("Not a file of this program: <" + element + "> " + (type != null ? type : method));
                    }
                    // Elements without a method push the string "null", so peek always gives the
                    // parent's method and pushes and pops stay balanced.
                    calls.push(String.valueOf(method));
                }

                @Override
                public void endElement(String uri, String localName, String element)
                {
                    // Removes the entry pushed by the matching start tag.
                    calls.pop();
                }
            });
        }
        catch(ParserConfigurationException | SAXException e)
        {
            // Parser errors and refusals reach the caller as an IOException, which each caller
            // catches and logs.
            throw new IOException(e.getMessage(), e);
        }
        // The decoder reads the bytes that were checked, not the stream a second time.
        return new XMLDecoder(new ByteArrayInputStream(xml));
    }

    /**
     * The whole tag must match, so any tag outside this list, such as <class> or <short>, is
     * refused.
     */
    private static final Pattern SAVED_ELEMENTS = Pattern.compile("java|object|void|array|null|string|char|int|long|double|float|boolean");
    /**
     * \w matches neither a dot nor $. obnolin.TemplateInfo passes, but a class in a subpackage or
     * a nested class such as obnolin.A$B is refused. Besides the program's own packages, only
     * these few value classes are allowed.
     */
    private static final Pattern SAVED_CLASSES = Pattern.compile("obnolin\\.\\w+|com\\.recallchek\\.\\w+|java\\.util\\.(ArrayList|Date)"
        + "|java\\.lang\\.(String|Integer|Long|Double|Float|Boolean)|java\\.awt\\.Color|java\\.beans\\.XMLDecoder|int|long|double|float|boolean");

    /**
     * Opens a saved inspection. It picks the .hzf file, or takes it from Main.startupArg, and
     * unzips it into the temp directory. It then reloads the template from there and decodes each
     * saved part into the panels before rebuilding the photo tabs. A file given as a startup
     * argument skips the extension and existence checks that the dialog path applies.
     */
    final void openClient(ActionEvent evt)
    {
        // exporting is passed to the appliance loader below. templateLoaded makes loadTemplate
        // drop the previous template's menus.
        this.exporting = true;
        this.templateLoaded = true;
        System.out.println("clientFileName: " + Main.startupArg);

        // Make sure DIRECTORY "Client Data" exists
        File newDir=new File("./Client Data");
        // The dialog starts in ./Client Data, which is created here if absent.
        if(!newDir.exists()){newDir.mkdir();}
        System.out.println("Absoslute Client Dir: " + newDir.getAbsolutePath());
        try
        {
            System.out.println("Canonical Client Dir: " + newDir.getCanonicalPath());
        }
        catch (IOException ex)
        {
            Logger.getLogger(MainFrame.class.getName()).log(Level.SEVERE, null, ex);
        }

        File client;
        // An empty startup argument means the user picks the file.
        if(Main.startupArg.equals(""))
        {
            /**
             * Setting parent directory
             */
            String parentDirectory = newDir.getAbsolutePath();

            JFileDialog jfd = new JFileDialog();
            jfd.setParentDirectory(parentDirectory);
            System.out.println("parentDirectory: " + jfd.getParentDirectory());
            jfd.setExtensionFilters(new String[] { "*.hzf" },  new String[]{"Client Files"}, 0);
            jfd.setDialogType(JFileDialog.DialogType.OPEN_DIALOG_TYPE);
            System.out.println("fileName pre setting: "+jfd.getSelectedFileName());
            // Modal: returns once the user picks a file or cancels, and a cancel leaves the
            // selected name null.
            jfd.show(this);
            if(jfd.getSelectedFileName() != null)
            {
                client = new File(jfd.getParentDirectory() + File.separator + jfd.getSelectedFileName());

                System.out.println("Filename after setting"+client.getAbsolutePath());

                // Only .hzf files are accepted, and the file must already exist.
                if(!client.getName().endsWith(".hzf"))
                {
                    JOptionPane.showMessageDialog(this, "This is not a Home Inspector Pro inspection file. You can only open an inspection file made by Home Inspector Pro.", "Invalid File Type", JOptionPane.ERROR_MESSAGE);
                    return;
                }
                else if(!client.exists())
                {
                    JOptionPane.showMessageDialog(this, "This file does not exist. You can only open an inspection that's been previously saved.", "Inspection Doesn't Exist!", JOptionPane.ERROR_MESSAGE);
                    return;
                }
            }
            else
            {
                return;
            }
        }
        else
        {
            client=new File(Main.startupArg);
        }

        // From here on the window title names the open inspection.
        titlePrefix = "Home Inspector Pro - Inspection File: " + client.getName() + " - ";
        cardLayout.show(cardPanel, "3");
        super.setTitle(this.titlePrefix + "Client Information");
        clientFile = client;
        System.out.println("Client was opened so we set the clientFileName to: " + clientFile.getAbsolutePath());

        /* Clear up any previous panel information before we start loading up
         */
        DamagePanel.panels.clear();
        // The static panel lists are emptied before loadTemplate, so the loops below see only
        // panels that register themselves while the new template loads.
        SelectionPanel.panels.clear();
        RatingData.ratings.clear();
        // The photo lists start empty; unzipFiles adds any .hlf sketches to pendingPhotos.
        PhotoPagePanel.loadedPhotos = new ArrayList();
        PhotoPagePanel.pendingPhotos = new ArrayList();

        /* Now we create (on this scope) the varariables
          which have been set by the reading in of the templateInfo
         */
        ArrayList damagePanelInfo = new ArrayList();
        ArrayList selectionPanelInfo = new ArrayList();
        ArrayList photoInfo = new ArrayList();

        // PhotoData.photos is replaced with an empty list before the archive is read.
        PhotoData.photos = new ArrayList();

        ClientInfo ci = null;
        int[] earthquakeInfo = null;

        Calendar csc = new GregorianCalendar();
        log.info("Before reading in damageList:" + csc.get(Calendar.MINUTE) + ":" + csc.get(Calendar.SECOND));

        if(client == null||client.getName().equals(""))
        {
            JOptionPane.showMessageDialog(this, "Invalid File Name", "Invalid File Name", JOptionPane.ERROR_MESSAGE);
            return;
        }

        //Create the temp directory
        if(!new File(Main.tempDirectory).exists())
        {
            new File(Main.tempDirectory).mkdirs();
        }
        //Unzip the files
        this.unzipFiles(client);

        // Reads the template that the archive just placed in the temp directory, whose files
        // replace any left there before.
        this.loadTemplate(true);

        ArrayList insertsTableInfo = new ArrayList();

        try
        {
            /* Inserts */
            File insertsFile = new File(Main.tempDirectory + "/Inserts.xml");
            // Each part is decoded through decoderFor. A part holding anything outside the allowed
            // tags and classes fails, is logged, and is not loaded.
            XMLDecoder db = decoderFor(new FileInputStream(insertsFile));
            insertsTableInfo = (ArrayList)db.readObject();
            // A null list leaves the current inserts as they were.
            if(insertsTableInfo == null)
            {
                System.out.println("insertsTableInfo is null!");
            }
            else
            {
                Insert.loadInserts(insertsTableInfo);
            }
            db.close();
        }
        catch(FileNotFoundException e)
        {
            e.printStackTrace();
            System.out.println("Error in loading Inserts from saved file");
        }
        catch(Exception e)
        {
            e.printStackTrace();
            System.out.println("Exception in loading Inserts from saved file");
        }

        // Null inserts are removed. x-- makes the next pass recheck the index the following insert
        // has shifted into.
        for(int x = 0; x < Insert.getInserts().size(); x++)
        {
            if(Insert.getInserts().get(x) == null)
            {
                System.out.println("Deleting null Insert");
                Insert.deleteInsertAt(x--);
            }
        }

        try
        {
            //Client Info

            File clientInfoFile = new File(Main.tempDirectory + "/ClientInfo.xml");
            XMLDecoder db = decoderFor(new FileInputStream(clientInfoFile));
            ci = (ClientInfo)db.readObject();
            db.close();
        }
        catch(FileNotFoundException e)
        {
            e.printStackTrace();
            log.info("ClientInfo.xml not found");
        }
        catch(Exception e)
        {
            e.printStackTrace();
            log.info("An unexpected error occured");
        }

        // Without a readable ClientInfo.xml the client fields keep their current contents.
        if(ci != null)
        {
            ClientInfoPanel.address2Field.setText(ci.getAddress2());
            ClientInfoPanel.addressField.setText(ci.getAddress());
            ClientInfoPanel.agentCombo.setSelectedItem(ci.getAgentName());
            ClientInfoPanel.cityField.setText(ci.getCity());
            ClientInfoPanel.suburbField.setText(ci.getSuburb());
            ClientInfoPanel.emailField.setText(ci.getEmail());
            ClientInfoPanel.firstNameField.setText(ci.getFirstName());
            ClientInfoPanel.lastNameField.setText(ci.getLastName());
            ClientInfoPanel.firstName2Field.setText(ci.getFirstName2());
            ClientInfoPanel.lastName2Field.setText(ci.getLastName2());
            ClientInfoPanel.stateCombo.setSelectedItem(ci.getState());
            ClientInfoPanel.faxField.setText(ci.getFax());
            ClientInfoPanel.phoneField.setText(ci.getPhone());
            ClientInfoPanel.zipField.setText(ci.getZip());
            ClientInfoPanel.inspectionFeeField.setText(ci.getInspectionFee());
            ClientInfoPanel.timeField.setText(ci.getTime());
            ClientInfoPanel.weatherField.setText(ci.getWeather());
            ClientInfoPanel.ageField.setText(ci.getAge());
            ClientInfoPanel.sqftField.setText(ci.getSqft());
            ClientInfoPanel.otherInfoField.setText(ci.getOtherInfo());
            Calendar cal = Calendar.getInstance();
            // The saved date is in milliseconds since the epoch.
            cal.setTimeInMillis(ci.getInspectionDate());
            Date date = new Date();
            date.setTime(ci.getInspectionDate());
            System.out.println("Opening inspection mils: " + ci.getInspectionDate() + date.toString());

            ClientInfoPanel.inspectionDatePicker.setDate(cal);
            System.out.println("Inspection Date Time: " + ClientInfoPanel.inspectionDatePicker.getDate().getTimeInMillis());
            System.out.println("Inspection Date: " + ClientInfoPanel.inspectionDatePicker.getSelectedDay() + ", " + ClientInfoPanel.inspectionDatePicker.getSelectedMonth() + ", " + ClientInfoPanel.inspectionDatePicker.getSelectedYear());
            // A month read back as "0" is replaced by December of the previous year, keeping the
            // same day.
            if(ClientInfoPanel.inspectionDatePicker.getSelectedMonth().equals("0"))
            {
                System.out.println("Month was zero, adjusting to valid value");
                ClientInfoPanel.inspectionDatePicker.setSelectedDate(Integer.parseInt(ClientInfoPanel.inspectionDatePicker.getSelectedYear()) - 1, 12, Integer.parseInt(ClientInfoPanel.inspectionDatePicker.getSelectedDay()));
                System.out.println("NEW Inspection Date: " + ClientInfoPanel.inspectionDatePicker.getSelectedDay() + ", " + ClientInfoPanel.inspectionDatePicker.getSelectedMonth() + ", " + ClientInfoPanel.inspectionDatePicker.getSelectedYear());
            }   
        }

        File eqFile = new File(Main.tempDirectory + "/EarthquakeInfo.xml");

        // An archive without an earthquake part leaves the earthquake data untouched.
        if(eqFile.exists())
        {
            try
            {
                //EarthquakeInfo
                XMLDecoder db = decoderFor(new FileInputStream(eqFile));
                earthquakeInfo = (int[])db.readObject();
                db.close();
            }
            catch(FileNotFoundException e)
            {
                e.printStackTrace();
                log.info("EarthquakeInfo.xml not found");
            }
            catch(Exception e)
            {
                e.printStackTrace();
                log.info("An unexpected error occured while opening EarthquakeInfo.xml");
            }

            // Runs even when decoding failed, passing null.
            Earthquake.setInfo(earthquakeInfo);
        }

        try
        {
            //DamagePanelInfo
            File damageInfoFile = new File(Main.tempDirectory + "/DamagePanels.xml");
            XMLDecoder db = decoderFor(new FileInputStream(damageInfoFile));
            damagePanelInfo = (ArrayList)db.readObject();
            db.close();
        }
        catch(FileNotFoundException e)
        {
            e.printStackTrace();
            log.info("DamagePanels.xml not found");
        }
        catch(Exception e)
        {
            e.printStackTrace();
            log.info("An unexpected error occured");
            // Of all the parts, only a damage panel failure is shown to the user, with the file
            // name and the error.
            JOptionPane.showMessageDialog(this, "The damage panels of " + client.getName() + " could not be read: " + e.getMessage(), "Error Opening Inspection", JOptionPane.ERROR_MESSAGE);
        }

        try
        {
            //SelectionPanelInfo
            File selectionInfoFile = new File(Main.tempDirectory + "/SelectionPanels.xml");
            XMLDecoder db = decoderFor(new FileInputStream(selectionInfoFile));
            selectionPanelInfo = (ArrayList)db.readObject();
            db.close();
        }
        catch(FileNotFoundException e)
        {
            e.printStackTrace();
            log.info("SelectionPanels.xml not found");
        }
        catch(Exception e)
        {
            e.printStackTrace();
            log.info("An unexpected error occured");
        }

        // Saved data is indexed by panel name, so a later entry with a repeated name replaces an
        // earlier one.
        Hashtable dPanels = new Hashtable();
        Hashtable sPanels = new Hashtable();

        log.info("damagePanelInfo.size: " + damagePanelInfo.size());
        for(int i = 0; i < damagePanelInfo.size(); i++)
        {
            dPanels.put(((DamagePanelInfo)damagePanelInfo.get(i)).getName(), (DamagePanelInfo)damagePanelInfo.get(i));
        }
        for(int i = 0; i < selectionPanelInfo.size(); i++)
        {
            sPanels.put(((SelectionPanelInfo)selectionPanelInfo.get(i)).getName(), (SelectionPanelInfo)selectionPanelInfo.get(i));
        }
        // Every registered panel is reset first. Only those with a saved entry of the same name
        // are then loaded, so panels new in the template start empty.
        for(int i = 0; i < DamagePanel.panels.size(); i++)
        {
            DamagePanel dp = (DamagePanel)DamagePanel.panels.get(i);
            dp.reset();
            if(dPanels.containsKey(dp.panelName))
            {
                log.info("Damage Panel loading in openclient with name " + dp.panelName);
                dp.load((DamagePanelInfo)dPanels.get(dp.panelName));
            }
            else
            {
                log.info("Damage Panel not found");
            }
        }
        for(int i = 0; i < SelectionPanel.panels.size(); i++)
        {
            SelectionPanel sp = (SelectionPanel)SelectionPanel.panels.get(i);
            sp.reset();
            if(sPanels.containsKey(sp.panelName))
            {
                log.info("Found selection panel:" + sp.panelName);
                sp.load((SelectionPanelInfo)sPanels.get(sp.panelName));
            }
            else
            {
                log.info("Selection Panel not found:" + sp.panelName);
            }
        }

        System.out.println("Loading appliances from saved inspection");
        try
        {
            XMLDecoder db = decoderFor(new FileInputStream(Main.tempDirectory + "/Appliances.xml"));
            ArrayList tempList = (ArrayList)db.readObject();
            // exporting is true here, as set at the top.
            ApplianceRecall.loadAppliances(tempList, this.exporting);
            db.close();

        }
        catch(FileNotFoundException e)
        {
            e.printStackTrace();
            log.info("Appliances.xml not found");
        }
        catch(Exception e)
        {
            e.printStackTrace();
            log.info("An unexpected error occured while opening Appliances.xml");
        }

        try
        {
            //PhotoInfo
            File photoInfoFile = new File(Main.tempDirectory + "/PhotoInfo.xml");
            XMLDecoder po = decoderFor(new FileInputStream(photoInfoFile));
            photoInfo = (ArrayList)po.readObject();
            po.close();
        }
        catch(FileNotFoundException e)
        {
            e.printStackTrace();
            log.info("PhotoInfo.xml not found");
        }
        catch(Exception e)
        {
            e.printStackTrace();
            log.info("An unexpected error occured");
        }

        // Existing photos are cleared before the tabs are rebuilt.
        PhotoPagePanel.clearAllPhotos(false);

        /* After deleting previous TabbedPanes & adding new ones, photos are reloaded
         */
        log.info("About to clear phototabbedpanes");

        // All tabs are removed, including the Add Page tab added last time.
        currentTemplateView.removeAll();

        log.info("Number of tabs after removing all is " + currentTemplateView.getTabCount());

        // A blank entry for each empty slot before a photo gives every photo its saved slot back.
        for(int s = 0; s < photoInfo.size(); s++)
        {
            // The list grows during the loop, so its size is read again on each pass. With photos
            // in slots 1 and 4, a blank is inserted at s = 1 and another at s = 2. That leaves the
            // slot-4 photo at index 3, the fourth slot.
            if(((PhotoInfo)photoInfo.get(s)).getSlot() > s + 1)
            {
                photoInfo.add(s, new PhotoInfo());
            }
        }
        int numPhotos = 0;
        int numPhotoPages;
        // Four slots per page, rounded up: 9 entries give 3 pages, and 8 give 2.
        if(photoInfo.size() % 4 != 0)
        {
            numPhotoPages = ((photoInfo.size() / 4) + 1);
        }
        else
        {
            numPhotoPages = ((photoInfo.size() / 4));
        }
        // At least ten photo tabs are always shown
        int numTabs = numPhotoPages < 10 ? 10 : numPhotoPages;
        for(int i = 0; i < numTabs; i++)
        {
            currentTemplateView.addTab("Photos " + (i + 1), null, new PhotoPagePanel(), "Photos " + (i + 1));
            log.info("Adding tab Photos " + (i + 1));
        }
        log.info("Number of tabs after adding all tabs is " + currentTemplateView.getTabCount());
        // The last tab holds no panel and serves as the Add Page tab.
        currentTemplateView.addTab("Add Page", null, null, "Add Page");

        log.info("Number photo pages:" + numPhotoPages);

        Iterator itr = photoInfo.iterator();
        int i = 0;
        int numberOfPhotos = photoInfo.size();

        // Entries fill the four slots of each page in list order, and the blank entries from the
        // padding above take up their slots too.
        for(int page = 0; page < numPhotoPages; page++)
        {
            log.info("i:" + page);
            PhotoPagePanel photoPageTab = PhotoPagePanel.getPhotoPagePanel(page);

            if(i < numberOfPhotos)
            {
                photoPageTab.firstSlot.setPhoto((PhotoInfo)photoInfo.get(i));
                i++;
            }
            if(i < numberOfPhotos)
            {
                photoPageTab.secondSlot.setPhoto((PhotoInfo)photoInfo.get(i));
                i++;
            }
            if(i < numberOfPhotos)
            {
                photoPageTab.thirdSlot.setPhoto((PhotoInfo)photoInfo.get(i));
                i++;
            }
            if(i < numberOfPhotos)
            {
                photoPageTab.fourthSlot.setPhoto((PhotoInfo)photoInfo.get(i));
                i++;
            }
        }
        // Appends another Help menu. The next loadTemplate with templateLoaded set removes every
        // menu after the first four, this one included.
        menuBar.add(Main.mainFrame.createHelpMenu());
    }

    /**
     * Runs the same save prompt and shutdown as closing the window.
     */
    final void onExit(ActionEvent evt)
    {
        this.exitApplication((WindowEvent)null);
    }

    /**
     * Builds a menu with contact, news and about items and labels it with the localized About
     * text. Each call returns a new menu, and both loadSavedData and openClient append one.
     */
    public JMenu createHelpMenu()
    {
        JMenu menu = new JMenu("Help");

        JMenuItem contactItem=new JMenuItem(LocalizedText.getText("Contact", LocalizedText.bundle));
        contactItem.addActionListener(new HelpDeskLinkListener(this));
        contactItem.setIcon(new ImageIcon(this.getClass().getResource("/obnolin/images/16x16/spacer.png")));

        menu.add(contactItem);

        JMenuItem news = new JMenuItem(LocalizedText.getText("News", LocalizedText.bundle));
        news.setIcon(new ImageIcon(this.getClass().getResource("/obnolin/images/16x16/spacer.png")));
        news.addActionListener(new ShowWebBrowserListener(this));
        menu.add(news);

        JMenuItem about = new JMenuItem(LocalizedText.getText("About", LocalizedText.bundle));
        about.setName("About");
        about.addActionListener(new ShowAboutDialogListener(this));
        about.setIcon(new ImageIcon(this.getClass().getResource("/obnolin/images/16x16/spacer.png")));
        menu.add(about);

        menu.setText(LocalizedText.getText("About", LocalizedText.bundle));
        menu.setName("About");
        return menu;
    }

    /**
     * Lets the user pick a template, points defaultTemplatePath at it and reloads everything
     * through loadSavedData. "Open" is option 0, which equals YES_OPTION.
     */
    final void openTemplate(ActionEvent evt)
    {
        Object[] options =
        {
            "Open",
            "Cancel"
        };
        TemplateChooser templateChooser = new TemplateChooser(true);

        int result = JOptionPane.showOptionDialog(this, templateChooser, "Select A Template", JOptionPane.DEFAULT_OPTION, JOptionPane.DEFAULT_OPTION, null, options, options[0]);

        switch(result)
        {
            case JOptionPane.YES_OPTION:
                // A template opened this way has no inspection file yet.
                clientFile = null;
                if(templateChooser.templateList.getSelectedIndex() != -1)
                {
                    String path = "./Data/" + templateChooser.templateList.getSelectedValue().toString();
                    defaultTemplatePath = new File(path).getAbsolutePath();
                    // The chooser's display name goes into the title, or the file name when the
                    // display name is empty.
                    String templateName = templateChooser.getSelectedName();

                    if(templateName.length() == 0)
                    {
                        templateName = new File(path).getName();
                    }
                    titlePrefix = "Home Inspector Pro - Template: " + templateName + " - ";
                    cardLayout.show(cardPanel, "3");
                    super.setTitle(this.titlePrefix + "Client Information");
                    // The registries are emptied so loadTemplate can rebuild them, and the client
                    // fields are cleared and the panel refreshed.
                    DamagePanel.panels.clear();
                    SelectionPanel.panels.clear();
                    RatingData.ratings.clear();
                    this.clientInfoPanel.clearFields();
                    this.clientInfoPanel.invalidate();
                    this.clientInfoPanel.validate();
                    this.clientInfoPanel.updateUI();
                    ArrayList damagePanelInfo = new ArrayList();
                    ArrayList selectionPanelInfo = new ArrayList();
                    ArrayList photoInfo = new ArrayList();
                    // templateLoaded makes loadTemplate drop the old template's menus.
                    // loadSavedData then unzips the chosen file, because it reads
                    // defaultTemplatePath.
                    this.templateLoaded = true;
                    this.exporting = false;

                    this.loadSavedData();
                }
                else
                {
                    javax.swing.JOptionPane.showMessageDialog(this, "No template was selected!", "Error", javax.swing.JOptionPane.ERROR_MESSAGE);
                    return;
                }
                break;
        }
    }

    /**
     * Asks where to save the template. Only when that succeeds are the panel tables written and
     * the archive zipped into the new defaultTemplatePath.
     */
    final void saveTemplateAction(ActionEvent evt)
    {
        System.out.println("Num Appliance pre-savetemplate: "+ApplianceRecall.getAppliances().size());
        boolean success = this.saveTemplate(true);
        System.out.println("Num Appliance after-savetemplate: "+ApplianceRecall.getAppliances().size());
        if(success)
        {
            // Must follow saveTemplate, which writes TabbedPanes.tpl and sets the archive path
            // that this zips into.
            this.saveXmlConfigFiles();
            System.out.println("Num Appliance after savexml: "+ApplianceRecall.getAppliances().size());
        }
    }

    /**
     * Shows the print settings panel in a modal dialog; nothing the panel changes is undone here.
     */
    final void showSectionColorsPrintOrder(ActionEvent evt)
    {
        super.setTitle(this.titlePrefix + "Section Colors & Print Order");
        Object[] options =
        {
            "Close"
        };
        JOptionPane pane = new JOptionPane(new PrintSettingsPanel(), JOptionPane.DEFAULT_OPTION, JOptionPane.DEFAULT_OPTION, null, options, options[0]);
        JDialog d = pane.createDialog(Main.mainFrame, "Dialog Print Settings");
        d.pack();
        d.setVisible(true);
        Object value = pane.getValue();
        if(value == null)
        {
        }
    }

    final void onEditMenu(ActionEvent evt)
    {
        // No operation
    }

    /** Called when a menu option from the main menu is clicked
     * @param evt ActionEvent fired
     */
    public void handleMenu(ActionEvent evt)
    {
        //This is called when a menu in the main menu is clicked upon

        cardLayout.show(cardPanel, ((JMenuItem)evt.getSource()).getName());
        // Items routed here must be named after a card. An unknown name makes CardLayout.show do
        // nothing, and the current card stays.
        log.info("JMenu name in handlemenu for: " + ((JMenuItem)evt.getSource()).getText() + " is " + ((JMenuItem)evt.getSource()).getName());

        String documentId = "";
        String title = ((JMenuItem)evt.getSource()).getText();
        if(title.equals("Add/Review Photos"))
        {
            documentId = "adding_a_photo";
        }
        else if(title.equals("Address Book"))
        {
            documentId = "address_book_overview";
        }
        else if(title.equals("Menu Tree"))
        {
            documentId = "template_overview";
        }
        else
        {
            documentId = "overview";
        }

        // The title ends with the item's visible, localized label.
        super.setTitle(this.titlePrefix + ((JMenuItem)evt.getSource()).getText());
    }

    /**
     * Opens the template editor in a modal dialog that Escape and the window's close button cannot
     * dismiss, then calls finish on the editor once the dialog returns.
     */
    final void editTemplate(ActionEvent evt)
    {
        super.setTitle(this.titlePrefix + LocalizedText.getText("Edit_Template", LocalizedText.bundle));
        Object[] options =
        {
            "Done"
        };
        templateEditor = new TemplateEditor();
        templateEditor.setSize(790, 475);
        templateEditor.setMinimumSize(new Dimension(790, 475));
        templateEditor.setPreferredSize(new Dimension(790, 475));
        templateEditor.setVisible(true);
        JOptionPane pane = new JOptionPane(templateEditor, JOptionPane.DEFAULT_OPTION, JOptionPane.DEFAULT_OPTION, null, options, "Done");
        // Escape is mapped to no action, so it cannot close the dialog.
        pane.getInputMap( JOptionPane.WHEN_IN_FOCUSED_WINDOW ).put( KeyStroke.getKeyStroke("pressed ESCAPE"), "none" );
        final JDialog d = new JDialog(Main.mainFrame, "Home Inspector Pro - Edit Template", true);
        // With the window close set to do nothing, closing is left to this listener on the pane's
        // property changes.
        pane.addPropertyChangeListener(new DialogCloseListener(this,d,pane));

        d.setContentPane(pane);
        d.setDefaultCloseOperation(d.DO_NOTHING_ON_CLOSE);
        d.pack();
        d.setLocationRelativeTo(Main.mainFrame);
        // Blocks until the dialog is hidden.
        d.setVisible(true);

        String option = (String)pane.getValue();

        this.templateEditor.finish();
    }

    // //////////////////////////////////////////////////////////////////////////////////////
    // Actions
    // /////////////////////////////////////////////////////////////////////////////////////
    final void printDocument(ActionEvent e) {

        // Optionally show the print settings before opening the report
        if (templateInfo.getShowPrintOptionsWhenGenerating()) {
            Object[] options = { "Close" };
            JOptionPane.showOptionDialog(this, new PrintSettingsPanel(), "Print Settings",
                        JOptionPane.DEFAULT_OPTION,
                    JOptionPane.PLAIN_MESSAGE, null, options, options[0]);
        }
        // A null file means no report was chosen or written, and nothing is opened.
        File file = chooseReportFile();

        System.out.println(file);
        if (file != null) {
            try {
                // An IOException from opening is reported as Acrobat missing; any other exception
                // as Acrobat already open. Where Executable knows no viewer it starts no process.
                if (Executable.openDocument(file) == null)
                    throw new IOException("No PDF viewer found");
            } catch (IOException e2) {
                e2.printStackTrace();
                JOptionPane.showMessageDialog(MainFrame.this,
                                "Acrobat not installed, please install Acrobat and try printing again",
                            "Acrobat Not Installed",
                        JOptionPane.ERROR_MESSAGE);
                log.info(e2.getMessage());
            } catch (Exception e3) {
                JOptionPane.showMessageDialog(MainFrame.this,
                                "Acrobat is already open, please close Acrobat and try printing again",
                            "Acrobat Open",
                        JOptionPane.ERROR_MESSAGE);
                e3.printStackTrace();
            }
        }// end if file!=null
    }

    /**
     * Shows the report settings. Cancel, option 1, restores only the header background and border
     * colours saved before the dialog; OK or closing keeps every change.
     */
    final void showReportSettings(ActionEvent e) {

        super.setTitle(titlePrefix + "Report Settings");

        Object[] options = { "OK", "Cancel" };
        templateInfo.getHeaderFontColor();
        // Saved so that Cancel can put them back.
        Color originalTitleHighlightColor = templateInfo.getHeaderBackgroundColor();
        Color originalBorderColor = templateInfo.getBorderColor();
        int result = JOptionPane.showOptionDialog(this, new ReportSettingsPanel(), "Report Settings",
                                                  JOptionPane.DEFAULT_OPTION, JOptionPane.PLAIN_MESSAGE, null,
                                                  options,
                    options[0]);

        // If user cancelled, set the header background and border colors back to the original values
        if (result == 1) {
            templateInfo.setHeaderBackgroundColor(originalTitleHighlightColor);
            templateInfo.setBorderColor(originalBorderColor);

        }

        System.out.println(
            "After report settings, Report Titlestyle: " + templateInfo.getReportTitleFont().getFontStyle());

    }

    /**
     * Asks for an .hzf name and checks it. It then writes the template and each part as XML into
     * the temp directory and zips them, with photos and the client signature, into the archive.
     * Returns false on cancel or a refused name, so exitApplication can keep the window open;
     * returns true once the zip step has run.
     */
    final boolean saveInspection(ActionEvent e) {
        // The client information card is shown while saving.
        cardLayout.show(cardPanel, clientInfoItem.getName());
        // Check if the Client Data folder exist, if not create it.
        if (!new File("Client Data").exists()) {
            System.out.println("Client Data doesn't exist, create it!");
            File clientFolder = new File("Client Data");
            clientFolder.mkdirs();
        }
        // Add the Client Data path as default parent
        File parentFile = new File("./Client Data");

        System.out.println("parentFile parent: " + parentFile.getName());

        JFileDialog fc = new JFileDialog();
        fc.setSelectionMode(JFileDialog.SelectionMode.SINGLE_SELECTION);
        fc.setDialogType(JFileDialog.DialogType.SAVE_DIALOG_TYPE);
        String[] extFilters = { "*.hzf" };
        String[] extFiltersDescriptions = { "Client Files" };


        fc.setExtensionFilters(extFilters, extFiltersDescriptions, 0);
        // Set parent directory
        if (clientFile != null) {
            // An inspection file that exists opens the dialog in its folder; otherwise the dialog
            // starts in ./Client Data. Either way the known file name is filled in.
            if (clientFile.exists()) {
                System.out.println("hzf exists");
                fc.setParentDirectory(clientFile.getParent());
            } else {
                System.out.println("pdf was saved, hzf doesn't exist");
                fc.setParentDirectory(parentFile.getAbsolutePath());
            }
            System.out.println("pdf/hzf was saved, setting selected filename to " + clientFile.getName());
            fc.setSelectedFileName(clientFile.getName());
        } else {
            System.out.println("Nothing has been saved yet! : " + parentFile.getAbsolutePath());
            fc.setParentDirectory(parentFile.getAbsolutePath());
        }

        System.out.println("Parent Folder: " + fc.getParentDirectory() + " "
                               + new File(fc.getParentDirectory()).exists());
        // Open the dialog & get selected filename
        fc.show(MainFrame.this);
        // Break if user clicks on cancel, else run all the info saving methods
        if (fc.getSelectedFileName() == null) {
            System.out.println("Cancel was clicked. After running, parent directory is: "
                                   + fc.getParentDirectory());
            return false;
        } else {
            System.out.println("After running, parent directory is: " + fc.getParentDirectory());
        }

        // The chosen folder and name are joined here.
        File selectedName = new File(fc.getParentDirectory() + File.separator + fc.getSelectedFileName());

        // See if the user selected a file, if not, break out of the method
        if (selectedName == null || selectedName.getName().equals("")) {
            JOptionPane.showMessageDialog(MainFrame.this, "File name cannot be blank", "Invalid File name",
                              JOptionPane.ERROR_MESSAGE);
            return false;
        }
        // Check to make sure selectedName doesn't contain any invalid
        // characters, if so break out of the method
        int posColon = selectedName.getName().indexOf(":");
        // Names with a double space, a colon, &, ' or # are refused with a message naming the
        // character.
        if (selectedName.getName().indexOf("  ") != -1) {
            JOptionPane.showMessageDialog(MainFrame.this,
                                          "File name cannot contain a double space due to a problem with Acrobat. Please remove the double space.",
                                          "Invalid File Name",
                        JOptionPane.ERROR_MESSAGE);
            return false;
        } else if (posColon != -1) {
            JOptionPane.showMessageDialog(MainFrame.this, "File name cannot contain a :", "Invalid File Name",
                              JOptionPane.ERROR_MESSAGE);
            return false;
        } else if (selectedName.getName().indexOf("&") != -1) {
            JOptionPane.showMessageDialog(MainFrame.this, "File name cannot contain a &", "Invalid File Name",
                              JOptionPane.ERROR_MESSAGE);
            return false;
        } else if (selectedName.getName().indexOf("'") != -1) {
            JOptionPane.showMessageDialog(MainFrame.this, "File name cannot contain a '", "Invalid File Name",
                              JOptionPane.ERROR_MESSAGE);
            return false;
        } else if (selectedName.getName().indexOf("#") != -1) {
            JOptionPane.showMessageDialog(MainFrame.this, "File name cannot contain a #", "Invalid File Name",
                              JOptionPane.ERROR_MESSAGE);
            return false;
        }

        // ////////////////////////////////////////////////////////////
        // First check to see if file has extension or not
        // ////////////////////////////////////////////////////////////
        if (selectedName.toString().lastIndexOf(".hzf") == -1) { // no ext
            // The extension is added when ".hzf" occurs nowhere in the path, so "Smith" becomes
            // "Smith.hzf".
            selectedName = new File(selectedName + ".hzf");
        }
        // ///////////////////////////////////////////////////////////
        // Check to see if fileName exists
        // ///////////////////////////////////////////////////////////
        if (selectedName.exists()) {
            System.out.println("FILE EXISTS!");
            // With no previous file, an empty path is compared, so any existing target asks for
            // confirmation.
            if (clientFile == null) {
                clientFile = new File("");
            }
            System.out.println("Previous Saved Name: " + clientFile.getAbsolutePath());
            System.out.println("New Saved Name: " + selectedName.getAbsolutePath());
            // Saving over the inspection that is already open needs no confirmation.
            if (clientFile.equals(selectedName)) {
            } else {
                int confirm = JOptionPane.showConfirmDialog(
                                              MainFrame.this,
                                              "<html>The inspection file <b>" + selectedName.getName()
                                                  + "</b> already exists,"
                                                      + " are you SURE you want to replace it with the inspection you're currently working on?</html>",
                                                      "Are you sure?", JOptionPane.YES_NO_OPTION);
                // Only Yes goes on with the save; No or closing the window keeps the other file.
                if (confirm != JOptionPane.YES_OPTION) {
                    return false;
                }
            }

        }
        System.out.println("FileName: " + selectedName);
        File fileName = selectedName;
        // The inspection file and the title switch to the new name before any data is written.
        clientFile = fileName;
        titlePrefix = "Home Inspector Pro - " + "Inspection File: " + fileName.getName() + " - ";
        Calendar time = new GregorianCalendar();
        log.info("Before saving template time is:" + time.get(Calendar.MINUTE)
                              + ":" + time.get(Calendar.SECOND));
        // Writes TabbedPanes.tpl into the temp directory without a prompt.
        saveTemplate(false);
        Calendar time2 = new GregorianCalendar();
        log.info("After saving template time is:" + time2.get(Calendar.MINUTE)
                              + ":" + time2.get(Calendar.SECOND));
        log.info("# of saved photos:" + PhotoPagePanel.loadedPhotos.size());
        for (int i = 0; i < PhotoPagePanel.loadedPhotos.size(); i++) {
            log.info(((File) PhotoPagePanel.loadedPhotos.get(i)).getName());
        }
        // ///////////////////////////////////////////////////////////////////////
        // Save Photo/Damage panels
        // ///////////////////////////////////////////////////////////////////////
        ArrayList list = new ArrayList();
        ArrayList selectionInfoList = new ArrayList();
        log.info(DamagePanel.panels.size() + " damage panels----"
                              + DamagePanel.panels.toString());
        // Each damage panel's state is gathered in registry order and written as one list.
        for (int i = 0; i < DamagePanel.panels.size(); i++) {
            DamagePanel item = (DamagePanel) DamagePanel.panels.get(i);
            DamagePanelInfo damageInfo = item.getInfo();
            list.add(damageInfo);
        }
        Calendar time3 = new GregorianCalendar();
        log.info("After getting all damagePanelInfo time is:" + time3.get(Calendar.MINUTE)
                              + ":" + time3.get(Calendar.SECOND));
        File damagePanelsFile;
        damagePanelsFile = new File(Main.tempDirectory + "/" + "DamagePanels.xml");
        // The temp copy is removed at exit; only the archive keeps it.
        damagePanelsFile.deleteOnExit();
        try {
            java.beans.XMLEncoder encoder =
                new java.beans.XMLEncoder(
                        new BufferedOutputStream(
                            new FileOutputStream(damagePanelsFile)));
            encoder.writeObject(list);
            encoder.close();
        } catch (FileNotFoundException e2) {
            log.info("File not found. Error: ");
            e2.printStackTrace();
        } catch (IOException e2) {
            e2.printStackTrace();
            log.info("Error Saving: "
                                  + damagePanelsFile);
        }
        Calendar time3b = new GregorianCalendar();
        log.info("After saving damagePanelInfo time is:" + time3b.get(Calendar.MINUTE)
                              + ":" + time3b.get(Calendar.SECOND));
        // ///////////////////////////////////////////////////////////////////////
        // Save Selection Panels
        // ///////////////////////////////////////////////////////////////////////
        for (int i = 0; i < SelectionPanel.panels.size(); i++) {
            SelectionPanel item = (SelectionPanel) SelectionPanel.panels.get(i);
            SelectionPanelInfo selectionInfo = item.getInfo();
            selectionInfoList.add(selectionInfo);
        }
        Calendar time4 = new GregorianCalendar();
        log.info("After getting selectionPanelInfo time is:" + time4.get(Calendar.MINUTE)
                              + ":" + time4.get(Calendar.SECOND));
        File selectionFile;
        selectionFile = new File(Main.tempDirectory + "/" + "SelectionPanels.xml");
        selectionFile.deleteOnExit();
        try {
            java.beans.XMLEncoder encoder =
                new java.beans.XMLEncoder(
                        new BufferedOutputStream(
                            new FileOutputStream(selectionFile)));
            encoder.writeObject(selectionInfoList);
            encoder.close();
        } catch (FileNotFoundException e2) {
            log.info("File not found. Error: ");
            e2.printStackTrace();
        } catch (IOException e2) {
            e2.printStackTrace();
            log.info("Error Saving: "
                                  + selectionFile);
        }
        Calendar time4b = new GregorianCalendar();
        log.info("After saving selectionPanelInfo time is:" + time4b.get(Calendar.MINUTE)
                              + ":" + time4b.get(Calendar.SECOND));
        // ///////////////////////////////////////////////////////////////////////
        // Save Client Info
        // ///////////////////////////////////////////////////////////////////////
        ClientInfo clientInfo = new ClientInfo(ClientInfoPanel.firstNameField.getText(),
                                               ClientInfoPanel.lastNameField.getText(),
                                               ClientInfoPanel.firstName2Field.getText(),
                                               ClientInfoPanel.lastName2Field.getText(),
                                               ClientInfoPanel.addressField.getText(),
                                               ClientInfoPanel.address2Field.getText(),
                                               ClientInfoPanel.suburbField.getText(),
                                               ClientInfoPanel.cityField.getText(),
                    (String) ClientInfoPanel.stateCombo.getSelectedItem(),
                                               ClientInfoPanel.zipField.getText(),
                                               ClientInfoPanel.phoneField.getText(),
                                               ClientInfoPanel.faxField.getText(),
                                               ClientInfoPanel.emailField.getText(),
                    (String) ClientInfoPanel.agentCombo.getSelectedItem(),
                                               ClientInfoPanel.inspectionFeeField.getText(),
                                               ClientInfoPanel.timeField.getText(),
                                               ClientInfoPanel.weatherField.getText(),
                                               ClientInfoPanel.ageField.getText(),
                                               ClientInfoPanel.sqftField.getText(),
                                               ClientInfoPanel.otherInfoField.getText(),
                                               ClientInfoPanel.inspectionDatePicker.getDate().getTimeInMillis(), scaleFactor);
        // Test for storing things in milliseconds.
        Date d = new Date();
        System.out.println("Date Right Now: " + d.toString());
        // A second calendar combo built only to log today's date.
        JCalendarCombo today = new JCalendarCombo();
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        today.setSelectedDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DATE));

        System.out.println("Current time from new JCalendarCombo: " + today.getDate().getTime().toString());
        d.setTime(ClientInfoPanel.inspectionDatePicker.getDate().getTimeInMillis());
        System.out.println("JCalendarCombo Date: ");
        System.out.println("Inspection Time: " + ClientInfoPanel.inspectionDatePicker.getDate().getTimeInMillis()
                               + " actual mil time: " + cal.getTime().getTime());
        File currentClientInfoFile;
        currentClientInfoFile = new File(Main.tempDirectory + "/" + "ClientInfo.xml");
        currentClientInfoFile.deleteOnExit();
        try {
            java.beans.XMLEncoder encoder =
                new java.beans.XMLEncoder(
                        new BufferedOutputStream(
                            new FileOutputStream(currentClientInfoFile)));
            encoder.writeObject(clientInfo);
            encoder.close();
        } catch (FileNotFoundException e2) {
            log.info("File not found. Error: ");
            e2.printStackTrace();
        } catch (IOException e2) {
            e2.printStackTrace();
            log.info("Error Saving: "
                                  + currentClientInfoFile);
        }
        Calendar time5 = new GregorianCalendar();
        log.info("After getting & saving clientInfo time is:" + time5.get(Calendar.MINUTE)
                              + ":" + time5.get(Calendar.SECOND));
        // ///////////////////////////////////////////////////////////////////////
        // Save Earthquake Info
        // ///////////////////////////////////////////////////////////////////////
        File currentEarthquakeInfoFile;
        currentEarthquakeInfoFile = new File(Main.tempDirectory + "/" + "EarthquakeInfo.xml");
        currentEarthquakeInfoFile.deleteOnExit();

        try {
            java.beans.XMLEncoder encoder =
                new java.beans.XMLEncoder(
                        new BufferedOutputStream(
                            new FileOutputStream(currentEarthquakeInfoFile)));
            encoder.writeObject(Earthquake.getInfo());
            encoder.close();
        } catch (FileNotFoundException e2) {
            log.info("File not found. Error: ");
            e2.printStackTrace();
        } catch (IOException e2) {
            e2.printStackTrace();
            log.info("Error Saving: "
                                  + currentEarthquakeInfoFile);
        }
        Calendar time6 = new GregorianCalendar();
        log.info("After saving earthquakeInfo time is:" + time6.get(Calendar.MINUTE)
                              + ":" + time6.get(Calendar.SECOND));
        // ///////////////////////////////////////////////////////////////////////
        // Add All the files that need to be zipped
        // ///////////////////////////////////////////////////////////////////////
        ArrayList arrayList = new ArrayList();
        ///////////////////////////////////////
        // Add Signature If Necessary
        ///////////////////////////////////////
        File sigImage = new File(Main.tempDirectory + "/" + "ClientInspectionSignature" + ".png");
        // The client signature is archived only when one was drawn and saved.
        if (sigImage != null) {
            if (sigImage.exists()) {
                arrayList.add(sigImage);
            }
        }
        //////////////////////////////////////
        // Save Inserts.xml
        //////////////////////////////////////
        System.out.println("About to save Inserts");
        File currentInsertFile = new File(Main.tempDirectory + "/Inserts.xml");
        currentInsertFile.deleteOnExit();
        // The file is listed before it is written; if writing fails, zipFiles still takes whatever
        // file is there.
        arrayList.add(currentInsertFile);
        try {
            java.beans.XMLEncoder encoder =
                new java.beans.XMLEncoder(new BufferedOutputStream(new FileOutputStream(currentInsertFile)));
            encoder.writeObject(Insert.getInserts());
            encoder.close();
        } catch (FileNotFoundException e2) {
            log.info("Insert File not found. Error: ");
            e2.printStackTrace();
        } catch (IOException e2) {
            e2.printStackTrace();
            log.info("Error Saving: " + currentInsertFile);
        }

        System.out.println("About to save Appliances for RecallChek");
        ///////////////////////////////////////
        // Save Appliances For RecallChek
        ///////////////////////////////////////
        File currentApplianceFile = new File(Main.tempDirectory + "/Appliances.xml");
        currentApplianceFile.deleteOnExit();
        arrayList.add(currentApplianceFile);
        try {
            java.beans.XMLEncoder encoder =
                new java.beans.XMLEncoder(new BufferedOutputStream(new FileOutputStream(currentApplianceFile)));
            encoder.writeObject(ApplianceRecall.getAppliances());
            encoder.close();
        } catch (FileNotFoundException e2) {
            log.info("Appliance File not found. Error: ");
            e2.printStackTrace();
        } catch (IOException e2) {
            e2.printStackTrace();
            log.info("Error Saving: " + currentApplianceFile);
        }

        ///////////////////////////////////////
        // Save PhotoInfo.xml
        ///////////////////////////////////////
        File currentPhotoDataFile = new File(Main.tempDirectory + "/" + "PhotoInfo.xml");
        currentPhotoDataFile.deleteOnExit();
        arrayList.add(currentPhotoDataFile);
        try {
            java.beans.XMLEncoder encoder =
                new java.beans.XMLEncoder(
                        new BufferedOutputStream(
                            new FileOutputStream(currentPhotoDataFile)));
            encoder.writeObject(PhotoData.photos);
            encoder.close();
        } catch (FileNotFoundException e2) {
            log.info("File not found. Error: ");
            e2.printStackTrace();
        } catch (IOException e2) {
            e2.printStackTrace();
            log.info("Error Saving: "
                                  + currentPhotoDataFile);
        }
        Calendar time7 = new GregorianCalendar();
        log.info("After saving photoInfo time is:" + time7.get(Calendar.MINUTE)
                              + ":" + time7.get(Calendar.SECOND));
        ///////////////////////////////////////
        // Add photos, template and saved info files
        ///////////////////////////////////////
        arrayList.addAll(PhotoPagePanel.loadedPhotos);
        // Pending photos include the .hlf sketches that unzipFiles found when the inspection was
        // opened.
        arrayList.addAll(PhotoPagePanel.pendingPhotos);
        // The template file at tabbedPanesPath goes into every archive.
        arrayList.add(new File(tabbedPanesPath));
        arrayList.add(currentClientInfoFile);
        arrayList.add(damagePanelsFile);
        arrayList.add(selectionFile);
        arrayList.add(currentEarthquakeInfoFile);
        // zipFiles drops duplicates and skips files that do not exist.
        zipFiles(arrayList, fileName);
        Calendar time8 = new GregorianCalendar();
        log.info("After saving zip file time is:" + time8.get(Calendar.MINUTE)
                              + ":" + time8.get(Calendar.SECOND));
        // Write errors above are only logged, so true is returned after a partly failed save as
        // well.
        return true;

    }

    /**
     * Writes each distinct, existing file in the list into a new ZIP at zipFile, replacing it,
     * naming each entry by the file name alone. The caller's list is cleared and refilled without
     * duplicates, in HashSet order. IOExceptions are printed and not passed on.
     */
    public void zipFiles(ArrayList list, File zipFile) {
        // These are the files to include in the ZIP file
        // Create a buffer for reading the files
        byte[] buf = new byte[1024];

        try {
            // Create the ZIP file
            ZipOutputStream out =
                new ZipOutputStream(new FileOutputStream(zipFile));

            // Remove duplicate files
            HashSet hSet = new HashSet(list);

            // Duplicates by path are removed in place, so a file listed twice is zipped once.
            list.clear();

            list.addAll(hSet);

            for (int i = 0; i < list.size(); i++) {
                File currentFile = (File) list.get(i);
                if (currentFile.exists()) {
                    // Compress the files
                    FileInputStream in = new FileInputStream(currentFile);

                    // Add ZIP entry to output stream.
                    out.putNextEntry(new ZipEntry(currentFile.getName()));

                    // Transfer bytes from the file to the ZIP file
                    int len;
                    // Copies in 1 KB blocks until read reports the end of the file.
                    while ((len = in.read(buf)) > 0) {
                        out.write(buf, 0, len);
                    }

                    // Complete the entry
                    out.closeEntry();
                    // Closed after each entry, so every source file is released.
                    in.close();
                } else {
                    System.out.println("ERROR: FILE TO BE ZIPPED DID NOT EXIST!! " + currentFile.getName());
                }
            }

            // Complete the ZIP file
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Extracts each entry of zipFile flat into the temp directory, overwriting files of the same
     * name, and marks each for deletion at exit. Errors are printed and end the extraction,
     * leaving the entries already written.
     */
    public void unzipFiles(File zipFile) {
        int BUFFER = 2048;
        System.out.println("Unzipping: " + zipFile);

        try {
            BufferedOutputStream dest = null;
            ZipInputStream zis =
                new ZipInputStream(
                    new FileInputStream(zipFile));

            ZipEntry entry;
            // The canonical temp directory is the boundary that every entry path is checked
            // against.
            File baseDirectory = new File(String.valueOf(Main.tempDirectory)).getCanonicalFile();

            while ((entry = zis.getNextEntry()) != null) {
                log.info("Extracting: " + entry);
                File unzippedFile = new File(Main.tempDirectory + "/" + entry.getName());
                // An entry whose resolved path falls outside the temp directory, such as
                // "../x.tpl", is skipped.
                if (!unzippedFile.getCanonicalFile().toPath().startsWith(baseDirectory.toPath())) {
                    log.info("Skipping entry outside of temp directory: " + entry.getName());
                    continue;
                }
                // A template entry becomes the tabbedPanesPath that saveInspection archives.
                if (entry.getName().endsWith(".tpl")) {
                    log.info("Template is: " + entry.getName());
                    tabbedPanesPath = Main.tempDirectory + "/" + entry.getName();
                }
                // Sketch files (.hlf) are queued, so the next save archives them again.
                if (entry.getName().endsWith(".hlf")) {
                    PhotoPagePanel.pendingPhotos.add(new File(Main.tempDirectory + "/" + entry.getName()));
                }
                int count;
                byte data[] = new byte[BUFFER];
                // write the files to the disk
                unzippedFile.deleteOnExit();
                FileOutputStream fos =
                    new FileOutputStream(unzippedFile);

                dest = new BufferedOutputStream(fos, BUFFER);
                while ((count =
                            zis.read(data, 0, BUFFER)) != -1) {
                    dest.write(data, 0, count);
                }
                dest.flush();
                dest.close();
            }

            zis.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

/**
 * Writes the whole report PDF to outPath: the cover page, the optional Texas cover pages, leading
 * documents, every included section with its items, photos kept for the end, an earthquake page
 * and the summary. It then reorders the pages so the summary follows the cover, unless it goes at
 * the end. pass only goes into counter. chooseReportFile runs this twice to the same path, the
 * second time with the summaryPageCount from the first. Errors show a dialog and are not rethrown.
 */
private void writeReport(String outPath, int pass)
{
  pastCoverPage = false;
  MainFrame.counter = pass;
  // Letter-size pages.
  Document document = new Document(PageSize.LETTER);
  
  String coverStationeryPath = templateInfo.getCoverStationeryPath();
  String otherStationeryPath = templateInfo.getOtherStationeryPath();
  
  // A stationery path that no longer exists stops the report before the output file is opened.
  if(!coverStationeryPath.equals(""))
  {
    File f = new File(coverStationeryPath);
    if(!f.exists())
    {
      JOptionPane.showMessageDialog(this,"The PDF you selected for your cover page stationery has " +
                                    "been moved or deleted. Please go to Report Settings->Stationery and remove the " +
                                    "stationery or reselect the PDF you'd like to use.", 
                                    
                                    "Cover Page Stationery Missing.", JOptionPane.ERROR_MESSAGE);
      return;
    }
  }
  
  if(!otherStationeryPath.equals(""))
  {
    File f = new File(otherStationeryPath);
    if(!f.exists())
    {
      JOptionPane.showMessageDialog(this,"The PDF you selected for your your other (non cover) page stationery " +
                                    "has been moved or deleted. Please go to Report Settings->Stationery and remove the " +
                                    "stationery or reselect the PDF you'd like to use.",
                                    "Cover Page Stationery Missing.", JOptionPane.ERROR_MESSAGE);
      return;
    }
  }
 
  try
  {
    // Opening the output fails when another program holds the file; that IOException leads to the
    // dialog at the end.
    PdfWriter writer = PdfWriter.getInstance(document,
                         new FileOutputStream(outPath));
    
   // With encryption on, the PDF has no user password but has an owner password, and it allows
   // printing and copying under 128-bit standard encryption.
   if(templateInfo.getPdfEncryption())
    {
      writer.setEncryption(null, "PDF_OWNER_PASSWORD".getBytes(), 
                                    PdfWriter.ALLOW_PRINTING | PdfWriter.ALLOW_COPY, 
                                    PdfWriter.STANDARD_ENCRYPTION_128);
    }
    
    // Linear page mode attaches every page directly to the page tree root, which reorderPages at
    // the end requires.
    writer.setLinearPageMode();
    
    // The viewer opens with the bookmark panel, filled by the chapters added below.
    writer.setViewerPreferences(PdfWriter.PageModeUseOutlines);
    
    // Images are placed in the order added instead of being postponed to the next page when they
    // do not fit.
    writer.setStrictImageSequence(true);
    
    StationeryPageEvent stationeryEvent = new StationeryPageEvent();
    // The page event draws stationery, borders and headers on each page from its static colours
    // and font, which are switched per section below.
    writer.setPageEvent(stationeryEvent); 
  
    // Header layout 0 reserves 60 points at the top and any other layout 48.
    if(templateInfo.reportHeaderLayout == 0)
      document.setMargins(36, 36, 60, 36);
    else
      document.setMargins(36, 36, 48, 36);
    document.open();   
    
    // Cover stationery applies to the first page; the other stationery is applied once the cover
    // page ends.
    stationeryEvent.applyStationery(writer, templateInfo.getCoverStationeryPath());
        
    // Relative widths of 18%, 20% and 62% for the page reference, the item name and the summary
    // text.
    float summaryColumnWidths[] = {0.18f, 0.20F, 0.62f};
    summaryTable = new PdfPTable(summaryColumnWidths);
    
    PdfPTable pageOneLayoutTable = new PdfPTable(1);
    pageOneLayoutTable.setWidthPercentage(100f);
        
    pageOneLayoutTable.getDefaultCell().setBorderWidth(0f);
    
    FontFactory.getFont("Times-Roman", 1f, Font.NORMAL, Color.WHITE);
    // Invisible title so the cover page gets a bookmark
    Chunk coverPageTitleChunk = new Chunk("Cover Page");
    coverPageTitleChunk.setTextRenderMode(PdfContentByte.TEXT_RENDER_MODE_INVISIBLE, 0f, new Color(0,255,0));
    // Number 0 with depth 0 prints no chapter number, and no new page starts, so the invisible
    // title yields only a bookmark.
    Chapter coverPageChapter = new Chapter(new Paragraph(coverPageTitleChunk),0);
    coverPageChapter.setTriggerNewPage(false);  
    coverPageChapter.setNumberDepth(0);
    document.add(coverPageChapter);
    pageOneLayoutTable.getDefaultCell().setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
    
    // Use the PNG logo if present, otherwise the JPG one
    File file = new File ("./Data/CompanyLogo.png");
    File logoFile;
    
    // PNG is preferred; without it the JPG path is taken whether or not that file exists.
    if(file.exists())
      logoFile = file;  
    else
    {
      file = new File ("./Data/CompanyLogo.jpg");
      logoFile = file;  
    }
     
    PdfPCell imageCell = new PdfPCell();
   
  if(file.exists())      
  {
      Image img = Image.getInstance(file.getAbsolutePath());
      img.setAlignment(templateInfo.getLogoAlignment());
      
      // The logo is scaled to about 65% of its size, so 220 by 110 becomes about 144 by 72.
      float percent = 0.6545454f;
      
      img.scaleAbsolute(img.getWidth() * percent,
                              img.getHeight() * percent);
      
      imageCell = new PdfPCell(img);
      imageCell.setBorder(PdfPCell.NO_BORDER);
      imageCell.setHorizontalAlignment(templateInfo.getLogoAlignment());
      imageCell.setVerticalAlignment(PdfPCell.ALIGN_BOTTOM);
      
   
      // A logo at the top is padded down 15 points when the company name prints, and 5 more when a
      // cover title is set.
      if(!templateInfo.printLogoAtBottom)
      {
        int height = 0;
        if(templateInfo.getPrintCompanyNameOnCover())
          height += 15;
        
        if(!templateInfo.coverTitle.equals(""))
        {
          height += 5; 
        }
                   
        imageCell.setPaddingTop(height);
        
        pageOneLayoutTable.addCell(imageCell);
        pageOneLayoutTable.addCell("\n");
      }
    }      
    else
    {
      // Without a logo, blank lines push the photo and the text lower on the page.
      pageOneLayoutTable.addCell("\n\n\n\n\n");
    }  
    
   // The first slot of the first photo page is the cover photo.
   if(PhotoPagePanel.getPhotoPagePanel(0).firstSlot.file != null)
    {
      Image img = Image.getInstance(PhotoPagePanel.getPhotoPagePanel(0).firstSlot.file.getAbsolutePath());
      img.setAlignment(PdfPCell.ALIGN_CENTER);
      
      // scaleToFit keeps the proportions within 350 by 350, so the scaled height never exceeds
      // 350.
      img.scaleToFit((float)350,(float)350);
      img.setBorder(Rectangle.TOP + Rectangle.LEFT + Rectangle.RIGHT + Rectangle.BOTTOM);
      img.setBorderWidth(templateInfo.getPhotoCoverBorderSize());
      img.setBorderColor(templateInfo.getPhotoCoverBorderColor());
      
      System.out.println("Scaled Height " + img.getScaledHeight());
      
      PdfPCell photoCell = new PdfPCell(img);
      
      // Short photos get a 300-point cell and taller ones 350. With the logo at the bottom, a tall
      // photo is first pushed down by two blank lines.
      if(img.getScaledHeight() < 300)
        photoCell.setFixedHeight((float)300);
      else
      {
        if(templateInfo.printLogoAtBottom)
              pageOneLayoutTable.addCell(new Paragraph("\n\n"));
              
         photoCell.setFixedHeight((float)350);
      }
      
      photoCell.setBorderWidth(0f);
      photoCell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
      photoCell.setVerticalAlignment(PdfPCell.ALIGN_BOTTOM);
      pageOneLayoutTable.addCell(photoCell);
        
    }
    
    // Address order depends on the company's country
    Paragraph infoParagraph = new Paragraph();
    // Address order depends on the company's country. New Zealand: street, suburb, city, postcode.
    // United States: "<street>, <city>, <state> <zip>". Elsewhere: street, city, suburb, postcode.
    // Empty fields are left out together with their commas.
    if(companyInfo.getCountry().equals("New Zealand"))
        infoParagraph.add((ClientInfoPanel.addressField.getText()) +
                ((ClientInfoPanel.suburbField.getText().length() > 0) ? ", " + ClientInfoPanel.suburbField.getText() : "") +
                ((ClientInfoPanel.cityField.getText().length() > 0) ? ", " + ClientInfoPanel.cityField.getText() : "") +
                ((ClientInfoPanel.zipField.getText().length() > 0) ? ", "+ ClientInfoPanel.zipField.getText() :"")+"\n\n");

    else if(companyInfo.getCountry().equals("United States"))
        infoParagraph.add((ClientInfoPanel.addressField.getText()) +
                ((ClientInfoPanel.cityField.getText().length() > 0) ? ", " + ClientInfoPanel.cityField.getText()+"" : "") + 
                ((((String) ClientInfoPanel.stateCombo.getSelectedItem()).length() > 0) ? ", "+ (String) ClientInfoPanel.stateCombo.getSelectedItem() : "") +
                ((ClientInfoPanel.zipField.getText().length() > 0) ? " "+ ClientInfoPanel.zipField.getText()+"\n" :"\n"));
      else
        infoParagraph.add((ClientInfoPanel.addressField.getText()) +
                ((ClientInfoPanel.cityField.getText().length() > 0) ? ", " + ClientInfoPanel.cityField.getText() : "") +
                ((ClientInfoPanel.suburbField.getText().length() > 0) ? ", " + ClientInfoPanel.suburbField.getText() : "") +
                ((ClientInfoPanel.zipField.getText().length() > 0) ? ", "+ ClientInfoPanel.zipField.getText() :"")+"\n\n");
   
     // The second client's name follows " & " only when a second first name is entered.
     infoParagraph.add(LocalizedText.getText("Inspection_Prepared",LocalizedText.language) + ": " + ClientInfoPanel.firstNameField.getText() + " " + ClientInfoPanel.lastNameField.getText());
     infoParagraph.add(((ClientInfoPanel.firstName2Field.getText().length() > 0) ? " & " + ClientInfoPanel.firstName2Field.getText() + " " + ClientInfoPanel.lastName2Field.getText() :""));  
      // The agent line needs both the template setting and a selected agent.
      if(templateInfo.printAgentInfo)
          infoParagraph.add((ClientInfoPanel.agentCombo.getSelectedIndex()>-1 ? "\n" + LocalizedText.getText("Agent",LocalizedText.language) + ": " + ClientInfoPanel.agentCombo.getSelectedItem().toString()+"\n" : ""));
      infoParagraph.add((ClientInfoPanel.inspectionDatePicker.getSelectedDate().length() >0 ? "\n "+LocalizedText.getText("Inspection_Date",LocalizedText.language) + ": " + ClientInfoPanel.inspectionDatePicker.getSelectedDate() : "" ));
      infoParagraph.add((ClientInfoPanel.timeField.getText().length() >0 ? " "+LocalizedText.getText("Time",LocalizedText.language) + ": " + ClientInfoPanel.timeField.getText() : "" ));
      infoParagraph.add((ClientInfoPanel.ageField.getText().length() >0 ? "\n "+LocalizedText.getText("Age",LocalizedText.language) + ": " + ClientInfoPanel.ageField.getText() : "" ));
      infoParagraph.add((ClientInfoPanel.sqftField.getText().length() >0 ? " "+LocalizedText.getText("Size",LocalizedText.language) + ": " +  ClientInfoPanel.sqftField.getText() : "" ));
      infoParagraph.add((ClientInfoPanel.weatherField.getText().length() >0 ? "\n "+  LocalizedText.getText("Weather",LocalizedText.language) + ": " + ClientInfoPanel.weatherField.getText() : "" ));
      infoParagraph.add((ClientInfoPanel.otherInfoField.getText().length() >0 ? "\n" +  ClientInfoPanel.otherInfoField.getText() + "\n": "" ));
    
      infoParagraph.add("\n\n"+LocalizedText.getText("Inspector",LocalizedText.language) + ": " + InfoPanel.inspectorNameField.getText() + "\n");
      infoParagraph.add((InfoPanel.inspectorLicense.getText().length() > 0 ? InfoPanel.inspectorLicense.getText() + "\n" : ""));
      // The office address prints only when the office state field has text. US companies get the
      // selected state after it; others get the postal code before the zip.
      if(companyInfoPanel.officeState.getText().length() > 0)
      {
        if(companyInfo.getCountry().equals("United States"))
            infoParagraph.add(((companyInfoPanel.officeStreet.getText().length() > 0 ? companyInfoPanel.officeStreet.getText() + ", " : "" ) +
                        (companyInfoPanel.officeCity.getText().length() > 0 ? companyInfoPanel.officeCity.getText() + ", " : "") +
                        (companyInfoPanel.officeState.getText().length() > 0 ? companyInfoPanel.officeState.getText() + ", " : "") +
                        ((companyInfoPanel.officeStateCombo.getSelectedItem() != null) ? (String) companyInfoPanel.officeStateCombo.getSelectedItem() + " " : "" ) +                  
                        (companyInfoPanel.officeZip.getText()) + "\n" ));
        else
            infoParagraph.add(((companyInfoPanel.officeStreet.getText().length() > 0 ? companyInfoPanel.officeStreet.getText() + ", " : "" ) +
                        (companyInfoPanel.officeCity.getText().length() > 0 ? companyInfoPanel.officeCity.getText() + ", " : "") +
                        (companyInfoPanel.officeState.getText().length() > 0 ? companyInfoPanel.officeState.getText() + ", " : "") +
                        (companyInfoPanel.officePostalCode.getText()) + " " +
                        (companyInfoPanel.officeZip.getText()) + "\n" ));
              
      }
      infoParagraph.add(companyInfoPanel.phone.getText().length() > 0 ? "Phone: " + companyInfoPanel.phone.getText() + "  " : "");
      infoParagraph.add(companyInfoPanel.fax.getText().length() > 0 ? "Fax: " + companyInfoPanel.fax.getText() + "\n" : ""); 
      infoParagraph.add(companyInfoPanel.email.getText().length() > 0 ? "\nEmail: " + companyInfoPanel.email.getText() + "\n" : "");
      infoParagraph.add(companyInfoPanel.website.getText().length() > 0 ? companyInfoPanel.website.getText() + "\n" : "");
      infoParagraph.setAlignment(PdfPCell.ALIGN_CENTER);  
            
      pageOneLayoutTable.addCell(infoParagraph);
      // A bottom logo goes under the client and company block.
      if(logoFile.exists() && templateInfo.printLogoAtBottom)
        pageOneLayoutTable.addCell(imageCell);
      
      document.add(pageOneLayoutTable);
     
      // The footer is drawn at a fixed position under the page content rather than in the text
      // flow.
      PdfPTable footerTable = calendarPanel.build();
       
      PdfContentByte cb = writer.getDirectContentUnder();
      cb.saveState();
          
      footerTable.setWidthPercentage(100f);
      footerTable.getDefaultCell().setBorderWidth(10f);
      
      // The footer is 34 points wider than the text area and starts 16 points left of the margin,
      // so it runs 18 points past the right margin. Its top sits at the first row's height plus 30
      // points above the page bottom, 80 points for a 50-point row.
      footerTable.setTotalWidth((document.right() - document.left()) + 34);
      footerTable.writeSelectedRows(
        0,//start row
        -1,//end row
        document.left() - 16, 
        footerTable.getRowHeight(0) + 30,
        cb //cb refers to the direct content under
      );
      
      System.out.println("Footer table height: " + (int)footerTable.getTotalHeight() + " " + 
                                (int)footerTable.getRowHeight(0) + " " + (int)footerTable.getHeaderHeight());
       
      
      cb.restoreState();
      // Ends the cover page; what follows uses the other stationery.
      document.newPage();     
      
      stationeryEvent.applyStationery(writer, templateInfo.getOtherStationeryPath());
      pastCoverPage=true;
      
  // The Texas cover pages hold fixed text with underlined fields for the client, the address, the
  // inspector with license number, and the date, followed by the documents placed "In Texas
  // Intro".
  if(templateInfo.texasCoverPage)
  {
//Texas Cover Page
    PdfPTable mainPage = new PdfPTable(1);
    mainPage.setWidthPercentage(100);
    mainPage.getDefaultCell().setBorderWidth(0);
    mainPage.getDefaultCell().setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
    // The second alignment call overrides the first, so default cells are justified.
    mainPage.getDefaultCell().setHorizontalAlignment(PdfPCell.ALIGN_JUSTIFIED);
    
    Font plain8 = new Font();
    plain8.setSize(8f); 
    
    Font bold18 = new Font();
    bold18.setSize(18f); 
    bold18.setStyle(Font.BOLD);    
   
    Paragraph title = new Paragraph("PROPERTY INSPECTION REPORT",bold18); 
    title.setAlignment(PdfPCell.ALIGN_CENTER); 
    PdfPCell titleCell = new PdfPCell(title);
    titleCell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
    titleCell.setBorderWidth(0);
    titleCell.setBorderWidthBottom(1);
    
    float[] clientInfoWidths = {0.2f, 0.8f};
    PdfPTable clientInfoTable = new PdfPTable(clientInfoWidths);
    clientInfoTable.getDefaultCell().setBorderWidth(0);  
    
    PdfPCell prepForHeader = new PdfPCell(new Paragraph("Prepared For:"));
    prepForHeader.setBorderWidth(0);
    
    PdfPCell prepForClientCell = new PdfPCell(new Paragraph(ClientInfoPanel.firstNameField.getText() + " " + ClientInfoPanel.lastNameField.getText()));
    prepForClientCell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
    prepForClientCell.setBorderWidth(0);
    prepForClientCell.setBorderWidthBottom(1);
    
    PdfPCell prepForTextCell = new PdfPCell();
    // Fixed 12-point rows hold the small captions under the underlined fields.
    prepForTextCell.setFixedHeight(12);
    prepForTextCell.setBorderWidth(0);
    
    PdfPCell prepForText2Cell = new PdfPCell(new Paragraph("(Name of Client)",plain8));
    prepForText2Cell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
    prepForText2Cell.setBorderWidth(0);
    prepForText2Cell.setFixedHeight(12);
  
    PdfPCell prepForConCell = new PdfPCell(new Paragraph("Concerning:"));
    prepForConCell.setBorderWidth(0);
    
    PdfPCell prepForAddressCell = new PdfPCell(new Paragraph( ((ClientInfoPanel.addressField.getText().length() >0 ) ? 
              ClientInfoPanel.addressField.getText() + ", " : "") + (ClientInfoPanel.address2Field.getText().length() >0 ? ClientInfoPanel.address2Field.getText()+"\n" : "") + (ClientInfoPanel.cityField.getText().length() >0 ? ClientInfoPanel.cityField.getText() + " " : "") +  
              ((((String) ClientInfoPanel.stateCombo.getSelectedItem()).length() > 0) ? (String) ClientInfoPanel.stateCombo.getSelectedItem() : "") + 
              (ClientInfoPanel.zipField.getText().length() >0 ? ", " + ClientInfoPanel.zipField.getText() :"")));
    prepForAddressCell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
    prepForAddressCell.setBorderWidth(0);
    prepForAddressCell.setBorderWidthBottom(1);
  
    PdfPCell prepForAddText2Cell = new PdfPCell(new Paragraph("(Address or Other Identification of Inspected Property)",plain8));
    prepForAddText2Cell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
    prepForAddText2Cell.setFixedHeight(12);
    prepForAddText2Cell.setBorderWidth(0);
       
    PdfPCell prepForByCell = new PdfPCell(new Paragraph("By:"));
    prepForByCell.setBorderWidth(0);

    float[] inspectorWidths = {0.7f, 0.3f};
    PdfPTable nestedTable = new PdfPTable(inspectorWidths);
    nestedTable.getDefaultCell().setBorderWidth(0);       
    
    PdfPCell byInspectorCell = new PdfPCell(new Paragraph(InfoPanel.inspectorNameField.getText() + ", " + InfoPanel.inspectorLicense.getText()));
    byInspectorCell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
    byInspectorCell.setBorderWidth(0);
    byInspectorCell.setBorderWidthBottom(1);
    
    PdfPCell byDateCell = new PdfPCell(new Paragraph(ClientInfoPanel.inspectionDatePicker.getSelectedDate()));
    byDateCell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
    byDateCell.setBorderWidth(0);
    byDateCell.setBorderWidthBottom(1);    

    nestedTable.addCell(byInspectorCell);
    nestedTable.addCell(byDateCell);

    PdfPTable byCaptionTable = new PdfPTable(inspectorWidths);
    byCaptionTable.getDefaultCell().setBorderWidth(0);  
    
    PdfPCell byInspectorNameCell = new PdfPCell(new Paragraph("(Name and License Number of Inspector)",plain8));
    byInspectorNameCell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
    byInspectorNameCell.setBorderWidth(0);
    
    PdfPCell byDateDescCell = new PdfPCell(new Paragraph("Date",plain8));
    byDateDescCell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
    byDateDescCell.setBorderWidth(0);
    
    byCaptionTable.addCell(byInspectorNameCell);
    byCaptionTable.addCell(byDateDescCell);
     
    clientInfoTable.addCell(prepForHeader);
    clientInfoTable.addCell(prepForClientCell);
    clientInfoTable.addCell(prepForTextCell);
    clientInfoTable.addCell(prepForText2Cell);
    clientInfoTable.addCell(prepForConCell);
    clientInfoTable.addCell(prepForAddressCell);
    clientInfoTable.addCell(prepForTextCell);
    clientInfoTable.addCell(prepForAddText2Cell);
    clientInfoTable.addCell(prepForByCell);
    clientInfoTable.addCell(nestedTable);  
    clientInfoTable.addCell(prepForTextCell); //add blank spacer
    clientInfoTable.addCell(byCaptionTable);
    
    Paragraph paragraph1 = new Paragraph("\nThis property inspection report may include an inspection agreement " +
                                         "(contract), addenda, and other information related to property conditions." +
                                         " If any item or comment is unclear, you should ask the inspector to clarify " +
                                         "the findings. It is important that you carefully read ALL of this information.\n\n" +
                                         
                                         "This inspection is subject to the rules (“Rules”) of the Texas Real Estate Commission " +
                                         "(“TREC”), which can be found at www.trec.state.tx.us.\n\n" +
                                         
                                         "The TREC Standards of Practice (Sections 535.227-535.233 of the Rules) are the minimum " + 
                                         "standards for inspections by TREC-licensed inspectors. An inspection addresses only " +
                                         "those components and conditions that are present, visible, and accessible at the time " + 
                                         "of the inspection. While there may be other parts, components or systems present, only " +
                                         "those items specifically noted as being inspected were inspected. The inspector is not " +
                                         "required to move furnishings or stored items. The inspection report may address issues " +
                                         "that are code-based or may refer to a particular code; however, this is NOT a code " + 
                                         "compliance inspection and does NOT verify compliance with manufacturer’s installation " +
                                         "instructions. The inspection does NOT imply insurability or warrantability of the structure " +
                                         "or its components. Although some safety issues may be addressed in this report, this inspection " + 
                                         "is NOT a safety/code inspection, and the inspector is NOT required to identify all potential hazards.\n\n" +
             
                                         "In this report, the inspector will note which systems and components were " + 
                                         "Inspected (I), Not Inspected (NI), Not Present (NP), and/or Deficient (D). General deficiencies " + 
                                         "include inoperability, material distress, water penetration, damage, deterioration, missing " + 
                                         "parts, and unsuitable installation. Comments may be provided by the inspector whether or not an item is deemed deficient. " +
                                         "The inspector is not required to prioritize or emphasize the importance of one deficiency over another.\n\n" +
             
                                         "Some items reported as Deficient may be considered life-safety upgrades to the property. For more " + 
                                         "information, refer to Texas Real Estate Consumer Notice Concerning Recognized Hazards, form OP-I.\n\n" +
             
                                         "This property inspection is not an exhaustive inspection of the structure, systems, " + 
                                         "or components. The inspection may not reveal all deficiencies. A real estate inspection helps to reduce " + 
                                         "some of the risk involved in purchasing a home, but it cannot eliminate these risks, nor can the inspection anticipate future events " + 
                                         "or changes in performance due to changes in use or occupancy. It is recommended that you obtain as much information as is available " + 
                                         "about this property, including any seller’s disclosures, previous inspection reports, engineering reports, " +
                                         "building/remodeling permits, and reports performed for or by relocation companies, municipal inspection departments, " + 
                                         "lenders, insurers, and appraisers. You should also attempt to determine whether repairs, renovation, remodeling, additions, or other such activities have " + 
                                         "taken place at this property. It is not the inspector’s responsibility to confirm that information " + 
                                         "obtained from these sources is complete or accurate or that this inspection is consistent with the opinions expressed in previous or future reports.\n\n");
    PdfPCell descriptionCell = new PdfPCell(paragraph1);
    descriptionCell.setBorderWidth(0);
    descriptionCell.setBorderWidthTop(1);
    
    Paragraph paragraph2 = new Paragraph("Promulgated by the Texas Real Estate Commission (TREC) P.O. Box 12188, " + 
                                         "Austin, TX 78711-2188, 1-800-250-8732 or (512) 459-6544 (http://www.trec.state.tx.us). REI 7-2      (8/09)");    
    PdfPCell descriptionCell2 = new PdfPCell(paragraph2);
    descriptionCell2.setBorderWidth(0);
    descriptionCell2.setBorderWidthTop(1);
    
    Paragraph paragraph3 = new Paragraph("ITEMS IDENTIFIED IN THE REPORT DO NOT OBLIGATE ANY PARTY TO MAKE REPAIRS OR TAKE OTHER " +
                                         "ACTIONS, NOR IS THE PURCHASER REQUIRED TO REQUEST THAT THE SELLER TAKE ANY ACTION. When a " + 
                                         "deficiency is reported, it is the client’s responsibility to obtain further evaluations and/or " +
                                         "cost estimates from qualified service professionals. Any such follow-up should take place prior " + 
                                         "to the expiration of any time limitations such as option periods. Evaluations by qualified " + 
                                         "tradesmen may lead to the discovery of additional deficiencies which may involve additional " + 
                                         "repair costs. Failure to address deficiencies or comments noted in this report may lead to " +
                                         "further damage of the structure or systems and add to the original repair costs. The inspector " + 
                                         "is not required to provide follow-up services to verify that proper repairs have been made.\n\n" +
             
                                         "Property conditions change with time and use. For example, mechanical devices can fail at any " + 
                                         "time, plumbing gaskets and seals may crack if the appliance or plumbing fixture is not used of" +
                                         "ten, roof leaks can occur at any time regardless of the apparent condition of the roof, and " + 
                                         "the performance of the structure and the systems may change due to changes in use or occupancy, " + 
                                         "effects of weather, etc. These changes or repairs made to the structure after the inspection " + 
                                         "may render information contained herein obsolete or invalid. This report is provided for the specific " + 
                                         "benefit of the client named above and is based on observations at the time of the inspection. " + 
                                         "If you did not hire the inspector yourself, reliance on this report may provide incomplete or " + 
                                         "outdated information. Repairs, professional opinions or additional inspection reports may affect " + 
                                         "the meaning of the information in this report. It is recommended that you hire a licensed inspector " + 
                                         "to perform an inspection to meet your specific needs and to provide you with current information " +
                                         "concerning this property.\n\n");
    PdfPCell descriptionCell3 = new PdfPCell(paragraph3);
    descriptionCell3.setBorderWidth(0);
    descriptionCell3.setBorderWidthBottom(1);
      
    mainPage.addCell(titleCell);
    mainPage.addCell(clientInfoTable);
    mainPage.addCell(descriptionCell);
    mainPage.addCell(descriptionCell2);
    mainPage.addCell(descriptionCell3);

    document.add(mainPage);
// End Cover Page    
    
 //second page of Texas cover page    
          PdfPTable statementPage = new PdfPTable(1);
          statementPage.setWidthPercentage(100);
          statementPage.getDefaultCell().setBorderWidth(0);  
                    
          statementPage.getDefaultCell().setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
          Paragraph title2= new Paragraph("ADDITIONAL INFORMATION PROVIDED BY INSPECTOR"); 
          title2.setAlignment(PdfPCell.ALIGN_CENTER);
          statementPage.addCell(title2);
  
  document.add(statementPage); 
  
  System.out.println("Number of Document Locations: " +  templateInfo.getDocumentLocations().size());
  ArrayList<String> documentFileNames = templateInfo.getDocumentFileNamesBeforePaneID("In Texas Intro");
  System.out.println("Looking for documents to print In Texas Intro, there were : " + documentFileNames.size());
    
  debugMode2 = false;       
  
  if(documentFileNames.size() > 0)
  {
    // Set while inserted documents are written and reset afterwards.
    StationeryPageEvent.insertingDocument = true;
    for(int i = 0; i<documentFileNames.size();i++)
    {
        // Documents are loaded from ./Data/Documents by name, and names without a file there are
        // skipped.
        File newDoc = new File("./Data/Documents/" + documentFileNames.get(i));
        if(newDoc.exists())
        {
            debugMode2 = true;
            System.out.println("Opening: " + newDoc);
            DocumentData newData = new DocumentData();

            try
            {
                // These document files are decoded with XMLDecoder directly, not through
                // decoderFor.
                XMLDecoder de=new XMLDecoder(new BufferedInputStream(new FileInputStream(newDoc)));
                newData = (DocumentData) de.readObject();
                DocumentTable newTable = new DocumentTable(newData);
                System.out.println("Document Name is: " + newData.getDocumentName());

                PdfPTable documentTable = newTable.build();
                documentTable.setSplitLate(false);
                documentTable.setWidthPercentage(100f);
                document.add(documentTable);
                de.close();
            }
            catch(FileNotFoundException fe)
            {
              fe.printStackTrace();
              System.out.println(newDoc + " not found");
            }
            catch(Exception e)
            {
              e.printStackTrace();
              System.out.println("An unexpected error occured");
            }    
        }        
    }
    StationeryPageEvent.insertingDocument = false;
  }
     
     // After the Texas pages the top margin grows to 120 points, and the right margin is 40 for
     // any header layout other than 0.
     if(templateInfo.reportHeaderLayout == 0)
      document.setMargins(36, 36, 120, 36);
    else
      document.setMargins(36, 36, 120, 40);
    
    document.newPage();
    busyFlag = true;
    
  }
  
System.out.println("Number of Document Locations: " +  templateInfo.getDocumentLocations().size());

// Documents placed before the Summary pane are printed right after the cover, each ending with a
// page break.
ArrayList<String> documentFileNames = templateInfo.getDocumentFileNamesBeforePaneID("Summary");
System.out.println("Looking for documents before Summary, there were : " + documentFileNames.size());

debugMode2 = false;
DocumentData newData;
// First page after the cover, where these documents start.
int firstPage =  writer.getPageNumber();  
writer.getPageNumber();

if(documentFileNames.size() > 0)
{
  StationeryPageEvent.insertingDocument = true;
  for(int i = 0; i<documentFileNames.size();i++)
  {
    File newDoc = new File("./Data/Documents/" + documentFileNames.get(i));

    if(newDoc.exists())
    {
      debugMode2 = true;
      System.out.println("Opening: " + newDoc);
      newData = new DocumentData();

      try
      {
            XMLDecoder de=new XMLDecoder(new BufferedInputStream(new FileInputStream(newDoc)));
            newData = (DocumentData) de.readObject();
            DocumentTable newTable = new DocumentTable(newData);
            System.out.println("Document Name is: " + newData.getDocumentName());

            PdfPTable documentTable = newTable.build();
            documentTable.setSplitLate(false);
            documentTable.setWidthPercentage(100f);
            document.add(documentTable);

            document.newPage();
            de.close();

      }
      catch(FileNotFoundException fe)
      {
          fe.printStackTrace();
          System.out.println(newDoc + " not found");
      }
      catch(Exception e)
      {
          e.printStackTrace();
          System.out.println("An unexpected error occured");
      }
    }    
  }
  StationeryPageEvent.insertingDocument = false;
} 

// Last page of the documents printed right after the cover page
 int mainDocLastPage;

// When a document printed, the leading block ends at the page before the current one; otherwise it
// is the cover alone. With the cover on page 1, documents on pages 2 to 4 and the writer reporting
// page 5, mainDocLastPage is 4 and docPageCount is 3.
if(debugMode2)
{
  mainDocLastPage = writer.getPageNumber() -1;
  docPageCount = (mainDocLastPage - firstPage+1);
}
else 
{
  docPageCount = 0;
  mainDocLastPage = 1;
}

System.out.println("Docs after Cover: " + firstPage + "-" + mainDocLastPage + ", total: " + docPageCount  + " pages after Cover Page");

// Must run before writeItems, which uses the widths and the header these set.
countRatings();
buildRatingHeader();

Paragraph sectionTitlePara;
int sectionCounter = 0;

// Only included sections are written and counted, so the numbering skips excluded ones.
for(int i = 0; i<ReportSection.sections.size(); i++)
{
  if(ReportSection.getSection(i).isIncluded())
  {
    sectionCounter++;    	
    sectionTitlePara = new Paragraph();
    
  // The page event reads these statics, so this section's pages get its colours and header font.
  StationeryPageEvent.borderColor = ReportSection.getSection(i).getBorderColor();    
  StationeryPageEvent.headerBackgroundColor = ReportSection.getSection(i).getHeaderBackgroundColor();
  StationeryPageEvent.headerFont = ReportSection.getSection(i).getHeaderFont();
    
    // The Texas cover page has no documents before sections
    if(!templateInfo.getTexasCoverPage())
    {
      // Documents placed before this section's pane, each on its own pages unless pages run
      // continuously.
      documentFileNames = templateInfo.getDocumentFileNamesBeforePaneID(ReportSection.getSection(i).getPaneId());
      System.out.println("Looking for document before" + ReportSection.getSection(i).getTitle() + " section, document file name is: " + documentFileNames.toArray().toString());
 
      if(documentFileNames.size() > 0)
      {
        for(int doc = 0; doc<documentFileNames.size();doc++)
        {
          File newDoc = new File("./Data/Documents/" + documentFileNames.get(doc));
         
          if(newDoc.exists())
          {
            if(!templateInfo.printReportPagesContinuously)
              document.newPage();
            System.out.println("Opening: " + newDoc);
            newData = new DocumentData();
          
                  try
                  {
                    XMLDecoder de=new XMLDecoder(new BufferedInputStream(new FileInputStream(newDoc)));
                    newData = (DocumentData) de.readObject();
                    DocumentTable newTable = new DocumentTable(newData);
                    sectionTitlePara = new Paragraph();

                    PdfPTable documentTable = newTable.build();
                    documentTable.setSplitLate(false);
                    documentTable.setWidthPercentage(100f);
                    document.add(documentTable);
            
                    if(!templateInfo.getPrintReportPagesContinuously())
                    {          
                    
                      document.newPage();
                    }
                    
                    de.close();
                }
                catch(FileNotFoundException fe)
                {
                  fe.printStackTrace();
                  System.out.println(newDoc + " not found");
                }
                catch(Exception e)
                {
                  e.printStackTrace();
                  System.out.println("An unexpected error occured");
                }    
            }              

          }  
      }
    }

    // Outside continuous mode, every section starts on a new page.
    if(!templateInfo.getPrintReportPagesContinuously())
    {	
      System.out.println("Continuous is false");	    
      document.newPage();
    }

    Paragraph paragraph = new Paragraph();
    
    // The title is centred, or left-aligned with a 95-point indent for the Texas layout.
    if(!templateInfo.getTexasCoverPage())
          paragraph.setAlignment(PdfPCell.ALIGN_CENTER);
    else
    {
      paragraph.setAlignment(PdfPCell.ALIGN_LEFT);
      paragraph.setIndentationLeft(95f);
    }
    
    paragraph.setSpacingAfter(3f);  
         
    // With Roman numerals the title reads like "III. Roof", counting only included sections.
    if(templateInfo.getUseRomanNumerals())
      paragraph.add(new Chunk(RomanNumerals.toRoman(sectionCounter) + ". " + ReportSection.getSection(i).getTitle(), ReportSection.getSection(i).getTitleFont()));
    else
      paragraph.add(new Chunk(ReportSection.getSection(i).getTitle(),ReportSection.getSection(i).getTitleFont()));
    
    // Documents placed on this section's own pane.
    documentFileNames= templateInfo.getDocumentFileNamesOnPaneID(ReportSection.getSection(i).getPaneId());
    // The section title goes before its first document found on disk, or alone when none is.
    boolean titled = false;
    System.out.println("Looking for document before" + ReportSection.getSection(i).getTitle() + " section, document file name is: " + documentFileNames.toArray().toString());
    
    // Print the section header before the section's documents
    if(documentFileNames.size() > 0)
    {
      for(int doc = 0; doc<documentFileNames.size();doc++)
      {
        File newDoc = new File("./Data/Documents/" + documentFileNames.get(doc));
        if(newDoc.exists())
         {
           // Outside continuous mode, each document found starts a new page.
           if(!templateInfo.printReportPagesContinuously)
              document.newPage();
      	
        // The section title becomes a chapter, which gives the bookmark, before the first document
        // found.
        if(!titled)
        {
          titled = true;
          if(templateInfo.getPrintReportPagesContinuously())
              document.add(new Paragraph("\n"));
          
          // The chapter number is the index in the whole section list, but depth 0 keeps it from
          // printing.
          Chapter chapter = new Chapter(paragraph,i+1);
          chapter.setNumberDepth(0);
          chapter.setTriggerNewPage(false);  
          document.add(chapter);
        } 
        
        // In the Texas layout the documents themselves are not printed, though the title is still
        // placed.
        if(!templateInfo.getTexasCoverPage())
        {
          System.out.println("Opening: " + newDoc);
          newData = new DocumentData();

          try
          {
                  XMLDecoder de=new XMLDecoder(new BufferedInputStream(new FileInputStream(newDoc)));
                  newData = (DocumentData) de.readObject();
                  DocumentTable newTable = new DocumentTable(newData);
                  System.out.println("Document Name is: " + newData.getDocumentName());
                  
                  PdfPTable documentTable = newTable.build();
                  documentTable.setSplitLate(false);
                  documentTable.setWidthPercentage(100f);
                  document.add(documentTable);
                  de.close();
          }
          catch(FileNotFoundException fe)
          {
            fe.printStackTrace();
            System.out.println(newDoc + " not found");
          }
          catch(Exception e)
          {
            e.printStackTrace();
            System.out.println("An unexpected error occured");
          }   
        }
      }
    } 
  }

  // A section without a document on disk gets its title here.
  if(!titled)
  {
                if(templateInfo.getPrintReportPagesContinuously())
                  document.add(new Paragraph("\n"));

                Chapter chapter = new Chapter(paragraph,i+1);
                chapter.setNumberDepth(0);
                
                chapter.setTriggerNewPage(false);  
                
              document.add(chapter);
    }

    // With indented descriptions and ratings shown, a header row pairs the rating names with the
    // section title paragraph.
    if(templateInfo.getIndentItemDescription() && templateInfo.getShowRatings())
    {
      PdfPTable tempHeaderTable = new PdfPTable(ratingWidths);
      tempHeaderTable.getDefaultCell().setBorderWidth(0f);
      // Here ratingCell is the field, the header table of rating names.
      tempHeaderTable.addCell(ratingCell);
      tempHeaderTable.addCell(sectionTitlePara);
      tempHeaderTable.setWidthPercentage(100f);
      document.add(tempHeaderTable);
    }
    else
    {
      sectionTitlePara.setAlignment(PdfPCell.ALIGN_CENTER);
      document.add(sectionTitlePara);
    }
    
    // Adds the section's items and fills summaryTable.
    writeItems(ReportSection.getSection(i), document, writer);
  
    if(!templateInfo.getPrintReportPagesContinuously())
    {	
      System.out.println("Continuous is false");
      document.newPage();
    }
    else
    {
      if(ReportSection.sections.size()-1 != i)
        ;
    }   
   }
  }
  
// After the sections, the page event returns to the template-wide colours and header font.
stationeryEvent.borderColor = templateInfo.getBorderColor();
stationeryEvent.headerBackgroundColor = templateInfo.getHeaderBackgroundColor();
stationeryEvent.headerFont = templateInfo.getHeaderFont();
 
int printEndOfReportPhotoCount = 0;
boolean foundPhoto = false;
// Counts the photos marked for the end of the report, so the last one can be recognised below.
for(int i=0;i<PhotoData.photos.size();i++)
  {
    if(((PhotoInfo)PhotoData.photos.get(i)).getPrintPhotoAtEndOfReport())
    {
        foundPhoto = true;
        printEndOfReportPhotoCount++;   
    }  
  }

  // The end photos begin on a new page with a 60-point top margin.
  if(foundPhoto)
  {
    busyFlag = false;

    if(templateInfo.reportHeaderLayout == 0)
      document.setMargins(36, 36, 60, 36);
    else
      document.setMargins(36, 36, 60, 40);
        
    document.newPage();  
    
    // Two photos per row, each 200 points tall, under a header row and a blank row.
    PdfPTable photopages = new PdfPTable(new float[]{0.5F, 0.5F});
    photopages.setWidthPercentage(100);
    photopages.getDefaultCell().setBorderWidth(0);  
    
    photopages.getDefaultCell().setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
        
    PdfPCell photoHeader = new PdfPCell(new Paragraph(LocalizedText.getText("Photos",LocalizedText.language)));
    photoHeader.setColspan(2);
    photoHeader.setHorizontalAlignment(Element.ALIGN_LEFT);
    photoHeader.setBackgroundColor(templateInfo.getItemNameFont().getBackgroundColor()); 
    photopages.addCell(photoHeader);
    photopages.addCell("  ");
    photopages.addCell("  ");
    
    //Add photos as cells
    int printedPhotoCount = 0;
    for(int i=0;i<PhotoData.photos.size();i++)
    {
        log.info("i:"+i);
        PhotoInfo current = (PhotoInfo)PhotoData.photos.get(i);
      
        // Only marked photos that have a file are printed, read from the temp directory by name.
        if(current.getFileName() != null && current.getPrintPhotoAtEndOfReport())
        {
          printedPhotoCount++;
          

          PdfPTable photoAndDescription = new PdfPTable(1);
          photoAndDescription.getDefaultCell().setBorderWidth(0);  
          photoAndDescription.getDefaultCell().setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
            
          File photoFile = new File(current.getFileName());
          Image img2 = Image.getInstance(Main.tempDirectory + "/" + photoFile.getName());

          img2.setAlignment(PdfPCell.ALIGN_CENTER);
          img2.setBorderColor(templateInfo.getPhotoBorderColor());
          img2.setBorder(Rectangle.TOP + Rectangle.LEFT + Rectangle.RIGHT + Rectangle.BOTTOM);
          img2.setBorderWidth(templateInfo.getPhotoBorderSize());
          
          PdfPCell photoCell = new PdfPCell(img2,true);
          photoCell.setBorderWidth(0);
          photoCell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
          photoCell.setVerticalAlignment(PdfPCell.ALIGN_BOTTOM);
          photoCell.setFixedHeight((float) 200);
          
          photoAndDescription.addCell(photoCell);
          
          if(current.getPhotoDescription().length() > 0)
          {
            PdfPCell descriptionCell = (new PdfPCell(new Paragraph(new Chunk(current.getPhotoDescription(),templateInfo.getPhotoCaptionFont().getITextFont()))));
            descriptionCell.setBorder(Rectangle.NO_BORDER);
            descriptionCell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
            descriptionCell.setUseDescender(true);
            descriptionCell.setPadding((float)1.0);
            photoAndDescription.addCell(descriptionCell); 
          }
          else
            photoAndDescription.addCell("");
         
            // An odd last photo spans both columns
            PdfPCell photoAndDescriptionCell = new PdfPCell(photoAndDescription);
              photoAndDescriptionCell.setBorderWidth(0);
              
              // printedPhotoCount reaches the marked count at the last photo; with three marked
              // photos the third spans both columns.
              if(printedPhotoCount == printEndOfReportPhotoCount && printEndOfReportPhotoCount % 2 > 0)
              photoAndDescriptionCell.setColspan(2);
              
              photopages.addCell(photoAndDescriptionCell);
        } 
     
    }
    document.add(photopages);
    document.newPage();
  }
  
  // The earthquake report is printed only when its menu item exists
  boolean EQreport = false;
  
  // Searches every menu item for the exact text "Earthquake Report". getItem returns null for
  // separators, hence the null check.
  for(int i = 0;i<menuBar.getMenuCount();i++)
  {
    for(int d = 0; d< menuBar.getMenu(i).getItemCount();d++)
    {
        if(menuBar.getMenu(i).getItem(d) != null && menuBar.getMenu(i).getItem(d).getText().equals("Earthquake Report"))
        {
            System.out.println("    Found Earthquake Report!!");
            EQreport = true;
            // break leaves only the inner loop; the outer loop goes on with EQreport already set.
            break;
        }   
    }
  }
  
  if(EQreport)
  {
    document.add(earthquakePanel.build()); 
  }
  
  if(templateInfo.reportHeaderLayout == 0)
    document.setMargins(36, 36, 60, 36);
  else
    document.setMargins(36, 36, 60, 40);
  
  // The summary pages use the summary colours and header font.
  stationeryEvent.borderColor = templateInfo.getSummaryBorderColor();
  stationeryEvent.headerBackgroundColor = templateInfo.getSummaryBackgroundColor();
  stationeryEvent.headerFont = templateInfo.getSummaryHeaderFont();
  document.newPage();

  Paragraph cellContents;
 
  busyFlag = false;
    
//Summary Title Page   
    summaryStartPage = writer.getPageNumber();
    // summaryStartPage, recorded just above, is the new page's number whether or not a summary
    // prints.
    if(templateInfo.getPrintSummary()) 
    {
    cellContents = new Paragraph();  
    cellContents.add(new Chunk(templateInfo.getSummaryTitle() + "\n\n",templateInfo.getSummaryFont().getITextFont()));
    // Invisible title so the summary gets a bookmark
    Chunk summaryTitleChunk = new Chunk(templateInfo.getSummaryTitle());
    summaryTitleChunk.setTextRenderMode(PdfContentByte.TEXT_RENDER_MODE_INVISIBLE, 0f, new Color(0,255,0));
    // A hidden title gives the summary a bookmark without printing the title twice.
    Chapter summaryChapter = new Chapter(new Paragraph(summaryTitleChunk),0);
    summaryChapter.setNumberDepth(0); 
    summaryChapter.setTriggerNewPage(false);  
      
    cellContents.setAlignment(PdfPCell.ALIGN_CENTER);
    summaryTable.setWidthPercentage(100f);
      
    document.add(summaryChapter);
    document.add(cellContents);    
    
    // Documents placed on the Summary pane go between the title and the table.
    ArrayList<String> documentFileNames2 = templateInfo.getDocumentFileNamesOnPaneID("Summary");
    System.out.println("Looking for document before summary document file name is: " + documentFileNames2.toArray().toString());

    if(documentFileNames2.size() > 0)
    {
        for(int i = 0; i<documentFileNames2.size();i++)
        {
          File newDoc = new File("./Data/Documents/" + documentFileNames2.get(i));
          if(newDoc.exists())
          {
             System.out.println("Opening: " + newDoc);
             DocumentData newData2 = new DocumentData();

             try
             {
                XMLDecoder de=new XMLDecoder(new BufferedInputStream(new FileInputStream(newDoc)));
                newData2 = (DocumentData) de.readObject();
                DocumentTable newTable2 = new DocumentTable(newData2);
                System.out.println("Document Name is: " + newData2.getDocumentName());

                PdfPTable documentTable = newTable2.build();
                documentTable.setSplitLate(false);
                documentTable.setWidthPercentage(100f);
                document.add(documentTable);
                de.close();
             }
             catch(FileNotFoundException fe)
             {
                fe.printStackTrace();
                System.out.println(newDoc + " not found");
             }
             catch(Exception e)
             {
             e.printStackTrace();
             System.out.println("An unexpected error occured");
             } 
          } 

        }
    }

    // The table holds the rows that writeItems gathered across all sections.
    document.add(summaryTable);
    System.out.println("Page Number before tocEndPage newpage = " + writer.getPageNumber());
    document.newPage();

    System.out.println("Page Number after tocEndPage newPage = " + writer.getPageNumber());
    }
  
  // A null map only returns the page count. With the summary on pages 12 to 14 of 14,
  // summaryPageCount is 3.
  totalPageCount = writer.reorderPages(null);
  summaryPageCount = (totalPageCount - summaryStartPage) + 1;
  log.info("Number of summary pages: " + summaryPageCount);
  
  // Page order: cover and leading documents, then the summary unless it goes at the end, then the rest
  int[] map = new int[totalPageCount];

  // k fills every slot of map in turn: the leading block, then the summary pages, then the rest.
  int k = 0;
  
  // The cover and the leading documents stay first.
  for(int i=0;i<mainDocLastPage;i++)
  {
    map[k] = (i+1);
    System.out.println("PageNum:" + k + "Assigned to:" + map[k]);
    k++;
  }
  
   // Example: 14 pages, mainDocLastPage 1 and the summary on pages 12 to 14 give the order 1, 12,
   // 13, 14, 2, 3, …, 11.
   if(!templateInfo.getSummaryAtEnd())
   {
     System.out.println("Summary Start Page: " + summaryStartPage);
     System.out.println("Summary End Page:" + totalPageCount);
     System.out.println("TotalPages:" + totalPageCount);
    
    for(int j=summaryStartPage; j<=totalPageCount; j++) 
    {
      System.out.println("PageNum: " + k + " assigned to Summary Page " + j);
  
      map[k]=j;
      k++;
    } 
    
   // Section pages follow, up to the page before the summary.
   for(int i=mainDocLastPage+1; i<= totalPageCount-summaryPageCount; i++)
   {
     System.out.println("Printing rest of the pages..");
     map[k]= i;
     System.out.println("PageNum:" + k + "Assigned to:" + map[k]);
     k++;
   }
  }
  else 
  {
    // A summary at the end keeps the written order.
    for(int i=mainDocLastPage+1; i<= totalPageCount; i++)
    { 
      map[k]=i;
      k++;
    }
  }
  
  for(int i=0; i<map.length; i++)
    System.out.println(map[i] + " ");
 
  System.out.println("Number of pages:" + totalPageCount);
  System.out.println("arary size:" + map.length);
  

  System.out.println("Reoarder Pages: " + writer.reorderPages(null));
  System.out.println("Pages: " + writer.getPageNumber());

  // Moves the pages, which relies on the linear page mode set at the start.
  writer.reorderPages(map);
  
  document.close();
  }
  catch(DocumentException de)
  {
    log.info(de.getMessage());
    // DocumentException and IOException are both reported as a report left open in another
    // program.
    JOptionPane.showMessageDialog(this,"There was an error, please make sure that a previous report is not already open","Error Printing Report", JOptionPane.ERROR_MESSAGE);
    de.printStackTrace();
  } 
 catch(IOException io)
 {
   log.info(io.getMessage());
   JOptionPane.showMessageDialog(this,"There was an error, please make sure that a previous report is not already open","Error Printing Report", JOptionPane.ERROR_MESSAGE);
   io.printStackTrace();
 } catch(Exception e) {
   // Any other error shows its own text. None is rethrown, so chooseReportFile still returns the
   // file.
   JOptionPane.showMessageDialog(this,"There was an error writing the report: " + e,"Error Printing Report", JOptionPane.ERROR_MESSAGE);
   e.printStackTrace();
 }
  

}

    /**
     * Asks for a PDF name in ./Client Reports, checks it and writes the report there in two
     * passes. It returns the file, or null if the dialog was cancelled, the name was refused or
     * writing threw. When no inspection file is known yet, one is derived beside the PDF with the
     * .hzf extension.
     */
    private File chooseReportFile() {
        File selectedFile;
        System.out.println("Switching to client information page");
        cardLayout.show(cardPanel, clientInfoItem.getName());
        // Attached to the chooser; it logs focus changes.
        FocusLogListener fl = new FocusLogListener(this);

        // Open the file chooser for the report
        if (!new File("Client Reports").exists()) {
            new File("Client Reports").mkdirs();
        }
        JFileChooser fileChooser = new JFileChooser(new File("./Client Reports").getAbsolutePath());
        fileChooser.addFocusListener(fl);
        fileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
        String[] PDF = {"pdf"};
        fileChooser.addChoosableFileFilter(new FileExtensionFilter(PDF, "PDF Files"));

        // The name is prefilled from the inspection file: "Smith.hzf" gives "./Client
        // Reports/Smith.pdf", and a name without .hzf simply gets .pdf appended.
        if (clientFile != null) {
            System.out.println("Current FileName: " + clientFile.getAbsolutePath());
            String currentClientFileName = clientFile.getName();
            int periodLocation = currentClientFileName.lastIndexOf(".hzf");
            System.out.println("currentClientFileName was not null, period location is: " + periodLocation);

            if (periodLocation != -1) {
                String currentName = "./Client Reports/" + clientFile.getName().toString().substring(0, periodLocation) + ".pdf";
                System.out.println("Going to prepopulate pdf with: " + currentName);
                fileChooser.setSelectedFile(new File(currentName));
            } else {
                String currentName = "./Client Reports/" + clientFile.getName().toString() + ".pdf";
                fileChooser.setSelectedFile(new File(currentName));
            }
        } else {
            System.out.println("CurrentClientFileName was null");
        }
        int returnVal = fileChooser.showSaveDialog(this);
        // Only CANCEL_OPTION returns null here; other results go on to the name checks.
        if (returnVal == JFileChooser.CANCEL_OPTION) {
            return null;
        }
        selectedFile = fileChooser.getSelectedFile();
        if (selectedFile == null || selectedFile.getName().equals("")) {
            JOptionPane.showMessageDialog(this, "Invalid File Name", "Invalid File Name", JOptionPane.ERROR_MESSAGE);
            return null;
        } else {
            // "Smith" becomes "Smith.pdf", and the checks below look at this final name.
            if (!selectedFile.toString().endsWith(".pdf")) {
                selectedFile = new File(selectedFile + ".pdf");
            }
            int colon = selectedFile.getName().indexOf(":");
            int doubleSpace = selectedFile.getName().indexOf("  ");

            if (colon != -1) {
                JOptionPane.showMessageDialog(MainFrame.this, "File name cannot contain a :", "Invalid File Name", JOptionPane.ERROR_MESSAGE);
                return null;
            }
            if (doubleSpace != -1) {
                JOptionPane.showMessageDialog(MainFrame.this, "File name cannot contain a double space due to a problem with Acrobat. Please remove the double space.", "Invalid File Name", JOptionPane.ERROR_MESSAGE);
                return null;
            }
            if (selectedFile.getName().indexOf("&") != -1) {
                JOptionPane.showMessageDialog(MainFrame.this, "File name cannot contain a &", "Invalid File Name", JOptionPane.ERROR_MESSAGE);
                return null;
            }
            if (selectedFile.getName().indexOf("'") != -1) {
                JOptionPane.showMessageDialog(MainFrame.this, "File name cannot contain a '", "Invalid File Name", JOptionPane.ERROR_MESSAGE);
                return null;
            }
            if (selectedFile.getName().indexOf("#") != -1) {
                JOptionPane.showMessageDialog(MainFrame.this, "File name cannot contain a #", "Invalid File Name", JOptionPane.ERROR_MESSAGE);
                return null;
            }

            // "/r/Smith.pdf" gives the inspection file "/r/Smith.hzf", which later prefills the
            // save dialog.
            if (clientFile == null) {
                int periodLocation = selectedFile.getAbsolutePath().lastIndexOf(".pdf");
                if (periodLocation != -1) {
                    clientFile = new File(selectedFile.toString().substring(0, periodLocation) + ".hzf");
                    System.out.println("saved client file name: " + clientFile.getAbsolutePath());
                }
            }

            // Registers the system font directories, so template fonts can be found by name.
            FontFactory.registerDirectories();

            try {

                // The first pass measures the summary's length; the second writes the final file
                // with page references shifted by it.
                writeReport(selectedFile.toString(), 1);
                writeReport(selectedFile.toString(), 2);
            } catch (Exception e) {
                System.out.println("Error creating the pdf");
                e.printStackTrace();
                return null;
            }
            return selectedFile;
        }

    }

    final void onNoOpAction3(ActionEvent e) {
    }

    /**
     * Writes TabbedPanes.tpl without a prompt, then rezips the current template archive with the
     * panel tables.
     */
    final void saveAndRefresh(ActionEvent e) {
        saveTemplate(false);
        saveXmlConfigFiles();
    }

    /**
     * Decodes TemplateInfo from TabbedPanes.tpl in the temp directory through decoderFor and runs
     * its openTemplateInfo. When a template was loaded before, the menus after the first four and
     * the report sections are cleared first.
     */
    public void loadTemplate(boolean loadFromTheWeb) {
        int menuCount = menuBar.getMenuCount();
        if (templateLoaded) {
            // Drop the template menus that were added after the fixed ones
            for (int i = 3; i < menuCount - 1; i++) {
                // Each pass removes index 4, and the loop runs menuCount - 4 times. With 7 menus
                // three go, leaving File, Edit, Internet and Report Settings.
                menuBar.remove(4);
            }
            // Sections are reset before the new template is read.
            ReportSection.reset();

        }

        // Open the template file
        try {

            XMLDecoder d = decoderFor(new FileInputStream(Main.tempDirectory + "/TabbedPanes.tpl"));

            System.out.println("About to call decoder.readObject");
            templateInfo = (TemplateInfo) d.readObject();
            System.out.println("Done calling decoder.readObject");

            // A decode failure leaves the previous templateInfo; a failure inside openTemplateInfo
            // happens after it was already replaced.
            templateInfo.openTemplateInfo();

        } catch (FileNotFoundException e) {
            log.info("File not found. Error loading template: ");
            e.printStackTrace();
        } catch (IOException e2) {
            log.info("Error Opening: TabbedPanes");
            e2.printStackTrace();
        } catch (Exception e3) {
            log.info("Other error occured opening template");
            e3.printStackTrace();
        }

    }

    /**
     * Loads the default template and the data kept beside it. It unzips the template archive
     * unless a saved client was opened, loads TemplateInfo, then the inserts, the damage and
     * selection panel tables and the appliances. On a fresh start it also loads the contract and
     * contacts. It ends by appending a Help menu, and is called from the constructor and
     * openTemplate.
     */
    public void loadSavedData() {

        log.info("About to unzip templateZipFile");
        System.out.println("OpenedSavedClient: " + openedSavedClient);
        System.out.println("Default Template is: " + companyInfo.getDefaultTemplateName());

        // On the first call only, the template named in companyInfo is used if its file exists
        // under ./Data.
        if (firstLoad) {
            if (companyInfo.getDefaultTemplateName().length() > 0 && new File("./Data/" + companyInfo.getDefaultTemplateName()).exists()) {
                System.out.println("The default template exists");
                defaultTemplatePath = "./Data/" + companyInfo.getDefaultTemplateName();
            } else {
                System.out.println("The default template does not exist");
                // Falls back to DefaultTemplate.tpz with a warning only when the path had been
                // changed from that file.
                if (!defaultTemplatePath.equals("./Data/DefaultTemplate.tpz")) {
                    JOptionPane.showMessageDialog(this, new StringBuilder().append("The template you selected as the default does not exist. Loading DefaultTemplate.tpz").toString(), "Error Finding Template", JOptionPane.ERROR_MESSAGE);
                    defaultTemplatePath = "./Data/DefaultTemplate.tpz";
                    companyInfo.setDefaultTemplateName("DefaultTemplate.tpz");
                }
            }
            firstLoad = false;
        }

        if (!openedSavedClient) {
            unzipFiles(new File(defaultTemplatePath));
        }

        int numberOfErrors = 0;
        log.info("About to loadTemplate");
        loadTemplate(false);

        // Inserts are optional; without the file the current inserts stay.
        File insertFile = new File(Main.tempDirectory + "/Inserts.xml");
        if (insertFile.exists()) {
            ArrayList holderInserts = new ArrayList();
            try {
                XMLDecoder d = decoderFor(new FileInputStream(insertFile));
                holderInserts = (ArrayList) d.readObject();
                if (holderInserts == null) {
                    System.out.println("insertsTableInfo is null!");
                } else {
                    Insert.loadInserts(holderInserts);
                }
                d.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                System.out.println("Error in loading Inserts from saved file");
            } catch (Exception e) {
                e.printStackTrace();
                System.out.println("Exception in loading Inserts from saved file");
            }
            // Get rid of any null inserts
            for (int q = 0; q < Insert.getInserts().size(); q++) {
                // q-- rechecks the index the following insert shifts into.
                if (((Insert) Insert.getInserts().get(q)) == null) {
                    System.out.println("Deleting null Insert");
                    Insert.deleteInsertAt(q--);
                }
            }

        }

        // Decode the xml file to load the tables into the propper locations
        ArrayList damagePanelTablesInfo = new ArrayList();
        ArrayList selectionPanelTablesInfo = new ArrayList();

        try {
            File damagePanelTablesFile = new File(Main.tempDirectory + "/DamagePanelTables.xml");

            // Both table files go through decoderFor. A missing file leaves its list empty, and
            // the panels are then only reset.
            XMLDecoder d = decoderFor(new FileInputStream(damagePanelTablesFile));

            damagePanelTablesInfo = (ArrayList) d.readObject();
            d.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            log.info("DamagePanelTablesInfo.xml not found");
        } catch (Exception ex) {
            ex.printStackTrace();
            log.info("An unexpected error occured");
        }

        try {
            File selectionPanelTablesFile = new File(Main.tempDirectory + "/SelectionPanelTables.xml");

            XMLDecoder d = decoderFor(new FileInputStream(selectionPanelTablesFile));

            selectionPanelTablesInfo = (ArrayList) d.readObject();
            d.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            log.info("SelectionPanelTables.xml not found");
        } catch (Exception ex) {
            ex.printStackTrace();
            log.info("An unexpected error occured");
        }

        // Keyed by panel name; panels without an entry stay reset.
        Hashtable damagePanelHT = new Hashtable();
        Hashtable selectionPanelHT = new Hashtable();
        log.info("damagePanelTablesInfo.size: " + damagePanelTablesInfo.size());
        log.info("selectionPanelTablesInfo.size:" + selectionPanelTablesInfo.size());

        for (int x = 0; x < damagePanelTablesInfo.size(); x++) {
            damagePanelHT.put(((DamagePanelTableInfo) damagePanelTablesInfo.get(x)).getName(), ((DamagePanelTableInfo) damagePanelTablesInfo.get(x)));
        }

        for (int y = 0; y < selectionPanelTablesInfo.size(); y++) {
            selectionPanelHT.put(((SelectionPanelTableInfo) selectionPanelTablesInfo.get(y)).getName(), ((SelectionPanelTableInfo) selectionPanelTablesInfo.get(y)));
        }

        DamagePanel currentDamagePanel;
        for (int x = 0; x < DamagePanel.panels.size(); x++) {
            currentDamagePanel = (DamagePanel) DamagePanel.panels.get(x);
            currentDamagePanel.reset();
            if (damagePanelHT.containsKey(currentDamagePanel.panelName)) {
                currentDamagePanel.loadTableInfo(((DamagePanelTableInfo) damagePanelHT.get(currentDamagePanel.panelName)));
            } else {
                log.info("Damage Panel not found");
            }
        }

        SelectionPanel currentSelectionPanel;
        for (int x = 0; x < SelectionPanel.panels.size(); x++) {
            currentSelectionPanel = (SelectionPanel) SelectionPanel.panels.get(x);
            currentSelectionPanel.reset();
            if (selectionPanelHT.containsKey(currentSelectionPanel.panelName)) {
                log.info("Selection Panel loading in open client with name " + currentSelectionPanel.panelName);
                currentSelectionPanel.loadTableInfo(((SelectionPanelTableInfo) selectionPanelHT.get(currentSelectionPanel.panelName)));
            } else {
                log.info("Selection Panel not found");

            }
        }

        // If the file exists decode the xml file to load the appliances
        if ((new File(Main.tempDirectory + "/Appliances.xml")).exists()) {
            System.out.println("Loading appliances from openconfigxml");
            try {
                XMLDecoder d = decoderFor(new FileInputStream(Main.tempDirectory + "/Appliances.xml"));
                // The openedSavedClient flag goes to the appliance loader.
                com.recallchek.ApplianceRecall.loadAppliances((ArrayList) d.readObject(), openedSavedClient);
                d.close();

            } catch (FileNotFoundException e) {
                e.printStackTrace();
                log.info("Appliances.xml not found");
            } catch (Exception e) {
                e.printStackTrace();
                log.info("An unexpected error occured while opening Appliances.xml");
            }
        }
        // Load the contract contract.xml
        if (!openedSavedClient) {
            try {
                XMLDecoder d = new XMLDecoder(new BufferedInputStream(new FileInputStream("./Data/Contract.xml")));
                abFieldHolder.getTextArea().setText((String) d.readObject());
                d.close();

            } catch (FileNotFoundException e) {
                e.printStackTrace();
                log.info("Contract.xml not found");
            }

            // Load the contacts xml
            try {
                XMLDecoder d = new XMLDecoder(new BufferedInputStream(new FileInputStream("./Data/Contacts.xml")));
                clientData.loadContacts((ArrayList) d.readObject());
                d.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                log.info("Contacts.xml not found");
            }
        }

        // Appends a new Help menu on every call.
        getJMenuBar().add(createHelpMenu());
    }

    /**
     * Writes the inserts, the damage and selection panel tables and the appliances as XML into the
     * temp directory, saves company info, and zips them with TabbedPanes.tpl into
     * defaultTemplatePath. TabbedPanes.tpl must already be current, so callers run saveTemplate
     * first.
     */
    private void saveXmlConfigFiles() {
        File inputTemp = null;
        ArrayList damagePanelTablesInfo = new ArrayList();
        ArrayList selectionPanelTablesInfo = new ArrayList();

        DamagePanelTableInfo dampaInfo = null;

        ArrayList zipFileList = new ArrayList();
        zipFileList.add(new File(Main.tempDirectory + "/TabbedPanes.tpl"));

        // Save the inserts
        System.out.println("About to save Inserts");
        inputTemp = new File(Main.tempDirectory + "/Inserts.xml");
        // The template, the inserts and the damage tables are listed before writing; the selection
        // tables and the appliances are listed only after a successful write.
        zipFileList.add(inputTemp);

        try {
            XMLEncoder output = new XMLEncoder(new BufferedOutputStream(
                    new FileOutputStream(inputTemp)));
            output.writeObject(Insert.getInserts());
            output.close();

        } catch (FileNotFoundException e) {
            log.info("Insert File not found. Error: ");
            e.printStackTrace();
        } catch (IOException e2) {
            e2.printStackTrace();
            log.info("Error Saving: " + inputTemp);
        }

        System.out.println("About to save " + DamagePanel.panels.size() + " damage panels");
        log.info(DamagePanel.panels.size() + " damage panels----" + DamagePanel.panels.toString());
        for (int x = 0; x < DamagePanel.panels.size(); x++) {
            damagePanelTablesInfo.add(((DamagePanel) DamagePanel.panels.get(x)).getTableInfo());
        }
        inputTemp = new File(Main.tempDirectory + "/DamagePanelTables.xml");
        inputTemp.deleteOnExit();
        zipFileList.add(inputTemp);

        try {
            XMLEncoder output = new XMLEncoder(new BufferedOutputStream(
                    new FileOutputStream(inputTemp)));
            output.writeObject(damagePanelTablesInfo);
            output.close();
        } catch (FileNotFoundException e) {
            log.info("File not found. Error: ");
            e.printStackTrace();
        } catch (IOException e2) {
            e2.printStackTrace();
            log.info("Error Saving: " + inputTemp);
        }

        for (int x = 0; x < SelectionPanel.panels.size(); x++) {
            selectionPanelTablesInfo.add(((SelectionPanel) SelectionPanel.panels.get(x)).getTableInfo());
        }
        inputTemp = new File(Main.tempDirectory + "/SelectionPanelTables.xml");
        inputTemp.deleteOnExit();

        try {
            XMLEncoder output = new XMLEncoder(new BufferedOutputStream(
                    new FileOutputStream(inputTemp)));
            output.writeObject(selectionPanelTablesInfo);
            output.close();
            zipFileList.add(inputTemp);
        } catch (FileNotFoundException e) {
            log.info("File not found. Error: ");
            e.printStackTrace();
        } catch (IOException e2) {
            e2.printStackTrace();
            log.info("Error Saving: " + inputTemp);
        }

        System.out.println("About to save Appliances for RecallChek");
        inputTemp = new File(Main.tempDirectory + "/Appliances.xml");
        inputTemp.deleteOnExit();

        try {
            XMLEncoder output = new XMLEncoder(new BufferedOutputStream(
                    new FileOutputStream(inputTemp)));
            output.writeObject(com.recallchek.ApplianceRecall.getAppliances());
            output.close();
            zipFileList.add(inputTemp);
        } catch (FileNotFoundException e) {
            log.info("Appliance structure File not found. Error: ");
            e.printStackTrace();
        } catch (IOException e2) {
            e2.printStackTrace();
            log.info("Error Saving: " + inputTemp);
        }

        // Company info is saved before the zip.
        companyInfo.saveCompanyInfo();

        // Replaces the template archive at defaultTemplatePath.
        zipFiles(zipFileList, new File(MainFrame.defaultTemplatePath));

        System.out.println("Finished with SaveXMLConfigFiles");
    }

    /**
     * Encodes companyInfo as XML in memory and writes it encrypted to ./Data/CompanyInfo.enc. The
     * key is built from DamagePanel.getKeyPrefix(), the file name and "!", exactly as
     * openCompanyInfo builds it, so a change to either side leaves the file unreadable to the
     * other.
     */
    void saveCompanyInfoEncrypted() {
        companyInfo.saveCompanyInfo();
        System.out.println("Saving company info, line thickness is: " + companyInfo.getLineThickness());

        try {

            // Instatiate the byte array output stream
            ByteArrayOutputStream bos = new ByteArrayOutputStream();

            // Instatiate the encrypting filter stream
            FileCipher enc = new FileCipher(DamagePanel.getKeyPrefix() + companyInfoFileName + "!");

            // Encode the company info to xml in memory, then encrypt it to the file
            XMLEncoder output = new XMLEncoder(new BufferedOutputStream(bos));

            output.writeObject(companyInfo);

            // Closing flushes the XML into bos before it is encrypted.
            output.close();

            enc.encrypt((new ByteArrayInputStream(bos.toByteArray())), (new FileOutputStream("./Data/CompanyInfo.enc")));

        } catch (FileNotFoundException e) {
            log.info("File not found. Error: ");
            e.printStackTrace();
        } catch (IOException e2) {
            e2.printStackTrace();
            log.info("Error Saving: CompanyInfo.enc");
        }
    }

    /**
     * Reads ./Data/CompanyInfo.enc: decrypts it into memory, decodes a CompanyInfo and calls its
     * loadCompanyInfo. When the file is absent, it writes the current companyInfo first and reads
     * that back.
     */
    public void openCompanyInfo() {
        // Open the encrypted file; create it first if it does not exist yet
        if (new File("Data", companyInfoFileName).exists()) {
            try {

                // Instatiate the decrypting filter stream
                FileCipher enc = new FileCipher(DamagePanel.getKeyPrefix() + companyInfoFileName + "!");
                ByteArrayOutputStream bos = new ByteArrayOutputStream();

                enc.decrypt((new FileInputStream("./Data/CompanyInfo.enc")), bos);
                XMLDecoder d = new XMLDecoder(
                        new BufferedInputStream(
                        new ByteArrayInputStream(bos.toByteArray())));
                // companyInfo becomes a new default before decoding, so a failed readObject leaves
                // defaults rather than the earlier data.
                companyInfo = new CompanyInfo();
                companyInfo = (CompanyInfo) d.readObject();
                System.out.println("Opening company info, line thickness is: " + companyInfo.getLineThickness());

                companyInfo.loadCompanyInfo();
                d.close();

            } catch (FileNotFoundException e) {
                log.info("File not found. Error: ");
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            saveCompanyInfoEncrypted();
            // Read back only a file that could be written; otherwise the defaults stay.
            if (new File("Data", companyInfoFileName).exists()) {
                // Recurses once: the file now exists, so the second call takes the reading branch.
                openCompanyInfo();
            }
        }
    }

    /**
     * Writes templateInfo to TabbedPanes.tpl in the temp directory. With promptToSave it first
     * asks for a name and description, checks the file name, asks before overwriting another
     * template, and points defaultTemplatePath at the chosen .tpz. Returns false only when the
     * prompt is cancelled or the name is refused; write errors are logged and do not change the
     * return value.
     */
    public boolean saveTemplate(boolean promptToSave) {

        if (promptToSave) {
            Object[] options = {"Save", "Cancel"};
            TemplateChooser theTemplate = new TemplateChooser(false);
            int result = JOptionPane.showOptionDialog(this, theTemplate, "Save Your Template", JOptionPane.DEFAULT_OPTION, JOptionPane.PLAIN_MESSAGE, null, options, options[0]);
            // Save is option 0, equal to OK_OPTION; Cancel or closing returns false.
            if (result != JOptionPane.OK_OPTION) {
                return false;
            }
            // Name and description are set on the template before the file name is checked.
            templateInfo.setTemplateName(theTemplate.getTemplateName());
            templateInfo.setTemplateDescription(theTemplate.getTemplateDescription());
            if (theTemplate.getFileName().equals("")) {
                JOptionPane.showMessageDialog(this, "No template was selected!", "Error", JOptionPane.ERROR_MESSAGE);
                return false;
            }
            File selectedFile = new File("./Data/" + theTemplate.getFileName());

            if (selectedFile == null) {
                JOptionPane.showMessageDialog(this, "File name cannot be blank", "Invalid File name", JOptionPane.ERROR_MESSAGE);
                return false;
            }
            int colon = selectedFile.getName().indexOf(":");
            log.info("*********Colon location:" + colon);
            if (colon != -1) {
                JOptionPane.showMessageDialog(MainFrame.this, "File name cannot contain a :", "Invalid File Name", JOptionPane.ERROR_MESSAGE);
                return false;
            }
            // ".tpz" is stripped here and added back below, so "Home.tpz" and "Home" both end as
            // Home.tpz.
            int lastPeriod = selectedFile.toString().lastIndexOf(".tpz");
            if (lastPeriod != -1) {
                selectedFile = new File(selectedFile.toString().substring(0, lastPeriod));
            }
            // If the file exists already check to see whether or not they really want to overwrite it
            String currTemplateName;
            // The current template's file name is the part after the last slash or separator of
            // defaultTemplatePath.
            if (defaultTemplatePath.contains("/")) {
                currTemplateName = defaultTemplatePath.substring(defaultTemplatePath.lastIndexOf("/") + 1, defaultTemplatePath.length());
            } else {
                currTemplateName = defaultTemplatePath.substring(defaultTemplatePath.lastIndexOf(File.separator) + 1, defaultTemplatePath.length());
            }
            System.out.println("Old Template File Name: " + currTemplateName + ", New Name: " + selectedFile.getName() + ".tpz");
            // Confirmation is asked only when saving to a different template file that already
            // exists.
            if (!currTemplateName.equals(selectedFile.getName() + ".tpz") && (new File(selectedFile.getAbsolutePath() + ".tpz")).exists()) {

                if (JOptionPane.showConfirmDialog(this, "<html>The template <b>" + selectedFile.getName() + "</b> already exists, are you SURE you want to replace it with the current template?</html>", "Are you sure?", JOptionPane.YES_NO_OPTION) == JOptionPane.NO_OPTION) {
                    return false;
                }
            }

            // The archive path that saveXmlConfigFiles zips into.
            defaultTemplatePath = selectedFile.getAbsolutePath() + ".tpz";

            log.info("Saving TEMPLATE: " + defaultTemplatePath);

            try {
                XMLEncoder encoder = new XMLEncoder(new BufferedOutputStream(
                        new FileOutputStream(Main.tempDirectory + "/TabbedPanes.tpl")));
                // saveTemplateInfo runs on templateInfo before it is encoded.
                templateInfo.saveTemplateInfo();
                encoder.writeObject(templateInfo);
                encoder.close();

            } catch (FileNotFoundException e) {
                log.info("File not found. Error: ");
                e.printStackTrace();
            } catch (IOException e2) {
                e2.printStackTrace();
                log.info("Error Opening: " + tabbedPanesPath);
            } catch (Exception e3) {
                e3.printStackTrace();
                log.info("Some other error saving template: " + e3.getStackTrace().toString());
            }

        }
        // This is called even if save is not prompted
        try {
            XMLEncoder encoder = new XMLEncoder(new BufferedOutputStream(
                    new FileOutputStream(Main.tempDirectory + "/TabbedPanes.tpl")));

            templateInfo.saveTemplateInfo();
            encoder.writeObject(templateInfo);
            encoder.close();

        } catch (FileNotFoundException e) {
            log.info("File not found. Error: ");
            e.printStackTrace();
        } catch (IOException e2) {
            e2.printStackTrace();
            log.info("Error Opening: " + tabbedPanesPath);
        } catch (Exception e3) {
            e3.printStackTrace();
            log.info("Some other error saving template: " + e3.getStackTrace().toString());
        }
        return true;
    }

    /**
     * A failure to close shows a message and ends the program with status 1.
     */
    private void closeInputStream() {
        try {
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, "Error closing file", "Error", JOptionPane.ERROR_MESSAGE);
            System.exit(1);
        }
    }

    private void closeOutputStream() {
        try {
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, "Error closing file", "Error", JOptionPane.ERROR_MESSAGE);
            System.exit(1);
        }
    }

    public void exit() {
        exitApplication(null);
    }

    /**
     * Company info is saved first, whatever the answer. Yes saves the inspection and stays open if
     * that save is cancelled; No exits without saving; Cancel or closing the prompt returns to the
     * program.
     */
    private void exitApplication(WindowEvent e) {
        // Prompt user to save
        setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        saveCompanyInfoEncrypted();
        int option = JOptionPane.showConfirmDialog(this,
                "Would you like to save this client inspection before exiting?");
        log.info("Exit Choice: " + option);
        if (option == JOptionPane.YES_OPTION) {
            if (!saveInspection(null)) {
                return;
            }
        }
        if (option != JOptionPane.NO_OPTION && option != JOptionPane.YES_OPTION) {
            return;
        }
        // Open streams are closed before exit.
        if (inputStream != null) {
            closeInputStream();
        }
        if (outputStream != null) {
            closeOutputStream();
        }
        System.exit(0);
    }

    /**
     * Opens the tutorials page in the system browser.
     */
    final void openTutorial(ActionEvent e) {
        // Launch the url
        BrowserLauncher.openUrl("http://www.inspection-tools.example/software-tutorials/");
    }

    final void onLanguageMenu(ActionEvent e) {
    }

    /**
     * Shows a drawing panel backed by InspectorSignature.png in the data directory. OK saves it;
     * the case falls through to default, which does nothing.
     */
    final void addInspectorSignature(ActionEvent e) {
        super.setTitle(titlePrefix + LocalizedText.getText("Inspector_Signature_Title", LocalizedText.bundle));
        Object[] options = {"OK"};

        JPanel thePanel = new JPanel(new BorderLayout());
        SignaturePanel theSig = new SignaturePanel(Main.dataDirectory + "/InspectorSignature.png");
        theSig.setMinimumSize(new Dimension(400, 400));
        theSig.setPreferredSize(new Dimension(400, 400));
        thePanel.add(theSig, BorderLayout.CENTER);

        int choice = JOptionPane.showOptionDialog(this,
                theSig, "Add Inspector Signature",
                JOptionPane.DEFAULT_OPTION,
                JOptionPane.PLAIN_MESSAGE,
                null,
                options,
                options[0]);
        switch (choice) {
            case JOptionPane.OK_OPTION:
                theSig.save();
            default:
                break;
        }
    }

    /**
     * On OK stores the entered ISN username, password and company key in companyInfo.
     */
    final void openIsnLoginSettings(ActionEvent e) {
        super.setTitle(titlePrefix + "Inspection Support Network Login Settings");
        Object[] options = {"OK", "Cancel"};
        IsnCredentialsPanel theLoginPanel = new IsnCredentialsPanel();
        int choice = JOptionPane.showOptionDialog(this, theLoginPanel,
                "ISN Login Settings",
                JOptionPane.DEFAULT_OPTION,
                JOptionPane.PLAIN_MESSAGE,
                null,
                options,
                options[0]);
        switch (choice) {
            case JOptionPane.OK_OPTION:
                companyInfo.setISNUsername(theLoginPanel.usernameField.getText());
                if (theLoginPanel.passwordField.getPassword() != null) {
                    companyInfo.setISNPassword(new String(theLoginPanel.passwordField.getPassword()));
                    log.info("New ISN password was set");
                }
                companyInfo.setISNCompanyKey(theLoginPanel.companyKeyField.getText());
                break;
            case JOptionPane.CANCEL_OPTION:
            default:
                break;
        }
    }

    /**
     * Option 0 imports the selected inspection; the panel logs out whichever button was pressed.
     */
    final void importIsnClients(ActionEvent e) {
        super.setTitle(titlePrefix + "Inspection Support Network Clients");
        Object[] options = {"Import ISN Client", "Close"};
        IsnInspectionsPanel theISNPanel = new IsnInspectionsPanel();
        int choice = JOptionPane.showOptionDialog(this, theISNPanel,
                "Import ISN Client",
                JOptionPane.DEFAULT_OPTION,
                JOptionPane.PLAIN_MESSAGE,
                null,
                options,
                options[0]);
        switch (choice) {
            case JOptionPane.OK_OPTION:
                theISNPanel.showSelectedInspection();
                break;
            case JOptionPane.CANCEL_OPTION:
            default:
                break;
        }
        theISNPanel.logout();
    }

              /**
         * Displays a panel where the client can draw a signature
         */
        final void addClientSignature(ActionEvent ae){
            // The signature file goes in the temp directory, where saveInspection archives it if
            // it exists.
            super.setTitle(titlePrefix + LocalizedText.getText("Client_Signature_Title", LocalizedText.bundle));
            Object[] options = {"OK"};
            JPanel panel = new JPanel(new BorderLayout());
            final SignaturePanel clientSignaturePanel = new SignaturePanel(Main.tempDirectory + "/ClientInspectionSignature.png");
            clientSignaturePanel.setMinimumSize(new Dimension(400,400));
            clientSignaturePanel.setPreferredSize(new Dimension(400,400));
            panel.add(clientSignaturePanel, BorderLayout.CENTER);
            //Display the argument and store the result
            int result = JOptionPane.showOptionDialog(this, clientSignaturePanel, "Add Client Signature",
            JOptionPane.DEFAULT_OPTION, JOptionPane.PLAIN_MESSAGE,
            null, options, options[0]);
            
            if(result == JOptionPane.OK_OPTION){
                clientSignaturePanel.save();
            }
        }

  /** The Mobile Sync card now shown, replaced by the next one. */
  private JScrollPane mobileSyncCard;

  /**
   * Each call builds a new sync panel with the stored login. The previous card is removed before
   * the new one is added under the same name, so only one sync card stays in the panel.
   */
  final void showMobileSync(ActionEvent ae) {
      super.setTitle(titlePrefix + "Mobile Sync");
      MobileSyncPanel plugin = new MobileSyncPanel(companyInfo.getUsername(),
              companyInfo.getPassword(), null);
                  JScrollPane jsp = new JScrollPane(plugin);
            jsp.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
            if (mobileSyncCard != null) {
                cardPanel.remove(mobileSyncCard);
            }
            mobileSyncCard = jsp;
            cardPanel.add(jsp, "Mobile Sync");
            cardLayout.show(cardPanel, "Mobile Sync");
 
  
  }

  /**
   * Shows the recall checker card added in the constructor.
   */
  final void showRecallChekData(ActionEvent ae){
      super.setTitle(titlePrefix + "RecallChek Data Collection");
               cardLayout.show(cardPanel, "RecallChek Data Collection");
               System.out.println("After calling RC there are : " + ApplianceRecall.getAppliances().size() + " appliances.");
  }

        /**
         * Acts only when the item becomes checked: it stores the language, unchecks the others and
         * says a restart is needed. Unchecking the current language changes nothing that is
         * stored.
         */
        final void selectEnglish(ActionEvent itemEvent) {
            if(englishItem.isSelected()){
                    companyInfo.setProgramLanguage("English");
                    englishItem.setSelected(true);
                    frenchItem.setSelected(false);
                    czechItem.setSelected(false);
                    spanishItem.setSelected(false);
                    
                   JOptionPane.showMessageDialog(Main.mainFrame, "You've changed the program language to English. You'll need to restart the program to see the changes. " +
                           "Don't forget to set your dictionary language as well!", "Language Changed!", JOptionPane.INFORMATION_MESSAGE);
                    
              }

        }

         /**
          * Same as selectEnglish, for French.
          */
         final void selectFrench(ActionEvent itemEvent) {
             if(frenchItem.isSelected()){
                    companyInfo.setProgramLanguage("French");
                    englishItem.setSelected(false);                    
                    frenchItem.setSelected(true);
                    czechItem.setSelected(false);
                    spanishItem.setSelected(false);
                    JOptionPane.showMessageDialog(Main.mainFrame, "You've changed the program language to French. You'll need to restart the program to see the changes. " +
                           "Don't forget to set your dictionary language as well!", "Language Changed!", JOptionPane.INFORMATION_MESSAGE);
              }
        }

        final void doNothing (ActionEvent ae){
            /*
             * Intentionally does nothing.
             */            
            
        }

          /**
           * On OK stores the entered username and password in companyInfo.
           */
          final void showRecallChekLogin(ActionEvent ae) {
              super.setTitle(titlePrefix + "RecallChek Login Settings");
              Object[] options = {"OK", "Cancel"};
            LoginPanel login = new LoginPanel();
            //Display the argument and store the result
            int result = JOptionPane.showOptionDialog(this, login, "RecallChek Login Settings",
            JOptionPane.DEFAULT_OPTION, JOptionPane.PLAIN_MESSAGE,
            null, options, options[0]);
            if(result == JOptionPane.YES_OPTION){ //If the user clicks on the OK button
                companyInfo.setRecallChekUsername(login.usernameField.getText()); //Set the username
                if(login.passwordField.getPassword() != null){
                    companyInfo.setRecallChekPassword(new String(login.passwordField.getPassword())); //Set the password
                }
            }
         }

          /**
           * Each call adds a new stationery panel under "Stationery", and the card layout shows
           * the newest one.
           */
          final void loadStationery(ActionEvent ae){
              super.setTitle(titlePrefix + "Load PDF Stationery");
              StationeryPanel sp = new StationeryPanel();
              sp.setMinimumSize(new Dimension(600,400));
              sp.setPreferredSize(new Dimension(600,400));
              cardPanel.add(sp, "Stationery");
              cardLayout.show(cardPanel, "Stationery");
 
          }

        /**
         * Same as selectEnglish, for Czech.
         */
        final void selectCzech(ActionEvent itemEvent) {
            if(czechItem.isSelected()){
                    companyInfo.setProgramLanguage("Czech");
                    czechItem.setSelected(true);                    
                    frenchItem.setSelected(false);
                    englishItem.setSelected(false);                    
                    spanishItem.setSelected(false);
                    JOptionPane.showMessageDialog(Main.mainFrame, "You've changed the program language to Czech. You'll need to restart the program to see the changes. " +
                           "Don't forget to set your dictionary language as well!", "Language Changed!", JOptionPane.INFORMATION_MESSAGE);

             
              }
        }

        /**
         * Same as selectEnglish, for Spanish.
         */
        final void selectSpanish(ActionEvent itemEvent) {
            if(spanishItem.isSelected()){
                    companyInfo.setProgramLanguage("Spanish");
                    spanishItem.setSelected(true);
                    frenchItem.setSelected(false);
                    englishItem.setSelected(false);
                    czechItem.setSelected(false);
               JOptionPane.showMessageDialog(Main.mainFrame, "You've changed the program language to Spanish. You'll need to restart the program to see the changes. " +
                           "Don't forget to set your dictionary language as well!", "Language Changed!", JOptionPane.INFORMATION_MESSAGE);
                   
              }
        }

        /**
         * Returns an array of names of all system fonts for use in the RTF editor's
         * style settings. The names are looked up once and cached.
         */
        public String[] getFontFamilies() {
            // tabNames is static, so the list is fetched once for all instances.
            if (tabNames == null) {
                tabNames = GraphicsEnvironment.
                        getLocalGraphicsEnvironment().
                        getAvailableFontFamilyNames();
            }
            return tabNames;
        }

}
