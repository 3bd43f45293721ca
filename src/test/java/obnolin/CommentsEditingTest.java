/*
 * UI tests that start the program once and then drive Edit Comments mode and the toolbar's Cut,
 * Copy and Paste. Buttons are found by their text, and results are checked by reading list models.
 * Swing work goes through TestSupport.onEdt. Dialogs are answered by threads from
 * TestSupport.answer, which the test joins. The @Before step leaves Edit Comments mode and empties
 * the static ClipboardActions state, so each test starts in normal mode with nothing to paste,
 * whatever order the tests run in. The expected lists are the comments each named section starts
 * with.
 */
package obnolin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Edit Comments mode (add, remove, move, sort, row toggling, photo view) and the toolbar's Cut,
 * Copy and Paste of comments between sections.
 */
public class CommentsEditingTest {

    static MainFrame frame;

    @BeforeClass
    public static void startProgram() throws Exception {
        // The company file is removed before start-up, so the program starts without a saved
        // company file whatever an earlier run left.
        new File("Data/CompanyInfo.enc").delete();
        frame = TestSupport.start();
    }

    @Before
    public void leaveModeAndEmptyClipboard() throws Exception {
        TestSupport.onEdt(() -> {
            // The button is a toggle. Clicking it only when it is selected turns the mode off and
            // never turns it on for a test that did not enter it.
            if (frame.editCommentsButton.isSelected()) {
                frame.editCommentsButton.doClick();
            }
        });
        // Both clipboard lists and the source panel are reset, so a paste sees neither items nor a
        // source panel left over from an earlier test.
        ClipboardActions.clipboard[0] = new ArrayList();
        ClipboardActions.clipboard[1] = new ArrayList();
        ClipboardActions.panel = null;
    }

    static DamagePanel panel(String name) {
        // Searches the static list of all damage panels by panelName. A missing name fails the
        // test with AssertionError instead of returning null.
        for (Object panel : DamagePanel.panels) {
            if (((DamagePanel) panel).panelName.equals(name)) {
                return (DamagePanel) panel;
            }
        }
        throw new AssertionError("no damage panel " + name);
    }

    static CommentsPanel commentsPanel(DamagePanel panel) {
        // The predicate accepts any match, so this is the first CommentsPanel found inside the
        // damage panel.
        return TestSupport.find(panel, CommentsPanel.class, p -> true);
    }

    static void showPage(String paneId) throws Exception {
        // Menu items are matched by component name, not by label, so paneId must be the item's
        // name.
        TestSupport.onEdt(() -> TestSupport.find(frame.getJMenuBar(), JMenuItem.class, i -> paneId.equals(i.getName())).doClick());
    }

    static void click(JComponent root, String text) throws Exception {
        TestSupport.onEdt(() -> TestSupport.find(root, AbstractButton.class, b -> text.equals(b.getText())).doClick());
    }

