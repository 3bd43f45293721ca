package obnolin;
import com.lowagie.text.FontFactory;
import com.lowagie.text.pdf.PdfPTable;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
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
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.logging.Logger;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JProgressBar;

public class MainFrame extends JFrame {

    // ==================== TOP-LEVEL FIELDS / CONSTANTS ====================
    public static Logger log;

    static double scaleFactor = 3;
    public static CompanyInfo companyInfo = new CompanyInfo();
    static int clientIndex = 0;

    JProgressBar progressBar = new JProgressBar(0, 100);

    public static TemplateInfo templateInfo;
    static String defaultTemplatePath = "./Data/DefaultTemplate.tpz";
    static String tabbedPanesPath = Main.tempDirectory + "/TabbedPanes.tpl";

    static File clientFile;
    static File currentFile = null;

    static boolean templateLoaded = false;

    String companyInfoFileName = "CompanyInfo.enc";

    public static int largeLimit = 3000;
    public static int counter;
    public static boolean openedSavedClient = false;

    static String[] tabNames;
    PdfPTable summaryTable;

    static ArrayList items = new ArrayList();

    static CardLayout cardLayout = new CardLayout();
    static JPanel cardPanel = new JPanel(cardLayout);

    ObjectOutputStream outputStream;
    ObjectInputStream inputStream;

    public static AppState clientData;

    public static ClipboardStore clipboardStore = new ClipboardStore();

    String titlePrefix = "Home Inspector Pro - ";

    boolean firstLoad = true;

    // ==================== MENU BAR AND MENUS ====================
    private JMenuItem clientInfoItem;
    public JButton button;

    public static JMenuBar menuBar;

    private JPopupMenu.Separator popupSeparator3;

    private File chooseReportFile() {
        File selectedFile;
        System.out.println("Switching to client information page");
        cardLayout.show(cardPanel, clientInfoItem.getName());
        FocusLogListener fl = new FocusLogListener(this);

        // Open the file chooser for the report
        if (!new File("Client Reports").exists()) {
            new File("Client Reports").mkdirs();
        }
        JFileChooser saveFile = new JFileChooser(new File("./Client Reports").getAbsolutePath());
        saveFile.addFocusListener(fl);
        saveFile.setFileSelectionMode(JFileChooser.FILES_ONLY);
        String[] PDF = {"pdf"};
        saveFile.addChoosableFileFilter(new FileExtensionFilter(PDF, "PDF Files"));

        if (clientFile != null) {
            System.out.println("Current FileName: " + clientFile.getAbsolutePath());
            String currentClientFileName = clientFile.getName();
            int periodLocation = currentClientFileName.lastIndexOf(".hzf");
            System.out.println("currentClientFileName was not null, period location is: " + periodLocation);

            if (periodLocation != -1) {
                String currentName = "./Client Reports/" + clientFile.getName().toString().substring(0, periodLocation) + ".pdf";
                System.out.println("Going to prepopulate pdf with: " + currentName);
                saveFile.setSelectedFile(new File(currentName));
            } else {
                String currentName = "./Client Report/" + clientFile.getName().toString() + ".pdf";
                saveFile.setSelectedFile(new File(currentName));
            }
        } else {
            System.out.println("CurrentClientFileName was null");
        }
        int returnVal = saveFile.showSaveDialog(this);
        if (returnVal == JFileChooser.CANCEL_OPTION) {
            return null;
        }
        selectedFile = saveFile.getSelectedFile();
        if (selectedFile == null || selectedFile.getName().equals("")) {
            JOptionPane.showMessageDialog(this, "Invalid File Name", "Invalid File Name", JOptionPane.ERROR_MESSAGE);
            return null;
        } else {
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

            if (clientFile == null) {
                int periodLocation = selectedFile.getAbsolutePath().lastIndexOf(".pdf");
                if (periodLocation != -1) {
                    clientFile = new File(selectedFile.toString().substring(0, periodLocation) + ".hzf");
                    System.out.println("saved client file name: " + clientFile.getAbsolutePath());
                }
            }

            FontFactory.registerDirectories();

            try {

                writeReport(selectedFile.toString(), 1);
                writeReport(selectedFile.toString(), 2);
            } catch (Exception e) {
                System.out.println("Error creating the pdf");
                e.printStackTrace();
            }
            return selectedFile;
        }

    }

