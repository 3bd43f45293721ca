/*
 * Checks language handling, spell checking, license loading and the Help menu against one frame
 * started in French. Most checks click a menu item or button and read what it shows: clickAndRead
 * starts a thread that waits for the message dialog before the blocking click, so the dialog can
 * be read and disposed while the click is still in progress. Results that arrive later, such as
 * spelling highlights, log messages and the loaded news page, are polled every 200 ms for up to 20
 * seconds before the final assertion.
 */
package obnolin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import io.github.geniot.jortho.SpellChecker;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.text.Highlighter;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Program language, dictionary language and spell checking, Load License and the Help menu.
 */
public class LanguageHelpTest {

    /**
     * Holds the news page and the text license file written by the tests.
     */
    static final File TMP = new File(System.getProperty("java.io.tmpdir"));
    static MainFrame frame;

    /**
     * French is stored in the company info before the program starts, as a restart after
     * choosing French finds it; the news page is a local file.
     */
    @BeforeClass
    public static void startInFrench() throws Exception {
        // Removing the stored company info makes the French setting below the only language the
        // program finds when it starts.
        TestSupport.delete(new File("Data/CompanyInfo.enc"));
        TMP.mkdirs();
        File news = new File(TMP, "news.html");
        Files.writeString(news.toPath(), "<html><body><h1>Inspection news</h1></body></html>");
        // The news page is read from this property as a file URI, so the Help menu's browser loads
        // a local page with a known heading.
        System.setProperty("obnolin.newsPage", news.toURI().toString());
        MainFrame.companyInfo.setProgramLanguage("French");
        frame = TestSupport.start();
    }

    @Test
    public void frenchLabelsAfterRestartAndTheMenuStoresANewLanguage() throws Exception {
        assertEquals("Fichier", TestSupport.onEdt(() -> frame.getJMenuBar().getMenu(0).getText()));
        // Exactly one content-pane button carries the French label, showing the buttons were built
        // in the stored language too.
        assertEquals(1, TestSupport.findAll(frame.getContentPane(), AbstractButton.class,
                b -> "<html><center>Ouvrir<br>Inspection</center></html>".equals(b.getText())).size());
        JMenuItem spanish = TestSupport.find(frame.getJMenuBar(), JMenuItem.class, i -> "Spanish".equals(i.getText()));
        JMenuItem french = TestSupport.find(frame.getJMenuBar(), JMenuItem.class, i -> "French".equals(i.getText()));
        assertTrue(french.isSelected());
        String message = clickAndRead(spanish, "Language Changed!");
        assertTrue(message.contains("Spanish"));
        assertEquals("Spanish", MainFrame.companyInfo.getProgramLanguage());
        // Choosing Spanish stores it in the company info and clears the French mark at once, while
        // the dialog announces the change.
        assertFalse(french.isSelected());
    }

    /**
     * Every key the code asks LocalizedText for is in each language's own table; an unknown key
     * reads as itself.
     */
    @Test
    public void everyKeyIsInTheTablesOfAllFourLanguages() throws Exception {
        // Captures the key and the table name of each getText call whose key is a string literal,
        // allowing spaces after the comma; calls built any other way are not counted.
        Pattern call = Pattern.compile("getText\\(\"(\\w+)\",\\s*LocalizedText\\.(\\w+)\\)");
        int keys = 0;
        for (String source : new String[] {"MainFrame.java", "StationeryPanel.java"}) {
            Matcher m = call.matcher(Files.readString(new File(System.getProperty("basedir"), "src/main/java/obnolin/" + source).toPath()));
            while (m.find()) {
                keys++;
                for (String suffix : new String[] {"", "_fr", "_cs", "_es"}) {
                    Properties table = new Properties();
                    // Each table is loaded from the test class's package under its base name plus
                    // "", "_fr", "_cs" or "_es", read as UTF-8.
                    table.load(new InputStreamReader(getClass().getResourceAsStream(m.group(2) + suffix + ".properties"), StandardCharsets.UTF_8));
                    assertTrue(m.group(2) + suffix + " lacks " + m.group(1), table.containsKey(m.group(1)));
                }
            }
        }
        // Guards against the pattern quietly matching nothing, which would let the loop above pass
        // without checking any key.
        assertTrue(keys > 60);
        assertEquals("No Such Key", LocalizedText.getText("No_Such_Key", LocalizedText.menuLabels));
        // An unknown key turns its underscores into spaces, so "No_Such_Key" reads as "No Such
        // Key", and it does so even with a null table.
        assertEquals("No Such Key", LocalizedText.getText("No_Such_Key", null));
    }

