/*
 * Drives the program's settings dialogs the way a user does, then checks what each one leaves in
 * the shared template, in the company info or on disk. Each test opens a dialog through the
 * frame's handler on the event thread by calling use. A second thread waits for that dialog by
 * title, runs the test's Steps in it and clicks a closing button; chooseColor repeats this pattern
 * for colour choosers. MainFrame.templateInfo, the section list and the frame are shared by every
 * test in the JVM, so several tests set values back before returning. One test runs this class's
 * main in a separate JVM to check that a client signature does not survive an exit.
 */
package obnolin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lowagie.text.Font;
import com.lowagie.text.FontFactory;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import java.awt.Color;
import java.awt.Container;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileWriter;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.Test;

/**
 * Report Settings: each dialog opened from its handler as the menu does, worked like a user, and
 * what it keeps in the template, the company info or a file.
 */
public class ReportSettingsTest {

    /**
     * Actions taken inside an open dialog on the user thread that use starts; anything thrown,
     * assertion failures included, is carried back to the test by use.
     */
    interface Steps {
        void run(JDialog dialog) throws Exception;
    }

    /**
     * Kept per test but always the same window, since the program is started only once per JVM.
     */
    private MainFrame frame;

    @Before
    public void setUp() throws Exception {
        // Starts the program only if no earlier test has; later tests reuse the frame held in
        // Main.mainFrame.
        frame = Main.mainFrame != null ? Main.mainFrame : TestSupport.start();
        // Clears logo, signature and report files an earlier test may have left, so the existence
        // checks below start from nothing.
        for (String name : new String[] {"Data/CompanyLogo.png", "Data/CompanyLogo.jpg", "Data/InspectorSignature.png",
                Main.tempDirectory + "/ClientInspectionSignature.png", "Client Reports"}) {
            TestSupport.delete(new File(name));
        }
    }

    @Test
    public void ratingsAreRenamedOnSaveAndKeptOnCancel() throws Exception {
        // Fields are found by component name; rating1 and rating4 give the names at positions 1
        // and 4 of the template's list.
        use("Rating Options", () -> frame.showRatingOptions(null), d -> TestSupport.onEdt(() -> {
            field(d, "rating1").setText("Not Checked");
            field(d, "rating4").setText("Safety");
            RatingPanel.showRatingsCheck.doClick();
        }), "Save");
        assertEquals(Arrays.asList("Inspected", "Not Checked", "Not Present", "Repair", "Safety"), MainFrame.templateInfo.getRatingNames());
        // One click on the check box before Save turned showing ratings off.
        assertFalse(MainFrame.templateInfo.getShowRatings());
        // A check box labelled with the new name now exists somewhere in the frame, not only in
        // the template.
        assertFalse(TestSupport.findAll(frame, JCheckBox.class, b -> "Safety".equals(b.getText())).isEmpty());

        // Blanks rating0 and toggles showing again, but Cancel must keep both edits out of the
        // template.
        use("Rating Options", () -> frame.showRatingOptions(null), d -> TestSupport.onEdt(() -> {
            field(d, "rating0").setText("");
            RatingPanel.showRatingsCheck.doClick();
        }), "Cancel");
        assertEquals("Inspected", MainFrame.templateInfo.getRatingNames().get(0));
        assertFalse(MainFrame.templateInfo.getShowRatings());
        // Turns showing ratings back on for later tests that share the template.
        MainFrame.templateInfo.setShowRatings(true);
    }

