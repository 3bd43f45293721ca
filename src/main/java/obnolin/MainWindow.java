package obnolin;

import com.obnolin.mobilehipplugin.sync.MobileSyncPanel;
import com.recallchek.ApplianceStore;
import com.recallchek.LoginPanel;
import com.recallchek.RecallChekClient;
import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.logging.Logger;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;

public class MainWindow extends JFrame {

    public static Logger log;
    
         static double scaleFactor = 3.0;
         public static CompanyInfo companyInfo = new CompanyInfo();
            public static boolean busy = false;
    public static int maxPhotoCount  = 1000;
     
    /** Used to contain names of TrueType system fonts
     * use in RTF editor text styling
     */
       static String[] tabNames;

          /** Responsible for swapping between cards in our cardPanel. */
        static CardLayout cardLayout = new CardLayout();
        
        /** Used for the large-scale layout of the program. */
        static JPanel cardPanel = new JPanel(cardLayout);
        
        ObjectOutputStream outputStream;
	ObjectInputStream inputStream;
        
        /** Used for quick, global access to the screen's resolution info */
        public static Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        /** Used for quick, global access to the current template panel */
        public static DataPanel currentTemplateView;
        /** Used for quick, global access to the current template singleton */
        public static FormData currentStyle;
        
        public static ClientData clientData;//Used to store data about the client (name, address, phone, etc.)
        public static AppSettings appSettings;
        Earthquake earthquakePanel = new Earthquake();
        RecallChekClient recallChecker = new RecallChekClient();
    String titlePrefix = "Home Inspector Pro - ";

              /**
         * Displays a panel where the client can draw a signature
         */
        final void addClientSignature(ActionEvent ae){
            // The title is rebuilt from titlePrefix on each action, so it always names the current
            // screen.
            super.setTitle(titlePrefix + Localization.get("Client_Signature_Title", Localization.currentLanguage));
            Object[] options = {"OK"};
            JPanel panel = new JPanel(new BorderLayout());
            final SignaturePanel clientSignaturePanel = new SignaturePanel();
            clientSignaturePanel.setMinimumSize(new Dimension(400,400));
            clientSignaturePanel.setPreferredSize(new Dimension(400,400));
            panel.add(clientSignaturePanel, BorderLayout.CENTER);
            //Display the argument and store the result
            int result = JOptionPane.showOptionDialog(this, clientSignaturePanel, "Add Client Signature",
            JOptionPane.DEFAULT_OPTION, JOptionPane.PLAIN_MESSAGE,
            null, options, options[0]);
            
            if(result == 0){
            }
        }
        

  final void showMobileSync(ActionEvent ae) {
      super.setTitle(titlePrefix + "Mobile Sync");
      // A new panel is built on every call from the current company login. Credentials changed
      // since the last call are picked up, and no earlier sync panel state carries over.
      MobileSyncPanel plugin = new MobileSyncPanel(companyInfo.getUsername(),
              companyInfo.getPassword(), null);
                  JScrollPane jsp = new JScrollPane(plugin);
            jsp.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
            cardPanel.add(jsp, "Mobile Sync");
            cardLayout.show(cardPanel, "Mobile Sync");
 
  
  }
  final void showRecallChekData(ActionEvent ae){
      super.setTitle(titlePrefix + "RecallChek Data Collection");
               // This needs a card with exactly this name already in cardPanel. CardLayout.show
               // does nothing when no card has that name.
               cardLayout.show(cardPanel, "RecallChek Data Collection");
               System.out.println("After calling RC there are : " + ApplianceStore.getAppliances().size() + " appliances.");
  }


        private JCheckBoxMenuItem czechItem;

        private JCheckBoxMenuItem englishItem;

        private JCheckBoxMenuItem frenchItem;

        private JCheckBoxMenuItem gridLinesCheckBox;
    	
