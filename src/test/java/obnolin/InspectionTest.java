/*
 * Drives the inspection file commands by calling MainFrame's handlers on the event thread, with
 * TestSupport supplying the file chooser's choice and the replies to the dialogs those handlers
 * raise. One frame, kept in a static field, serves every test, so setUp resets the inputs instead:
 * it empties Client Data and deletes the stored company info before each test. The save and open
 * helpers arrange the chosen file and an optional dialog answer first and only then run the
 * handler, because the handler is what shows them.
 */
package obnolin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.WindowEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipFile;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.Test;

/**
 * Client information, Save Inspection, Open Inspection and Exit, through MainFrame's own handlers.
 */
public class InspectionTest {

    /**
     * Started on the first setUp and shared by all tests; the panels read below are static, so
     * values one test leaves behind stay visible to the next.
     */
    private static MainFrame frame;
    private final File clientData = new File("Client Data");

    @Before
    public void setUp() throws Exception {
        TestSupport.delete(clientData);
        // Deleted before each test so that the closing test can show the close path writes it
        // again.
        new File("Data/CompanyInfo.enc").delete();
        if (frame == null) {
            frame = TestSupport.start();
        }
        clientData.mkdirs();
    }

    /**
     * Resolves a name inside Client Data as an absolute path; saving "a" produces "a.hzf" beside
     * it, which the first test then opens.
     */
    private static File hzf(String name) {
        return new File("Client Data", name).getAbsoluteFile();
    }

    /**
     * Returns saveInspection's result: true when the file was written, false when a bad name or a
     * declined replace stopped it, as the tests below expect.
     */
    private static boolean save(File file, String dialog, String button) throws Exception {
        TestSupport.choose(file);
        if (dialog != null) {
            TestSupport.answer(dialog, button);
        }
        return TestSupport.onEdt(() -> frame.saveInspection(null));
    }

    private static void open(File file, String dialog) throws Exception {
        TestSupport.choose(file);
        if (dialog != null) {
            TestSupport.answer(dialog, "OK");
        }
        TestSupport.onEdt(() -> frame.openClient(null));
    }

    @Test
    public void savedInspectionOpensWithEveryValue() throws Exception {
        // Clicking Add with rating box 0 and narrative 0 selected adds exactly one narrative,
        // which the next assertion confirms before anything is saved.
        TestSupport.onEdt(() -> {
            ClientInfoPanel.firstNameField.setText("Ann");
            ClientInfoPanel.lastName2Field.setText("Lee");
            ClientInfoPanel.addressField.setText("1 Elm St");
            ClientInfoPanel.stateCombo.setSelectedItem("CA");
            ClientInfoPanel.agentCombo.addItem("Pat Agent");
            ClientInfoPanel.agentCombo.setSelectedItem("Pat Agent");
            ClientInfoPanel.sqftField.setText("1800");
            ClientInfoPanel.otherInfoField.setText("Vacant\nkeys at office");
            ClientInfoPanel.inspectionDatePicker.setSelectedDate(2023, 3, 15);
            DamagePanel damage = (DamagePanel) DamagePanel.panels.get(0);
            damage.ratingSelector.checkBoxes[0].setSelected(true);
            damage.narrativeList.setSelectedIndex(0);
            TestSupport.find(damage, JButton.class, b -> b.getText().equals("Add")).doClick();
            ((SelectionPanel) SelectionPanel.panels.get(0)).optionList.setSelectedIndex(0);
        });
        // The damage info and the option are captured before saving, so the reopened values are
        // compared with exactly these.
        DamagePanelInfo damageBefore = ((DamagePanel) DamagePanel.panels.get(0)).getInfo();
        assertEquals(1, damageBefore.getNarratives().size());
        Object option = ((SelectionPanel) SelectionPanel.panels.get(0)).optionModel.get(0);

        assertTrue(save(hzf("a"), null, null));
        List<String> entries = new ArrayList<String>();
        try (ZipFile zip = new ZipFile(hzf("a.hzf"))) {
            zip.stream().forEach(e -> entries.add(e.getName()));
        }
        // Only these eight entries are required to be present; any extra entries in the archive do
        // not fail the check.
        assertTrue(entries.containsAll(List.of("ClientInfo.xml", "DamagePanels.xml", "SelectionPanels.xml",
                "PhotoInfo.xml", "Inserts.xml", "Appliances.xml", "EarthquakeInfo.xml", "TabbedPanes.tpl")));

        // Everything is cleared first, so the assertions after open can pass only if the values
        // came back from the file.
        TestSupport.onEdt(() -> {
            MainFrame.clientInfoPanel.clearFields();
            DamagePanel damage = (DamagePanel) DamagePanel.panels.get(0);
            damage.ratingSelector.setSelections(new boolean[0]);
            damage.narratives.clear();
            ((SelectionPanel) SelectionPanel.panels.get(0)).optionList.clearSelection();
        });
        assertEquals("", ClientInfoPanel.firstNameField.getText());

        open(hzf("a.hzf"), null);
        assertEquals("Ann", ClientInfoPanel.firstNameField.getText());
        assertEquals("Lee", ClientInfoPanel.lastName2Field.getText());
        assertEquals("1 Elm St", ClientInfoPanel.addressField.getText());
        assertEquals("CA", ClientInfoPanel.stateCombo.getSelectedItem());
        assertEquals("Pat Agent", ClientInfoPanel.agentCombo.getSelectedItem());
        assertEquals("1800", ClientInfoPanel.sqftField.getText());
        assertEquals("Vacant\nkeys at office", ClientInfoPanel.otherInfoField.getText());
        // The date was set with month 3 and reads back as 03/15/2023, so the picker's month
        // argument counts from 1.
        assertEquals("03/15/2023", ClientInfoPanel.inspectionDatePicker.getSelectedDate());
        DamagePanelInfo damageAfter = ((DamagePanel) DamagePanel.panels.get(0)).getInfo();
        assertArrayEquals(damageBefore.getRatings(), damageAfter.getRatings());
        assertEquals(damageBefore.getNarratives(), damageAfter.getNarratives());
        assertEquals(Collections.singletonList(option),
                ((SelectionPanel) SelectionPanel.panels.get(0)).optionList.getSelectedValuesList());
        assertTrue(frame.getTitle().contains("a.hzf"));
    }