    @Test
    public void misspeltWordIsUnderlinedItsPopupOffersCorrectionsAndADictionaryChangeIsLogged() throws Exception {
        JDialog wizard = TestSupport.onEdt(() -> {
            JDialog dialog = new JDialog(frame, "Wizard");
            dialog.add(new WizardPanel2DP());
            dialog.pack();
            dialog.setVisible(true);
            return dialog;
        });
        JTextField field = TestSupport.find(wizard, JTextField.class, f -> true);
        TestSupport.onEdt(() -> field.setText("Hosue roof"));
        long end = System.currentTimeMillis() + 20000;
        // Highlighting happens some time after the text is set, so the field is polled until an
        // underline appears or the 20 seconds run out.
        while (TestSupport.onEdt(() -> underlined(field)).isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(200);
        }
        assertEquals(List.of("Hosue"), TestSupport.onEdt(() -> underlined(field)));
        List<String> corrections = TestSupport.onEdt(() -> {
            // The caret inside "Hosue" makes the popup offer corrections for that word, and only
            // menu items are collected from it.
            field.setCaretPosition(2);
            JPopupMenu popup = SpellChecker.createCheckerPopup();
            popup.show(field, 0, 0);
            List<String> items = new ArrayList<String>();
            for (int i = 0; i < popup.getComponentCount(); i++) {
                if (popup.getComponent(i) instanceof JMenuItem) {
                    items.add(((JMenuItem) popup.getComponent(i)).getText());
                }
            }
            popup.setVisible(false);
            wizard.dispose();
            return items;
        });
        assertTrue(corrections.toString(), corrections.contains("House"));

        List<String> logged = new ArrayList<String>();
        Handler handler = new Handler() {
            public void publish(LogRecord record) {
                logged.add(record.getMessage());
            }
            public void flush() {
            }
            public void close() {
            }
        };
        // The handler records the log messages so the dictionary change can be seen as a message
        // ending in "to it".
        MainFrame.log.addHandler(handler);
        System.gc();
        JMenu dictionaries = TestSupport.find(frame.getJMenuBar(), JMenu.class, m -> "Dictionary Language".equals(m.getText()));
        // The item is found by Italian's display name in the default locale, the same call the
        // menu uses for its labels.
        TestSupport.onEdt(() -> TestSupport.find(dictionaries, JMenuItem.class, i -> Locale.ITALIAN.getDisplayLanguage().equals(i.getText())).doClick());
        end = System.currentTimeMillis() + 20000;
        while (logged.stream().noneMatch(s -> s.endsWith("to it")) && System.currentTimeMillis() < end) {
            Thread.sleep(200);
        }
        MainFrame.log.removeHandler(handler);
        // The handler is removed first so later tests do not keep adding to this list.
        assertEquals(Locale.ITALIAN, SpellChecker.getCurrentLocale());
        assertTrue(logged.toString(), logged.stream().anyMatch(s -> s.endsWith("to it")));
    }

