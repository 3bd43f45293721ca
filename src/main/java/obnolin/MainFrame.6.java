package obnolin;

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
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;
import com.recallchek.RecallCheck;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.beans.XMLDecoder;
import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.logging.Logger;
import javax.swing.JFrame;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

// Main application window; also writes the whole inspection report to a PDF:
// cover page, stationery, documents, sections, photos and summary.
public class MainFrame extends JFrame
{
public static Logger log;

static double scaleFactor = 3;

public static CompanyInfo companyInfo = new CompanyInfo();

static int row_count = 0;

JProgressBar progressBar = new JProgressBar(0,100);
public static TemplateInfo templateInfo;
public static boolean busy=false;
static String tabbedPanesPath = Main.tempDirectory + "/TabbedPanes.tpl";
static File tabbedPanesFile;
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

public static boolean debugMode2 = false;

static String[] tabNames;
PdfPTable summaryTable;

static ArrayList items = new ArrayList();

static CardLayout cardLayout = new CardLayout();
static JPanel cardPanel = new JPanel(cardLayout);
ObjectInputStream inputStream;

public static Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();

public static DataPanel currentTemplateView;

public static FormData currentStyle;

Earthquake earthquakePanel = new Earthquake();
RecallCheck recallChecker = new RecallCheck();
public static FooterBuilder dataPanel = new FooterBuilder();
static java.lang.Boolean busyFlag = false;

// Column widths and leading cell of the section header row when ratings are indented
float[] ratingWidths;
PdfPTable ratingCell;

public static JMenuBar menuBar;

private void writeReport(String outPath, int counter)
{
  busy = false;
  MainFrame.counter = counter;
  Document document = new Document(PageSize.LETTER);
  
  String coverStationeryPath = templateInfo.getCoverStationeryPath();
  String otherStationeryPath = templateInfo.getOtherStationeryPath();
  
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
    PdfWriter writer = PdfWriter.getInstance(document,
                         new FileOutputStream(outPath));
    
   if(templateInfo.getPdfEncryption())
    {
      writer.setEncryption(null, "PDF_OWNER_PASSWORD".getBytes(), 
                                    PdfWriter.ALLOW_PRINTING | PdfWriter.ALLOW_COPY, 
                                    PdfWriter.STANDARD_ENCRYPTION_128);
    }
    
    writer.setLinearPageMode();
    
    writer.setViewerPreferences(PdfWriter.PageModeUseOutlines);
    
    writer.setStrictImageSequence(true);
    
    StationeryPageEvent stationeryOnNMeverySection = new StationeryPageEvent();
    writer.setPageEvent(stationeryOnNMeverySection); 
  
    if(templateInfo.reportHeaderLayout == 0)
      document.setMargins(36, 36, 60, 36);
    else
      document.setMargins(36, 36, 48, 36);
    document.open();   
    
    stationeryOnNMeverySection.applyStationery(writer, templateInfo.getCoverStationeryPath());
        
    float columnWidths2[] = {0.18f, 0.20F, 0.62f};
    summaryTable = new PdfPTable(columnWidths2);
    
    PdfPTable pageOneLayoutTable = new PdfPTable(1);
    pageOneLayoutTable.setWidthPercentage(100f);
        
    pageOneLayoutTable.getDefaultCell().setBorderWidth(0f);
    
    FontFactory.getFont("Times-Roman", 1f, Font.NORMAL, Color.WHITE);
    // Invisible title so the cover page gets a bookmark
    Chunk coverPageTitleChunk = new Chunk("Cover Page");
    coverPageTitleChunk.setTextRenderMode(PdfContentByte.TEXT_RENDER_MODE_INVISIBLE, 0f, new Color(0,255,0));
    Chapter coverPageChapter = new Chapter(new Paragraph(coverPageTitleChunk),0);
    coverPageChapter.setTriggerNewPage(false);  
    coverPageChapter.setNumberDepth(0);
    document.add(coverPageChapter);
    pageOneLayoutTable.getDefaultCell().setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
    
    // Use the PNG logo if present, otherwise the JPG one
    File file = new File ("./Data/CompanyLogo.png");
    File logoFile;
    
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
      
      float percent = 0.6545454f;
      
      img.scaleAbsolute(img.getWidth() * percent,
                              img.getHeight() * percent);
      
      imageCell = new PdfPCell(img);
      imageCell.setBorder(PdfPCell.NO_BORDER);
      imageCell.setHorizontalAlignment(templateInfo.getLogoAlignment());
      imageCell.setVerticalAlignment(PdfPCell.ALIGN_BOTTOM);
      
   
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
      pageOneLayoutTable.addCell("\n\n\n\n\n");
    }  
    