    @Test
    public void saveRefusesBadNamesAndAsksBeforeReplacing() throws Exception {
        // Colon, ampersand, apostrophe, hash and a double space are each refused with "Invalid
        // File Name", and no .hzf is left behind.
        for (String name : new String[] {"a:b", "a&b", "a'b", "a#b", "a  b"}) {
            assertFalse(name, save(hzf(name), "Invalid File Name", "OK"));
            assertFalse(name, hzf(name + ".hzf").exists());
        }
        File other = hzf("other.hzf");
        other.createNewFile();
        // other.hzf exists but is empty, so a length of 0 afterwards proves that answering No left
        // it untouched.
        assertFalse(save(other, "Are you sure?", "No"));
        assertEquals(0, other.length());
        // No reply is arranged for this save; this thread waits for the confirm dialog and closes
        // its window instead, which must count as a refusal just like No.
        Thread close = new Thread(() -> {
            try {
                JDialog sure = TestSupport.waitForDialog("Are you sure?");
                SwingUtilities.invokeAndWait(() -> sure.dispatchEvent(new WindowEvent(sure, WindowEvent.WINDOW_CLOSING)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        close.start();
        assertFalse(save(other, null, null));
        assertEquals(0, other.length());
        assertTrue(save(other, "Are you sure?", "Yes"));
        assertTrue(other.length() > 0);
    }

    @Test
    public void openRefusesOtherFilesAndMissingOnes() throws Exception {
        TestSupport.onEdt(() -> ClientInfoPanel.firstNameField.setText("Kept"));
        File text = hzf("notes.txt");
        text.createNewFile();
        open(text, "Invalid File Type");
        // Both refusals are dismissed with OK; the name typed earlier must survive, so neither
        // failed open touched the client information.
        open(hzf("gone.hzf"), "Inspection Doesn't Exist!");
        assertEquals("Kept", ClientInfoPanel.firstNameField.getText());
    }

    @Test
    public void closingAsksAndCancelKeepsTheProgramOpen() throws Exception {
        // Cancel is arranged before the close event, because the close handler asks "Select an
        // Option" while that event is being dispatched.
        TestSupport.answer("Select an Option", "Cancel");
        TestSupport.onEdt(() -> frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING)));
        assertTrue(frame.isShowing());
        // The file deleted in setUp exists again, so the close path stores the company info even
        // when the close is cancelled.
        assertTrue(new File("Data/CompanyInfo.enc").exists());
    }
}
