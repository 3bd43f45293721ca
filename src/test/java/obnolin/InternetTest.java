/*
 * Runs the Internet menu commands end to end against InternetServices, whose folder SERVER is also
 * the server's storage, so each test checks both what the program shows and what the server kept
 * there. The server address goes into the obnolin.server property before the program starts once
 * for the class; before each test all seven stored logins are blanked, so a command has no login
 * unless the test sets one. Commands are clicked asynchronously with click, and dialog then waits
 * for the modal dialog the click opens, reads its labels and presses one of its buttons.
 */
package obnolin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obnolin.mobilehipplugin.sync.MobileSyncPanel;
import com.recallchek.ApplianceRecall;
import com.recallchek.RecallCheck;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.function.Consumer;
import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import standin.InternetServices;

/**
 * The Internet menu and Mobile Sync against the stand-in server (standin.InternetServices), which
 * the tests start on a free loopback port with its folder in the working directory.
 */
public class InternetTest {

    /**
     * Absolute, so the path stays the same whatever the server later resolves against; it is
     * deleted and rebuilt at class start and deleted again at class end.
     */
    static final File SERVER = new File("standin-server").getAbsoluteFile();
    static MainFrame frame;

    @BeforeClass
    public static void startServerAndProgram() throws Exception {
        TestSupport.delete(SERVER);
        // The isn/ACME folder makes ACME a company key the server knows, and accounts.properties
        // holds the only account, sam with password secret.
        new File(SERVER, "isn/ACME").mkdirs();
        Files.writeString(new File(SERVER, "accounts.properties").toPath(), "sam=secret\n");
        // Port 0 lets the operating system pick a free port; the bound address is read back so the
        // program can be pointed at it.
        int port = InternetServices.start(0, SERVER).getAddress().getPort();
        // Set before TestSupport.start() below, so the program starts with this address already in
        // place.
        System.setProperty("obnolin.server", "http://localhost:" + port);
        new File("Data/CompanyInfo.enc").delete();
        frame = TestSupport.start();
    }

    @AfterClass
    public static void removeServerFolderAndImportedTemplate() {
        TestSupport.delete(SERVER);
        // Removes the template that the InspectVue import test copies into Data, so it does not
        // stay behind for other test classes.
        new File("Data/Phone Template.tpz").delete();
    }

    @Before
    public void forgetLogins() throws Exception {
        // Generated reports and downloaded inspections are removed so each test's file checks see
        // only what that test produced.
        TestSupport.delete(new File("Client Data"));
        TestSupport.delete(new File("Client Reports"));
        TestSupport.closeDialogs();
        MainFrame.companyInfo.setUsername("");
        MainFrame.companyInfo.setPassword("");
        MainFrame.companyInfo.setISNUsername("");
        MainFrame.companyInfo.setISNPassword("");
        MainFrame.companyInfo.setISNCompanyKey("");
        MainFrame.companyInfo.setRecallChekUsername("");
        MainFrame.companyInfo.setRecallChekPassword("");
    }

    @Test
    public void loginDialogsStoreTheLogins() throws Exception {
        click(HipLoginListener.class);
        // OK on each of the first two dialogs stores the typed values; Cancel on the RecallChek
        // dialog must discard "rc", which is why the expected list ends with "".
        dialog("Login Settings", d -> fill(d, "sam", "secret"), "OK");
        click(IsnLoginListener2.class);
        dialog("ISN Login Settings", d -> fill(d, "sam", "secret", "ACME"), "OK");
        click(RecallChekLoginListener.class);
        dialog("RecallChek Login Settings", d -> fill(d, "rc", "pw"), "Cancel");
        assertEquals(Arrays.asList("sam", "secret", "sam", "secret", "ACME", ""), Arrays.asList(MainFrame.companyInfo.getUsername(),
                MainFrame.companyInfo.getPassword(), MainFrame.companyInfo.getISNUsername(), MainFrame.companyInfo.getISNPassword(),
                MainFrame.companyInfo.getISNCompanyKey(), MainFrame.companyInfo.getRecallChekUsername()));
    }

    @Test
    public void uploadReportGeneratesItAndTheServerKeepsIt() throws Exception {
        click(UploadReportListener.class);
        // Without a login the upload stops at "Invalid Login Info"; the same click succeeds once
        // the username and password are set.
        assertTrue(dialog("Invalid Login Info", d -> { }, "OK").contains("Login Information"));
        MainFrame.companyInfo.setUsername("sam");
        MainFrame.companyInfo.setPassword("secret");
        click(UploadReportListener.class);
        TestSupport.choose(new File("Client Reports/Upload Test.pdf").getAbsoluteFile());
        // The report file is chosen in advance, then this button asks for the current inspection
        // to be turned into a report and sent.
        dialog("Send Report", d -> { }, "Create and send report for current inspection");
        assertTrue(dialog("Report Sent", d -> { }, "OK").contains("Upload Test.pdf"));
        byte[] kept = Files.readAllBytes(new File(SERVER, "reports/sam/Upload Test.pdf").toPath());
        // The file the server kept must begin with the PDF header "%PDF", proving a real report
        // was generated rather than an empty upload.
        assertTrue(new String(kept, 0, 4).equals("%PDF"));
    }