        /**
         * The language items form a mutually exclusive group kept by hand, with no ButtonGroup.
         * Each handler selects its own item and clears the other three. A new language must be
         * added to every handler.
         */
        final void selectEnglish(ActionEvent itemEvent) {
            if(englishItem.isSelected()){
                    companyInfo.setProgramLanguage("English");
                    englishItem.setSelected(true);
                    frenchItem.setSelected(false);
                    czechItem.setSelected(false);
                    gridLinesCheckBox.setSelected(false);
                    
                   // Only the stored setting changes here. The running interface stays in the old
                   // language until restart.
                   JOptionPane.showMessageDialog(Main.mainFrame, "You've changed the program language to English. You'll need to restart the program to see the changes. " +
                           "Don't forget to set your dictionary language as well!", "Language Changed!", JOptionPane.INFORMATION_MESSAGE);
                    
              }

        }

         final void selectFrench(ActionEvent itemEvent) {
             if(frenchItem.isSelected()){
                    companyInfo.setProgramLanguage("French");
                    englishItem.setSelected(false);                    
                    frenchItem.setSelected(true);
                    czechItem.setSelected(false);
                    gridLinesCheckBox.setSelected(false);
                    JOptionPane.showMessageDialog(Main.mainFrame, "You've changed the program language to French. You'll need to restart the program to see the changes. " +
                           "Don't forget to set your dictionary language as well!", "Language Changed!", JOptionPane.INFORMATION_MESSAGE);
              }
        }
         
        final void doNothing (ActionEvent ae){
            /*
             * Intentionally does nothing.
             */            
            
        }
          final void showRecallChekLogin(ActionEvent ae) {
              super.setTitle(titlePrefix + "RecallChek Login Settings");
              Object[] options = {"OK", "Cancel"};
            LoginPanel login = new LoginPanel();
            //Display the argument and store the result
            int result = JOptionPane.showOptionDialog(this, login, "RecallChek Login Settings",
            JOptionPane.DEFAULT_OPTION, JOptionPane.PLAIN_MESSAGE,
            null, options, options[0]);
            // YES_OPTION is 0, which is the index of "OK" in options. Cancel returns 1 and closing
            // the dialog returns CLOSED_OPTION (-1), so neither changes the stored login.
            if(result == JOptionPane.YES_OPTION){ //If the user clicks on the OK button
                companyInfo.setRecallChekUsername(login.usernameField.getText()); //Set the username
                if(login.passwordField.getPassword() != null){
                    // getPassword returns a char array, which is copied into a String for storage.
                    companyInfo.setRecallChekPassword(new String(login.passwordField.getPassword())); //Set the password
                }
            }
         }
          
          final void loadStationery(ActionEvent ae){
              super.setTitle(titlePrefix + "Load PDF Stationery");
              StationeryPanel sp = new StationeryPanel();
              sp.setMinimumSize(new Dimension(600,400));
              sp.setPreferredSize(new Dimension(600,400));
              // Each call adds a new panel under the same card name, so none of the earlier
              // panel's state carries over.
              cardPanel.add(sp, "Stationery");
              cardLayout.show(cardPanel, "Stationery");
 
          }
          
        final void selectCzech(ActionEvent itemEvent) {
            if(czechItem.isSelected()){
                    companyInfo.setProgramLanguage("Czech");
                    czechItem.setSelected(true);                    
                    frenchItem.setSelected(false);
                    englishItem.setSelected(false);                    
                    gridLinesCheckBox.setSelected(false);
                    JOptionPane.showMessageDialog(Main.mainFrame, "You've changed the program language to Czech. You'll need to restart the program to see the changes. " +
                           "Don't forget to set your dictionary language as well!", "Language Changed!", JOptionPane.INFORMATION_MESSAGE);

             
              }
        }

        final void selectSpanish(ActionEvent itemEvent) {
            // This handler treats gridLinesCheckBox as the Spanish menu item. All four language
            // handlers set it the same way as the other language items, so changing its role
            // affects every language switch.
            if(gridLinesCheckBox.isSelected()){
                    companyInfo.setProgramLanguage("Spanish");
                    gridLinesCheckBox.setSelected(true);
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
            // The lookup runs only on the first call. The array is static, so every window shares
            // it, and font installs after that first call are not seen.
            if (tabNames == null) {
                tabNames = GraphicsEnvironment.
                        getLocalGraphicsEnvironment().
                        getAvailableFontFamilyNames();
            }
            return tabNames;
        }

}