    @Test
    public void formattingEditsTheFontsAndCancelRestoresHeaderAndBorderColors() throws Exception {
        // Held before the dialog opens; the assertions after OK read this same object, so the
        // dialog has to edit the font in place.
        FontInfo itemName = MainFrame.templateInfo.getItemNameFont();
        use("Report Settings", () -> frame.showReportSettings(null), d -> {
            FontEditPanel panel = TestSupport.find(d, FontEditPanel.class, p -> "Item Name".equals(p.getName()));
            TestSupport.onEdt(() -> {
                // The first combo box in the Item Name panel selects the font family.
                TestSupport.find(panel, JComboBox.class, c -> true).setSelectedItem(FontFactory.COURIER);
                TestSupport.find(panel, AbstractButton.class, b -> "Italic".equals(b.getText())).doClick();
            });
            chooseColor(panel, "Color", Color.BLUE);
            chooseColor(d, "Border Color", Color.ORANGE);
        }, "OK");
        assertEquals(FontFactory.COURIER, itemName.getFamily());
        // Italic is added to the existing style, so the item name font was bold before the click.
        assertEquals(Font.BOLD | Font.ITALIC, itemName.getFontStyle());
        assertEquals(Color.BLUE, itemName.getColor());
        assertEquals(Color.ORANGE, MainFrame.templateInfo.getBorderColor());

        // The header colour is saved first because Cancel must undo colour picks already made
        // through the choosers, while the orange border saved above stays.
        Color header = MainFrame.templateInfo.getHeaderBackgroundColor();
        use("Report Settings", () -> frame.showReportSettings(null), d -> {
            chooseColor(d, "Header Background Color", Color.GREEN);
            chooseColor(d, "Border Color", Color.PINK);
        }, "Cancel");
        assertEquals(header, MainFrame.templateInfo.getHeaderBackgroundColor());
        assertEquals(Color.ORANGE, MainFrame.templateInfo.getBorderColor());
    }

    @Test
    public void itemNameFormatSetsTheItemNameBackground() throws Exception {
        // The dialog holds a single colour chooser, and its colour becomes the item name font's
        // background once Done is clicked.
        use("Report Item Descriptions", () -> frame.showItemDescriptionSettings(null),
                d -> TestSupport.onEdt(() -> TestSupport.find(d, JColorChooser.class, c -> true).setColor(Color.YELLOW)), "Done");
        assertEquals(Color.YELLOW, MainFrame.templateInfo.getItemNameFont().getBackgroundColor());
    }

    @Test
    public void sectionColorsAndPrintOrderChangeTheSections() throws Exception {
        // Section objects are held so the checks can follow them after they change places in the
        // list.
        ReportSection first = ReportSection.getSection(0);
        ReportSection second = ReportSection.getSection(1);
        use("Print Settings", () -> frame.showSectionColorsPrintOrder(null), d -> {
            // Each section's row is a container named after the section title.
            Container row = TestSupport.find(d, Container.class, r -> first.getTitle().equals(r.getName()));
            chooseColor(row, "Border", Color.MAGENTA);
            TestSupport.onEdt(() -> {
                // The row's first check box is the include toggle; one click excludes the section.
                TestSupport.find(row, JCheckBox.class, b -> true).doClick();
                // Move Down swaps the first section with the second.
                TestSupport.find(row, AbstractButton.class, b -> "Move Down".equals(b.getText())).doClick();
            });
        }, "Close");
        assertEquals(second, ReportSection.getSection(0));
        assertEquals(first, ReportSection.getSection(1));
        assertFalse(first.isIncluded());
        assertEquals(Color.MAGENTA, first.getBorderColor());
        // The second section has no border colour of its own, so getBorderColor falls back to the
        // template's border colour.
        assertNull(second.getSectionBorderColor());
        assertEquals(MainFrame.templateInfo.getBorderColor(), second.getBorderColor());
        // ReportSection.sections is shared, so order, inclusion and colour are put back for later
        // tests.
        ReportSection.sections.set(0, first);
        ReportSection.sections.set(1, second);
        first.setIncluded(true);
        first.setSectionBorderColor(null);
    }

