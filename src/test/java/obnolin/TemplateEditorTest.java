/*
 * Drives the Edit Template dialog and TemplateEditor trees through plain Swing calls, then checks
 * the menus, damage panels and report sections rebuilt from the tree. The program is started once
 * for the class, and the first test changes the shared template state that MainFrame.templateInfo,
 * DamagePanel.panels and ReportSection hold. The other two tests build a TemplateEditor of their
 * own and check only its tree. Every action that opens a modal dialog runs through invokeLater or
 * on a helper thread from TestSupport.answer, because a modal dialog opened inside onEdt would
 * hold the test thread until it closed. The test thread then waits for the dialog by title and
 * answers it.
 */
package obnolin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.dnd.DnDConstants;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreePath;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Edit Template: the tree of menus, pages and panels, its drag and drop rules, rename, delete,
 * the new-section wizard, and the menus and pages rebuilt from the tree.
 */
public class TemplateEditorTest {

    /**
     * The program window, shared by every test of the class.
     */
    static MainFrame frame;

    @BeforeClass
    public static void startProgram() throws Exception {
        new File("Data/CompanyInfo.enc").delete();
        frame = TestSupport.start();
    }

    static List<Object> named(TemplateEditor editor, String name) {
        // preorderEnumeration visits a node before its subtree, so the list is in top-down tree
        // order and node() returns the first match from the top.
        List<Object> nodes = new ArrayList<Object>(Collections.list(editor.root.preorderEnumeration()));
        // Matches on toString, the label the tree shows; every node with that label is kept.
        nodes.removeIf(n -> !n.toString().equals(name));
        return nodes;
    }

    static DraggableTreeNode node(TemplateEditor editor, String name) {
        // Throws IndexOutOfBoundsException when no node has the name.
        return (DraggableTreeNode) named(editor, name).get(0);
    }

    static void select(TemplateEditor editor, DraggableTreeNode node) throws Exception {
        // getPath runs from the root to the node. The tests select a node before each wizard,
        // Rename and Delete.
        TestSupport.onEdt(() -> editor.tree.setSelectionPath(new TreePath(node.getPath())));
    }

    static void clickShowing(java.awt.Component root, String text) throws Exception {
        // Only showing buttons are searched, so a button with the same text on a hidden wizard
        // page is skipped; find takes the first in component order.
        TestSupport.onEdt(() -> TestSupport.find(root, AbstractButton.class, b -> b.isShowing() && text.equals(b.getText())).doClick());
    }

    /**
     * Runs the wizard: picks the layout, Next, fills the page's fields in order and Finish.
     */
    static JDialog runWizard(TemplateEditor editor, String layout, String... names) throws Exception {
        // invokeLater, not onEdt: the wizard is modal and would hold the caller until it closed.
        SwingUtilities.invokeLater(editor::showWizard);
        JDialog wizard = TestSupport.waitForDialog("New Section");
        TestSupport.onEdt(() -> TestSupport.find(wizard, JRadioButton.class, b -> layout.equals(b.getText())).doClick());
        clickShowing(wizard, "Next");
        TestSupport.onEdt(() -> {
            // The i-th name goes to the i-th showing field in component order, so the names must
            // follow the page's layout; with "2 Damage Panels", "Garage" becomes the menu item and
            // "Garage Door" and "Garage Floor" the damage panels, as the first test checks.
            List<JTextField> fields = TestSupport.findAll(wizard, JTextField.class, f -> f.isShowing());
            for (int i = 0; i < names.length; i++) {
                fields.get(i).setText(names[i]);
            }
        });
        // Finish is clicked asynchronously because it may open a modal message, such as Name
        // Missing or Name Taken, that would block an onEdt call.
        SwingUtilities.invokeLater(() -> TestSupport.find(wizard, AbstractButton.class, b -> b.isShowing() && "Finish".equals(b.getText())).doClick());
        // Gives the event thread time to run Finish before the caller checks whether the wizard
        // still shows.
        Thread.sleep(500);
        return wizard;
    }

    static List<String> menuItems(String menu) throws Exception {
        return TestSupport.onEdt(() -> {
            List<String> items = new ArrayList<String>();
            // Matches the menu by its text, not its component name.
            JMenu found = TestSupport.find(frame.getJMenuBar(), JMenu.class, m -> menu.equals(m.getText()));
            for (int i = 0; i < found.getItemCount(); i++) {
                items.add(found.getItem(i).getText());
            }
            return items;
        });
    }

