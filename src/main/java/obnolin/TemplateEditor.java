/*
 * Edits the template as a four-level tree: root, menus, pages, and the panels of section pages. A
 * node's data tells its kind: a menu has null, a program page its pane id String, a section page
 * its ReportSection, and a panel the DamagePanelInfo or SelectionPanelInfo snapshot taken when the
 * editor is built. rename, delete and the wizard change only the tree and the removed list.
 * Nothing reaches the template until finish walks the tree in preorder, rewrites menus and
 * sections, rebuilds the pages through openTemplateInfo and reloads each rebuilt panel from its
 * node's snapshot. Panel names serve as keys throughout, which is why rename and addSection refuse
 * duplicates.
 */
package obnolin;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * Edit Template: the tree of the template's menus, their pages (sections and the program's own
 * pages) and the sections' damage and selection panels. Nodes are moved by drag and drop, added
 * with the new-section wizard, renamed and deleted; finish() makes the template follow the tree.
 */
public class TemplateEditor extends JPanel {

    final DraggableTreeNode root = new DraggableTreeNode("Template", null, true);
    final DragTree tree = new DragTree(root);
    final DefaultTreeModel model = (DefaultTreeModel) tree.getModel();
    final TemplateTreeDragHandler handler = new TemplateTreeDragHandler(tree);
    /**
     * The panels' contents by name, taken before editing, so that a rebuilt panel gets them back.
     */
    private final HashMap<String, DamagePanelInfo> damageInfos = new HashMap<String, DamagePanelInfo>();
    private final HashMap<String, SelectionPanelInfo> selectionInfos = new HashMap<String, SelectionPanelInfo>();
    /**
     * The sections whose nodes were deleted.
     */
    private final ArrayList<ReportSection> removed = new ArrayList<ReportSection>();