    @Test
    public void optionsSetTheTemplatePrintOptions() throws Exception {
        // The first combo box holds the number of pictures across; two options are ticked and the
        // summary title is set.
        use("Layout Options", () -> frame.showLayoutOptions(null), d -> TestSupport.onEdt(() -> {
            TestSupport.find(d, JComboBox.class, c -> true).setSelectedItem(2);
            TestSupport.find(d, AbstractButton.class, b -> "Print pages continuously".equals(b.getText())).doClick();
            TestSupport.find(d, AbstractButton.class, b -> "Encrypt PDF (no editing)".equals(b.getText())).doClick();
            field(d, "Summary title").setText("Findings");
        }), "OK");
        TemplateInfo t = MainFrame.templateInfo;
        assertEquals(2, t.getNumPicturesAcross());
        assertTrue(t.getPrintReportPagesContinuously());
        assertTrue(t.getPdfEncryption());
        assertEquals("Findings", t.getSummaryTitle());
        // Sets the options back to fixed values, not to values read before the change.
        t.setNumPicturesAcross(3);
        t.setPrintReportPagesContinuously(false);
        t.setPdfEncryption(false);
        t.setSummaryTitle("Summary");
    }

    @Test
    public void aSavedTemplateOpensWithItsOptionsAndFonts() throws Exception {
        TemplateInfo t = MainFrame.templateInfo;
        // Current style kept so it can be put back after the save and again after the open.
        int style = t.getItemNameFont().getFontStyle();
        t.useAlphabetForItems = true;
        t.getItemNameFont().setFontStyle(Font.ITALIC);
        // The answering thread starts before the handler so the chooser titled Save Your Template
        // gets the name Lettered and Save while saveTemplateAction waits in it.
        Thread answer = TemplateTest.answerChooser("Save Your Template", null, "Lettered", "Save");
        TestSupport.onEdt(() -> frame.saveTemplateAction(null));
        answer.join();
        // Values in memory are reset after saving, so the checks below can pass only if the opened
        // file restores them.
        t.useAlphabetForItems = false;
        t.getItemNameFont().setFontStyle(style);

        answer = TemplateTest.answerChooser("Select A Template", "Lettered.tpz", null, "Open");
        TestSupport.onEdt(() -> frame.openTemplate(null));
        answer.join();
        new File("Data/Lettered.tpz").delete();
        // Read again because opening a template may put a new object in MainFrame.templateInfo.
        t = MainFrame.templateInfo;
        assertTrue(t.useAlphabetForItems);
        assertEquals(Font.ITALIC, t.getItemNameFont().getFontStyle());
        t.useAlphabetForItems = false;
        t.getItemNameFont().setFontStyle(style);
    }

    @Test
    public void stationeryIsChosenAndRemoved() throws Exception {
        File pdf = new File("Data/letterhead.pdf").getAbsoluteFile();
        // An empty file is enough, since only the path the template keeps is checked.
        new FileWriter(pdf).close();
        TestSupport.onEdt(() -> frame.loadStationery(null));
        // The stationery panel is the one showing among the cards.
        StationeryPanel panel = TestSupport.find(MainFrame.cardPanel, StationeryPanel.class, StationeryPanel::isShowing);
        AbstractButton browse = TestSupport.find(panel, AbstractButton.class, b -> b.getText().equals("Browse"));
        // Sets the answer for the file chooser that Browse opens.
        TestSupport.choose(pdf);
        TestSupport.onEdt(() -> browse.doClick());
        // The template keeps the canonical form of the chosen path.
        assertEquals(pdf.getCanonicalPath(), MainFrame.templateInfo.getCoverStationeryPath());
        // Remove leaves an empty string, not null.
        SwingUtilities.invokeAndWait(TestSupport.find(panel, AbstractButton.class, b -> b.getText().equals("Remove"))::doClick);
        assertEquals("", MainFrame.templateInfo.getCoverStationeryPath());
        pdf.delete();
    }