    /**
     * Drops a node on a target as TreeDragAndDropHandler.drop does, when the handler accepts it.
     */
    static boolean drop(TemplateEditor editor, DraggableTreeNode node, DraggableTreeNode target) throws Exception {
        return TestSupport.onEdt(() -> {
            // getPathBounds returns null for a row hidden under a collapsed parent, so every row
            // is expanded first.
            editor.tree.expandAll();
            Rectangle bounds = editor.tree.getPathBounds(new TreePath(target.getPath()));
            // The centre of the target's row stands in for the drop point. If the handler refuses
            // the drag there, the tree is left untouched and false comes back.
            if (!editor.handler.acceptsDragOver(editor.tree, node, DnDConstants.ACTION_MOVE, new Point((int) bounds.getCenterX(), (int) bounds.getCenterY()))) {
                return false;
            }
            // The node goes beside the target when the target is a leaf that takes no children, or
            // when both nodes take children and the target is not the root; otherwise it goes into
            // the target. Example: page "second" dropped on page "first" makes a sibling at
            // first's index 0, which is where the third test finds it.
            boolean sibling = (target.isLeaf() && !target.getAllowsChildren()) || (node.getAllowsChildren() && target.getAllowsChildren() && !target.isRoot());
            DraggableTreeNode parent = sibling ? (DraggableTreeNode) target.getParent() : target;
            // A sibling goes in at the target's current index, so it lands before the target; a
            // child is appended after the target's last child.
            return editor.handler.performDrop(editor.tree, node, parent, sibling ? parent.getIndex(target) : target.getChildCount(), null, DnDConstants.ACTION_MOVE);
        });
    }

    @Test
    public void editTemplateAddsMovesRenamesAndDeletesSectionsAndTheMenusFollow() throws Exception {
        // The Edit Template button is found by its listener type rather than its label, and it is
        // clicked asynchronously because it opens a modal dialog.
        SwingUtilities.invokeLater(() -> TestSupport.find(frame, AbstractButton.class,
                b -> Arrays.stream(b.getActionListeners()).anyMatch(l -> l instanceof EditTemplateListener)).doClick());
        JDialog dialog = TestSupport.waitForDialog("Edit Template");
        TemplateEditor editor = frame.templateEditor;

        // Both wizard runs below follow this selection; Laundry ends up under Outside.
        select(editor, node(editor, "Outside"));
        JDialog wizard = runWizard(editor, "2 Damage Panels", "Garage", "Garage Door", "Garage Floor");
        // Finish closes the wizard once the names are accepted.
        assertFalse(wizard.isShowing());
        runWizard(editor, "1 Damage Panel & 2 Selection Panels", "Laundry", "Dryer Vent", "Floor Type", "Walls");
        // Two pages, so Garage becomes a sibling in front of Kitchen under Kitchen's parent menu.
        // Once Kitchen is deleted, the Inside menu starts with Garage.
        assertTrue(drop(editor, node(editor, "Garage"), node(editor, "Kitchen")));

        select(editor, node(editor, "Roof"));
        SwingUtilities.invokeLater(() -> TestSupport.find(editor, AbstractButton.class, b -> "Rename".equals(b.getText())).doClick());
        JDialog rename = TestSupport.waitForDialog("Rename");
        // The Rename dialog's first text field takes the new name.
        TestSupport.onEdt(() -> TestSupport.find(rename, JTextField.class, f -> true).setText("Roof and Chimney"));
        clickShowing(rename, "OK");
        select(editor, node(editor, "Kitchen"));
        // The answering thread starts before Delete is clicked so that it is already waiting when
        // the modal confirmation opens; join waits until Yes has been pressed.
        Thread answer = TestSupport.answer("Delete", "Yes");
        SwingUtilities.invokeLater(() -> TestSupport.find(editor, AbstractButton.class, b -> "Delete".equals(b.getText())).doClick());
        answer.join();

        clickShowing(dialog, "Done");
        // Lets the event thread rebuild the menus and pages after Done.
        Thread.sleep(500);
        assertEquals(Arrays.asList("Roof and Chimney", "Exterior", "Laundry"), menuItems("Outside"));
        assertEquals(Arrays.asList("Garage", "Add/Review Photos", "Earthquake Report"), menuItems("Inside"));
        // The last menu keeps the component name "About", so rebuilt template menus go in before
        // it.
        assertEquals("About", TestSupport.onEdt(() -> frame.getJMenuBar().getMenu(frame.getJMenuBar().getMenuCount() - 1).getName()));
        List<String> panels = new ArrayList<String>();
        for (Object panel : DamagePanel.panels) {
            panels.add(((DamagePanel) panel).panelName);
        }
        // Panels follow the same tree order as the menus above: the Outside pages first, including
        // Laundry's Dryer Vent, then Garage's two panels under Inside.
        assertEquals(Arrays.asList("Roof Covering", "Gutters", "Siding", "Dryer Vent", "Garage Door", "Garage Floor"), panels);
        // The renamed page's first panel keeps its item list.
        assertEquals("Missing shingles", ((DamagePanel) DamagePanel.panels.get(0)).itemModel.get(0));
        assertEquals(4, MainFrame.templateInfo.getSections().size());
        // The selection-panel names come from the last two fields of the Laundry wizard run.
        assertEquals(Arrays.asList("Floor Type", "Walls"), ReportSection.getSection(2).getSelectionPanelNames());
        // The two wizard-made sections get different pane ids.
        assertFalse(ReportSection.getSection(2).getPaneId().equals(ReportSection.getSection(3).getPaneId()));
    }

