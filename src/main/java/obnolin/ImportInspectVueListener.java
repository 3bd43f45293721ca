/*
 * Lets the user pick a .tpz template, copies it into the data directory under the same file name,
 * and then opens it. After a successful copy it resets the static state shared by MainFrame, the
 * damage and selection panels and the ratings, and only then calls frame.loadSavedData().
 */
package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

/**
 * File > Import InspectVue Template (hidden): copies a chosen template file into ./Data and opens
 * it as Open Template does.
 */
class ImportInspectVueListener implements ActionListener {

    final MainFrame frame;

    ImportInspectVueListener(MainFrame frame) {
        this.frame = frame;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        JFileChooser chooser = new JFileChooser();
        chooser.setFileFilter(new FileExtensionFilter(new String[] {"tpz"}, "Template Files"));
        if (chooser.showOpenDialog(frame) != JFileChooser.APPROVE_OPTION) {
            return;
        }
        // Only the chosen file's name is kept, so a template with the same name already in the
        // data directory is overwritten (REPLACE_EXISTING).
        File template = new File(Main.dataDirectory, chooser.getSelectedFile().getName());
        try {
            Files.copy(chooser.getSelectedFile().toPath(), template.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException ex) {
            // A failed copy shows the exception message and returns before anything of the current
            // inspection is cleared.
            JOptionPane.showMessageDialog(frame, "The template could not be imported: " + ex.getMessage(), "Import Failed", JOptionPane.ERROR_MESSAGE);
            return;
        }
        // These static fields are all set before frame.loadSavedData() runs, so that call sees no
        // client file, the copied template's absolute path and emptied panel and rating lists.
        MainFrame.clientFile = null;
        MainFrame.defaultTemplatePath = template.getAbsolutePath();
        MainFrame.cardLayout.show(MainFrame.cardPanel, "3");
        DamagePanel.panels.clear();
        SelectionPanel.panels.clear();
        RatingData.ratings.clear();
        MainFrame.clientInfoPanel.clearFields();
        MainFrame.templateLoaded = true;
        MainFrame.exporting = false;
        frame.loadSavedData();
    }
}