    @Test
    public void coverPageFooterIsKeptInTheCompanyInfoAndPrintedOnTheCover() throws Exception {
        // The footer editor opens through its menu item, found by component name, as a user would
        // open it.
        SwingUtilities.invokeAndWait(TestSupport.find(frame.getJMenuBar(), JMenuItem.class, i -> "Cover Page Footer".equals(i.getName()))::doClick);
        // The Center area fills element 1 of the three footer strings.
        TestSupport.onEdt(() -> TestSupport.find(MainFrame.calendarPanel, JTextArea.class, a -> "Center".equals(a.getName()))
                .setText("Licensed since 2001"));
        assertEquals("Licensed since 2001", MainFrame.companyInfo.getCoverPageFooter()[1]);

        // Written into Client Reports, which setUp deleted, so the PDF read below is new.
        File report = new File("Client Reports/footer.pdf").getAbsoluteFile();
        TestSupport.choose(report);
        // Printing ends with a message about a viewer; it is answered with OK so printDocument can
        // return.
        Thread viewerMessage = TestSupport.answer("Acrobat", "OK");
        TestSupport.onEdt(() -> frame.printDocument(null));
        viewerMessage.join();
        assertTrue(new PdfTextExtractor(new PdfReader(report.getPath())).getTextFromPage(1).contains("Licensed since 2001"));
        // Clears the footer for later tests.
        MainFrame.companyInfo.setCoverPageFooter(new String[] {"", "", ""});
    }