    @Test
    public void isnImportFillsTheClientInformation() throws Exception {
        click(ImportIsnListener.class);
        // With no ISN login the dialog only explains that one is needed; the client file is
        // written afterwards, so no earlier step could have read it.
        assertTrue(dialog("Import ISN Client", d -> { }, "Close").contains("ISN Login Information"));
        Files.writeString(new File(SERVER, "isn/ACME/1042.properties").toPath(),
                "firstName=Ada\nlastName=Lovelace\naddress=12 Elm Street\ncity=Springfield\ndate=2024-05-02\ntime=9:00\n");
        MainFrame.companyInfo.setISNUsername("sam");
        MainFrame.companyInfo.setISNPassword("secret");
        MainFrame.companyInfo.setISNCompanyKey("NOPE");
        click(ImportIsnListener.class);
        // The key NOPE has no folder under isn, so the server refuses it; switching to ACME then
        // lists client 1042.
        assertTrue(dialog("Import ISN Client", d -> { }, "Close").contains("Unknown company key"));
        MainFrame.companyInfo.setISNCompanyKey("ACME");
        click(ImportIsnListener.class);
        dialog("Import ISN Client", d -> TestSupport.find(d, JList.class, l -> true).setSelectedIndex(0), "Import ISN Client");
        // The stored date 2024-05-02 comes back as year 2024, month 5 and day 2, which the picker
        // returns without leading zeros, giving "2024-5-2".
        assertEquals("Lovelace 12 Elm Street Springfield 9:00 2024-5-2", TestSupport.onEdt(() -> ClientInfoPanel.lastNameField.getText() + " "
                + ClientInfoPanel.addressField.getText() + " " + ClientInfoPanel.cityField.getText() + " " + ClientInfoPanel.timeField.getText()
                + " " + ClientInfoPanel.inspectionDatePicker.getSelectedYear() + "-" + ClientInfoPanel.inspectionDatePicker.getSelectedMonth()
                + "-" + ClientInfoPanel.inspectionDatePicker.getSelectedDay()));
    }

    @Test
    public void submittedAppliancesGetTheRecallAnswers() throws Exception {
        // Each recall line is maker, model and recall text separated by tabs; the Water Heater
        // below is entered with maker "acme" and still matches "Acme".
        Files.writeString(new File(SERVER, "recalls.txt").toPath(), "Acme\tX100\tFire hazard: stop using it\n");
        click(RecallChekSubmitListener.class);
        RecallCheck panel = TestSupport.onEdt(() -> TestSupport.find(MainFrame.cardPanel, RecallCheck.class, p -> p.isShowing()));
        TestSupport.onEdt(() -> {
            // Emptying the shared appliance list first means the two rows added here are entries 0
            // and 1 when the answers are checked.
            ApplianceRecall.getAppliances().clear();
            JTable table = TestSupport.find(panel, JTable.class, t -> true);
            for (String[] appliance : new String[][] {{"Water Heater", "acme", "X100", "77", "2010"}, {"Furnace", "Acme", "F9", "12", "2015"}}) {
                button(panel, "Add Appliance").doClick();
                for (int column = 0; column < 5; column++) {
                    // Each Add Appliance click appends a row, so the last row is the new one; its
                    // five columns are filled in order from the array.
                    table.setValueAt(appliance[column], table.getRowCount() - 1, column);
                }
            }
        });
        // invokeLater keeps this thread free to wait for the modal dialog that Submit opens; a
        // blocking event-thread call would wait on that dialog itself.
        SwingUtilities.invokeLater(() -> button(panel, "Submit").doClick());
        assertTrue(dialog("Invalid Login Info", d -> { }, "OK").contains("RecallChek Login Information"));
        MainFrame.companyInfo.setRecallChekUsername("sam");
        MainFrame.companyInfo.setRecallChekPassword("secret");
        SwingUtilities.invokeLater(() -> button(panel, "Submit").doClick());
        // Both appliances are sent but only one matches a recall line, hence "2 appliance(s)
        // submitted, 1 recalled"; the server also records every submitted row under
        // recall/sam.txt.
        assertTrue(dialog("Appliances Submitted", d -> { }, "OK").contains("2 appliance(s) submitted, 1 recalled"));
        assertEquals("Fire hazard: stop using it", ((ApplianceRecall) ApplianceRecall.getAppliances().get(0)).getRecall());
        assertEquals("No recall found", ((ApplianceRecall) ApplianceRecall.getAppliances().get(1)).getRecall());
        assertTrue(Files.readString(new File(SERVER, "recall/sam.txt").toPath()).contains("Furnace\tAcme\tF9\t12\t2015\n"));
    }

