package obnolin;
import com.lowagie.text.Chunk;
import com.lowagie.text.Font;
import com.lowagie.text.FontFactory;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.recallchek.RecallCheck;
import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.File;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.logging.Logger;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JProgressBar;
import javax.swing.JSeparator;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;

public class MainFrame extends javax.swing.JFrame
{
    public static Logger log;
    
    static double versionNumber = 3.0;
    public static CompanyInfo companyInfo = new CompanyInfo();
    static int clientIndex = 0;
    JProgressBar progressBar = new JProgressBar(0,100);
    
    public static TemplateInfo templateInfo;
    public static boolean busy = false;
    /**
     * Relative path, resolved against the process working directory.
     */
    static String defaultTemplatePath = "./Data/DefaultTemplate.tpz";
    /**
     * Built from Main.dataDirectory when this class is first initialised, so that directory must
     * be set before MainFrame is touched.
     */
    static String tabbedPanesPath = Main.dataDirectory+"/TabbedPanes.tpl";
    static File clientFile;
    static File currentFile = null;
    static boolean templateLoaded = false;
    
    String companyInfoFileName = "CompanyInfo.enc";
    
    public static Integer defaultWidth = new Integer(1000);
    public static int defaultHeight = 2000;
    public static int largeLimit = 3000;
    public static int maxPhotoCount = 1000;
    public static int minHeight = 1000;
    public static int counter;
    public static int activeIndex = 0;
    public static int docPageCount = 0;
    public static int pageNumber = 1;
    public static boolean debugMode2 = false;
    public static boolean exporting = false;
    static String[] tabNames;

    PdfPTable summaryTable;
    
    static ArrayList items = new ArrayList();
    static CardLayout cardLayout = new CardLayout();
    /**
     * The panel and the layout are both static, so every frame shares one card stack.
     */
    static JPanel cardPanel = new JPanel(cardLayout);
    ObjectOutputStream outputStream;
    ObjectInputStream inputStream;
    /**
     * Captured once at class load. A later display change is not picked up.
     */
    public static Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize(); 
    
    EditActionListener editActionListener = new EditActionListener();
    
    public static FormData currentTemplateView;
    public static StyleData currentStyle;
    public static ClientData clientData;
    public static AppSettings appSettings;
    Earthquake earthquakePanel = new Earthquake();
    RecallCheck recallChecker = new RecallCheck();

    DataPanel dataPanel;
    
    public static ClipboardStore abFieldHolder = new ClipboardStore();
    
    public static CalendarPanel calendarPanel = new CalendarPanel();
    Boolean modifiedFlag = Boolean.FALSE;
    static Boolean busyFlag = Boolean.FALSE;
    JFrame dialogFrame = new JFrame();
    float[] ratingWidths;
    float[] ratingColumnWidths;
    PdfPTable ratingCell;
    RatingColumns ratingColumns;
    String titlePrefix = "Home Inspector Pro - ";
    String itemLabel = new String();
    boolean firstLoad = true;
    public static boolean texasMode = false;
    public TemplateWriter templateWriter;
    public static boolean reportOpen = false;
    public FrameController frameController = new FrameController(this);

    
    
    public Paragraph buildCommentsParagraph(CommentList commentList)
    {
        final Font iTextFont = templateInfo.getSelectionFont().getITextFont();
        System.out.println("Selection Font Type: "+iTextFont.getFamilyname());
        Paragraph paragraph = new Paragraph();
                // Needs templateInfo loaded, since every font comes from it. A comment with text
                // prints its description, a space, the text and a line break.
                for(int i=0; i<commentList.getCount(); i++)
                {
                    Comment comment = commentList.getComment(i);
                    if (comment != null && comment.getText().length() > 0)
                    {
                        
                        if (comment.getDescription().length() > 0)
                        {
                            paragraph.add(new Chunk(comment.getDescription()+(comment.getDescription().length() > 0?" ":""),
                            templateInfo.getSelectionDescriptionFont().getITextFont()));
                        }
                        paragraph.add(new Chunk(comment.getText(),
                                    iTextFont));
                                paragraph.add("\n");
                        
                    }
                    else if (comment.getText() != null && 
                            templateInfo.getPrintDescriptionWithNoComments())
                    {
                        paragraph.add(new Chunk(comment.getDescription(), 
                        templateInfo.getSelectionDescriptionFont().getITextFont()));
                        
                        paragraph.add("\n");
                    }
                }
                
        return paragraph;
    }

