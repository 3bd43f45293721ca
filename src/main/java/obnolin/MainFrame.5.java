package obnolin;

import chrriis.dj.nativeswing.swtimpl.components.JFileDialog;
import com.lowagie.tools.Executable;
import com.recallchek.ApplianceRecall;
import com.recallchek.RecallCheck;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.logging.Logger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

import org.gui.JCalendarCombo;

/**
 * Main application window. Holds the shared inspection state in static fields and the print,
 * report settings, save and archive actions.
 */
public class MainFrame extends JFrame {

    public static Logger log;

    /**
     * Stored with the client info on every save.
     */
    static double scaleFactor = 3;
    public static CompanyInfo companyInfo = new CompanyInfo();
    JProgressBar progressBar = new JProgressBar(0, 100);


    public static TemplateInfo templateInfo;
    public static boolean busy = false;
    /**
     * Template file that saveInspection zips; unzipFiles replaces it with the path of a loaded
     * ".tpl" entry.
     */
    static String tabbedPanesPath = Main.tempDirectory + "/" + "TabbedPanes.tpl";
    /**
     * clientFile is the inspection's current .hzf file and stays null until one is saved.
     */
    static File clientFile, currentFile = null;
    String companyInfoFileName = "CompanyInfo.enc";
    public static int defaultHeight = 2000;
    public static int maxPhotoCount = 1000;
    public static int counter;
    public static int pageNumber = 1;
    public static boolean debugMode2 = false;
    // ////////////////////////////////////////////////////////////
    // This section for organizing the cardLayout
    // ////////////////////////////////////////////////////////////
    static String[] tabNames;

    static ArrayList items = new ArrayList();
    static CardLayout cardLayout = new CardLayout();
    static JPanel cardPanel = new JPanel(cardLayout);
    ObjectInputStream inputStream;
    public static Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    public static DataPanel currentTemplateView;
    public static InfoPanel currentStyle;
    public static AppSettings appSettings;


    RecallCheck recallChecker = new RecallCheck();


    String titlePrefix = "Home Inspector Pro - ";
    private JMenuItem clientInfoItem;
    private JButton actionButton;

