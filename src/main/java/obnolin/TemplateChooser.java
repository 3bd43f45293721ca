/*
 * Builds a chooser over the sorted .tpz names in ./Data, used both to open and to save a template.
 * In save mode a file name field is shown, and the name and description start from the current
 * template and stay editable; in open mode they are read-only. Picking an entry decodes that
 * archive with readInfo and fills the fields from it. getSelectedName reports the picked
 * template's own name, while the other getters return what the fields hold.
 */
package obnolin;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.beans.XMLDecoder;
import java.io.File;
import java.io.FilenameFilter;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;

/**
 * Lists the templates of ./Data with their names and descriptions. To open, one is picked; to
 * save, a file name, a name and a description are given (picking a listed one fills them in).
 */
public class TemplateChooser extends JPanel {

    JList templateList;
    private final JTextField fileNameField = new JTextField();
    private final JTextField nameField = new JTextField();
    private final JTextField descriptionField = new JTextField();
    private TemplateInfo selectedInfo;

    public TemplateChooser(boolean open) {
        super(new BorderLayout(5, 5));
        String[] names = new File("./Data").list(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                return name.endsWith(".tpz");
            }
        });
        // File.list returns null when ./Data is missing or cannot be listed; an empty array then
        // gives an empty list.
        if (names == null) {
            names = new String[0];
        }
        Arrays.sort(names);
        templateList = new JList(names);
        templateList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        templateList.setVisibleRowCount(10);
        add(new JScrollPane(templateList), BorderLayout.CENTER);

        JPanel fields = new JPanel(new GridLayout(0, 2, 5, 2));
        if (!open) {
            fields.add(new JLabel("File Name:"));
            fields.add(fileNameField);
            nameField.setText(MainFrame.templateInfo.getTemplateName());
            descriptionField.setText(MainFrame.templateInfo.getTemplateDescription());
        }
        nameField.setEditable(!open);
        descriptionField.setEditable(!open);
        fields.add(new JLabel("Template Name:"));
        fields.add(nameField);
        fields.add(new JLabel("Description:"));
        fields.add(descriptionField);
        add(fields, BorderLayout.SOUTH);

        templateList.addListSelectionListener(e -> {
            // The listener also fires when the selection is cleared, and with no value there is
            // nothing to read.
            if (templateList.getSelectedValue() == null) {
                return;
            }
            // Each pick opens and decodes the archive again. A file that cannot be read still
            // fills in the file name but leaves the name and description empty.
            selectedInfo = readInfo(new File("./Data", templateList.getSelectedValue().toString()));
            fileNameField.setText(templateList.getSelectedValue().toString());
            nameField.setText(selectedInfo == null ? "" : selectedInfo.getTemplateName());
            descriptionField.setText(selectedInfo == null ? "" : selectedInfo.getTemplateDescription());
        });
    }

    /**
     * The template kept in a .tpz, or null when it cannot be read.
     */
    static TemplateInfo readInfo(File templateFile) {
        try (ZipFile zip = new ZipFile(templateFile)) {
            // The template object is stored in the archive's TabbedPanes.tpl entry, and an archive
            // without that entry counts as unreadable.
            ZipEntry entry = zip.getEntry("TabbedPanes.tpl");
            if (entry == null) {
                return null;
            }
            XMLDecoder decoder = MainFrame.decoderFor(zip.getInputStream(entry));
            TemplateInfo info = (TemplateInfo) decoder.readObject();
            decoder.close();
            return info;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The name of the picked template, or "" when none is picked or it has none.
     */
    public String getSelectedName() {
        return selectedInfo == null ? "" : selectedInfo.getTemplateName();
    }

    public String getTemplateName() {
        return nameField.getText();
    }

    public String getTemplateDescription() {
        return descriptionField.getText();
    }

    public String getFileName() {
        // Only the file name is trimmed; the name and description come back exactly as typed.
        return fileNameField.getText().trim();
    }
}
