/*
 * Runs against one program started once for the class, with section menus, template files and
 * damage panels reached through the static DamagePanel.panels list and MainFrame.templateInfo, so
 * tests that add rows, change ratings or open another template leave those changes for any test
 * that runs after them. Modal dialogs such as the template chooser, the comment editors and error
 * messages are opened on the event thread. A helper thread waits for each one by title, fills it
 * in inside invokeAndWait and presses a button, and join waits for that answer. The comment
 * editors are opened by double clicks sent straight to the list's mouse listeners, and assertions
 * come after an empty onEdt call so that queued updates have run.
 */
package obnolin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Point;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Templates and section pages: Open and Save Template, the template's menus and pages, the damage
 * panels' lists and editors.
 */
public class TemplateTest {

    /**
     * The program window, shared by every test of the class.
     */
    static MainFrame frame;

    @BeforeClass
    public static void startProgram() throws Exception {
        // Deleted first, so its existence after Save shows that Save wrote it.
        new File("Data/Other.tpz").delete();
        frame = TestSupport.start();
    }

    /**
     * Linear search of the shared panel list by panelName; throws AssertionError when no panel has
     * the name.
     */
    static DamagePanel panel(String name) {
        for (Object panel : DamagePanel.panels) {
            if (((DamagePanel) panel).panelName.equals(name)) {
                return (DamagePanel) panel;
            }
        }
        throw new AssertionError("no damage panel " + name);
    }

    /**
     * Answers the template chooser: picks a listed template (or none), fills the file name and
     * presses the button.
     */
    static Thread answerChooser(String title, String pick, String fileName, String button) {
        // A thread of its own, because the caller opens the modal chooser on the event thread and
        // blocks until it closes.
        Thread thread = new Thread(() -> {
            try {
                JDialog dialog = TestSupport.waitForDialog(title);
                // invokeAndWait can still run while the modal chooser is open, because a modal
                // dialog keeps dispatching events.
                SwingUtilities.invokeAndWait(() -> {
                    TemplateChooser chooser = TestSupport.find(dialog, TemplateChooser.class, c -> true);
                    if (pick != null) {
                        // A null pick leaves the list without a selection, which the
                        // refused-choice test relies on.
                        chooser.templateList.setSelectedValue(pick, false);
                    }
                    if (fileName != null) {
                        // The file name box is taken to be the first editable text field in the
                        // chooser.
                        TestSupport.find(chooser, JTextField.class, f -> f.isEditable()).setText(fileName);
                    }
                    TestSupport.find(dialog, AbstractButton.class, b -> button.equals(b.getText())).doClick();
                });
            } catch (Exception e) {
                // A failure here is only printed; join still returns and the test's own assertions
                // report it.
                e.printStackTrace();
            }
        });
        thread.start();
        return thread;
    }

    static String messageOf(String title) throws Exception {
        JDialog dialog = TestSupport.waitForDialog(title);
        // The JOptionPane's message is read as text, then the dialog is disposed so that it does
        // not stay on screen for later waits.
        String text = TestSupport.onEdt(() -> TestSupport.find(dialog, JOptionPane.class, p -> true).getMessage().toString());
        TestSupport.onEdt(dialog::dispose);
        return text;
    }

    @Test
    public void templateMenusShowTheirSectionPages() throws Exception {
        // Index 4 is the fifth menu, after File, Edit, Internet and Report Settings.
        JMenu outside = TestSupport.onEdt(() -> frame.getJMenuBar().getMenu(4));
        assertEquals("Outside", outside.getText());
        JMenuItem roof = TestSupport.onEdt(() -> outside.getItem(0));
        TestSupport.onEdt(() -> roof.doClick());
        assertTrue(TestSupport.onEdt(() -> panel("Roof Covering").isShowing()));
        assertTrue(frame.getTitle().endsWith("Roof"));
        // Four items in the Roof Covering list as loaded.
        assertEquals(4, panel("Roof Covering").itemModel.size());
    }