    /**
     * Appends to the given paragraph and returns that same object, so callers can chain several
     * items into one paragraph.
     */
    public Paragraph appendDamageItem(DamageItem damageItem, Paragraph paragraph, String indent)
    {
        final Font iTextFont = templateInfo.getDamageNormalFont().getITextFont();
        final Font iTextFont2 = templateInfo.getDamageSeriousFont().getITextFont();

        if (damageItem != null && (damageItem.normalSelections.size()>0 ||
                damageItem.seriousSelections.size()>0) )
        {
            if (damageItem.getDescription().length() > 0)
            {
                paragraph.add(new Chunk(damageItem.getDescription()+
                        (damageItem.getDescription().length() > 0?" ":""),
                        templateInfo.getDamageDescriptionFont().getITextFont()));
            }
                
            paragraph.add(new Chunk(damageItem.getCommentText(indent),
                    iTextFont));
            
            // With both normal and serious selections, the separator is inserted only below level
            // 4, and the serious text follows in the serious font.
            if (damageItem.normalSelections.size() >0 && damageItem.seriousSelections.size() > 0)
            {
                if (damageItem.getLevel() < 4)
                    paragraph.add(damageItem.getSeparatorText());
                
                paragraph.add(new Chunk(damageItem.getSeriousText()+"\n",
                        iTextFont2));
                
                log.info("Trying to print table of contents");
            }
            else if (damageItem.seriousSelections.size()>0)
                paragraph.add(new Chunk(damageItem.getSeriousText()+"\n",
                        iTextFont2));
            
        }
        else if (damageItem != null && 
        templateInfo.getPrintDescriptionWithNoComments())
        {
            paragraph.add(new Chunk(damageItem.getDescription(), 
            templateInfo.getDamageDescriptionFont().getITextFont()));
            paragraph.add("\n");
        }
        
        System.out.println(paragraph.toString());
        
        return paragraph;
    }
    