    // //////////////////////////////////////////////////////////////////////////////////////
    // Actions
    // /////////////////////////////////////////////////////////////////////////////////////
    final void printDocument(ActionEvent e) {

        // Optionally show the print settings before opening the report
        if (templateInfo.getShowPrintOptionsWhenGenerating()) {
            // The settings dialog has only "Close", so its result is ignored and the report is
            // chosen afterwards either way.
            Object[] options5 = { "Close" };
            JOptionPane.showOptionDialog(this, new PrintSettingsPanel(), "Print Settings",
                        JOptionPane.DEFAULT_OPTION,
                    JOptionPane.PLAIN_MESSAGE, null, options5, options5[0]);
        }
        // A null file means no report was chosen, and nothing is opened.
        File file = chooseReportFile();

        System.out.println(file);
        if (file != null) {
            try {
                // An IOException from opening is reported as Acrobat missing; any other exception
                // as Acrobat already open.
                Executable.openDocument(file);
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
     * Shows the report settings dialog; on Cancel the header background and border colors go back
     * to their values from before it opened.
     */
    final void showReportSettings(ActionEvent e) {

        super.setTitle(titlePrefix + "Report Settings");

        Object[] options4 = { "OK", "Cancel" };
        templateInfo.getHeaderFontColor();
        // Captured before the dialog opens so Cancel can put them back.
        Color originalTitleHighlightColor = templateInfo.getHeaderBackgroundColor();
        Color originalBorderColor = templateInfo.getBorderColor();
        int result = JOptionPane.showOptionDialog(this, new ReportSettingsPanel(), "Report Settings",
                                                  JOptionPane.DEFAULT_OPTION, JOptionPane.PLAIN_MESSAGE, null,
                                                  options4,
                    options4[0]);

        // If user cancelled, set the header background and border colors back to the original values
        if (result == 1) {
            templateInfo.setHeaderBackgroundColor(originalTitleHighlightColor);
            templateInfo.setBorderColor(originalBorderColor);

        }

        System.out.println(
            "After report settings, Report Titlestyle: " + templateInfo.getReportTitleFont().getFontStyle());

    }

    /**
     * Asks for an .hzf name, writes each part of the inspection as XML into Main.tempDirectory,
     * then zips those files, the template and the photos into the chosen file. Returns false when
     * the user cancels, enters a rejected name or declines to overwrite; returns true once the zip
     * step has run.
     */
    final boolean saveInspection(ActionEvent e) {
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
            selectedName = new File(selectedName + ".hzf");
        }
        // ///////////////////////////////////////////////////////////
        // Check to see if fileName exists
        // ///////////////////////////////////////////////////////////
        if (selectedName.exists()) {
            System.out.println("FILE EXISTS!");
            // Makes clientFile non-null for the log line and the comparison below.
            if (clientFile == null) {
                clientFile = new File("");
            }
            System.out.println("Previous Saved Name: " + clientFile.getAbsolutePath());
            System.out.println("New Saved Name: " + selectedName.getAbsolutePath());
            // Overwriting this inspection's own file needs no confirmation; only replacing a
            // different existing file asks.
            if (clientFile.equals(selectedName)) {
            } else {
                int confirm = JOptionPane.showConfirmDialog(
                                              MainFrame.this,
                                              "<html>The inspection file <b>" + selectedName.getName()
                                                  + "</b> already exists,"
                                                      + " are you SURE you want to replace it with the inspection you're currently working on?</html>",
                                                      "Are you sure?", JOptionPane.YES_NO_OPTION);
                // 1 is NO_OPTION; any other answer goes on with the save.
                if (confirm == 1) {
                    return false;
                }
            }

        }
        System.out.println("FileName: " + selectedName);
        File fileName = selectedName;
        // From here the chosen file is the inspection's file: later saves open in its folder and
        // overwrite it without asking.
        clientFile = fileName;
        // Picked up by later setTitle calls such as the one in showReportSettings.
        titlePrefix = "Home Inspector Pro - " + "Inspection File: " + fileName.getName() + " - ";
        Calendar time = new GregorianCalendar();
        log.info("Before saving template time is:" + time.get(Calendar.MINUTE)
                              + ":" + time.get(Calendar.SECOND));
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
        log.info(DamageItem.damageItems.size() + " damage panels----"
                              + DamageItem.damageItems.toString());
        for (int i = 0; i < DamageItem.damageItems.size(); i++) {
            DamageItem item = (DamageItem) DamageItem.damageItems.get(i);
            DamageItemInfo damageInfo = item.getInfo();
            list.add(damageInfo);
        }
        Calendar time3 = new GregorianCalendar();
        log.info("After getting all damagePanelInfo time is:" + time3.get(Calendar.MINUTE)
                              + ":" + time3.get(Calendar.SECOND));
        File photoFile;
        // Fixed names in the temp directory, overwritten on every save and deleted when the JVM
        // exits. These names become the zip entry names and are the names unzipFiles writes back.
        photoFile = new File(Main.tempDirectory + "/" + "DamagePanels.xml");
        photoFile.deleteOnExit();
        try {
            java.beans.XMLEncoder encoder =
                new java.beans.XMLEncoder(
                        new BufferedOutputStream(
                            new FileOutputStream(photoFile)));
            // XMLEncoder records only state reachable through public bean properties, so only that
            // part of each info object is kept.
            encoder.writeObject(list);
            encoder.close();
        } catch (FileNotFoundException e2) {
            log.info("File not found. Error: ");
            e2.printStackTrace();
        } catch (IOException e2) {
            e2.printStackTrace();
            log.info("Error Saving: "
                                  + photoFile);
        }
        Calendar time3b = new GregorianCalendar();
        log.info("After saving damagePanelInfo time is:" + time3b.get(Calendar.MINUTE)
                              + ":" + time3b.get(Calendar.SECOND));
        // ///////////////////////////////////////////////////////////////////////
        // Save Selection Panels
        // ///////////////////////////////////////////////////////////////////////
        for (int i = 0; i < SelectionPanel.selectionItems.size(); i++) {
            SelectionPanel item = (SelectionPanel) SelectionPanel.selectionItems.get(i);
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
        ClientInfo clientInfo = new ClientInfo(AppSettings.clientName.getText(),
                                               AppSettings.clientPhone.getText(),
                    (String) AppSettings.clientType.getSelectedItem(),
                                               AppSettings.clientEmail.getText(),
                                               AppSettings.clientAddress.getText(),
                                               AppSettings.clientCity.getText(),
                                               AppSettings.clientZip.getText(),
                                               AppSettings.agentName.getText(),
                                               AppSettings.agentPhone.getText(),
                                               AppSettings.agentEmail.getText(),
                    (String) AppSettings.stateBox.getSelectedItem(),
                                               AppSettings.buyerName.getText(),
                                               AppSettings.buyerPhone.getText(),
                                               AppSettings.buyerEmail.getText(),
                                               AppSettings.inspectionDate.getDate().getTimeInMillis(),
                                               AppSettings.propertyAddress.getText(),
                                               AppSettings.propertyCity.getText(),
                                               AppSettings.propertyZip.getText(),
                                               AppSettings.propertyType.getText(),
                                               AppSettings.propertyYear.getText(),
                                               AppSettings.propertyNotes.getText(), scaleFactor);
        // Test for storing things in milliseconds.
        Date d = new Date();
        System.out.println("Date Right Now: " + d.toString());
        JCalendarCombo today = new JCalendarCombo();
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        // Calendar.MONTH counts from 0, so +1 turns March (2) into 3.
        today.setSelectedDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DATE));

        System.out.println("Current time from new JCalendarCombo: " + today.getDate().getTime().toString());
        d.setTime(AppSettings.inspectionDate.getDate().getTimeInMillis());
        System.out.println("JCalendarCombo Date: ");
        System.out.println("Inspection Time: " + AppSettings.inspectionDate.getDate().getTimeInMillis()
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
        if (sigImage != null) {
            // The signature image is included only when its file exists in the temp directory.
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
        // Listed before it is written; if the write fails, whatever copy is on disk, if any, goes
        // into the archive.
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
        arrayList.addAll(PhotoPagePanel.pendingPhotos);
        arrayList.add(new File(tabbedPanesPath));
        arrayList.add(currentClientInfoFile);
        arrayList.add(photoFile);
        arrayList.add(selectionFile);
        arrayList.add(currentEarthquakeInfoFile);
        // Every XML file above must be written before this call, because zipFiles copies whatever
        // is on disk at this moment and leaves out files that do not exist.
        zipFiles(arrayList, fileName);
        Calendar time8 = new GregorianCalendar();
        log.info("After saving zip file time is:" + time8.get(Calendar.MINUTE)
                              + ":" + time8.get(Calendar.SECOND));
        return true;

    }

    /**
     * Writes each existing file in list as a flat entry named by its base name, so folders are not
     * kept. The caller's list is cleared and refilled in HashSet order, so entry order is not the
     * order in which files were added.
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

            list.clear();

            list.addAll(hSet);

            for (int i = 0; i < list.size(); i++) {
                File currentFile = (File) list.get(i);
                // A missing file is logged and left out instead of aborting the whole archive.
                if (currentFile.exists()) {
                    // Compress the files
                    FileInputStream in = new FileInputStream(currentFile);

                    // Add ZIP entry to output stream.
                    out.putNextEntry(new ZipEntry(currentFile.getName()));

                    // Transfer bytes from the file to the ZIP file
                    int len;
                    // FileInputStream.read with a non-empty buffer returns -1 at end of file and
                    // never 0, so > 0 ends the copy at end of file.
                    while ((len = in.read(buf)) > 0) {
                        out.write(buf, 0, len);
                    }

                    // Complete the entry
                    out.closeEntry();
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
     * Restores an inspection archive into Main.tempDirectory, writing each entry under its stored
     * name. Any exception stops the remaining entries and is only printed; files already extracted
     * stay.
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
            // The base is made canonical so both sides of the containment test are resolved the
            // same way, including symbolic links and "." or ".." parts.
            File baseDirectory = new File(String.valueOf(Main.tempDirectory)).getCanonicalFile();

            while ((entry = zis.getNextEntry()) != null) {
                log.info("Extracting: " + entry);
                File unzippedFile = new File(Main.tempDirectory + "/" + entry.getName());
                // An entry is written only if its canonical path lies inside the canonical temp
                // directory; a name such as "../x" resolves above it and is skipped with a log
                // line. Path.startsWith compares whole name elements, so a sibling folder whose
                // name only begins with the same text does not pass.
                if (!unzippedFile.getCanonicalFile().toPath().startsWith(baseDirectory.toPath())) {
                    log.info("Skipping entry outside of temp directory: " + entry.getName());
                    continue;
                }
                if (entry.getName().endsWith(".tpl")) {
                    log.info("Template is: " + entry.getName());
                    // If several ".tpl" entries exist, the last one becomes the template path that
                    // saveInspection later zips back up.
                    tabbedPanesPath = Main.tempDirectory + "/" + entry.getName();
                }
                if (entry.getName().endsWith(".hlf")) {
                    // ".hlf" entries join pendingPhotos so the next save includes them again; this
                    // happens before the file is written and whether or not the write succeeds.
                    PhotoPagePanel.pendingPhotos.add(new File(Main.tempDirectory + "/" + entry.getName()));
                }
                int count;
                byte data[] = new byte[BUFFER];
                // write the files to the disk
                unzippedFile.deleteOnExit();
                FileOutputStream fos =
                    new FileOutputStream(unzippedFile);

                dest = new BufferedOutputStream(fos, BUFFER);
                // ZipInputStream returns -1 at the end of the current entry, not of the whole
                // archive, so this loop copies exactly one entry.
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

}