    @Test
    public void companyLogoRefusesANonImageAndKeepsOneLogoFile() throws Exception {
        // An empty file with an image name, which the logo dialog must refuse.
        File notImage = new File("notlogo.png").getAbsoluteFile();
        new FileWriter(notImage).close();
        File image = new File("logo.png").getAbsoluteFile();
        ImageIO.write(new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB), "png", image);
        // A logo left as JPEG, which adding a PNG logo must remove.
        new FileWriter("Data/CompanyLogo.jpg").close();
        use("Add Logo", () -> frame.showAddLogo(null), d -> {
            AbstractButton choose = TestSupport.find(d, AbstractButton.class, b -> "Choose Logo Image".equals(b.getText()));
            TestSupport.choose(notImage);
            // The refusal message is answered on its own thread while the click waits for it.
            Thread refused = TestSupport.answer("Company Logo", "OK");
            TestSupport.onEdt(() -> choose.doClick());
            refused.join();
            // A refused file writes no logo.
            assertFalse(new File("Data/CompanyLogo.png").exists());
            TestSupport.choose(image);
            TestSupport.onEdt(() -> choose.doClick());
        }, "OK");
        // A height of 20 matches the chosen 40 by 20 image.
        assertEquals(20, ImageIO.read(new File("Data/CompanyLogo.png")).getHeight());
        assertFalse(new File("Data/CompanyLogo.jpg").exists());
        notImage.delete();
        image.delete();
    }

    @Test
    public void signaturesAreDrawnSavedAndCleared() throws Exception {
        File inspector = new File("Data/InspectorSignature.png");
        use("Add Inspector Signature", () -> frame.addInspectorSignature(null), ReportSettingsTest::draw, "OK");
        // Pixel 100,100 lies on the stroke that draw makes along y = 100; a nonzero value there
        // shows the drawing was saved.
        assertTrue(ImageIO.read(inspector).getRGB(100, 100) != 0);

        File client = new File(Main.tempDirectory, "ClientInspectionSignature.png");
        use("Add Client Signature", () -> frame.addClientSignature(null), ReportSettingsTest::draw, "OK");
        assertTrue(client.exists());
        // Clear then OK removes the client's file but leaves the inspector's.
        use("Add Client Signature", () -> frame.addClientSignature(null),
                d -> SwingUtilities.invokeAndWait(TestSupport.find(d, AbstractButton.class, b -> "Clear".equals(b.getText()))::doClick), "OK");
        assertFalse(client.exists());
        assertTrue(inspector.exists());

        // A client's signature drawn before an exit is gone at the next start.
        Process run = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                "-Djava.io.tmpdir=" + System.getProperty("java.io.tmpdir"), "-cp", System.getProperty("java.class.path"),
                ReportSettingsTest.class.getName()).inheritIO().start();
        // main exits with 1 when its signature file was not written, so 0 means the file existed
        // before that run exited.
        assertEquals(0, run.waitFor());
        assertFalse(client.exists());
        // That run shared this one's temp directory and removed it at its exit
        new File(Main.tempDirectory).mkdirs();
    }

    /**
     * Run by signaturesAreDrawnSavedAndCleared in a JVM of its own: starts the program, draws a
     * client signature and exits without saving, as a user does.
     */
    public static void main(String[] args) throws Exception {
        // The new JVM has no frame yet, so the program is started here.
        MainFrame frame = TestSupport.start();
        use("Add Client Signature", () -> frame.addClientSignature(null), ReportSettingsTest::draw, "OK");
        // Exit code 1 tells the parent test that drawing wrote no file.
        if (!new File(Main.tempDirectory, "ClientInspectionSignature.png").exists()) {
            System.exit(1);
        }
        // Answers the Select an Option prompt with No; it is set up before onExit because the
        // prompt blocks the event thread.
        TestSupport.answer("Select an Option", "No");
        TestSupport.onEdt(() -> frame.onExit(null));
    }

    /**
     * Opens a dialog with its handler on the event thread while another thread takes the given
     * steps in it and then clicks the given button.
     */
    private static void use(String title, Runnable handler, Steps steps, String button) throws Exception {
        // Holds the first failure from the user thread, assertion errors included, since they are
        // Throwables too.
        AtomicReference<Throwable> failure = new AtomicReference<Throwable>();
        Thread user = new Thread(() -> {
            try {
                JDialog dialog = TestSupport.waitForDialog(title);
                // A failure in the steps is kept but the button is still clicked, so the dialog
                // closes and the handler on the event thread is not left waiting.
                try {
                    steps.run(dialog);
                } catch (Throwable e) {
                    failure.set(e);
                }
                SwingUtilities.invokeAndWait(TestSupport.find(dialog, AbstractButton.class, b -> button.equals(b.getText()))::doClick);
            } catch (Throwable e) {
                // compareAndSet keeps a failure from the steps over a later one from finding or
                // clicking the button.
                failure.compareAndSet(null, e);
            }
        });
        user.start();
        // The handler runs only after the user thread has started waiting for the dialog by title.
        TestSupport.onEdt(handler);
        user.join();
        if (failure.get() != null) {
            // Rethrown on the test thread so JUnit reports failures from the user thread.
            throw new AssertionError(failure.get());
        }
    }

    /**
     * Clicks the colour button with the given text and picks the colour in the chooser it opens.
     */
    private static void chooseColor(Container parent, String text, Color color) throws Exception {
        // Found on the test thread before the chooser thread starts.
        AbstractButton button = TestSupport.find(parent, AbstractButton.class, b -> text.equals(b.getText()));
        Thread chooser = new Thread(() -> {
            try {
                // The chooser dialog is titled with the same text as the button that opens it.
                JDialog dialog = TestSupport.waitForDialog(text);
                TestSupport.onEdt(() -> TestSupport.find(dialog, JColorChooser.class, c -> true).setColor(color));
                SwingUtilities.invokeAndWait(TestSupport.find(dialog, AbstractButton.class, b -> "OK".equals(b.getText()))::doClick);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        chooser.start();
        TestSupport.onEdt(() -> button.doClick());
        chooser.join();
    }

    private static JTextField field(Container parent, String name) {
        // Text fields are found by component name, not by their label.
        return TestSupport.find(parent, JTextField.class, f -> name.equals(f.getName()));
    }

    /**
     * Drags the mouse across the signature panel.
     */
    private static void draw(JDialog dialog) throws Exception {
        SignaturePanel panel = TestSupport.find(dialog, SignaturePanel.class, p -> true);
        TestSupport.onEdt(() -> {
            // Press at (50, 100), then drags from x = 60 to 200 in steps of 10, which is 15 drag
            // events, all on y = 100 as one horizontal stroke.
            panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_PRESSED, 0, 0, 50, 100, 1, false, MouseEvent.BUTTON1));
            for (int x = 60; x <= 200; x += 10) {
                panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_DRAGGED, 0, MouseEvent.BUTTON1_DOWN_MASK, x, 100, 0, false));
            }
        });
    }
}