    public TemplateEditor() {
        super(new BorderLayout());
        // Snapshots are taken first because finish clears these registries and rebuilds every
        // panel, whose options and selections would otherwise be lost.
        for (Object panel : DamagePanel.panels) {
            damageInfos.put(((DamagePanel) panel).panelName, ((DamagePanel) panel).getInfo());
        }
        for (Object panel : SelectionPanel.panels) {
            selectionInfos.put(((SelectionPanel) panel).panelName, ((SelectionPanel) panel).getInfo());
        }
        for (Object entries : MainFrame.templateInfo.getMenus()) {
            List menu = (List) entries;
            // A menu entry is a list whose first element is the menu title and whose remaining
            // elements are its pages' pane ids.
            DraggableTreeNode menuNode = new DraggableTreeNode((String) menu.get(0), null, true);
            root.add(menuNode);
            for (Object paneId : menu.subList(1, menu.size())) {
                // A page starts as a plain node with the page title and pane id. If a section has
                // the same pane id, the node is replaced by that section's node with its panels.
                // When several sections share a pane id, the last one in ReportSection.sections
                // wins.
                DraggableTreeNode page = new DraggableTreeNode(MainFrame.templateInfo.getPageTitle((String) paneId), paneId, true);
                for (Object section : ReportSection.sections) {
                    if (((ReportSection) section).getPaneId().equals(paneId)) {
                        page = sectionNode((ReportSection) section);
                    }
                }
                menuNode.add(page);
            }
        }
        // With this flag on, the model decides leaves by each node's allowsChildren flag rather
        // than its child count, so an empty menu or page is not drawn as a leaf.
        model.setAsksAllowsChildren(true);
        // Nodes were added to root directly, not through the model, so no events were fired and
        // the model must be reloaded before the tree shows them.
        model.reload();
        tree.expandAll();
        tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);

        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT));
        buttons.add(button("Add Section", this::showWizard));
        buttons.add(button("Rename", this::rename));
        buttons.add(button("Delete", this::delete));
        add(new JLabel("Drag menus, pages and panels to move them; select one to rename or delete it."), BorderLayout.NORTH);
        add(new JScrollPane(tree), BorderLayout.CENTER);
        add(buttons, BorderLayout.SOUTH);
    }

    /**
     * Wraps a Runnable as the click action, so handlers can be method references that take no
     * event.
     */
    private static JButton button(String text, Runnable action) {
        JButton button = new JButton(text);
        button.addActionListener(e -> action.run());
        return button;
    }

    /**
     * Panel nodes get their saved contents by name. A panel with no snapshot, such as one from the
     * wizard, gets an empty info of the matching type, and finish later uses that type to tell
     * damage panels from selection panels.
     */
    private DraggableTreeNode sectionNode(ReportSection section) {
        DraggableTreeNode node = new DraggableTreeNode(section.getTitle(), section, true);
        for (Object name : section.getDamagePanelNames()) {
            DamagePanelInfo info = damageInfos.getOrDefault(name, new DamagePanelInfo());
            node.add(new DraggableTreeNode((String) name, info, false));
        }
        for (Object name : section.getSelectionPanelNames()) {
            SelectionPanelInfo info = selectionInfos.getOrDefault(name, new SelectionPanelInfo());
            node.add(new DraggableTreeNode((String) name, info, false));
        }
        return node;
    }

    private DraggableTreeNode selected() {
        TreePath path = tree.getSelectionPath();
        return path == null ? null : (DraggableTreeNode) path.getLastPathComponent();
    }

    /**
     * The names of the panels in the tree, and the pane ids of its pages.
     */
    private HashSet<Object> names(int level) {
        HashSet<Object> names = new HashSet<Object>();
        for (Enumeration e = root.preorderEnumeration(); e.hasMoreElements();) {
            DraggableTreeNode node = (DraggableTreeNode) e.nextElement();
            if (node.getLevel() == level) {
                // A section page gives its pane id, a level-3 node its shown name, and any other
                // node its data. For example, names(2) over a program page holding "Page 1" and a
                // section with pane id "Page 2" yields both ids.
                names.add(node.data instanceof ReportSection ? ((ReportSection) node.data).getPaneId() : level == 3 ? node.toString() : node.data);
            }
        }
        return names;
    }

    void rename() {
        DraggableTreeNode node = selected();
        // Program pages with String data are refused because finish copies back only menu names
        // and section titles from the node text, so a renamed program page would not carry over.
        if (node == null || node.isRoot() || node.data instanceof String) {
            JOptionPane.showMessageDialog(this, "Select a menu, a section or a panel to rename.", "Rename", JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        String name = (String) JOptionPane.showInputDialog(this, "New name:", "Rename", JOptionPane.PLAIN_MESSAGE, null, null, node.toString());
        // Cancel, blank text or an unchanged name leave the node as it is.
        if (name == null || name.trim().length() == 0 || name.trim().equals(node.toString())) {
            return;
        }
        // Only panel names are checked for clashes, since the snapshots and finish look panels up
        // by name. Menus and sections may share names.
        if (node.getLevel() == 3 && names(3).contains(name.trim())) {
            JOptionPane.showMessageDialog(this, "A panel named " + name.trim() + " already exists.", "Rename", JOptionPane.ERROR_MESSAGE);
            return;
        }
        // finish reads node.toString() as the name, so replacing the user object is all a rename
        // needs.
        node.setUserObject(name.trim());
        model.nodeChanged(node);
    }

    void delete() {
        DraggableTreeNode node = selected();
        if (node == null || node.isRoot()) {
            JOptionPane.showMessageDialog(this, "Select a menu, a page or a panel to delete.", "Delete", JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        if (JOptionPane.showConfirmDialog(this, "Delete " + node + " and everything in it?", "Delete", JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) {
            return;
        }
        // Every section at or under the node is recorded so finish drops it from the template's
        // sections; deleting a menu therefore removes all of its section pages.
        for (Enumeration e = node.preorderEnumeration(); e.hasMoreElements();) {
            Object data = ((DraggableTreeNode) e.nextElement()).data;
            if (data instanceof ReportSection) {
                removed.add((ReportSection) data);
            }
        }
        // Removing through the model fires the events the tree needs to redraw.
        model.removeNodeFromParent(node);
    }

    /**
     * Runs the new-section wizard: the start page offers the layouts, Next shows the page of the
     * chosen one, Back returns to the start page and Finish adds the section to the selected
     * node's menu.
     */
    void showWizard() {
        TreePath path = tree.getSelectionPath();
        if (root.getChildCount() == 0) {
            JOptionPane.showMessageDialog(this, "The template has no menu to add a section to.", "Add Section", JOptionPane.ERROR_MESSAGE);
            return;
        }
        // The target menu is the level-1 ancestor of the selection, path component 1, or the first
        // menu when nothing or only the root is selected.
        DraggableTreeNode menu = (DraggableTreeNode) (path != null && path.getPathCount() > 1 ? path.getPathComponent(1) : root.getChildAt(0));
        WizardPanel1 start = new WizardPanel1();
        WizardPanel bar = start.getCommonWizardPanel();
        JPanel cards = new JPanel(new CardLayout());
        cards.add(start, "Start");
        // The dialog is application-modal, so setVisible below blocks until the wizard is
        // cancelled or finished.
        JDialog dialog = new JDialog(SwingUtilities.getWindowAncestor(this), "New Section", Dialog.ModalityType.APPLICATION_MODAL);
        bar.getCancelButton().addActionListener(e -> dialog.dispose());
        bar.getNextButton().addActionListener(e -> {
            // bar.nextPage names the layout picked on the start page. A fresh page is made on
            // every Next, and Back removes it from the cards, so a later Next starts again clean.
            WizardPanel page = WizardPanel.page(bar.nextPage);
            // The position is fixed at this moment: the new section goes after the last page the
            // chosen menu has now.
            page.tabbedPaneMenuNumber = root.getIndex(menu);
            page.tabbedPaneIndex = menu.getChildCount();
            page.getCancelButton().addActionListener(c -> dialog.dispose());
            page.getBackButton().addActionListener(b -> {
                cards.remove(page);
                ((CardLayout) cards.getLayout()).show(cards, "Start");
            });
            page.getFinishButton().addActionListener(f -> {
                page.copyFields(page);
                // When addSection refuses, the dialog stays open so the names can be corrected.
                if (addSection(page, bar.nextPage)) {
                    dialog.dispose();
                }
            });
            cards.add(page, "Page");
            ((CardLayout) cards.getLayout()).show(cards, "Page");
            // The dialog is packed again because the layout page differs in size from the start
            // page.
            dialog.pack();
        });
        dialog.setContentPane(cards);
        dialog.pack();
        dialog.setLocationRelativeTo(this);
        dialog.setVisible(true);
    }

    /**
     * Adds the section a wizard page describes, with the panels of its layout, unless a name is
     * missing or a panel name is taken.
     */
    boolean addSection(WizardPanel page, String layout) {
        // The layout label's leading "2 D" or "1 D" sets the number of damage panels, and a "2 S"
        // or "1 S" anywhere in it sets the number of selection panels. For example, a label
        // starting "2 D" and containing "1 S" keeps both damage names and the first selection name
        // via subList.
        int damage = layout.startsWith("2 D") ? 2 : layout.startsWith("1 D") ? 1 : 0;
        int selection = layout.contains("2 S") ? 2 : layout.contains("1 S") ? 1 : 0;
        ArrayList damageNames = new ArrayList(Arrays.asList(page.damagePanel1, page.damagePanel2).subList(0, damage));
        ArrayList selectionNames = new ArrayList(Arrays.asList(page.selectionPanel1, page.selectionPanel2).subList(0, selection));
        if (page.tabName.length() == 0 || damageNames.contains("") || selectionNames.contains("")) {
            JOptionPane.showMessageDialog(page, "Please fill in the tab name and every panel name.", "Name Missing", JOptionPane.ERROR_MESSAGE);
            return false;
        }
        HashSet<Object> used = names(3);
        ArrayList<Object> panelNames = new ArrayList<Object>(damageNames);
        panelNames.addAll(selectionNames);
        for (Object name : panelNames) {
            // Each new name is added to the names already in the tree, so it is refused if it
            // clashes with an existing panel or with the other new name. For example, two damage
            // panels both named Roof fail on the second add.
            if (!used.add(name)) {
                JOptionPane.showMessageDialog(page, "A panel named " + name + " already exists.", "Name Taken", JOptionPane.ERROR_MESSAGE);
                return false;
            }
        }
        // The pane id is the first free "Page n", checked against the tree's pages and every known
        // section, deleted ones included. For example, with Page 1 and Page 3 taken, the new
        // section gets Page 2.
        HashSet<Object> paneIds = names(2);
        for (Object known : ReportSection.sections) {
            paneIds.add(((ReportSection) known).getPaneId());
        }
        int n = 1;
        while (paneIds.contains("Page " + n)) {
            n++;
        }
        DraggableTreeNode menu = (DraggableTreeNode) root.getChildAt(page.tabbedPaneMenuNumber);
        // The ReportSection exists only as node data until finish appends it after the existing
        // sections, which is why new sections print last.
        DraggableTreeNode section = sectionNode(new ReportSection(page.tabName, "Page " + n, damageNames, selectionNames));
        model.insertNodeInto(section, menu, page.tabbedPaneIndex);
        tree.expandAll();
        tree.setSelectionPath(new TreePath(section.getPath()));
        return true;
    }

    /**
     * Makes the template's menus and pages follow the tree: the menus and their pages, each
     * section's title and panels, the deleted sections gone and the new ones printed last. The
     * pages are then built again, as when a template is loaded, and each panel gets back its lists.
     */
    public void finish() {
        ArrayList menus = new ArrayList();
        // Starts from the current sections minus the deleted ones, keeping their order. Sections
        // met in the tree that are not in this list are appended later.
        ArrayList sections = new ArrayList(ReportSection.sections);
        sections.removeAll(removed);
        HashMap<String, Object> infos = new HashMap<String, Object>();
        for (Enumeration e = root.preorderEnumeration(); e.hasMoreElements();) {
            DraggableTreeNode node = (DraggableTreeNode) e.nextElement();
            String name = node.toString();
            // Preorder visits each menu before its pages, so the last menu added is the parent of
            // any page met next.
            ArrayList menu = menus.isEmpty() ? null : (ArrayList) menus.get(menus.size() - 1);
            Object parent = node.isRoot() ? null : ((DraggableTreeNode) node.getParent()).data;
            if (node.getLevel() == 1) {
                menus.add(new ArrayList(Arrays.asList(name)));
            } else if (node.data instanceof String) {
                menu.add(node.data);
            } else if (node.data instanceof ReportSection) {
                ReportSection section = (ReportSection) node.data;
                section.setTitle(name);
                // The section's panel lists are emptied and then refilled from its child panel
                // nodes, which preorder visits right after it, so a panel dragged to another
                // section moves there.
                section.setDamagePanelNames(new ArrayList());
                section.setSelectionPanelNames(new ArrayList());
                menu.add(section.getPaneId());
                if (!sections.contains(section)) {
                    sections.add(section);
                }
            } else if (node.getLevel() == 3) {
                boolean damage = node.data instanceof DamagePanelInfo;
                (damage ? ((ReportSection) parent).getDamagePanelNames() : ((ReportSection) parent).getSelectionPanelNames()).add(name);
                // The D or S prefix keeps a damage panel and a selection panel of the same name
                // apart in the lookup used after the rebuild.
                infos.put((damage ? "D" : "S") + name, node.data);
            }
        }
        MainFrame.templateInfo.setMenus(menus);
        MainFrame.templateInfo.setSections(sections);

        // Every menu after the first four is removed, Help included. Help is added back last so it
        // ends up after whatever openTemplateInfo adds.
        while (MainFrame.menuBar.getMenuCount() > 4) {
            MainFrame.menuBar.remove(4);
        }
        // The registries are cleared before rebuilding because new panels register themselves as
        // they are constructed, and stale entries would otherwise be reloaded as well.
        ReportSection.reset();
        DamagePanel.panels.clear();
        SelectionPanel.panels.clear();
        RatingData.ratings.clear();
        MainFrame.templateInfo.openTemplateInfo();
        // Each rebuilt panel is looked up by prefix and its current name, so a renamed panel keeps
        // its contents under the new name.
        for (Object panel : DamagePanel.panels) {
            ((DamagePanel) panel).load((DamagePanelInfo) infos.get("D" + ((DamagePanel) panel).panelName));
        }
        for (Object panel : SelectionPanel.panels) {
            ((SelectionPanel) panel).load((SelectionPanelInfo) infos.get("S" + ((SelectionPanel) panel).panelName));
        }
        MainFrame.menuBar.add(Main.mainFrame.createHelpMenu());
        MainFrame.menuBar.revalidate();
        ReportSection.toggleButton.stateChanged(null);
    }
}