    @Test
    public void aTextFileIsRefusedAsALicenseAndChangesNothing() throws Exception {
        File text = new File(TMP, "license.txt");
        Files.writeString(text.toPath(), "Company=Any Company\nInspector=Any Inspector\nExpires=2099-01-01\n");
        // The chooser thread is joined after the dialog is read, so the test continues only once
        // the choice was made.
        Thread chooser = TestSupport.choose(text);
        String message = clickAndRead(itemWith(LoadLicenseListener.class), "Invalid License");
        chooser.join();
        assertTrue(message.contains("license.txt"));
        // A refused license must leave the demo values in place: both names stay "DEMO VERSION"
        // and no expiration date is set.
        assertEquals("DEMO VERSION", MainFrame.companyInfo.getCompanyName());
        assertEquals("DEMO VERSION", MainFrame.companyInfo.getInspectorName());
        assertNull(MainFrame.companyInfo.getExpirationDate());
    }

    @Test
    public void eachHelpItemOpensItsPageOrDialog() throws Exception {
        // No browser runs here: the launcher names the address it could not open.
        assertTrue(clickAndRead(itemWith(HelpDeskLinkListener.class), "Web Browser").contains("mailto:"));
        AbstractButton tutorials = TestSupport.find(frame.getContentPane(), AbstractButton.class,
                b -> b.getActionListeners().length > 0 && b.getActionListeners()[0] instanceof TutorialsListener);
        assertTrue(clickAndRead(tutorials, "Web Browser").contains("tutorials"));

        String about = clickAndRead(itemWith(ShowAboutDialogListener.class), "About ");
        // The About dialog's title is matched with its trailing space, as given to waitForDialog.
        assertTrue(about, about.contains("Version 3.0") && about.contains("Demo version"));

        TestSupport.onEdt(() -> itemWith(ShowWebBrowserListener.class).doClick());
        TemplateWriter news = frame.templateWriter;
        long end = System.currentTimeMillis() + 20000;
        // The page loads after the item is clicked, so this waits until the window shows and the
        // page text holds the heading.
        while (!TestSupport.onEdt(() -> news.isShowing() && news.page.getText().contains("Inspection news")) && System.currentTimeMillis() < end) {
            Thread.sleep(200);
        }
        assertTrue(TestSupport.onEdt(() -> news.isShowing() && news.page.getText().contains("Inspection news")));
        TestSupport.onEdt(() -> {
            news.address.setText(new File(TMP, "missing.html").toURI().toString());
            // Entering a missing file's URI makes the page show a "could not be loaded" message
            // instead of loading it.
            news.address.postActionEvent();
        });
        assertTrue(TestSupport.onEdt(() -> news.page.getText().contains("could not be loaded")));
    }

    static List<String> underlined(JTextField field) {
        List<String> words = new ArrayList<String>();
        for (Highlighter.Highlight h : field.getHighlighter().getHighlights()) {
            // Each highlight's offsets cut its word out of the field, so "Hosue roof" with one
            // highlight gives ["Hosue"].
            words.add(field.getText().substring(h.getStartOffset(), h.getEndOffset()));
        }
        return words;
    }

    static JMenuItem itemWith(Class<? extends ActionListener> listener) {
        return TestSupport.find(frame.getJMenuBar(), JMenuItem.class,
                i -> i.getActionListeners().length > 0 && listener.isInstance(i.getActionListeners()[0]));
    }

    /**
     * Clicks the button, waits for the message dialog with the given title, reads its message and
     * closes it.
     */
    static String clickAndRead(AbstractButton button, String title) throws Exception {
        AtomicReference<String> message = new AtomicReference<String>("");
        // Started before the click because doClick on the event thread blocks while the modal
        // dialog is open; the dialog keeps dispatching events, so the dispose below still runs.
        Thread reader = new Thread(() -> {
            try {
                JDialog dialog = TestSupport.waitForDialog(title);
                // String.valueOf turns a null message into "null"; if waiting fails, the exception
                // is printed and "" is returned.
                message.set(String.valueOf(TestSupport.find(dialog, JOptionPane.class, p -> true).getMessage()));
                TestSupport.onEdt(dialog::dispose);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        reader.start();
        TestSupport.onEdt(() -> button.doClick());
        reader.join();
        return message.get();
    }
}
