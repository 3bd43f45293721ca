/*
 * Exercises the photo pages through their buttons and static state: PhotoPagePanel holds the pages
 * and the loaded photo copies, PhotoData.photos lists each slot's info in slot order, and
 * MainFrame.currentTemplateView is the tab set of pages. Before each test every photo is cleared
 * with the confirmation answered Yes, so a test starts with ten empty pages plus the Add Page tab.
 * Source images are written into a TemporaryFolder, and the program copies each chosen photo into
 * Main.tempDirectory. Dialogs are answered before the click that opens them, either through
 * TestSupport.answer or through inDialog's own waiting thread.
 */
package obnolin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.function.Consumer;

import javax.imageio.ImageIO;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.ProgressMonitor;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The Add/Review Photos card: pages and Add Page, a slot's photo and its settings, bulk import,
 * clear all and the photo text font.
 */
public class PhotosTest {

    /**
     * Holds the source images; each chosen photo is copied elsewhere by the program, so removing
     * these does not affect the slots.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    static MainFrame frame;

    @BeforeClass
    public static void startProgram() throws Exception {
        new File("Data/CompanyInfo.enc").delete();
        TestSupport.delete(new File("Client Data"));
        frame = TestSupport.start();
    }

    @Before
    public void clearPhotos() throws Exception {
        // Yes is arranged first because clearAllPhotos(true) asks "Clear All Photos?" before it
        // deletes anything.
        TestSupport.answer("Clear All Photos?", "Yes");
        TestSupport.onEdt(() -> PhotoPagePanel.clearAllPhotos(true));
    }

    @Test
    public void photoCardHasTenPagesAndAddPageInsertsOneBeforeItself() throws Exception {
        JMenuItem item = TestSupport.find(frame.getJMenuBar(), JMenuItem.class, i -> "Add/Review Photos".equals(i.getText()));
        TestSupport.onEdt(() -> item.doClick());
        PhotoReviewPanel pages = MainFrame.currentTemplateView;
        assertTrue(TestSupport.onEdt(pages::isShowing));
        // Ten photo pages plus the Add Page tab make 11 tabs, and the tenth page sits at index 9.
        assertEquals(11, pages.getTabCount());
        assertEquals("Photos 10", pages.getTitleAt(9));
        // Selecting the Add Page tab at index 10 inserts "Photos 11" there and moves Add Page to
        // 11, leaving 12 tabs with index 10 still selected.
        TestSupport.onEdt(() -> pages.setSelectedIndex(10));
        assertEquals(12, pages.getTabCount());
        assertEquals(10, pages.getSelectedIndex());
        assertEquals("Photos 11", pages.getTitleAt(10));
        assertEquals("Add Page", pages.getTitleAt(11));
        // Slot numbers run on across pages, so the first slot of the new eleventh page is numbered
        // 41.
        assertEquals(41, PhotoPagePanel.getPhotoPagePanel(10).firstSlot.slot);
    }

    @Test
    public void chosenPhotoIsCopiedListedInSlotOrderAndKeepsItsSettings() throws Exception {
        File image = image(folder.getRoot(), "a.png");
        PhotoData cover = PhotoPagePanel.getPhotoPagePanel(0).firstSlot;
        PhotoData second = PhotoPagePanel.getPhotoPagePanel(0).secondSlot;
        TestSupport.choose(image);
        TestSupport.onEdt(() -> second.chooseButton.doClick());
        TestSupport.choose(image);
        // The cover is filled after the second slot, yet the photo list below puts the cover
        // first, since it follows slot order and not the order of choosing.
        TestSupport.onEdt(() -> cover.chooseButton.doClick());
        assertEquals(new File(Main.tempDirectory), cover.file.getParentFile());
        // The same source chosen twice yields two separate copies in the temporary directory.
        assertNotEquals(cover.file, second.file);
        assertEquals(new HashSet<Object>(List.of(cover.file, second.file)), new HashSet<Object>(PhotoPagePanel.loadedPhotos));
        assertEquals(List.of(cover.info, second.info), PhotoData.photos);
        assertEquals(cover.file.getPath(), cover.info.getFileName());

        String panel = ((DamagePanel) DamagePanel.panels.get(0)).panelName;
        TestSupport.onEdt(() -> {
            cover.captionField.setText("Roof");
            // Putting the cover in the first damage panel's section makes getPhotos return it for
            // that panel name.
            cover.sectionBox.setSelectedItem(panel);
            cover.printAtEndCheck.doClick();
        });
        assertEquals("Roof", cover.info.getCaption());
        assertEquals(List.of(cover.info), PhotoData.getPhotos(panel));
        assertTrue(cover.info.getPrintPhotoAtEndOfReport());

        // A file that is no image is refused and the slot keeps its photo.
        File bad = folder.newFile("bad.png");
        // bad.png is an empty file, so it cannot be read as an image; the "Message" dialog is
        // dismissed with OK.
        File kept = second.file;
        TestSupport.answer("Message", "OK");
        TestSupport.choose(bad);
        TestSupport.onEdt(() -> second.chooseButton.doClick());
        assertEquals(kept, second.file);
        assertEquals(2, PhotoData.photos.size());

        File copy = cover.file;
        TestSupport.onEdt(() -> cover.removeButton.doClick());
        assertNull(cover.file);
        // Removing a photo deletes the copy and drops its info from the photo list.
        assertFalse(copy.exists());
        assertEquals(List.of(second.info), PhotoData.photos);
    }

    @Test
    public void slotsSurviveSaveAndOpenOfTheInspection() throws Exception {
        File image = image(folder.getRoot(), "a.png");
        PhotoPagePanel page = PhotoPagePanel.getPhotoPagePanel(0);
        TestSupport.onEdt(() -> {
            page.secondSlot.setFile(image);
            page.thirdSlot.setFile(image);
            page.secondSlot.captionField.setText("Front");
            page.secondSlot.useSelectionCheck.doClick();
        });
        File saved = new File("Client Data/photos.hzf").getAbsoluteFile();
        TestSupport.choose(saved);
        assertTrue(TestSupport.onEdt(() -> frame.saveInspection(null)));
        // An unreadable appliance list costs the appliances alone.
        try (FileSystem zip = FileSystems.newFileSystem(saved.toPath())) {
            // Overwriting Appliances.xml with an empty string inside the saved archive makes that
            // entry unreadable while the other entries stay intact.
            Files.writeString(zip.getPath("Appliances.xml"), "");
        }
        // The startup argument names the file to open, so no chooser is used; it is reset to "" so
        // later opens use the chooser again.
        Main.startupArg = saved.getPath();
        TestSupport.onEdt(() -> frame.openClient(null));
        Main.startupArg = "";
        PhotoPagePanel reopened = PhotoPagePanel.getPhotoPagePanel(0);
        // Opening rebuilds the pages, so the old page object is replaced and values must come from
        // the file.
        assertNotSame(page, reopened);
        // The blank cover stays blank, and each photo is back in its own slot.
        assertNull(reopened.firstSlot.file);
        PhotoData slot = reopened.secondSlot;
        assertEquals("Front", slot.captionField.getText());
        assertTrue(slot.info.getUseSelectionAsCaption());
        assertTrue(slot.file.exists());
        assertTrue(reopened.thirdSlot.file.exists());
        // Only the two filled slots return to the photo list, again in slot order.
        assertEquals(List.of(slot.info, reopened.thirdSlot.info), PhotoData.photos);
    }

    @Test
    public void bulkImportFillsFreeSlotsWithTheChosenBlanks() throws Exception {
        File dir = folder.newFolder("photos");
        for (int i = 0; i < 5; i++) {
            image(dir, "p" + i + ".jpg");
        }
        Files.writeString(new File(dir, "notes.txt").toPath(), "not a photo");
        // The options dialog is answered from its own thread before the click that opens it; the
        // "open slot" box is checked and OK pressed.
        inDialog("Bulk Import Options", d -> TestSupport.find(d, JCheckBox.class, c -> c.getText().contains("open slot")).setSelected(true));
        TestSupport.choose(dir);
        click("Bulk Import");
        long end = System.currentTimeMillis() + 20000;
        // Photos load in the background, so this waits until five are listed or the 20 seconds run
        // out.
        while (PhotoData.photos.size() < 5 && System.currentTimeMillis() < end) {
            Thread.sleep(100);
        }
        Thread.sleep(300);
        List<Integer> slots = new ArrayList<Integer>();
        for (Object photo : PhotoData.photos) {
            slots.add(((PhotoInfo) photo).getSlot());
        }
        // The cover is left blank, and a blank slot next to each photo.
        assertEquals(List.of(3, 5, 7, 9, 11), slots);
        assertNull(PhotoPagePanel.getPhotoPagePanel(0).firstSlot.file);
        assertEquals(5, PhotoPagePanel.loadedPhotos.size());
        // Tab 10 is still Add Page, so the ten pages held all five photos without adding one.
        assertEquals("Add Page", MainFrame.currentTemplateView.getTitleAt(10));
    }

    @Test
    public void cancelledImportStopsWithoutQuittingTheProgram() throws Exception {
        PhotoPagePanel.createImportOptionsPanel();
        // The import state is set directly: one file to load, one in total, with the options panel
        // created first.
        PhotoPagePanel.filesToAdd = new ArrayList(List.of(image(folder.getRoot(), "a.png")));
        PhotoPagePanel.totalFiles = 1;
        TestSupport.answer("Progress", "Cancel");
        TestSupport.onEdt(() -> {
            PhotoPagePanel.progressMonitor = new ProgressMonitor(frame, "Loading Photos", "", 1, 10);
            // Zero delays make the monitor pop up at the first progress step above its minimum of
            // 1, so setProgress(2) shows the dialog that the arranged Cancel answers.
            PhotoPagePanel.progressMonitor.setMillisToDecideToPopup(0);
            PhotoPagePanel.progressMonitor.setMillisToPopup(0);
            PhotoPagePanel.progressMonitor.setProgress(2);
        });
        long end = System.currentTimeMillis() + 20000;
        while (!PhotoPagePanel.progressMonitor.isCanceled() && System.currentTimeMillis() < end) {
            Thread.sleep(100);
        }
        // Run on this thread once the monitor reports cancelled: the loader must stop without
        // adding the photo and without closing the frame.
        new PhotoLoader().run();
        assertTrue(PhotoData.photos.isEmpty());
        assertTrue(TestSupport.onEdt(frame::isShowing));
    }

    @Test
    public void clearAllAsksThenDeletesThePhotosAndRebuildsTenPages() throws Exception {
        File image = image(folder.getRoot(), "a.png");
        PhotoData slot = PhotoPagePanel.getPhotoPagePanel(0).firstSlot;
        TestSupport.onEdt(() -> slot.setFile(image));
        // Selecting Add Page first adds an eleventh page, so clearing can be seen to rebuild back
        // to ten pages.
        TestSupport.onEdt(() -> MainFrame.currentTemplateView.setSelectedIndex(10));
        File copy = slot.file;
        TestSupport.answer("Clear All Photos?", "No");
        click("Clear All Photos");
        assertTrue(copy.exists());
        // Answering No keeps both the copied photo and the 12 tabs.
        assertEquals(12, MainFrame.currentTemplateView.getTabCount());

        TestSupport.answer("Clear All Photos?", "Yes");
        click("Clear All Photos");
        assertFalse(copy.exists());
        assertTrue(PhotoData.photos.isEmpty());
        assertTrue(PhotoPagePanel.loadedPhotos.isEmpty());
        // After Yes the copy is deleted, both photo lists are empty and the tabs return to 11: ten
        // pages plus Add Page.
        assertEquals(11, MainFrame.currentTemplateView.getTabCount());
        assertNull(PhotoPagePanel.getPhotoPagePanel(0).firstSlot.file);
    }

    @Test
    public void photoTextFontDialogSetsTheBackgroundColour() throws Exception {
        inDialog("Photo Text Font", d -> {
            TestSupport.find(d, FontEditPanel.class, p -> true);
            // The font dialog holds a FontEditPanel and a colour chooser; red is picked there and
            // stored as the photo font's background when OK is pressed.
            TestSupport.find(d, JColorChooser.class, c -> true).setColor(Color.RED);
        });
        click("Photo Text Font");
        assertEquals(Color.RED, MainFrame.companyInfo.getPhotoEditingFont().getBackgroundColor());
    }

    private static File image(File dir, String name) throws Exception {
        File file = new File(dir, name);
        // A 40 by 30 RGB image, all black, written as PNG when the name ends in "png" and as JPEG
        // otherwise.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), name.endsWith("png") ? "png" : "jpg", file);
        return file;
    }

    private static void click(String text) throws Exception {
        // Matches buttons on the card panel by their exact text and clicks them on the event
        // thread.
        TestSupport.onEdt(() -> TestSupport.find(MainFrame.cardPanel, JButton.class, b -> text.equals(b.getText())).doClick());
    }

    /**
     * From a thread of its own: waits for the dialog, acts on it, then clicks its OK button.
     */
    private static void inDialog(String title, Consumer<JDialog> action) {
        // A thread of its own is needed because the click that opens the dialog runs afterwards
        // and blocks until the dialog closes; errors are only printed.
        new Thread(() -> {
            try {
                JDialog dialog = TestSupport.waitForDialog(title);
                TestSupport.onEdt(() -> {
                    action.accept(dialog);
                    TestSupport.find(dialog, JButton.class, b -> "OK".equals(b.getText())).doClick();
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }
}
