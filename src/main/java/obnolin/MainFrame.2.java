package obnolin;

import com.inet.jortho.FileUserDictionary;
import com.inet.jortho.SpellChecker;
import com.lowagie.text.Chunk;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.logging.FileHandler;
import java.util.logging.LogManager;
import java.util.logging.Logger;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JToolBar;
import javax.swing.ToolTipManager;

import com.recallchek.RecallCheck;
import org.gui.JCalendarCombo;

/**
 * MainFrame is the primary class of the program. It is essentially the entire front-end interface in one huge box.
 */
public class MainFrame extends JFrame {

    public static Logger log;

    static double scaleFactor = 3;
    //information about the inspectors company
    public static CompanyInfo companyInfo = new CompanyInfo();
    static int clientIndex = 0;
    JProgressBar progressBar = new JProgressBar(0, 100);

    public static TemplateInfo templateInfo;

    static String tabbedPanesPath = Main.tempDirectory + "/TabbedPanes.tpl";
    static File currentFile = null;
    
    String companyInfoFileName = "CompanyInfo.enc";

    public static int maxPhotoCount = 1000;
    public static int counter = 0;
    /**
     * activeIndex is added to the writer's page number in in-line summary entries.
     */
    public static int activeIndex = 0;
    public static int docPageCount = 0;
    public static int pageNumber = 1;

    /**
     * One summary table is shared by every section written. It must exist before writeItems is
     * called.
     */
    PdfPTable summaryTable;
    static CardLayout cardLayout = new CardLayout();
    static JPanel cardPanel = new JPanel(cardLayout);
    public static Dimension screenSize = (Toolkit.getDefaultToolkit()).getScreenSize();
    public static PhotoReviewPanel currentTemplateView;
    public static InfoPanel currentStyle;
    public static AppState clientData;
    public static ClientInfoPanel appSettings;
    Earthquake earthquakePanel = new Earthquake();
    RecallCheck recallChecker = new RecallCheck();

    DataPanel dataPanel;
    public static ClipboardStore abFieldHolder = new ClipboardStore();

    public static CalendarPanel calendarPanel = new CalendarPanel();
    JFrame dialogFrame = new JFrame();
    float[] ratingWidths;
    /**
     * Holds the label of the item being written, or an empty string when item numbers are off.
     */
    String itemLabel = new String();
    public TemplateWriter templateWriter;
    public IsnLoginListener actionHandler = new IsnLoginListener(this);