    @Test
    public void savedTemplateOpensWithItsListsAndRatings() throws Exception {
        TestSupport.onEdt(() -> {
            // Both edits are made in memory only, so after the save they live only in Other.tpz.
            panel("Gutters").itemModel.addElement("Gutter guard missing");
            MainFrame.templateInfo.getRatingNames().set(3, "Deficient");
        });
        Thread answer = answerChooser("Save Your Template", null, "Other", "Save");
        // onEdt returns once the chooser and save have finished; the answer thread presses Save
        // meanwhile.
        TestSupport.onEdt(() -> frame.saveTemplateAction(null));
        answer.join();
        assertTrue(new File("Data/Other.tpz").exists());

        answer = answerChooser("Select A Template", "DefaultTemplate.tpz", null, "Open");
        TestSupport.onEdt(() -> frame.openTemplate(null));
        answer.join();
        // Opening the default template drops the added row (3 items) and restores "Repair", which
        // shows that opening replaces the in-memory edits.
        assertEquals(3, panel("Gutters").itemModel.size());
        assertEquals("Repair", MainFrame.templateInfo.getRatingNames().get(3));

        answer = answerChooser("Select A Template", "Other.tpz", null, "Open");
        TestSupport.onEdt(() -> frame.openTemplate(null));
        answer.join();
        assertEquals("Gutter guard missing", panel("Gutters").itemModel.lastElement());
        // The fourth rating checkbox takes its label from the reopened template's rating names.
        assertEquals("Deficient", panel("Gutters").ratingSelector.checkBoxes[3].getText());
        List<String> menus = TestSupport.onEdt(() -> {
            List<String> names = new ArrayList<String>();
            for (int i = 0; i < frame.getJMenuBar().getMenuCount(); i++) {
                names.add(frame.getJMenuBar().getMenu(i).getText());
            }
            return names;
        });
        assertEquals(List.of("File", "Edit", "Internet", "Report Settings", "Outside", "Inside", "About"), menus.subList(0, 7));
        // Opening a template rebuilds the menus instead of adding more: still exactly seven.
        assertEquals(7, menus.size());
    }

    @Test
    public void badTemplateChoicesAreRefused() throws Exception {
        // Not joined: messageOf waits for the error message that follows.
        answerChooser("Select A Template", null, null, "Open");
        // invokeLater, because the error message is modal and would block an onEdt call until
        // dismissed.
        SwingUtilities.invokeLater(() -> frame.openTemplate(null));
        assertEquals("No template was selected!", messageOf("Error"));

        answerChooser("Save Your Template", null, "a:b", "Save");
        SwingUtilities.invokeLater(() -> frame.saveTemplateAction(null));
        assertEquals("File name cannot contain a :", messageOf("Invalid File Name"));
        // A name with a colon is refused, and no file is written.
        assertFalse(new File("Data/a:b.tpz").exists());
    }