    public void buildRatingHeader()
    {
        // Depends on clientIndex from countRatings(), so that must run first. Widths are relative,
        // so every rating column gets an equal share. A count of 0 or over 4 yields five columns.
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
        
        ratingCell = new PdfPTable(ratingColumnWidths);
       
       Font font = new com.lowagie.text.Font();
       font.setSize(6f);
       
       System.out.println("Ratings size: "+templateInfo.getRatingNames().size());
       for (int i=0; i<templateInfo.getRatingNames().size(); i++)
       {
           System.out.println("Rating Name: "+templateInfo.getRatingNames().get(i));
           // Header cells are added only for named ratings, matching the column count set above
           // when there are 1 to 5 ratings.
           if (!templateInfo.getRatingNames().get(i).equals(""))
           {
                PdfPCell cell;
                // With the Texas cover page the header cells stay blank, but they are still added
                // so the column grid is filled.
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
    
    public PdfPTable buildRatingRow(DamageItem damageItem)
    {
        
       PdfPTable ratingsTable;
       // Without indenting, the table is a copy of the header table, so the rating names come out
       // above this item's marks. With indenting, only the bare columns are used and no header is
       // repeated.
       if (!templateInfo.getIndentItemDescription())
          ratingsTable = new PdfPTable(ratingCell);
       else
          ratingsTable = new PdfPTable(ratingColumnWidths);
           
       RatingCellEvent ratingCellEvent = new RatingCellEvent();
       Font font = new com.lowagie.text.Font();
       Font font2 = FontFactory.getFont(FontFactory.ZAPFDINGBATS);
       font2.setColor(templateInfo.getRatingColor());
       PdfPCell cell = new PdfPCell();
       
       try{
           // "X" is drawn in the default font. Any other mark value is rendered as a ZapfDingbats
           // glyph in the template's rating colour.
           if (templateInfo.getRatingMarkValue().equals("X"))
           {
                cell = new PdfPCell(new Paragraph("X",
                        font));
           }
           else
           {
                cell = new PdfPCell(new Paragraph(templateInfo.getRatingMarkValue(),
                        font2));
           }
        }
        catch (Exception e)
        {
           System.out.println("Problem encoding rating");
       }
       
       cell.setBorder(0);
       cell.setCellEvent(ratingCellEvent);
       cell.setPadding(5f);
       cell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
       ratingsTable.getDefaultCell().setBorder(0);
       ratingsTable.getDefaultCell().setCellEvent(ratingCellEvent);
       ratingsTable.getDefaultCell().setPadding(5f);
       
       if (damageItem != null)
       {
           // The index runs over all rating names, including blank ones, so checkBoxes must have
           // at least as many entries as getRatingNames(). Blank slots are skipped here just as in
           // the header.
           for(int i = 0; i<(templateInfo.getRatingNames().size()); i++)
           {
               if (!templateInfo.getRatingNames().get(i).equals(""))
               {
                    if (damageItem.ratingSelector.checkBoxes[i].isSelected())
                        ratingsTable.addCell(cell);
                   else
                       ratingsTable.addCell(" ");
               }
           }
       }
       // Closes the row across all rating positions. With indenting it is squeezed to 0.1pt so it
       // adds no visible gap. When damageItem is null this spacer is the only cell added.
       final PdfPCell spacerCell = new PdfPCell();
       spacerCell.setColspan(templateInfo.getRatingNames().size());
       spacerCell.setBorderWidth(0);
       
       if (templateInfo.getIndentItemDescription())
           spacerCell.setFixedHeight(0.1f);
           
       ratingsTable.addCell(spacerCell);
       
       return ratingsTable;
    }
    
    // Counts the named rating columns and sets the rating/description width split
    public void countRatings()
    {
        // Resets the count before tallying, so repeated calls with a changed template never
        // accumulate. Only non-empty rating names count; blank entries act as unused slots.
        clientIndex = 0;
        for(int i=0; i<templateInfo.getRatingNames().size(); i++)
        {
            if (!templateInfo.getRatingNames().get(i).equals(""))
                clientIndex++;
        }
        
        if (templateInfo.showRatings)
        {
            // Each named rating takes 0.044 of the width and the description column gets the rest.
            // For example, 3 ratings give 0.132 / 0.868. Zero or five-plus ratings fall through to
            // the five-column split of 0.22 / 0.78.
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
    
    private JMenuItem isnLoginItem;
    
    private JButton clientInfoButton;
    private JMenuItem clientInfoItem;
    private JMenuItem clientSignatureItem;
    private JButton contractPageButton;
    private JMenuItem companyInfoItem;
    
    private JMenuItem contractItem;
    private JMenuItem runningCategoryFooterItem;
    
    public JButton button;
    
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
    private JButton boldButton;
    
    private JButton italicButton;
    private JMenuItem openInspectionItem;
    private JButton listButton;
    
    private JMenuItem indentMenuItem;
    private JMenuItem optionsItem;
    public JButton pasteButton;
    
    private JButton closeButton;
    private JMenuItem closeMenuItem;
    private JMenu fileMenu2;
    
    
    private JMenuItem ratingsItem;
    private JMenuItem addressBookItem;

    private JMenuItem exportMenuItem;
    private JMenuItem recallChekLoginItem;
    private JMenu reportSettingsMenu;
    private JMenuItem formattingItem;

    private JMenuItem prefsMenuItem;
    private JButton actionButton;
    private JMenuItem saveTemplateItem;
    
    private JButton saveTemplateButton;
    private JCheckBoxMenuItem gridLinesCheckBox;
    private JMenuItem rulerMenuItem;
    private static JToolBar toolBar;
    private JMenuItem infoMenuItem;

}