    final void onNoOpAction3(ActionEvent e) {
    }

    final void saveAndRefresh(ActionEvent e) {
        saveTemplate(false);
        saveXmlConfigFiles();
    }

    public void loadTemplate(boolean loadFromTheWeb) {
        int menuToRemove = menuBar.getMenuCount();
        if (templateLoaded) {
            // Drop the template menus that were added after the fixed ones
            for (int i = 3; i < menuToRemove - 1; i++) {
                menuBar.remove(4);
            }
            ReportSection.reset();

        }

        // Open the template file
        try {

            XMLDecoder d = new XMLDecoder(
                    new BufferedInputStream(
                    new FileInputStream(Main.tempDirectory + "/TabbedPanes.tpl")));

            System.out.println("About to call decoder.readObject");
            templateInfo = (TemplateInfo) d.readObject();
            System.out.println("Done calling decoder.readObject");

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

    public void loadSavedData() {

        log.info("About to unzip templateZipFile");
        System.out.println("OpenedSavedClient: " + openedSavedClient);
        System.out.println("Default Template is: " + companyInfo.getDefaultTemplateName());

        if (firstLoad) {
            if (companyInfo.getDefaultTemplateName().length() > 0 && new File("./Data/" + companyInfo.getDefaultTemplateName()).exists()) {
                System.out.println("The default template exists");
                defaultTemplatePath = "./Data/" + companyInfo.getDefaultTemplateName();
            } else {
                System.out.println("The default template does not exist");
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

        File insertFile = new File(Main.tempDirectory + "/Inserts.xml");
        if (insertFile.exists()) {
            ArrayList holderInserts = new ArrayList();
            try {
                XMLDecoder d = new XMLDecoder(
                        new BufferedInputStream(
                        new FileInputStream(insertFile)));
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
                if (((Insert) Insert.getInserts().get(q)) == null) {
                    System.out.println("Deleting null Insert");
                    Insert.deleteInsertAt(q);
                }
            }

        }

        // Decode the xml file to load the tables into the propper locations
        ArrayList damagePanelTablesInfo = new ArrayList();
        ArrayList selectionPanelTablesInfo = new ArrayList();

        try {
            File dampaFile = new File(Main.tempDirectory + "/DamagePanelTables.xml");

            XMLDecoder d = new XMLDecoder(
                    new BufferedInputStream(
                    new FileInputStream(dampaFile)));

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
            File selectFile = new File(Main.tempDirectory + "/SelectionPanelTables.xml");

            XMLDecoder d = new XMLDecoder(
                    new BufferedInputStream(
                    new FileInputStream(selectFile)));

            selectionPanelTablesInfo = (ArrayList) d.readObject();
            d.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            log.info("SelectionPanelTables.xml not found");
        } catch (Exception ex) {
            ex.printStackTrace();
            log.info("An unexpected error occured");
        }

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
                XMLDecoder d = new XMLDecoder(
                        new BufferedInputStream(
                        new FileInputStream(Main.tempDirectory + "/Appliances.xml")));
                com.recallchek.ApplianceRecall.loadAppliances((ArrayList) d.readObject(), openedSavedClient);
                d.close();

            } catch (FileNotFoundException e) {
                e.printStackTrace();
                log.info("Appliances.xml not found");
            }
        }
        // Load the contract contract.xml
        if (!openedSavedClient) {
            try {
                XMLDecoder d = new XMLDecoder(
                        new BufferedInputStream(
                        new FileInputStream("./Data/Contract.xml")));
                clipboardStore.getTextArea().setText((String) d.readObject());
                d.close();

            } catch (FileNotFoundException e) {
                e.printStackTrace();
                log.info("Contract.xml not found");
            }

            // Load the contacts xml
            try {
                XMLDecoder d = new XMLDecoder(
                        new BufferedInputStream(
                        new FileInputStream("./Data/Contacts.xml")));
                clientData.loadContacts((ArrayList) d.readObject());
                d.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                log.info("Contacts.xml not found");
            }
        }

        getJMenuBar().add(createHelpMenu());
    }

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

        companyInfo.saveCompanyInfo();

        zipFiles(zipFileList, new File(MainFrame.defaultTemplatePath));

        System.out.println("Finished with SaveXMLConfigFiles");
    }

    private void saveCompanyInfoEncrypted() {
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
            openCompanyInfo();
        }
    }

