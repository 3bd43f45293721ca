package obnolin;

import chrriis.dj.nativeswing.swtimpl.components.JFileDialog;

import com.recallchek.ApplianceRecall;
import com.recallchek.RecallCheck;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.beans.XMLDecoder;
import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

/** Class for the main window of the obnolin.
 */
public class MainFrame extends javax.swing.JFrame
{
    public static Logger log;

    JProgressBar progressBar = new JProgressBar(0, 100);

    private void loadLicense(ActionEvent evt)
    {
        super.setTitle(titlePrefix + "Load License");
        LicenseLoader.load();
    }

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
            RatingData.refresh();
            boolean showRatings = RatingPanel.showRatingsCheck.isSelected();
            if(showRatings)
            {
                templateInfo.showRatings = true;
            }
            else
            {
                templateInfo.showRatings = false;
            }
        }
    }

    final void showDocuments(ActionEvent evt)
    {
        cardLayout.show(cardPanel, "Documents");
        super.setTitle(this.titlePrefix + "Documents");
    }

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

    final void onNoAction(ActionEvent evt)
    {
        //No action
    }

    final void onToggleButton(ActionEvent evt)
    {
        System.out.println("JTogglebutton hit");
        ReportSection.toggleButton.stateChanged(null);
    }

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
        SendReportPanel sendReport = new SendReportPanel();
        int n = JOptionPane.showOptionDialog(this, sendReport, "Send Report", JOptionPane.DEFAULT_OPTION, JOptionPane.DEFAULT_OPTION, null, options, options[0]);
        log.info("Choice: " + n);
        switch(n)
        {
            case 0:
                // User decided to send report for current inspection
                File sourceForSendReport = this.chooseReportFile();
                if(sourceForSendReport != null)
                {
                    SwingUtilities.invokeLater(new SendReportTask(this, sourceForSendReport, sendReport));
                }
                break;

            case 1:
                // User decided to cancel
                // Do nothing
                break;
        }

        debugMode = false;
    }

    final void openClient(ActionEvent evt)
    {
        this.exporting = true;
        this.templateLoaded = true;
        System.out.println("clientFileName: " + Main.startupArg);

        // Make sure DIRECTORY "Client Data" exists
        File newDir=new File("./Client Data");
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
            jfd.show(this);
            if(jfd.getSelectedFileName() != null)
            {
                client = new File(jfd.getParentDirectory() + File.separator + jfd.getSelectedFileName());

                System.out.println("Filename after setting"+client.getAbsolutePath());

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

        titlePrefix = "Home Inspector Pro - Inspection File: " + client.getName() + " - ";
        cardLayout.show(cardPanel, "3");
        super.setTitle(this.titlePrefix + "Client Information");
        clientFile = client;
        System.out.println("Client was opened so we set the clientFileName to: " + clientFile.getAbsolutePath());

        /* Clear up any previous panel information before we start loading up
         */
        DamagePanel.instances.clear();
        SelectionPanel.instances.clear();
        RatingData.ratings.clear();
        PhotoPagePanel.loadedPhotos = new ArrayList();
        PhotoPagePanel.pendingPhotos = new ArrayList();

        /* Now we create (on this scope) the varariables
          which have been set by the reading in of the templateInfo
         */
        ArrayList damagePanelInfo = new ArrayList();
        ArrayList selectionPanelInfo = new ArrayList();
        ArrayList photoInfo = new ArrayList();

        PhotoData.photos = new ArrayList();

        ClientInfo ci = null;
        int[] earthquakeInfo = null;

        Calendar csc = new GregorianCalendar();
        log.info("Before reading in damageList:" + csc.get(12) + ":" + csc.get(13));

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

        this.loadTemplate(true);

        ArrayList insertsTableInfo = new ArrayList();

        try
        {
            /* Inserts */
            File insertsFile = new File(Main.tempDirectory + "/Inserts.xml");
            XMLDecoder db = new XMLDecoder(new BufferedInputStream(
                new FileInputStream(insertsFile)));
            insertsTableInfo = (ArrayList)db.readObject();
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

        for(int x = 0; x < Insert.getInserts().size(); x++)
        {
            if(Insert.getInserts().get(x) == null)
            {
                System.out.println("Deleting null Insert");
                Insert.deleteInsertAt(x);
            }
        }

        try
        {
            //Client Info

            File clientInfoFile = new File(Main.tempDirectory + "/ClientInfo.xml");
            XMLDecoder db = new XMLDecoder(new BufferedInputStream(
                new FileInputStream(clientInfoFile)));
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
            cal.setTimeInMillis(ci.getInspectionDate());
            Date date = new Date();
            date.setTime(ci.getInspectionDate());
            System.out.println("Opening inspection mils: " + ci.getInspectionDate() + date.toString());

            ClientInfoPanel.inspectionDatePicker.setDate(cal);
            System.out.println("Inspection Date Time: " + ClientInfoPanel.inspectionDatePicker.getDate().getTimeInMillis());
            System.out.println("Inspection Date: " + ClientInfoPanel.inspectionDatePicker.getSelectedDay() + ", " + ClientInfoPanel.inspectionDatePicker.getSelectedMonth() + ", " + ClientInfoPanel.inspectionDatePicker.getSelectedYear());
            if(ClientInfoPanel.inspectionDatePicker.getSelectedMonth().equals("0"))
            {
                System.out.println("Month was zero, adjusting to valid value");
                ClientInfoPanel.inspectionDatePicker.setSelectedDate(Integer.parseInt(ClientInfoPanel.inspectionDatePicker.getSelectedYear()) - 1, 12, Integer.parseInt(ClientInfoPanel.inspectionDatePicker.getSelectedDay()));
                System.out.println("NEW Inspection Date: " + ClientInfoPanel.inspectionDatePicker.getSelectedDay() + ", " + ClientInfoPanel.inspectionDatePicker.getSelectedMonth() + ", " + ClientInfoPanel.inspectionDatePicker.getSelectedYear());
            }   
        }

        File eqFile = new File(Main.tempDirectory + "/EarthquakeInfo.xml");

        if(eqFile.exists())
        {
            try
            {
                //EarthquakeInfo
                XMLDecoder db = new XMLDecoder(new BufferedInputStream(
                    new FileInputStream(eqFile)));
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

            Earthquake.setInfo(earthquakeInfo);
        }

        try
        {
            //DamagePanelInfo
            File damageInfoFile = new File(Main.tempDirectory + "/DamagePanels.xml");
            XMLDecoder db = new XMLDecoder(new BufferedInputStream(
                new FileInputStream(damageInfoFile)));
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
        }

        try
        {
            //SelectionPanelInfo
            File selectionInfoFile = new File(Main.tempDirectory + "/SelectionPanels.xml");
            XMLDecoder db = new XMLDecoder(new BufferedInputStream(
                new FileInputStream(selectionInfoFile)));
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
        for(int i = 0; i < DamagePanel.instances.size(); i++)
        {
            DamagePanel dp = (DamagePanel)DamagePanel.instances.get(i);
            dp.reset();
            if(dPanels.containsKey(dp.name))
            {
                log.info("Damage Panel loading in openclient with name " + dp.name);
                dp.load((DamagePanelInfo)dPanels.get(dp.name));
            }
            else
            {
                log.info("Damage Panel not found");
            }
        }
        for(int i = 0; i < SelectionPanel.instances.size(); i++)
        {
            SelectionPanel sp = (SelectionPanel)SelectionPanel.instances.get(i);
            sp.reset();
            if(sPanels.containsKey(sp.name))
            {
                log.info("Found selection panel:" + sp.name);
                sp.load((SelectionPanelInfo)sPanels.get(sp.name));
            }
            else
            {
                log.info("Selection Panel not found:" + sp.name);
            }
        }

        System.out.println("Loading appliances from saved inspection");
        try
        {
            XMLDecoder db = new XMLDecoder(new BufferedInputStream(
                new FileInputStream(Main.tempDirectory + "/Appliances.xml")));
            ArrayList tempList = (ArrayList)db.readObject();
            ApplianceRecall.load(tempList, this.exporting);
            db.close();

        }
        catch(FileNotFoundException e)
        {
            e.printStackTrace();
            log.info("Appliances.xml not found");
        }

        try
        {
            //PhotoInfo
            File photoInfoFile = new File(Main.tempDirectory + "/PhotoInfo.xml");
            XMLDecoder po = new XMLDecoder(new BufferedInputStream(
                new FileInputStream(photoInfoFile)));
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

        PhotoPagePanel.clearAllPhotos(false);

        /* After deleting previous TabbedPanes & adding new ones, photos are reloaded
         */
        log.info("About to clear phototabbedpanes");

        currentTemplateView.removeAll();

        log.info("Number of tabs after removing all is " + currentTemplateView.getTabCount());

        int numPhotos = 0;
        int numPhotoPages;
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
        currentTemplateView.addTab("Add Page", null, null, "Add Page");

        log.info("Number photo pages:" + numPhotoPages);

        Iterator itr = photoInfo.iterator();
        int i = 0;
        int numberOfPhotos = photoInfo.size();

        for(int pageNumber = 0; pageNumber < numPhotoPages; pageNumber++)
        {
            log.info("i:" + pageNumber);
            PhotoPagePanel photoPageTab = PhotoPagePanel.getPhotoPagePanel(pageNumber);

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
        menuBar.add(Main.mainFrame.createHelpMenu());
    }

    final void onExit(ActionEvent evt)
    {
        this.exitApplication((WindowEvent)null);
    }

    public JMenu createHelpMenu()
    {
        JMenu menu = new JMenu("Help");

        JMenuItem contactItem=new JMenuItem(LocalizedText.get("Contact", LocalizedText.bundle));
        contactItem.addActionListener(new HelpDeskLinkListener(this));
        contactItem.setIcon(new ImageIcon(this.getClass().getResource("/obnolin/images/16x16/spacer.png")));

        menu.add(contactItem);

        JMenuItem news = new JMenuItem(LocalizedText.get("News", LocalizedText.bundle));
        news.setIcon(new ImageIcon(this.getClass().getResource("/obnolin/images/16x16/spacer.png")));
        news.addActionListener(new ShowWebBrowserListener(this));
        menu.add(news);

        JMenuItem about = new JMenuItem(LocalizedText.get("About", LocalizedText.bundle));
        about.setName("About");
        about.addActionListener(new ShowAboutDialogListener(this));
        about.setIcon(new ImageIcon(this.getClass().getResource("/obnolin/images/16x16/spacer.png")));
        menu.add(about);

        menu.setText(LocalizedText.get("About", LocalizedText.bundle));
        menu.setName("About");
        return menu;
    }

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
                clientFile = null;
                if(templateChooser.templateList.getSelectedIndex() != -1)
                {
                    String path = "./Data/" + templateChooser.templateList.getSelectedValue().toString();
                    defaultTemplatePath = new File(path).getAbsolutePath();
                    String templateName = templateChooser.getSelectedName();

                    if(templateName.length() == 0)
                    {
                        templateName = new File(path).getName();
                    }
                    titlePrefix = "Home Inspector Pro - Template: " + templateName + " - ";
                    cardLayout.show(cardPanel, "3");
                    super.setTitle(this.titlePrefix + "Client Information");
                    DamagePanel.instances.clear();
                    SelectionPanel.instances.clear();
                    RatingData.ratings.clear();
                    this.appSettings.clearFields();
                    this.appSettings.invalidate();
                    this.appSettings.validate();
                    this.appSettings.updateUI();
                    ArrayList damagePanelInfo = new ArrayList();
                    ArrayList selectionPanelInfo = new ArrayList();
                    ArrayList photoInfo = new ArrayList();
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

    final void saveTemplateAction(ActionEvent evt)
    {
        System.out.println("Num Appliance pre-savetemplate: "+ApplianceRecall.getAppliances().size());
        boolean success = this.saveTemplate(true);
        System.out.println("Num Appliance after-savetemplate: "+ApplianceRecall.getAppliances().size());
        if(success)
        {
            this.saveXmlConfigFiles();
            System.out.println("Num Appliance after savexml: "+ApplianceRecall.getAppliances().size());
        }
    }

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

    final void onNoOpAction(ActionEvent evt)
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

        super.setTitle(this.titlePrefix + ((JMenuItem)evt.getSource()).getText());
    }

    final void editTemplate(ActionEvent evt)
    {
        super.setTitle(this.titlePrefix + LocalizedText.get("Edit_Template", LocalizedText.bundle));
        Object[] options =
        {
            "Done"
        };
        ratingColumns = new TemplateEditor();
        ratingColumns.setSize(790, 475);
        ratingColumns.setMinimumSize(new Dimension(790, 475));
        ratingColumns.setPreferredSize(new Dimension(790, 475));
        ratingColumns.setVisible(true);
        JOptionPane pane = new JOptionPane(ratingColumns, JOptionPane.DEFAULT_OPTION, JOptionPane.DEFAULT_OPTION, null, options, "Done");
        pane.getInputMap( JOptionPane.WHEN_IN_FOCUSED_WINDOW ).put( KeyStroke.getKeyStroke("pressed ESCAPE"), "none" );
        final JDialog d = new JDialog(Main.mainFrame, "Home Inspector Pro - Edit Template", true);
        pane.addPropertyChangeListener(new DialogCloseListener(this,d,pane));

        d.setContentPane(pane);
        d.setDefaultCloseOperation(d.DO_NOTHING_ON_CLOSE);
        d.pack();
        d.setLocationRelativeTo(Main.mainFrame);
        d.setVisible(true);

        String option = (String)pane.getValue();

        this.ratingColumns.finish();
    }

    static double scaleFactor = 3;
    public static CompanyInfo companyInfo = new CompanyInfo();

    static int clientIndex = 0;

    public static TemplateInfo templateInfo;

    public static boolean busy = false;

    static String defaultTemplatePath = "./Data/DefaultTemplate.tpz";

    static String tabbedPanesPath = Main.tempDirectory + "/TabbedPanes.tpl";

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

    public static boolean exporting = false; //Are we importing or exporting (used for appliance recall)

    static String[] tabNames;

    static ArrayList items = new ArrayList();
    static CardLayout cardLayout = new CardLayout();
    static JPanel cardPanel = new JPanel(cardLayout);
    ObjectInputStream inputStream;
    public static Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    public static DataPanel currentTemplateView;
    public static InfoPanel currentStyle;
    public static ClientInfoPanel appSettings;
    RecallCheck recallChecker = new RecallCheck();

    TemplateEditor ratingColumns;

    String titlePrefix = "Home Inspector Pro - ";

    public static boolean debugMode = false;

    public static javax.swing.JMenuBar menuBar;

}