    @Test
    public void chosenCommentsAreRatedFilledAndReordered() throws Exception {
        DamagePanel roof = panel("Roof Covering");
        TestSupport.onEdt(() -> {
            // The first rating is checked, then row 0 of each list is moved into the chosen
            // comments and damage.
            roof.ratingSelector.checkBoxes[0].setSelected(true);
            roof.narrativeList.setSelectedIndex(0);
            roof.addChosen(roof.narratives);
            roof.itemList.setSelectedIndex(0);
            roof.addChosen(roof.damageModel);
        });
        assertTrue(roof.isChecked());
        // The summary is the chosen damage item, row 0 of the items.
        assertEquals("Missing shingles", roof.getSummary());

        Thread fill = new Thread(() -> {
            try {
                // Lower-case "comment": the narrative editor's title is "Enter Comment Text", and
                // waitForDialog matches titles case-sensitively with contains, so the two editors
                // are told apart.
                JDialog editor = TestSupport.waitForDialog("Enter comment text");
                SwingUtilities.invokeAndWait(() -> {
                    // Choosing "12" in the insert box fills the narrative's marker, giving
                    // "approximately 12 years old".
                    TestSupport.find(editor, InsertComboBox.class, b -> true).setSelectedItem("12");
                    TestSupport.find(editor, AbstractButton.class, b -> "OK".equals(b.getText())).doClick();
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        fill.start();
        doubleClick(roof.commentList, 0);
        fill.join();
        // An empty task on the event thread runs after every event queued before it, so the
        // editor's updates are done before the asserts.
        TestSupport.onEdt(() -> { });
        assertEquals("The roof covering is approximately 12 years old.", roof.narratives.get(0));
        // With the number "3", the first chosen comment is written as "3.1 " followed by its text.
        assertEquals("3.1 The roof covering is approximately 12 years old.", roof.getCommentText("3"));

        TestSupport.onEdt(() -> {
            roof.itemList.setSelectedIndices(new int[] {1, 2});
            // Rows 1 and 2 move up together: Missing shingles, Damaged flashing, Moss growth,
            // Sagging ridge becomes Damaged flashing, Moss growth, Missing shingles, Sagging
            // ridge.
            new MoveUpListener(roof).actionPerformed(null);
        });
        assertEquals(List.of("Damaged flashing", "Moss growth", "Missing shingles", "Sagging ridge"),
                List.of(roof.itemModel.toArray()));
        // The last two rows have nowhere to go and keep their places and selection.
        TestSupport.onEdt(() -> {
            roof.itemList.setSelectedIndices(new int[] {2, 3});
            new MoveDownListener(roof).actionPerformed(null);
        });
        assertEquals(List.of("Damaged flashing", "Moss growth", "Missing shingles", "Sagging ridge"),
                List.of(roof.itemModel.toArray()));
        // The selection stays on rows 2 and 3.
        assertEquals(List.of(2, 3), List.of(roof.itemList.getSelectedIndices()[0], roof.itemList.getSelectedIndices()[1]));
    }

    /**
     * Both comment editors match a narrative with Windows line breaks to its boxes, and write
     * nothing for a box the user deleted.
     */
    @Test
    public void editorsKeepLineBreaksAndSkipDeletedBoxes() throws Exception {
        DamagePanel gutters = panel("Gutters");
        // A Windows line break and two insert markers, so that each editor must match its boxes
        // across "\r\n".
        String narrative = "Roof\r\n<<age>> years, <<condition>> condition.";
        TestSupport.onEdt(() -> {
            // Added to both the narrative list and the chosen narratives, so each editor can open
            // it at row 0; the finally block removes both so that later tests see the lists as
            // before.
            gutters.narrativeModel.add(0, narrative);
            gutters.narratives.add(0, narrative);
        });
        try {
            // First the narrative editor, then the comment editor, each with the second box
            // deleted and "12" chosen in the first.
            Thread edit = deleteSecondBoxAndChoose12("Enter Comment Text", gutters);
            doubleClick(gutters.narrativeList, 0);
            edit.join();
            edit = deleteSecondBoxAndChoose12("Enter comment text", gutters);
            doubleClick(gutters.commentList, 0);
            edit.join();
            TestSupport.onEdt(() -> { });
            // The narrative keeps the <<age>> marker rather than the chosen value. The deleted
            // <<condition>> box writes nothing, which leaves two spaces, and the line break comes
            // back as "\n".
            assertEquals("Roof\n<<age>> years,  condition.", gutters.narrativeModel.get(0));
            // The chosen comment gets the value 12 in place of the marker, and nothing for the
            // deleted box.
            assertEquals("Roof\n12 years,  condition.", gutters.narratives.get(0));
        } finally {
            TestSupport.onEdt(() -> {
                gutters.narrativeModel.remove(0);
                gutters.narratives.remove(0);
            });
        }
    }

    static Thread deleteSecondBoxAndChoose12(String title, DamagePanel panel) {
        Thread thread = new Thread(() -> {
            try {
                JDialog editor = TestSupport.waitForDialog(title);
                SwingUtilities.invokeAndWait(() -> {
                    try {
                        // A component in a JTextPane takes one character of the document, so
                        // removing one character at the box's tracked position deletes that box.
                        TestSupport.find(editor, JTextPane.class, p -> true).getDocument().remove(panel.insertBoxes.get(1).getPosition().getOffset(), 1);
                        panel.insertBoxes.get(0).setSelectedItem("12");
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // OK is pressed even after a failure, so the modal editor always closes
                        // and the test thread's join can return.
                        TestSupport.find(editor, AbstractButton.class, b -> "OK".equals(b.getText())).doClick();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        thread.start();
        return thread;
    }

    /**
     * Also uses the editor's text popup, which a right-click on a correctly spelt word shows in
     * place of the disabled spelling popup: Select All, then Copy and Paste move the typed prefix.
     */
    @Test
    public void narrativeEditorKeepsInsertMarkers() throws Exception {
        DamagePanel siding = panel("Siding");
        List<String> texts = new ArrayList<String>();
        Thread edit = new Thread(() -> {
            try {
                JDialog editor = TestSupport.waitForDialog("Enter Comment Text");
                SwingUtilities.invokeAndWait(() -> {
                    JTextPane text = TestSupport.find(editor, CommentEditor.class, c -> true).getTextPane();
                    try {
                        // A right-button press flagged as a popup trigger, at a spot near the
                        // start of the first word, opens the text popup.
                        text.dispatchEvent(new MouseEvent(text, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
                                InputEvent.BUTTON3_DOWN_MASK, 3, 3, 1, true, MouseEvent.BUTTON3));
                        // The open popup is the first element of the menu selection path.
                        JPopupMenu popup = (JPopupMenu) MenuSelectionManager.defaultManager().getSelectedPath()[0];
                        TestSupport.find(popup, JMenuItem.class, i -> "Select All".equals(i.getText())).doClick();
                        texts.add(text.getText());
                        // After Select All, the selected text must equal the whole text, which the
                        // test checks after the dialog closes.
                        texts.add(text.getSelectedText());
                        text.setCaretPosition(0);
                        // Moving the caret clears the selection, so the nine-character prefix is
                        // inserted at offset 0 and select(0, 9) covers exactly it.
                        text.replaceSelection("Overall: ");
                        text.select(0, 9);
                        TestSupport.find(popup, JMenuItem.class, i -> "Copy".equals(i.getText())).doClick();
                        // Cutting the prefix out and pasting it back at the caret checks that Copy
                        // put it on the clipboard.
                        text.replaceSelection("");
                        TestSupport.find(popup, JMenuItem.class, i -> "Paste".equals(i.getText())).doClick();
                    } finally {
                        TestSupport.find(editor, AbstractButton.class, b -> "OK".equals(b.getText())).doClick();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        edit.start();
        doubleClick(siding.narrativeList, 0);
        edit.join();
        TestSupport.onEdt(() -> { });
        assertEquals(texts.get(0), texts.get(1));
        // The pasted prefix is kept and the <<condition>> marker stays as text.
        assertEquals("Overall: The siding is in <<condition>> condition.", siding.narrativeModel.get(0));
    }

    @Test
    public void longEntriesGetWrappedTooltips() throws Exception {
        DamagePanel roof = panel("Roof Covering");
        TestSupport.onEdt(() -> {
            Point row = roof.narrativeList.indexToLocation(0);
            // The move event lands 2 pixels inside row 0, so the listener reads that row.
            new NarrativeTooltipListener(roof).mouseMoved(new MouseEvent(roof.narrativeList, MouseEvent.MOUSE_MOVED, 0, 0, row.x + 2, row.y + 2, 0, false));
        });
        assertTrue(roof.narrativeList.getToolTipText().startsWith("<html>The roof covering"));
        DamagePanel gutters = panel("Gutters");
        TestSupport.onEdt(() -> {
            Point row = gutters.itemList.indexToLocation(0);
            new ItemTooltipListener(gutters).mouseMoved(new MouseEvent(gutters.itemList, MouseEvent.MOUSE_MOVED, 0, 0, row.x + 2, row.y + 2, 0, false));
        });
        // A short item gets no tooltip; null and empty both count as none.
        assertEquals("", gutters.itemList.getToolTipText() == null ? "" : gutters.itemList.getToolTipText());
        // Twenty "word " strings, 100 characters in all, wrap into two lines joined by "<br>".
        assertEquals(2, DamagePanel.formatToolTip("word ".repeat(20)).split("<br>").length);
    }

    /**
     * Two presses on a row, as a double click reaches the list's listeners.
     */
    static void doubleClick(JList list, int index) throws Exception {
        // The row's location is read on the event thread, and each press is 3 pixels inside it.
        Point row = TestSupport.onEdt(() -> list.indexToLocation(index));
        for (int i = 0; i < 2; i++) {
            // Each press is posted with invokeLater, because a press may open a modal editor that
            // would block the test thread. Both presses carry click count 1 and come 120 ms apart,
            // so the listeners receive two separate presses rather than one event with a count of
            // 2.
            SwingUtilities.invokeLater(() -> {
                MouseEvent press = new MouseEvent(list, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), 0, row.x + 3, row.y + 3, 1, false, MouseEvent.BUTTON1);
                for (java.awt.event.MouseListener listener : list.getMouseListeners()) {
                    listener.mousePressed(press);
                }
            });
            Thread.sleep(120);
        }
    }
}