    @Test
    public void wizardRefusesAMissingOrTakenNameAndBackReturnsToTheStartPage() throws Exception {
        // A separate editor, never shown in a dialog, so this test leaves the program's template
        // as it is.
        TemplateEditor editor = TestSupport.onEdt(() -> new TemplateEditor());
        // Only two names fill a three-field layout, so Finish leaves the third field empty and
        // gets the Name Missing message.
        Thread answer = TestSupport.answer("Name Missing", "OK");
        JDialog wizard = runWizard(editor, "1 Damage Panel & 1 Selection Panel", "Attic", "Insulation");
        answer.join();
        answer = TestSupport.answer("Name Taken", "OK");
        // Index 2 is the field left empty above. "Gutters" is an existing panel name, so this time
        // the message is Name Taken.
        TestSupport.onEdt(() -> TestSupport.findAll(wizard, JTextField.class, f -> f.isShowing()).get(2).setText("Gutters"));
        SwingUtilities.invokeLater(() -> TestSupport.find(wizard, AbstractButton.class, b -> b.isShowing() && "Finish".equals(b.getText())).doClick());
        answer.join();
        // A refused Finish keeps the wizard open.
        assertTrue(wizard.isShowing());

        clickShowing(wizard, "Back");
        // Back shows the start page again, where the layout radio buttons are.
        assertTrue(TestSupport.onEdt(() -> TestSupport.find(wizard, JRadioButton.class, b -> true).isShowing()));
        clickShowing(wizard, "Cancel");
        assertFalse(wizard.isShowing());
        // Cancel adds nothing to the tree.
        assertTrue(named(editor, "Attic").isEmpty());
    }

    @Test
    public void dropsKeepMenusPagesAndPanelsAtTheirOwnLevels() throws Exception {
        TemplateEditor editor = TestSupport.onEdt(() -> new TemplateEditor());
        // Root children are the menus, their children the pages, and a page's children its panels.
        DraggableTreeNode outside = (DraggableTreeNode) editor.root.getChildAt(0);
        DraggableTreeNode inside = (DraggableTreeNode) editor.root.getChildAt(1);
        DraggableTreeNode first = (DraggableTreeNode) outside.getChildAt(0);
        DraggableTreeNode second = (DraggableTreeNode) outside.getChildAt(1);
        DraggableTreeNode photos = node(editor, "Add/Review Photos");
        DraggableTreeNode panel = (DraggableTreeNode) first.getChildAt(0);

        // Each refused drop below crosses levels: a panel on a menu, a panel on the photos page, a
        // menu on a page, and a page on a panel.
        assertFalse(drop(editor, panel, inside));
        assertFalse(drop(editor, panel, photos));
        assertFalse(drop(editor, inside, first));
        assertFalse(drop(editor, first, panel));
        assertTrue(drop(editor, second, first));
        assertEquals(0, outside.getIndex(second));
        assertTrue(drop(editor, first, inside));
        assertEquals(inside, first.getParent());
        // The page lands as the menu's last child.
        assertEquals(inside.getChildCount() - 1, inside.getIndex(first));
        assertTrue(drop(editor, panel, second));
        // A panel dropped on a page goes into that page.
        assertEquals(second, panel.getParent());
        assertTrue(drop(editor, inside, outside));
        // Two menus make a sibling drop at the target's index 0 under the root.
        assertEquals(0, editor.root.getIndex(inside));
    }
}