   if(PhotoPagePanel.getPhotoPagePanel(0).firstSlot.file != null)
    {
      Image img = Image.getInstance(PhotoPagePanel.getPhotoPagePanel(0).firstSlot.file.getAbsolutePath());
      img.setAlignment(PdfPCell.ALIGN_CENTER);
      
      img.scaleToFit((float)350,(float)350);
      img.setBorder(Rectangle.TOP + Rectangle.LEFT + Rectangle.RIGHT + Rectangle.BOTTOM);
      img.setBorderWidth(templateInfo.getPhotoCoverBorderSize());
      img.setBorderColor(templateInfo.getPhotoCoverBorderColor());
      
      System.out.println("Scaled Height " + img.getScaledHeight());
      
      PdfPCell photoCell = new PdfPCell(img);
      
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
    if(companyInfo.getCountry().equals("New Zealand"))
        infoParagraph.add((AppSettings.streetAddress.getText()) +
                ((AppSettings.suburb.getText().length() > 0) ? ", " + AppSettings.suburb.getText() : "") +
                ((AppSettings.city.getText().length() > 0) ? ", " + AppSettings.city.getText() : "") +
                ((AppSettings.postalCode.getText().length() > 0) ? ", "+ AppSettings.postalCode.getText() :"")+"\n\n");

    else if(companyInfo.getCountry().equals("United States"))
        infoParagraph.add((AppSettings.streetAddress.getText()) +
                ((AppSettings.city.getText().length() > 0) ? ", " + AppSettings.city.getText()+"" : "") + 
                ((((String) AppSettings.stateCombo.getSelectedItem()).length() > 0) ? ", "+ (String) AppSettings.stateCombo.getSelectedItem() : "") +
                ((AppSettings.postalCode.getText().length() > 0) ? " "+ AppSettings.postalCode.getText()+"\n" :"\n"));
      else
        infoParagraph.add((AppSettings.streetAddress.getText()) +
                ((AppSettings.city.getText().length() > 0) ? ", " + AppSettings.city.getText() : "") +
                ((AppSettings.suburb.getText().length() > 0) ? ", " + AppSettings.suburb.getText() : "") +
                ((AppSettings.postalCode.getText().length() > 0) ? ", "+ AppSettings.postalCode.getText() :"")+"\n\n");
   
     infoParagraph.add(LocalizedText.text("Inspection_Prepared",LocalizedText.language) + ": " + AppSettings.firstName.getText() + " " + AppSettings.lastName.getText());
     infoParagraph.add(((AppSettings.spouseFirstName.getText().length() > 0) ? " & " + AppSettings.spouseFirstName.getText() + " " + AppSettings.spouseLastName.getText() :""));  
      if(templateInfo.printAgentInfo)
          infoParagraph.add((AppSettings.agentCombo.getSelectedIndex()>-1 ? "\n" + LocalizedText.text("Agent",LocalizedText.language) + ": " + AppSettings.agentCombo.getSelectedItem().toString()+"\n" : ""));
      infoParagraph.add((AppSettings.inspectionDate.getSelectedDate().length() >0 ? "\n "+LocalizedText.text("Inspection_Date",LocalizedText.language) + ": " + AppSettings.inspectionDate.getSelectedDate() : "" ));
      infoParagraph.add((AppSettings.inspectionTime.getText().length() >0 ? " "+LocalizedText.text("Time",LocalizedText.language) + ": " + AppSettings.inspectionTime.getText() : "" ));
      infoParagraph.add((AppSettings.buildingAge.getText().length() >0 ? "\n "+LocalizedText.text("Age",LocalizedText.language) + ": " + AppSettings.buildingAge.getText() : "" ));
      infoParagraph.add((AppSettings.squareFootage.getText().length() >0 ? " "+LocalizedText.text("Size",LocalizedText.language) + ": " +  AppSettings.squareFootage.getText() : "" ));
      infoParagraph.add((AppSettings.weather.getText().length() >0 ? "\n "+  LocalizedText.text("Weather",LocalizedText.language) + ": " + AppSettings.weather.getText() : "" ));
      infoParagraph.add((AppSettings.comments.getText().length() >0 ? "\n" +  AppSettings.comments.getText() + "\n": "" ));
    
      infoParagraph.add("\n\n"+LocalizedText.text("Inspector",LocalizedText.language) + ": " + FormData.inspectorName.getText() + "\n");
      infoParagraph.add((FormData.inspectorLicense.getText().length() > 0 ? FormData.inspectorLicense.getText() + "\n" : ""));
      if(currentStyle.officeState.getText().length() > 0)
      {
        if(companyInfo.getCountry().equals("United States"))
            infoParagraph.add(((currentStyle.officeStreet.getText().length() > 0 ? currentStyle.officeStreet.getText() + ", " : "" ) +
                        (currentStyle.officeCity.getText().length() > 0 ? currentStyle.officeCity.getText() + ", " : "") +
                        (currentStyle.officeState.getText().length() > 0 ? currentStyle.officeState.getText() + ", " : "") +
                        ((currentStyle.officeStateCombo.getSelectedItem() != null) ? (String) currentStyle.officeStateCombo.getSelectedItem() + " " : "" ) +                  
                        (currentStyle.officeZip.getText()) + "\n" ));
        else
            infoParagraph.add(((currentStyle.officeStreet.getText().length() > 0 ? currentStyle.officeStreet.getText() + ", " : "" ) +
                        (currentStyle.officeCity.getText().length() > 0 ? currentStyle.officeCity.getText() + ", " : "") +
                        (currentStyle.officeState.getText().length() > 0 ? currentStyle.officeState.getText() + ", " : "") +
                        (currentStyle.officePostalCode.getText()) + " " +
                        (currentStyle.officeZip.getText()) + "\n" ));
              
      }
      infoParagraph.add(currentStyle.phone.getText().length() > 0 ? "Phone: " + currentStyle.phone.getText() + "  " : "");
      infoParagraph.add(currentStyle.fax.getText().length() > 0 ? "Fax: " + currentStyle.fax.getText() + "\n" : ""); 
      infoParagraph.add(currentStyle.email.getText().length() > 0 ? "\nEmail: " + currentStyle.email.getText() + "\n" : "");
      infoParagraph.add(currentStyle.website.getText().length() > 0 ? currentStyle.website.getText() + "\n" : "");
      infoParagraph.setAlignment(PdfPCell.ALIGN_CENTER);  
            
      pageOneLayoutTable.addCell(infoParagraph);
      if(logoFile.exists() && templateInfo.printLogoAtBottom)
        pageOneLayoutTable.addCell(imageCell);
      
      document.add(pageOneLayoutTable);
     
      PdfPTable dpTable = dataPanel.build();
       
      PdfContentByte cb = writer.getDirectContentUnder();
      cb.saveState();
          
      dpTable.setWidthPercentage(100f);
      dpTable.getDefaultCell().setBorderWidth(10f);
      
      dpTable.setTotalWidth((document.right() - document.left()) + 34);
      dpTable.writeSelectedRows(
        0,//start row
        -1,//end row
        document.left() - 16, 
        dpTable.getRowHeight(0) + 30,
        cb //cb refers to the direct content under
      );
      
      System.out.println("Footer table height: " + (int)dpTable.getTotalHeight() + " " + 
                                (int)dpTable.getRowHeight(0) + " " + (int)dpTable.getHeaderHeight());
       
      
      cb.restoreState();
      document.newPage();     
      
      stationeryOnNMeverySection.applyStationery(writer, templateInfo.getOtherStationeryPath());
      busy=true;
      
  if(templateInfo.texasCoverPage)
  {
//Texas Cover Page
    PdfPTable mainPage = new PdfPTable(1);
    mainPage.setWidthPercentage(100);
    mainPage.getDefaultCell().setBorderWidth(0);
    mainPage.getDefaultCell().setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
    mainPage.getDefaultCell().setHorizontalAlignment(PdfPCell.ALIGN_JUSTIFIED);
    
    Font bold8 = new Font();
    bold8.setSize(8f); 
    
    Font bold18 = new Font();
    bold18.setSize(18f); 
    bold18.setStyle(Font.BOLD);    
   
    Paragraph title = new Paragraph("PROPERTY INSPECTION REPORT",bold18); 
    title.setAlignment(PdfPCell.ALIGN_CENTER); 
    PdfPCell titleCell = new PdfPCell(title);
    titleCell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
    titleCell.setBorderWidth(0);
    titleCell.setBorderWidthBottom(1);
    
    float[] clienBizInfotWidths = {0.2f, 0.8f};
    PdfPTable clentinfoNestedTable = new PdfPTable(clienBizInfotWidths);
    clentinfoNestedTable.getDefaultCell().setBorderWidth(0);  
    
    PdfPCell prepForHeader = new PdfPCell(new Paragraph("Prepared For:"));
    prepForHeader.setBorderWidth(0);
    
    PdfPCell prepForClientCell = new PdfPCell(new Paragraph(AppSettings.firstName.getText() + " " + AppSettings.lastName.getText()));
    prepForClientCell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
    prepForClientCell.setBorderWidth(0);
    prepForClientCell.setBorderWidthBottom(1);
    
    PdfPCell prepForTextCell = new PdfPCell();
    prepForTextCell.setFixedHeight(12);
    prepForTextCell.setBorderWidth(0);
    
    PdfPCell prepForText2Cell = new PdfPCell(new Paragraph("(Name of Client)",bold8));
    prepForText2Cell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
    prepForText2Cell.setBorderWidth(0);
    prepForText2Cell.setFixedHeight(12);
  
    PdfPCell prepForConCell = new PdfPCell(new Paragraph("Concerning:"));
    prepForConCell.setBorderWidth(0);
    
    PdfPCell prepForAddressCell = new PdfPCell(new Paragraph( ((AppSettings.streetAddress.getText().length() >0 ) ? 
              AppSettings.streetAddress.getText() + ", " : "") + (AppSettings.addressLine2.getText().length() >0 ? AppSettings.addressLine2.getText()+"\n" : "") + (AppSettings.city.getText().length() >0 ? AppSettings.city.getText() + " " : "") +  
              ((((String) AppSettings.stateCombo.getSelectedItem()).length() > 0) ? (String) AppSettings.stateCombo.getSelectedItem() : "") + 
              (AppSettings.postalCode.getText().length() >0 ? ", " + AppSettings.postalCode.getText() :"")));
    prepForAddressCell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
    prepForAddressCell.setBorderWidth(0);
    prepForAddressCell.setBorderWidthBottom(1);
  
    PdfPCell prepForAddText2Cell = new PdfPCell(new Paragraph("(Address or Other Identification of Inspected Property)",bold8));
    prepForAddText2Cell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
    prepForAddText2Cell.setFixedHeight(12);
    prepForAddText2Cell.setBorderWidth(0);
       
    PdfPCell prepForByCell = new PdfPCell(new Paragraph("By:"));
    prepForByCell.setBorderWidth(0);

    float[] inspectorWidths = {0.7f, 0.3f};
    PdfPTable nestedTable = new PdfPTable(inspectorWidths);
    nestedTable.getDefaultCell().setBorderWidth(0);       
    
    PdfPCell byInspectorCell = new PdfPCell(new Paragraph(FormData.inspectorName.getText() + ", " + FormData.inspectorLicense.getText()));
    byInspectorCell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
    byInspectorCell.setBorderWidth(0);
    byInspectorCell.setBorderWidthBottom(1);
    
    PdfPCell byDateCell = new PdfPCell(new Paragraph(AppSettings.inspectionDate.getSelectedDate()));
    byDateCell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
    byDateCell.setBorderWidth(0);
    byDateCell.setBorderWidthBottom(1);    

    nestedTable.addCell(byInspectorCell);
    nestedTable.addCell(byDateCell);

    PdfPTable dualNestediByTable = new PdfPTable(inspectorWidths);
    dualNestediByTable.getDefaultCell().setBorderWidth(0);  
    
    PdfPCell byInspectorNameCell = new PdfPCell(new Paragraph("(Name and License Number of Inspector)",bold8));
    byInspectorNameCell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
    byInspectorNameCell.setBorderWidth(0);
    
    PdfPCell byDateDescCell = new PdfPCell(new Paragraph("Date",bold8));
    byDateDescCell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
    byDateDescCell.setBorderWidth(0);
    
    dualNestediByTable.addCell(byInspectorNameCell);
    dualNestediByTable.addCell(byDateDescCell);
     
    clentinfoNestedTable.addCell(prepForHeader);
    clentinfoNestedTable.addCell(prepForClientCell);
    clentinfoNestedTable.addCell(prepForTextCell);
    clentinfoNestedTable.addCell(prepForText2Cell);
    clentinfoNestedTable.addCell(prepForConCell);
    clentinfoNestedTable.addCell(prepForAddressCell);
    clentinfoNestedTable.addCell(prepForTextCell);
    clentinfoNestedTable.addCell(prepForAddText2Cell);
    clentinfoNestedTable.addCell(prepForByCell);
    clentinfoNestedTable.addCell(nestedTable);  
    clentinfoNestedTable.addCell(prepForTextCell); //add blank spacer
    clentinfoNestedTable.addCell(dualNestediByTable);
    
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
    mainPage.addCell(clentinfoNestedTable);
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
    StationeryPageEvent.insertingDocument = true;
    for(int i = 0; i<documentFileNames.size();i++)
    {
        File newDoc = new File("./Data/Documents/" + documentFileNames.get(i));
        if(newDoc.exists())
        {
            debugMode2 = true;
            System.out.println("Opening: " + newDoc);
            DocumentData newData = new DocumentData();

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
    StationeryPageEvent.insertingDocument = false;
  }
     
     if(templateInfo.reportHeaderLayout == 0)
      document.setMargins(36, 36, 120, 36);
    else
      document.setMargins(36, 36, 120, 40);
    
    document.newPage();
    busyFlag = true;
    
  }
  
System.out.println("Number of Document Locations: " +  templateInfo.getDocumentLocations().size());

ArrayList<String> documentFileNames = templateInfo.getDocumentFileNamesBeforePaneID("Summary");
System.out.println("Looking for documents before Summary, there were : " + documentFileNames.size());

debugMode2 = false;
DocumentData newData;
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

countRatings();
buildRatingHeader();

Paragraph sectionTitlePara;
int sectionCounter = 0;

for(int i = 0; i<ReportSection.sections.size(); i++)
{
  if(ReportSection.getSection(i).isIncluded())
  {
    sectionCounter++;    	
    sectionTitlePara = new Paragraph();
    
  StationeryPageEvent.borderColor = ReportSection.getSection(i).getBorderColor();    
  StationeryPageEvent.headerBackgroundColor = ReportSection.getSection(i).getHeaderBackgroundColor();
  StationeryPageEvent.headerFont = ReportSection.getSection(i).getHeaderFont();
    
    // The Texas cover page has no documents before sections
    if(!templateInfo.getTexasCoverPage())
    {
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

    if(!templateInfo.getPrintReportPagesContinuously())
    {	
      System.out.println("Continuous is false");	    
      document.newPage();
    }

    Paragraph paragraph = new Paragraph();
    
    if(!templateInfo.getTexasCoverPage())
          paragraph.setAlignment(PdfPCell.ALIGN_CENTER);
    else
    {
      paragraph.setAlignment(PdfPCell.ALIGN_LEFT);
      paragraph.setIndentationLeft(95f);
    }
    
    paragraph.setSpacingAfter(3f);  
         
    if(templateInfo.getUseRomanNumerals())
      paragraph.add(new Chunk(RomanNumerals.toRoman(sectionCounter) + ". " + ReportSection.getSection(i).getTitle(), ReportSection.getSection(i).getTitleFont()));
    else
      paragraph.add(new Chunk(ReportSection.getSection(i).getTitle(),ReportSection.getSection(i).getTitleFont()));
    
    documentFileNames= templateInfo.getDocumentFileNamesOnPaneID(ReportSection.getSection(i).getPaneId());
    System.out.println("Looking for document before" + ReportSection.getSection(i).getTitle() + " section, document file name is: " + documentFileNames.toArray().toString());
    
    // Print the section header before the section's documents
    if(documentFileNames.size() > 0)
    {
      for(int doc = 0; doc<documentFileNames.size();doc++)
      {
        File newDoc = new File("./Data/Documents/" + documentFileNames.get(doc));
        if(newDoc.exists())
         {
           if(!templateInfo.printReportPagesContinuously)
              document.newPage();
      	
        if(doc == 0)
        {
          if(templateInfo.getPrintReportPagesContinuously())
              document.add(new Paragraph("\n"));
          
          Chapter chapter = new Chapter(paragraph,i+1);
          chapter.setNumberDepth(0);
          chapter.setTriggerNewPage(false);  
          document.add(chapter);
        } 
        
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

  if(documentFileNames.isEmpty())
  {
                if(templateInfo.getPrintReportPagesContinuously())
                  document.add(new Paragraph("\n"));

                Chapter chapter = new Chapter(paragraph,i+1);
                chapter.setNumberDepth(0);
                
                chapter.setTriggerNewPage(false);  
                
              document.add(chapter);
    }

    if(templateInfo.getIndentItemDescription() && templateInfo.getShowRatings())
    {
      PdfPTable tempHeaderTable = new PdfPTable(ratingWidths);
      tempHeaderTable.getDefaultCell().setBorderWidth(0f);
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
  
stationeryOnNMeverySection.borderColor = templateInfo.getBorderColor();
stationeryOnNMeverySection.headerBackgroundColor = templateInfo.getHeaderBackgroundColor();
stationeryOnNMeverySection.headerFont = templateInfo.getHeaderFont();
 
int printEndOfReportPhotoCount = 0;
boolean foundPhoto = false;
for(int i=0;i<PhotoList.photos.size();i++)
  {
    if(((PhotoInfo)PhotoList.photos.get(i)).getPrintPhotoAtEndOfReport())
    {
        foundPhoto = true;
        printEndOfReportPhotoCount++;   
    }  
  }

  if(foundPhoto)
  {
    busyFlag = false;

    if(templateInfo.reportHeaderLayout == 0)
      document.setMargins(36, 36, 60, 36);
    else
      document.setMargins(36, 36, 60, 40);
        
    document.newPage();  
    
    PdfPTable photopages = new PdfPTable(new float[]{0.5F, 0.5F});
    photopages.setWidthPercentage(100);
    photopages.getDefaultCell().setBorderWidth(0);  
    
    photopages.getDefaultCell().setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
        
    PdfPCell photoHeader = new PdfPCell(new Paragraph(LocalizedText.text("Photos",LocalizedText.language)));
    photoHeader.setColspan(2);
    photoHeader.setHorizontalAlignment(Element.ALIGN_LEFT);
    photoHeader.setBackgroundColor(templateInfo.getItemNameFont().getBackgroundColor()); 
    photopages.addCell(photoHeader);
    photopages.addCell("  ");
    photopages.addCell("  ");
    
    //Add photos as cells
    int blankCount = 0;
    for(int i=0;i<PhotoList.photos.size();i++)
    {
        log.info("i:"+i);
        PhotoInfo current = (PhotoInfo)PhotoList.photos.get(i);
      
        if(current.getFileName() != null && current.getPrintPhotoAtEndOfReport())
        {
          blankCount++;
          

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
            descriptionCell.setBorder(0);
            descriptionCell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
            descriptionCell.setUseDescender(true);
            descriptionCell.setPadding((float)1.0);
            photoAndDescription.addCell(descriptionCell); 
          }
          else
            photoAndDescription.addCell("");
         
            // An odd last photo spans both columns
            PdfPCell isLast = new PdfPCell(photoAndDescription);
              isLast.setBorderWidth(0);
              
              if(blankCount == printEndOfReportPhotoCount && printEndOfReportPhotoCount % 2 > 0)
              isLast.setColspan(2);
              
              photopages.addCell(isLast);
        } 
     
    }
    document.add(photopages);
    document.newPage();
  }
  
  // The earthquake report is printed only when its menu item exists
  boolean EQreport = false;
  
  for(int i = 0;i<menuBar.getMenuCount();i++)
  {
    for(int d = 0; d< menuBar.getMenu(i).getItemCount();d++)
    {
        if(menuBar.getMenu(i).getItem(d) != null && menuBar.getMenu(i).getItem(d).getText().equals("Earthquake Report"))
        {
            System.out.println("    Found Earthquake Report!!");
            EQreport = true;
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
  
  stationeryOnNMeverySection.borderColor = templateInfo.getSummaryBorderColor();
  stationeryOnNMeverySection.headerBackgroundColor = templateInfo.getSummaryBackgroundColor();
  stationeryOnNMeverySection.headerFont = templateInfo.getSummaryHeaderFont();
  document.newPage();

  Paragraph cellContents;
 
  busyFlag = false;
    
//Summary Title Page   
    maxPhotoCount = writer.getPageNumber();
    if(templateInfo.getPrintSummary()) 
    {
    cellContents = new Paragraph();  
    cellContents.add(new Chunk(templateInfo.getSummaryTitle() + "\n\n",templateInfo.getSummaryFont().getITextFont()));
    // Invisible title so the summary gets a bookmark
    Chunk coverPageTitleChunk2 = new Chunk(templateInfo.getSummaryTitle());
    coverPageTitleChunk2.setTextRenderMode(PdfContentByte.TEXT_RENDER_MODE_INVISIBLE, 0f, new Color(0,255,0));
    Chapter coverPageChapter2 = new Chapter(new Paragraph(coverPageTitleChunk2),0);
    coverPageChapter2.setNumberDepth(0); 
    coverPageChapter2.setTriggerNewPage(false);  
      
    cellContents.setAlignment(PdfPCell.ALIGN_CENTER);
    summaryTable.setWidthPercentage(100f);
      
    document.add(coverPageChapter2);
    document.add(cellContents);    
    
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

    document.add(summaryTable);
    System.out.println("Page Number before tocEndPage newpage = " + writer.getPageNumber());
    document.newPage();

    System.out.println("Page Number after tocEndPage newPage = " + writer.getPageNumber());
    }
  
  minHeight = writer.reorderPages(null);
  activeIndex = (minHeight - maxPhotoCount) + 1;
  log.info("Number of summary pages: " + activeIndex);
  
  // Page order: cover and leading documents, then the summary unless it goes at the end, then the rest
  int[] map = new int[minHeight];

  int k = 0;
  
  for(int i=0;i<mainDocLastPage;i++)
  {
    map[k] = (i+1);
    System.out.println("PageNum:" + k + "Assigned to:" + map[k]);
    k++;
  }
  
   if(!templateInfo.getSummaryAtEnd())
   {
     System.out.println("Summary Start Page: " + maxPhotoCount);
     System.out.println("Summary End Page:" + minHeight);
     System.out.println("TotalPages:" + minHeight);
    
    for(int j=maxPhotoCount; j<=minHeight; j++) 
    {
      System.out.println("PageNum: " + k + " assigned to Summary Page " + j);
  
      map[k]=j;
      k++;
    } 
    
   for(int i=mainDocLastPage+1; i<= minHeight-activeIndex; i++)
   {
     System.out.println("Printing rest of the pages..");
     map[k]= i;
     System.out.println("PageNum:" + k + "Assigned to:" + map[k]);
     k++;
   }
  }
  else 
  {
    for(int i=mainDocLastPage+1; i<= minHeight; i++)
    { 
      map[k]=i;
      k++;
    }
  }
  
  for(int i=0; i<map.length; i++)
    System.out.println(map[i] + " ");
 
  System.out.println("Number of pages:" + minHeight);
  System.out.println("arary size:" + map.length);
  

  System.out.println("Reoarder Pages: " + writer.reorderPages(null));
  System.out.println("Pages: " + writer.getPageNumber());

  writer.reorderPages(map);
  
  document.close();
  }
  catch(DocumentException de)
  {
    log.info(de.getMessage());
    JOptionPane.showMessageDialog(this,"There was an error, please make sure that a previous report is not already open","Error Printing Report", JOptionPane.ERROR_MESSAGE);
    de.printStackTrace();
  } 
 catch(IOException io)
 {
   log.info(io.getMessage());
   JOptionPane.showMessageDialog(this,"There was an error, please make sure that a previous report is not already open","Error Printing Report", JOptionPane.ERROR_MESSAGE);
   io.printStackTrace();
 } catch(Exception e) {e.printStackTrace();}
  

}

}