    /**
     * A mouse press in the list, as a user's click, which makes its panel the one cut from or
     * pasted into.
     */
    static void pressIn(JList list) throws Exception {
        // A press with no modifiers at (1,1), with a click count of 1 and no popup trigger. It is
        // dispatched straight to the list, so the list's mouse listeners run as they would for a
        // real press.
        TestSupport.onEdt(() -> list.dispatchEvent(new MouseEvent(list, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), 0, 1, 1, 1, false)));
    }

    static List<Object> items(JList list) throws Exception {
        // The model is copied on the event thread, so the result is a snapshot that later edits do
        // not change.
        return TestSupport.onEdt(() -> {
            List<Object> values = new ArrayList<Object>();
            for (int i = 0; i < list.getModel().getSize(); i++) {
                values.add(list.getModel().getElementAt(i));
            }
            return values;
        });
    }

    @Test
    public void editCommentsModeAddsMovesSortsAndLeavingShowsTheEdits() throws Exception {
        DamagePanel roof = panel("Roof Covering");
        showPage("Roof");
        TestSupport.onEdt(() -> frame.editCommentsButton.doClick());
        CommentsPanel comments = commentsPanel(roof);
        assertTrue(TestSupport.onEdt(() -> comments.isShowing() && !roof.itemList.isShowing()));

        // Three getParent steps go from list to viewport to scroll pane, then to the column panel
        // that holds the list together with its text field and buttons.
        JComponent itemColumn = (JComponent) comments.itemList.getParent().getParent().getParent();
        TestSupport.onEdt(() -> TestSupport.find(itemColumn, JTextField.class, f -> true).setText("Cracked tiles"));
        click(itemColumn, "Add");
        TestSupport.onEdt(() -> comments.itemList.setSelectedIndices(new int[] {2, 4}));
        // Before the move the list reads Missing shingles, Damaged flashing, Moss growth, Sagging
        // ridge, Cracked tiles. Rows 2 and 4 each swap with the row above, and the selection
        // follows them. The Remove step proves this by taking out exactly those two comments.
        click(itemColumn, "Move Up");
        assertEquals(Arrays.asList("Missing shingles", "Moss growth", "Damaged flashing", "Cracked tiles", "Sagging ridge"), items(comments.itemList));
        click(itemColumn, "Remove");
        assertEquals(Arrays.asList("Missing shingles", "Damaged flashing", "Sagging ridge"), items(comments.itemList));
        TestSupport.onEdt(() -> comments.itemList.setSelectedIndices(new int[] {1, 2}));
        // Row 2 is already last, so the block of rows 1 and 2 cannot move down and the order stays
        // the same.
        click(itemColumn, "Move Down");
        assertEquals(Arrays.asList("Missing shingles", "Damaged flashing", "Sagging ridge"), items(comments.itemList));

        Thread answer = TestSupport.answer("Hold on!", "Yes");
        // The click is queued with invokeLater rather than run through onEdt, so the test thread
        // goes straight on to answer.join() without waiting for the click to return.
        SwingUtilities.invokeLater(() -> TestSupport.find(comments, AbstractButton.class, b -> "Sort".equals(b.getText())).doClick());
        answer.join();
        // After Sort the other list is in alphabetical order.
        assertEquals(Arrays.asList("Have a licensed roofer evaluate and repair.", "The roof covering is approximately <<age>> years old.",
                "The roof covering is in <<condition>> condition."), items(comments.otherItemList));
        JComponent otherColumn = (JComponent) comments.otherItemList.getParent().getParent().getParent();
        TestSupport.onEdt(() -> comments.otherItemList.setSelectedIndices(new int[] {0, 1}));
        // Row 0 is in the selection, so the top comment stays first.
        click(otherColumn, "Move Up");
        assertEquals("Have a licensed roofer evaluate and repair.", items(comments.otherItemList).get(0));

        TestSupport.onEdt(() -> frame.editCommentsButton.doClick());
        assertTrue(TestSupport.onEdt(() -> roof.itemList.isShowing() && !comments.isShowing()));
        // Leaving the mode shows the normal lists, and they carry the edits made in the comments
        // panel.
        assertEquals(Arrays.asList("Missing shingles", "Damaged flashing", "Sagging ridge"), items(roof.itemList));
        assertEquals("Have a licensed roofer evaluate and repair.", roof.getTableInfo().getNarratives().get(0));
    }

    @Test
    public void rowClicksToggleAndAClickWithinTenMillisecondsIsIgnored() throws Exception {
        TestSupport.onEdt(() -> frame.editCommentsButton.doClick());
        CommentsPanel comments = commentsPanel(panel("Gutters"));
        // Rows 0 and 2 are each clicked well after the previous click, so each click adds its row
        // to the selection.
        clickRow(comments, 0, true);
        clickRow(comments, 2, true);
        assertEquals(2, (int) TestSupport.onEdt(() -> comments.itemList.getSelectedIndices().length));
        // A third late click on row 0 toggles it off and leaves only row 2 selected.
        clickRow(comments, 0, true);
        assertEquals(2, (int) TestSupport.onEdt(() -> comments.itemList.getSelectedIndex()));
        // A click right after the previous one is ignored, so row 0 stays unselected.
        clickRow(comments, 0, false);
        assertEquals(2, (int) TestSupport.onEdt(() -> comments.itemList.getSelectedIndex()));
        assertFalse(TestSupport.onEdt(() -> comments.itemList.isSelectedIndex(0)));
    }

    /**
     * A click on a row, long after the last one or right after it.
     */
    static void clickRow(CommentsPanel comments, int row, boolean late) throws Exception {
        TestSupport.onEdt(() -> {
            // new Date(0) puts the last click at the epoch, far in the past. new Date() puts it at
            // this moment, so the next selection change counts as coming right after it.
            comments.lastClickTime = late ? new Date(0) : new Date();
            comments.itemList.setSelectionInterval(row, row);
        });
    }

    @Test
    public void photoViewShowsThePhotosFiledUnderThePanel() throws Exception {
        File image = new File(Main.tempDirectory, "comments-test.png");
        // A blank 40 by 30 PNG is written to the temp directory and filed under Siding through
        // PhotoInfo. It is the one photo the view should find.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", image);
        PhotoInfo photo = new PhotoInfo();
        photo.setFileName(image.getPath());
        photo.setSection("Siding");
        PhotoData.photos.add(photo);
        showPage("Exterior");
        TestSupport.onEdt(() -> frame.editCommentsButton.doClick());
        CommentsPanel comments = commentsPanel(panel("Siding"));

        TestSupport.onEdt(() -> comments.photoToggle.doClick());
        // Waits half a second after the toggle before the labels are inspected.
        Thread.sleep(500);
        // Exactly one showing label has an icon 160 pixels wide, so the 40-pixel-wide image is
        // shown at that width.
        assertTrue(TestSupport.onEdt(() -> !comments.itemList.isShowing()
                && TestSupport.findAll(comments.cardPanel, JLabel.class, l -> l.isShowing() && l.getIcon() != null && l.getIcon().getIconWidth() == 160).size() == 1));
        TestSupport.onEdt(() -> comments.photoToggle.doClick());
        assertTrue(TestSupport.onEdt(() -> comments.itemList.isShowing()));
        // The photo is taken out of the shared static list so later tests do not see it.
        PhotoData.photos.remove(photo);
    }

    @Test
    public void cutTwoCommentsAndPasteThemIntoAnotherSection() throws Exception {
        DamagePanel gutters = panel("Gutters");
        DamagePanel kitchen = panel("Kitchen Appliances");
        // The press marks the gutters list as the cut source. Cutting rows 0 and 2 of its three
        // comments leaves only the middle one.
        pressIn(gutters.itemList);
        TestSupport.onEdt(() -> gutters.itemList.setSelectedIndices(new int[] {0, 2}));
        TestSupport.onEdt(() -> frame.cutButton.doClick());
        assertEquals(Arrays.asList("Leaking seams"), items(gutters.itemList));

        // The press is in the kitchen narrative list, yet the cut comments land at the end of its
        // item list. The paste goes to the same kind of list they were cut from, not to the list
        // that was pressed.
        pressIn(kitchen.narrativeList);
        TestSupport.onEdt(() -> frame.pasteButton.doClick());
        List<Object> pasted = items(kitchen.itemList);
        assertEquals(Arrays.asList("Loose gutters", "Downspouts discharge near foundation"), pasted.subList(pasted.size() - 2, pasted.size()));
    }

    @Test
    public void copyLeavesTheSourceAndNothingSelectedOrCopiedIsRefused() throws Exception {
        DamagePanel siding = panel("Siding");
        DamagePanel roof = panel("Roof Covering");
        // The clipboard was emptied by the @Before step, so Paste is refused with the Nothing To
        // Paste dialog.
        Thread answer = TestSupport.answer("Nothing To Paste", "OK");
        SwingUtilities.invokeLater(() -> frame.pasteButton.doClick());
        answer.join();

        pressIn(siding.narrativeList);
        // A pressed list with nothing selected makes Copy show the Nothing Selected dialog.
        TestSupport.onEdt(() -> siding.narrativeList.clearSelection());
        answer = TestSupport.answer("Nothing Selected", "OK");
        SwingUtilities.invokeLater(() -> frame.copyButton.doClick());
        answer.join();

        TestSupport.onEdt(() -> siding.narrativeList.setSelectedIndex(1));
        TestSupport.onEdt(() -> frame.copyButton.doClick());
        // Copy does not remove anything: the siding narratives still number two.
        assertEquals(2, items(siding.narrativeList).size());
        pressIn(roof.itemList);
        // before is the old size, so it is the index of the first pasted entry. The copied
        // narrative goes to the roof narratives even though the press was in the roof item list.
        int before = items(roof.narrativeList).size();
        TestSupport.onEdt(() -> frame.pasteButton.doClick());
        assertEquals("Seal the gaps to keep water out.", items(roof.narrativeList).get(before));
        assertFalse(items(roof.itemList).contains("Seal the gaps to keep water out."));
    }
}