    @Test
    public void mobileSyncUploadsTemplatesAndDownloadsInspections() throws Exception {
        new File(SERVER, "inspections/sam").mkdirs();
        Files.writeString(new File(SERVER, "inspections/sam/From Phone.hzf").toPath(), "inspection");
        click(MobileSyncListener.class);
        // Without a login the sync panel shows a label asking for login information rather than
        // its lists.
        assertTrue(TestSupport.onEdt(() -> labels(syncPanel())).contains("Login Information"));
        MainFrame.companyInfo.setUsername("sam");
        MainFrame.companyInfo.setPassword("secret");
        click(MobileSyncListener.class);
        TestSupport.onEdt(() -> {
            MobileSyncPanel sync = syncPanel();
            // The first entry of every list is selected, one of which is the local template and
            // the other the server inspection, before both buttons are pressed.
            for (JList list : TestSupport.findAll(sync, JList.class, l -> true)) {
                list.setSelectedIndex(0);
            }
            button(sync, "Upload Template").doClick();
            button(sync, "Download Inspection").doClick();
        });
        // Equal lengths show the whole default template arrived on the server, and the downloaded
        // inspection keeps the exact text written on the server.
        assertTrue(new File(SERVER, "templates/sam/DefaultTemplate.tpz").length() == new File("Data/DefaultTemplate.tpz").length());
        assertEquals("inspection", Files.readString(new File("Client Data/From Phone.hzf").toPath()));
    }

    @Test
    public void importInspectVueTemplateOpensTheChosenFile() throws Exception {
        // The template is only chosen from the server folder through the file chooser; nothing is
        // fetched over the network here.
        File chosen = new File(SERVER, "Phone Template.tpz");
        Files.copy(new File("Data/DefaultTemplate.tpz").toPath(), chosen.toPath());
        new File("Data/Phone Template.tpz").delete();
        // choose returns the thread that answers the chooser; joining it after the click ensures
        // the chooser was actually answered.
        Thread chooser = TestSupport.choose(chosen);
        click(ImportInspectVueListener.class);
        chooser.join();
        // An empty event-thread task returns only after the work queued before it, so the import
        // has finished before the checks.
        TestSupport.onEdt(() -> { });
        assertTrue(new File("Data/Phone Template.tpz").exists());
        assertEquals(new File("Data/Phone Template.tpz").getCanonicalFile(), new File(MainFrame.defaultTemplatePath).getCanonicalFile());
        // Opening the imported template makes it the default template path and loads its three
        // report sections.
        assertEquals(3, ReportSection.sections.size());
    }

    /** Clicks, later on the event thread, the menu item or button that has a listener of the given class. */
    static void click(Class<?> listener) throws Exception {
        // Found on the event thread by any listener of the given class, then clicked with
        // invokeLater so the caller can go on to wait for a dialog the click opens.
        AbstractButton item = TestSupport.onEdt(() -> TestSupport.find(frame, AbstractButton.class,
                b -> Arrays.stream(b.getActionListeners()).anyMatch(listener::isInstance)));
        SwingUtilities.invokeLater(item::doClick);
    }

    /** Waits for the dialog, works on it, clicks the button and returns the texts of its labels. */
    static String dialog(String title, Consumer<JDialog> work, String button) throws Exception {
        JDialog dialog = TestSupport.waitForDialog(title);
        return TestSupport.onEdt(() -> {
            work.accept(dialog);
            // The labels are read before the button is clicked, because the click closes the
            // dialog.
            String texts = labels(dialog);
            button(dialog, button).doClick();
            return texts;
        });
    }

    static String labels(java.awt.Component root) {
        StringBuilder texts = new StringBuilder();
        // Each label's text is followed by a newline, so a phrase can be matched with contains
        // across all labels of the component.
        TestSupport.findAll(root, JLabel.class, l -> true).forEach(l -> texts.append(l.getText()).append('\n'));
        return texts.toString();
    }

    static AbstractButton button(java.awt.Component root, String text) {
        // Matches the exact button text; the first such button in TestSupport's search order is
        // returned.
        return TestSupport.find(root, AbstractButton.class, b -> text.equals(b.getText()));
    }

    static void fill(JDialog dialog, String... values) {
        // Values go into the editable text components in the order they are found; passing more
        // values than there are fields would throw an IndexOutOfBoundsException.
        java.util.List<JTextComponent> fields = TestSupport.findAll(dialog, JTextComponent.class, f -> f.isEditable());
        for (int i = 0; i < values.length; i++) {
            fields.get(i).setText(values[i]);
        }
    }

    static MobileSyncPanel syncPanel() {
        // Only the showing panel is wanted, so a panel from an earlier click that no longer shows
        // is not picked.
        return TestSupport.find(MainFrame.cardPanel, MobileSyncPanel.class, p -> p.isShowing());
    }
}
