/*
 * Lets the user write text documents, keep each one as an XML file in the documents folder, and
 * choose where in the report it prints. When the card becomes visible, refresh rebuilds the list
 * of print places and the list of files. Choosing a file decodes it, and showDocument then finds
 * its place in the template's document locations. Saving and deleting write or remove the file and
 * keep one location entry per file name. They then save the template through the main frame and
 * refresh.
 */
package obnolin;

import java.awt.BorderLayout;
import java.awt.GridBagLayout;
import java.awt.event.HierarchyEvent;
import java.beans.XMLDecoder;
import java.beans.XMLEncoder;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import javax.swing.DefaultListModel;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * The documents card ("Documents"): documents kept in Data/Documents and where each prints. The
 * places are kept in the template's document locations, and the template is saved with them.
 */
public class DataPanel extends JPanel {

    /**
     * A relative path, so files go under the working directory; the list shows file names without
     * the .xml ending.
     */
    static final String DOCUMENTS = "./Data/Documents/";
    private final DefaultListModel listModel = new DefaultListModel();
    final JList documentList = new JList(listModel);
    final JTextField nameField = new JTextField();
    /**
     * Kept in step with places: combo entry i is the label for places.get(i), and addPlace is the
     * only code here that adds to either.
     */
    final JComboBox placeCombo = new JComboBox();
    final JTextArea textArea = new JTextArea();
    /**
     * The places offered in placeCombo, each a String[] of "Before" or "On" and pane id.
     */
    private final ArrayList<String[]> places = new ArrayList<String[]>();

    public DataPanel() {
        super(new BorderLayout());
        JPanel form = new JPanel(new GridBagLayout());
        InfoPanel.addRow(form, "Document Name", nameField);
        InfoPanel.addRow(form, "Prints", placeCombo);
        JPanel buttons = new JPanel();
        AppState.addButton(buttons, "New").addActionListener(e -> {
            // Clearing the selection first means the form shows a blank document instead of
            // reopening the selected one.
            documentList.clearSelection();
            showDocument(new DocumentData());
        });
        AppState.addButton(buttons, "Save").addActionListener(e -> saveDocument());
        AppState.addButton(buttons, "Delete").addActionListener(e -> deleteDocument());
        InfoPanel.addRow(form, "", buttons);
        textArea.setLineWrap(true);
        textArea.setWrapStyleWord(true);
        JPanel editor = new JPanel(new BorderLayout());
        editor.add(form, BorderLayout.NORTH);
        editor.add(new JScrollPane(textArea), BorderLayout.CENTER);
        documentList.addListSelectionListener(e -> {
            // Skips events while a selection is still changing, as well as the empty selection
            // that clearSelection produces, so each settled choice opens its file once.
            if (!e.getValueIsAdjusting() && documentList.getSelectedValue() != null) {
                openDocument((String) documentList.getSelectedValue());
            }
        });
        JScrollPane listScroll = new JScrollPane(documentList);
        listScroll.setPreferredSize(new java.awt.Dimension(250, 400));
        add(listScroll, BorderLayout.WEST);
        add(editor, BorderLayout.CENTER);
        addHierarchyListener(e -> {
            // Refreshes every time the card becomes visible, so sections and files added elsewhere
            // appear.
            if ((e.getChangeFlags() & HierarchyEvent.SHOWING_CHANGED) != 0 && isShowing()) {
                refresh(null);
            }
        });
    }

    /**
     * Lists the documents and the places of the current template's sections.
     */
    void refresh(String selected) {
        // The places list and the combo are cleared together to keep their indices matched.
        places.clear();
        placeCombo.removeAllItems();
        addPlace("Before Summary (after the cover page)", "Before", "Summary");
        addPlace("On Summary", "On", "Summary");
        addPlace("In Texas Intro", "Before", "In Texas Intro");
        // Each section adds two places: a section titled Roof gives Before Roof and On Roof, both
        // with its pane id, so there are 3 + 2 × sections entries in all.
        for (int i = 0; i < ReportSection.sections.size(); i++) {
            ReportSection section = ReportSection.getSection(i);
            addPlace("Before " + section.getTitle(), "Before", section.getPaneId());
            addPlace("On " + section.getTitle(), "On", section.getPaneId());
        }
        listModel.clear();
        // File.list returns null when the folder is missing or unreadable, and the list then stays
        // empty.
        String[] files = new File(DOCUMENTS).list((dir, name) -> name.endsWith(".xml"));
        if (files != null) {
            // Plain String order, so upper-case names sort before lower-case ones.
            Arrays.sort(files);
            for (String file : files) {
                // Drops the four characters of .xml, so Roof.xml is listed as Roof.
                listModel.addElement(file.substring(0, file.length() - 4));
            }
        }
        // Selecting the name fires the selection listener, which reloads the file from disk; with
        // null, no entry is selected.
        documentList.setSelectedValue(selected, true);
    }