    public boolean saveTemplate(boolean promptToSave) {

        if (promptToSave) {
            Object[] options = {"Save", "Cancel"};
            TemplateChooser theTemplate = new TemplateChooser(false);
            int result = JOptionPane.showOptionDialog(this, theTemplate, "Save Your Template", JOptionPane.DEFAULT_OPTION, JOptionPane.PLAIN_MESSAGE, null, options, options[0]);
            if (result != JOptionPane.OK_OPTION) {
                return false;
            }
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
            int lastPeriod = selectedFile.toString().lastIndexOf(".tpz");
            if (lastPeriod != -1) {
                selectedFile = new File(selectedFile.toString().substring(0, lastPeriod));
            }
            // If the file exists already check to see whether or not they really want to overwrite it
            String currTemplateName;
            if (defaultTemplatePath.contains("/")) {
                currTemplateName = defaultTemplatePath.substring(defaultTemplatePath.lastIndexOf("/") + 1, defaultTemplatePath.length());
            } else {
                currTemplateName = defaultTemplatePath.substring(defaultTemplatePath.lastIndexOf(File.separator) + 1, defaultTemplatePath.length());
            }
            System.out.println("Old Template File Name: " + currTemplateName + ", New Name: " + selectedFile.getName() + ".tpz");
            if (!currTemplateName.equals(selectedFile.getName() + ".tpz") && (new File(selectedFile.getAbsolutePath() + ".tpz")).exists()) {

                if (JOptionPane.showConfirmDialog(this, "<html>The template <b>" + selectedFile.getName() + "</b> already exists, are you SURE you want to replace it with the current template?</html>", "Are you sure?", 0) == JOptionPane.NO_OPTION) {
                    return false;
                }
            }

            defaultTemplatePath = selectedFile.getAbsolutePath() + ".tpz";

            log.info("Saving TEMPLATE: " + defaultTemplatePath);

            try {
                XMLEncoder outputFile = new XMLEncoder(new BufferedOutputStream(
                        new FileOutputStream(Main.tempDirectory + "/TabbedPanes.tpl")));
                templateInfo.saveTemplateInfo();
                outputFile.writeObject(templateInfo);
                outputFile.close();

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
            XMLEncoder outputFile = new XMLEncoder(new BufferedOutputStream(
                    new FileOutputStream(Main.tempDirectory + "/TabbedPanes.tpl")));

            templateInfo.saveTemplateInfo();
            outputFile.writeObject(templateInfo);
            outputFile.close();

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
        exitApplication((WindowEvent) null);
    }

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
        if (inputStream != null) {
            closeInputStream();
        }
        if (outputStream != null) {
            closeOutputStream();
        }
        System.exit(0);
    }

    final void openTutorial(ActionEvent e) {
        // Launch the url
        BrowserLauncher.openUrl("http://www.inspection-tools.example/software-tutorials/");
    }

    final void onNoOpAction2(ActionEvent e) {
    }

    final void addInspectorSignature(ActionEvent e) {
        super.setTitle(titlePrefix + LocalizedText.getString("Inspector_Signature_Title", LocalizedText.bundle));
        Object[] options = {"OK"};

        JPanel thePanel = new JPanel(new BorderLayout());
        SignaturePanel theSig = new SignaturePanel();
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
            default:
                break;
        }
    }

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

}