    /**
     * Gets a document one section at a time, writes the items as we go
     */
    public void writeItems(ReportSection section, Document document, PdfWriter docWriter) {

        String summaryText = null;
        String analyzedText = null;
        float widths[] = {1};

        new PdfPTable(widths).getDefaultCell().setBorderWidth(0);

        Font summaryItemFont = templateInfo.getDamageSeriousFont().getITextFont();
        System.out.println("Serious Font Type: " + summaryItemFont.getFamilyname());
        boolean summaryTopPrinted = false;
        int itemNum = 1;
        // pageNumber is static and is reset each time a section is written.
        pageNumber = 1;
        for (int c = 0; c < section.getSubsectionCount(); c++) {
            int i = 0;
            // The do-while runs at least once per subsection, even when it has no items, so a
            // subsection with only general comments still gets one pass at i == 0. On that pass
            // the name comes from getEntry(i) instead of getItem(i).
            do {

                Paragraph commentParag;
                boolean damageContent = false;
                boolean generalComments = false;
                boolean checkList = false;
                ArrayList<PhotoInfo> itemPhotos = new ArrayList<PhotoInfo>();

                // The subsection's comments are attached only to the first item. Later items start
                // from an empty paragraph, so the comments appear once per subsection.
                if (i == 0) {
                    commentParag = buildCommentsParagraph(section.getSubsection(c));
                } else {

                    commentParag = new Paragraph();
                }

                // Only one of the three flags is set, in priority order: damage first, then
                // general comments, then a checked item. A checked item that also has comments
                // counts as general comments.
                if (section.getSubsection(c).getItemCount() > i && (section.getSubsection(c).getItem(i).damages.size() > 0 || section.getSubsection(c).getItem(i).seriousDamages.size() > 0)) {
                    damageContent = true;
                } else if (commentParag.toString().length() > 2) {
                    System.out.println("Selection Length:" + commentParag.toString().length() + ": " + commentParag.toString());
                    generalComments = true;
                } else if (section.getSubsection(c).getItemCount() > i && section.getSubsection(c).getItem(i).isChecked()) {
                    checkList = true;
                }

                //now get photos
                if (section.getSubsection(c).getItemCount() > 0) {
                    // The loop continues only while i is below the item count, so i is a valid
                    // item index whenever the count is positive.
                    itemPhotos = PhotoStore.getPhotos(section.getSubsection(c).getItem(i).photos);
                }


                //Create a table for this item.
                if (templateInfo.getPrintItemsWithNoComments() || damageContent || generalComments || itemPhotos.size() > 0 || checkList) {

                    float[] tableWidths = {1};
                    PdfPTable ratingTable = new PdfPTable(tableWidths);

                    ratingTable.setWidthPercentage(100);

                    ratingTable.getDefaultCell().setBorderWidth(0);
                    // With late splitting, a row that does not fit starts on the next page whole.
                    // The inner nameRating table is allowed to split across pages instead.
                    ratingTable.setSplitLate(true);

                    String itemName;
                    if (section.getSubsection(c).getItemCount() > i) {
                        itemName = section.getSubsection(c).getItem(i).getName();
                    } else {
                        itemName = section.getSubsection(c).getEntry(i).getLabel();
                    }
                    // ratingWidths has to be set before this method runs. Its column count must
                    // fit the cells added below. With ratings, that is four cells, or a name
                    // spanning two columns plus two cells. Without ratings, it is two cells. The
                    // indent option adds a blank cell spanning two columns.
                    PdfPTable nameRating = new PdfPTable(ratingWidths);
                    nameRating.setSplitLate(false);
                    nameRating.getDefaultCell().setBorderWidth(0);

                    String item;
                    if (templateInfo.getPrintItemNumbers()) {
                        if (templateInfo.useAlphabetForItems) {
                            // When useAlphabetForItems is set, the number is formatted with
                            // RomanNumerals.format. Otherwise plain digits are used.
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
                        item = itemName;
                        // With numbering off, the label passed to appendDamageItem is empty.
                        itemLabel = new String();
                    }
                    PdfPCell itemNameCell = new PdfPCell(new Paragraph(new Chunk(item, templateInfo.getItemNameFont().getITextFont())));
                    PdfPCell ratingCell = new PdfPCell();
                    Paragraph damageParag = new Paragraph();



                    if (section.getSubsection(c).getItemCount() > i) {
                        if (templateInfo.showRatings) {
                            PdfPTable ratingPanel = buildRatingRow(section.getSubsection(c).getItem(i));
                            ratingPanel.setSplitLate(true);
                            ratingCell = new PdfPCell(ratingPanel);
                        } else if (section.getSubsection(c).getItem(i).damages.isEmpty() && section.getSubsection(c).getItem(i).seriousDamages.isEmpty() && commentParag.toString().length() == 2) {
                            ratingCell = new PdfPCell(new Phrase("     "));
                        }


                        //Add damage to comments panel.
                        commentParag = appendDamageItem(section.getSubsection(c).getItem(i), commentParag, itemLabel);
                        System.out.println("Damage Content: " + damageParag.toString());
                    } else if (commentParag.toString().length() == 2) {
                        ratingCell = new PdfPCell(new Phrase("     "));
                    } else {
                        ratingCell = new PdfPCell(new Phrase("     "));
                    }
                    ratingCell.setBorderWidth(0);
                    itemNameCell.setHorizontalAlignment(Element.ALIGN_LEFT);
                    itemNameCell.setBackgroundColor(templateInfo.getItemNameFont().getBackgroundColor());
                    itemNameCell.setBorderWidth(0);



                    PdfPCell descriptionCell = new PdfPCell(commentParag);
                    descriptionCell.setBorderWidth(0);

                    PdfPTable detailsTable = new PdfPTable(1);
                    detailsTable.setSplitLate(false);
                    detailsTable.getDefaultCell().setBorderWidth(0);
                    detailsTable.addCell(descriptionCell);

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
                    if (templateInfo.getIndentItemDescription()) {
                        PdfPCell blankCell = new PdfPCell();
                        blankCell.setColspan(2);
                        blankCell.setBorderWidth(0);
                        nameRating.addCell(blankCell);

                    }

                    System.out.println("Content: " + commentParag);
                    ratingTable.addCell(nameRating);

                    try {
                        document.add(ratingTable);
                    } catch (DocumentException ex) {
                        ex.printStackTrace();
                        log.info(ex.getMessage());

                    }
                    // The page is read after the item table is added but before its photos.
                    // Summary rows therefore point at the page where the item's text ended, not
                    // where its photos end.
                    int writerPageNumber = docWriter.getPageNumber();

                    PdfPTable imageTable;
                    float imageHeight;
                    // Two across uses 200-point photo cells. Any other value uses three columns of
                    // 132 points.
                    if (templateInfo.getNumPicturesAcross() == 2) {
                        float[] colsWidth = {.5f, .5f};
                        imageTable = new PdfPTable(colsWidth);
                        imageHeight = 200f;
                    } else {
                        float[] colsWidth = {.33f, .33f, .33f};
                        imageTable = new PdfPTable(colsWidth);
                        imageHeight = 132f;
                    }
                    // The white 5-point default border acts as a gutter between photos.
                    imageTable.getDefaultCell().setBorderWidth(5);
                    imageTable.getDefaultCell().setBorderColor(Color.WHITE);
                    imageTable.setWidthPercentage(100);
                    // This two-column table, wrapped in a cell spanning three columns, lets a
                    // trailing pair of photos share a full row in halves in three-across mode.
                    float[] specialPPW = {.5f, .5f};
                    PdfPTable specialPedestrianPhotoWidth = new PdfPTable(specialPPW);
                    specialPedestrianPhotoWidth.getDefaultCell().setBorderWidth(0);
                    specialPedestrianPhotoWidth.setWidthPercentage(100);
                    PdfPCell specialPPWCell = new PdfPCell(specialPedestrianPhotoWidth);
                    specialPPWCell.setColspan(3);
                    specialPPWCell.setBorderWidth(0);

                    ArrayList<PhotoInfo> galleryPhotos = new ArrayList<PhotoInfo>();
                    ArrayList<PhotoInfo> hlfPhotos = new ArrayList<PhotoInfo>();
                    for (int pCount = 0; pCount < itemPhotos.size(); pCount++) {
                        PhotoInfo photo = (PhotoInfo) itemPhotos.get(pCount);
                        if (photo.getFileName().endsWith(".png")) {
                            com.lowagie.text.Image testPhoto;
                            try {
                                testPhoto = com.lowagie.text.Image.getInstance(Main.tempDirectory + "/" + photo.getFileName());
                                // A PNG at least 800 units wide is treated as a sketch. It is
                                // printed full width after the gallery photos instead of in the
                                // grid. A PNG that fails to load goes into neither list and is not
                                // printed.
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
                        PhotoInfo photo = (PhotoInfo) galleryPhotos.get(pCount);
                        // Photos flagged to print at the end of the report are skipped here.
                        // Photos with no file name are skipped too.
                        if (photo.getFileName() != null && !photo.getPrintPhotoAtEndOfReport()) {
                            try {
                                PdfPTable imageDataTable = new PdfPTable(1);
                                imageDataTable.getDefaultCell().setBorderWidth(0);
                                imageDataTable.getDefaultCell().setHorizontalAlignment(Element.ALIGN_CENTER);

                                System.out.println("Add photo: " + photo.getFileName());
                                File photoFile = new File(photo.getFileName());

                                // Only the last path part of the stored file name is used,
                                // resolved against the temp directory.
                                com.lowagie.text.Image bufImg = com.lowagie.text.Image.getInstance(Main.tempDirectory + "/" + photoFile.getName());

                                bufImg.setAlignment(com.lowagie.text.Image.ALIGN_CENTER);

                                bufImg.setBorderColor(templateInfo.getPhotoBorderColor());
                                bufImg.setBorder(com.lowagie.text.Image.TOP | com.lowagie.text.Image.BOTTOM | com.lowagie.text.Image.LEFT | com.lowagie.text.Image.RIGHT);
                                bufImg.setBorderWidth(templateInfo.getPhotoBorderSize());

                                // The image is scaled to fit the cell, and the fixed height below
                                // keeps every gallery row the same height.
                                PdfPCell photoCell = new PdfPCell(bufImg, true);
                                photoCell.setBorderWidth(0);
                                photoCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                                photoCell.setVerticalAlignment(Element.ALIGN_BOTTOM);
                                photoCell.setFixedHeight(imageHeight);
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
                                    // An empty caption cell gives every photo block the same
                                    // two-row shape.
                                    imageDataTable.addCell("");
                                }

                                if (templateInfo.numPicturesAcross == 2) {
                                    PdfPCell templateSizeCell = new PdfPCell(imageDataTable);
                                    templateSizeCell.setBorderWidth(0);
                                    // In two-across mode, an odd last photo spans both columns so
                                    // the final row is complete. For example, 3 photos gives one
                                    // full pair and then one wide photo.
                                    if (pCount == galleryPhotos.size() - 1 && galleryPhotos.size() % 2 > 0) {
                                        templateSizeCell.setColspan(2);
                                    }
                                    imageTable.addCell(templateSizeCell);

                                } else {
                                    PdfPCell templateSizeCell = new PdfPCell(imageDataTable);
                                    templateSizeCell.setBorderWidth(0);
                                    // In three-across mode the leftover photos are spread to fill
                                    // the last row. With 4 photos, the fourth spans all three
                                    // columns. With 5 photos, photos 4 and 5 go into the
                                    // two-column nested table, which is added as one three-column
                                    // cell when the last photo arrives.
                                    if (galleryPhotos.size() % 3 == 1 && pCount == galleryPhotos.size() - 1) {
                                        templateSizeCell.setColspan(3);
                                        imageTable.addCell(templateSizeCell);

                                    } else if (galleryPhotos.size() % 3 == 2 && pCount == galleryPhotos.size() - 2) {

                                        specialPedestrianPhotoWidth.addCell(templateSizeCell);

                                    } else if (galleryPhotos.size() % 3 == 2 && pCount == galleryPhotos.size() - 1) {
                                        specialPedestrianPhotoWidth.addCell(templateSizeCell);
                                        imageTable.addCell(specialPPWCell);
                                    } else {
                                        imageTable.addCell(templateSizeCell);
                                    }
                                }

                            } catch (IOException ex) {
                                System.out.println("Problem Creating Photo");
                                ex.printStackTrace();

                            }
                        }
                    }
                    //Loop through any sketches and put them in a single column after the rest of the photos.
                    for (int pCount = 0; pCount < hlfPhotos.size(); pCount++) {

                        System.out.println("We have sketches for this section");
                        PhotoInfo photo = (PhotoInfo) hlfPhotos.get(pCount);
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
                                // Sketches get no fixed height, so they scale to the full row
                                // width.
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

                                PdfPCell templateSizeCell = new PdfPCell(imageDataTable);
                                templateSizeCell.setBorderWidth(0);
                                // A sketch always spans every column of the photo table, so
                                // sketches stack in a single column.
                                if (templateInfo.numPicturesAcross == 2) {
                                    templateSizeCell.setColspan(2);
                                } else {
                                    templateSizeCell.setColspan(3);
                                }
                                imageTable.addCell(templateSizeCell);
                            } catch (IOException ex) {
                                System.out.println("Problem Creating Photo");
                                ex.printStackTrace();

                            }
                        }
                    }
                    // When none of these hold, the item was printed only because of the
                    // print-without-comments option or a checked box. Two blank cells are added so
                    // that the photo table still has content.
                    if (templateInfo.showRatings || damageContent || generalComments || itemPhotos.size() > 0) {
                    } else {
                        imageTable.addCell("     ");
                        imageTable.addCell("     ");
                    }

                    try {
                        document.add(imageTable);
                    } catch (DocumentException ex) {
                        ex.printStackTrace();
                        log.info(ex.getMessage());
                    }

                    if (section.getSubsection(c).getItemCount() > i && section.getSubsection(c).getItem(i).seriousDamages.size() > 0) {

                        // summaryTopPrinted is local, so the section header is added once per call
                        // and only before the first serious item. The header is added even when
                        // the summary is turned off.
                        if (!summaryTopPrinted) {
                            PdfPCell summaryHeader = new PdfPCell(new Paragraph(section.getName(), templateInfo.getItemNameFont().getITextFont()));
                            summaryHeader.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
                            summaryHeader.setBackgroundColor(templateInfo.getItemNameFont().getBackgroundColor());
                            // The summary table has three columns: page and item, item name, and
                            // summary text.
                            summaryHeader.setColspan(3);
                            summaryTable.addCell(summaryHeader);
                            summaryTopPrinted = true;
                        }
                        if (templateInfo.getPrintSummary()) {
                            if (!templateInfo.getSummaryAtEnd()) {
                                System.out.println("Writer.PageNumber: " + docWriter.getPageNumber() + " and numpagesaftercover: " + docPageCount);

                                if (templateInfo.printItemNumbers) {
                                    // The in-line summary shifts the writer's page by activeIndex
                                    // - 1. For example, writer page 5 with activeIndex 2 prints
                                    // "Page 6".
                                    summaryTable.addCell("Page " + (writerPageNumber + activeIndex - 1) + " Item: " + (templateInfo.useAlphabetForItems ? RomanNumerals.format(itemNum) : itemNum + ""));
                                } else {
                                    summaryTable.addCell("Page " + (writerPageNumber + activeIndex - 1));
                                }
                            } else {
                                if (templateInfo.printItemNumbers) {
                                    // When the summary is placed at the end, the page is shifted
                                    // back by one. For example, writer page 5 prints "Page 4".
                                    summaryTable.addCell("Page " + (writerPageNumber - 1) + " Item: " + (templateInfo.useAlphabetForItems ? RomanNumerals.format(itemNum) : itemNum + ""));
                                } else {
                                    summaryTable.addCell("Page " + (writerPageNumber - 1));
                                }
                            }

                            summaryTable.addCell(section.getSubsection(c).getItem(i).getName());

                            summaryTable.addCell(new Paragraph(new Chunk(section.getSubsection(c).getItem(i).getSummary() + "\n", summaryItemFont)));
                        }
                    }

                    // itemNum counts only printed items, so skipped items do not leave gaps in the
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
        super("Home Inspector Pro");

        ImageIcon img = new ImageIcon(getClass().getResource("/obnolin/images/16x16/hip.png"));
        this.setIconImage(img.getImage());
        // Company information is read before any panel is built, and the license checks below
        // depend on it.
        openCompanyInfo();
        clientData = new AppState();
        final File tempFile = new File(Main.tempDirectory);
        // mkdirs also creates any missing parent folders of the temp directory.
        tempFile.mkdirs(); //Make directory if it doesn't exist
        // deleteOnExit removes the directory only if it is empty when the JVM exits. Files left
        // inside keep it on disk.
        tempFile.deleteOnExit();

        try {
            // The handler opens in append mode, so hip.log grows across runs instead of being
            // replaced.
            FileHandler handler = new FileHandler("./Data/" + "hip" + ".log", true);
            // readConfiguration resets the logging setup, so it has to run before the file handler
            // is attached. Attaching the handler first would lose it.
            LogManager.getLogManager().readConfiguration(getClass().getResourceAsStream("logging.properties"));

            log = Logger.getLogger(this.getClass().getName());
            log.addHandler(handler);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        
        log.info("Starting ObnoLin");

        appSettings = new ClientInfoPanel();
        WizardPanel1 startupWizard;
        WizardPanel wizardPanel  = new WizardPanel();;
        log.info("Making wizardpanel1");
        startupWizard = new WizardPanel1();
        initComponents();
        
        //Tooltip preferences:
        ToolTipManager.sharedInstance().setDismissDelay(Integer.MAX_VALUE);
        ToolTipManager.sharedInstance().setInitialDelay(1000);
        log.info("Finished initComponents");
        cardPanel.setBackground(Color.white);
        log.info("Creating mainPanel");

        appSettings.setSize(screenSize);
        final JScrollPane summaryScroll = new JScrollPane(appSettings);

        summaryScroll.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);

        // Each card is registered under its menu item's name. CardLayout switches views by that
        // same name.
        cardPanel.add(summaryScroll, clientInfoItem.getName());

        currentStyle.setSize(screenSize);
        JPanel currentStylePanel = new JPanel();
        currentStylePanel.add(currentStyle);

        cardPanel.add(currentStylePanel, companyInfoItem.getName());

        abFieldHolder.setSize(screenSize);

        JPanel addressPanel = new JPanel(new BorderLayout());
        addressPanel.add(abFieldHolder, BorderLayout.CENTER);
        cardPanel.add(addressPanel, contractItem.getName());

        calendarPanel.setSize(screenSize);
        JPanel calendarHolder = new JPanel(new BorderLayout());
        calendarHolder.add(calendarPanel, BorderLayout.CENTER);

        cardPanel.add(calendarHolder, coverPageFooterItem.getName());

        clientData.setSize(screenSize);

        JPanel clientDataPanel = new JPanel();
        cardPanel.add(clientData, addressBookItem.getName());

        JMenuItem easyQuakeMenuItem = new JMenuItem();
        easyQuakeMenuItem.addActionListener(actionHandler);
        easyQuakeMenuItem.setText("Earthquake Report");
        // The name "33" is the key of the earthquake card added below.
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
        cardPanel.add(currentTemplateView, "Add/Review Photos");
        // Saved data is loaded only after the photo review panel exists.
        loadSavedData();

        dataPanel = new DataPanel();
        dataPanel.setSize(screenSize);
        JPanel reportPanel = new JPanel(new BorderLayout());
        reportPanel.add(dataPanel, BorderLayout.CENTER);
        cardPanel.add(reportPanel, copyMenuItem.getName());

        toolBar.setFloatable(false);

        JPanel mainPanel = new JPanel(new BorderLayout());
        mainPanel.add(cardPanel, BorderLayout.CENTER);

        mainPanel.add(toolBar, BorderLayout.PAGE_START);

        this.setContentPane(mainPanel);
        mainPanel.setVisible(true);
        cardPanel.setVisible(true);
        log.info("Inspector Name: " + companyInfo.inspectorName);
        boolean isLicenseExpired = false;
        if (companyInfo.getExpirationDate() != null) {
            Date dateRightNow = new Date();
            System.out.println("Current Time: " + dateRightNow.getTime() + ", Expiration Time: " + companyInfo.getExpirationDate().getTime());
            // The millisecond difference is divided as a long before becoming a float, so partial
            // days are dropped. For example, 3.5 days left gives 3, and the dialog below shows 4.
            float daysLeftInLicense = (companyInfo.getExpirationDate().getTime() - dateRightNow.getTime()) / 86400000L;
            if (dateRightNow.getTime() > companyInfo.getExpirationDate().getTime()) {

                isLicenseExpired = true;
                JOptionPane.showMessageDialog(this, "Your license has expired.\nPlease contact sales@vendor.example to get a new license file.\nHome Inspector Pro will now operate in trial mode.", "License Expired", JOptionPane.INFORMATION_MESSAGE);
                InfoPanel.companyNameField.setText("License Expired");
                companyInfo.setCompanyName("License Expired");
                InfoPanel.inspectorNameField.setText("License Expired");
                companyInfo.setInspectorName("License Expired");
            } else if ((companyInfo.getExpirationDate().getTime() - dateRightNow.getTime()) < 10 * 86400000L) {
                JOptionPane.showMessageDialog(this, "Your license expires in " + ((int) daysLeftInLicense + 1) + " days\n"
                        + "Please contact sales@vendor.example to get a new license file.", "License Expires Soon!", JOptionPane.INFORMATION_MESSAGE);
            } else if (companyInfo.getLicenseVersion() < 3) {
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
        cardLayout.show(cardPanel, "3");
        // The startup thread runs for a demo install, an empty inspector name, or an expired
        // license. Any other install skips it.
        if (!companyInfo.inspectorName.equals("DEMO VERSION") && !companyInfo.inspectorName.equals("") && !isLicenseExpired) {
            if (internetReachable && templateInfo.getHipNewsPage()) {
                cardPanel.add(templateWriter, "WebBrowser");
                cardLayout.show(cardPanel, "WebBrowser");
            }
        } else {
            new StartupThread(this, internetReachable).start();
        }

        ClientInfoPanel.initialize();
        currentStyle.initialize();

        try {
            // Dictionaries for English, Spanish, French and Italian are loaded from ./lib/. If
            // this fails, only the language menu is missing and startup carries on.
            SpellChecker.registerDictionaries(new File("./lib/").toURI().toURL(), "en,es,fr,it", null);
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
        // The combo covers the years 2004 to 2020. It is used only for the date printouts below.
        JCalendarCombo testCombo = new JCalendarCombo(0, false, 2004, 2020, false);
        // Calendar.MONTH counts from zero, so 1 is added to get the month number that the combo
        // expects.
        testCombo.setSelectedDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
        System.out.println("Current Date Created: " + testCombo.getSelectedDate());
        testCombo.setDateFormat(1002, 1001, 1004, '/');
        System.out.println("Date After Editing: " + testCombo.getSelectedDate());

        // The inspection date is updated after the spell checker and the combo test, once
        // ClientInfoPanel.initialize has run.
        ClientInfoPanel.updateDate();

        System.out.println("ClientInfo Date: " + ClientInfoPanel.inspectionDateCombo.getSelectedDate());

    }

    
    private JMenuItem addressBookItem;
    private JMenuItem clientInfoItem;
    private JMenuItem companyInfoItem;
    private JMenuItem contractItem;
    private JMenuItem coverPageFooterItem;
    private JMenuItem copyMenuItem;
    private JMenuItem recallCheckMenuItem;
    private JMenu editMenu;
    private JSeparator fileTemplateSeparator;
    private static JToolBar toolBar;

}