    private void addPlace(String label, String place, String paneId) {
        places.add(new String[] {place, paneId});
        placeCombo.addItem(label);
    }

    private void showDocument(DocumentData data) {
        // Index 0 is the default place and needs refresh to have filled the combo first; a
        // matching location overrides it, and the last match wins.
        placeCombo.setSelectedIndex(0);
        nameField.setText(data.getDocumentName());
        textArea.setText(data.getText());
        String fileName = data.getDocumentName() + ".xml";
        for (Object location : MainFrame.templateInfo.getDocumentLocations()) {
            String[] entry = (String[]) location;
            for (int i = 0; i < places.size(); i++) {
                // A location is {file name, Before or On, pane id}; it matches when all three
                // equal this file and the place at index i.
                if (entry[0].equals(fileName) && entry[1].equals(places.get(i)[0]) && entry[2].equals(places.get(i)[1])) {
                    placeCombo.setSelectedIndex(i);
                }
            }
        }
    }

    void openDocument(String name) {
        // The try closes the decoder. A missing file, unreadable XML or an object that is not
        // DocumentData all end in the error dialog.
        try (XMLDecoder decoder = new XMLDecoder(new BufferedInputStream(new FileInputStream(DOCUMENTS + name + ".xml")))) {
            showDocument((DocumentData) decoder.readObject());
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Could not open the document " + name + ": " + e, "Documents", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Saves the document under its name with the place where it prints, and the template with
     * the place.
     */
    void saveDocument() {
        String name = nameField.getText().trim();
        // Rejects names that contain any of these characters, such as Roof/Attic, because the name
        // becomes the file name.
        if (name.isEmpty() || name.matches(".*[/\\\\:*?\"<>|].*")) {
            JOptionPane.showMessageDialog(this, "Please enter a document name without / \\ : * ? \" < > |", "Documents", JOptionPane.ERROR_MESSAGE);
            return;
        }
        DocumentData data = new DocumentData();
        data.setDocumentName(name);
        data.setText(textArea.getText());
        // Creates the folder, so the first save works even when it does not exist yet.
        new File(DOCUMENTS).mkdirs();
        try (XMLEncoder encoder = new XMLEncoder(new BufferedOutputStream(new FileOutputStream(DOCUMENTS + name + ".xml")))) {
            encoder.writeObject(data);
        } catch (IOException e) {
            JOptionPane.showMessageDialog(this, "Could not save the document: " + e.getMessage(), "Documents", JOptionPane.ERROR_MESSAGE);
            return;
        }
        // With no selection, getSelectedIndex is -1, so the first place, before the summary, is
        // used.
        String[] place = places.get(Math.max(placeCombo.getSelectedIndex(), 0));
        // Old entries for this file are dropped first, so each file keeps one place. Saving under
        // a changed name writes a new file and leaves the old file and its entry.
        removeLocations(name + ".xml");
        MainFrame.templateInfo.getDocumentLocations().add(new String[] {name + ".xml", place[0], place[1]});
        // The location list is changed before this call, so the saved template includes it.
        Main.mainFrame.saveAndRefresh(null);
        refresh(name);
    }

    void deleteDocument() {
        String name = (String) documentList.getSelectedValue();
        if (name != null && JOptionPane.showConfirmDialog(this, "Delete the document " + name + "?", "Delete Document",
                JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
            new File(DOCUMENTS + name + ".xml").delete();
            removeLocations(name + ".xml");
            Main.mainFrame.saveAndRefresh(null);
            refresh(null);
            // Blanks the form once the file and its places are gone.
            showDocument(new DocumentData());
        }
    }

    private void removeLocations(String fileName) {
        // Entries are String[] with the file name first; every entry for that file is removed.
        MainFrame.templateInfo.getDocumentLocations().removeIf(location -> ((String[]) location)[0].equals(fileName));
    }
}
