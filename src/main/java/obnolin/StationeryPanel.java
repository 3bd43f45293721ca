/*
 * Shows and edits the two PDF stationery paths held in MainFrame.templateInfo, one for the cover
 * page and one for all other pages. Each row has a Browse button, a read-only path field and a
 * Remove button, and the buttons reach the handlers here through small listener classes that each
 * forward one event. Browse opens a native PDF file dialog and stores the chosen file's canonical
 * path in both the field and templateInfo. Remove stores an empty string, the value buildUI tests
 * to decide whether to show the localized no-stationery text.
 */
package obnolin;

import chrriis.dj.nativeswing.swtimpl.components.JFileDialog;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class StationeryPanel extends JPanel {

    private JButton coverBrowseButton;
    private JTextField coverPathField;
    private JLabel coverLabel;
    private JPanel coverPanel;
    private JPanel coverRow;
    private JPanel otherPanel;
    private JPanel otherRow;
    private JSeparator separator;
    private JButton otherBrowseButton;
    private JTextField otherPathField;
    private JLabel otherLabel;
    private JButton coverRemoveButton;
    private JButton otherRemoveButton;
    private JLabel descriptionLabel;

    /**
     * All widgets are created and wired in buildUI; the fields show the template's paths as they
     * are when the panel is built.
     */
    public StationeryPanel() {
        buildUI();
    }

    /**
     * Stacks the description, the separator, the cover section and the other-pages section
     * vertically, in that order.
     */
    private void buildUI() {        
        descriptionLabel = new JLabel();
        separator = new JSeparator();
        coverPanel = new JPanel();
        coverLabel = new JLabel();
        coverRow = new JPanel();
        coverBrowseButton = new JButton();
        coverPathField = new JTextField();
        coverRemoveButton = new JButton();
        otherPanel = new JPanel();
        otherLabel = new JLabel();
        otherRow = new JPanel();
        otherBrowseButton = new JButton();
        otherPathField = new JTextField();
        otherRemoveButton = new JButton();

        // Equal minimum, preferred and maximum sizes pin the panel at 600 by 400 for any layout
        // that honours them.
        setMaximumSize(new Dimension(600, 400));
        setMinimumSize(new Dimension(600, 400));
        setPreferredSize(new Dimension(600, 400));
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

        descriptionLabel.setHorizontalAlignment(SwingConstants.CENTER);
        // This literal text is replaced further down by the localized Stationery_Description
        // string, since only the last setText is shown.
        descriptionLabel.setText("<html><center>Report Stationery</center><br /><br /> Report Stationery uses PDF files to create a digital stationery that your report will be printed over.  This gives you the ultimate in report design customization. Use it to create a detailed cover page layout and to create watermarks, borders, and footers on the rest of the pages of your report.<br /><br />You can create a your stationary in Word, Photoshop or any other program and then save or 'print' the document to a PDF.  If you don't have a PDF printer program loaded on your computer, download a free PDF printer such as Bullzip or PrimoPDF. This will allow you to click Print in any program and create a PDF file. <br /><br /> <b>IMPORTANT NOTE:</b> Keep the file size of your PDF stationery as small as possible as its size will be added to your report PDF size. We recommend saving your stationery into the Data folder of Home Inspector Pro before loading it here (which will make it easier to locate in the future), but this is not required.</html> ");
        // CENTER_ALIGNMENT centres the label in the vertical BoxLayout.
        descriptionLabel.setAlignmentX(Component.CENTER_ALIGNMENT);
        descriptionLabel.setHorizontalTextPosition(SwingConstants.LEADING);
        // Fixed at 580 by 200, slightly narrower than the 600-wide panel.
        descriptionLabel.setMaximumSize(new Dimension(580, 200));
        descriptionLabel.setMinimumSize(new Dimension(580, 200));
        descriptionLabel.setPreferredSize(new Dimension(580, 200));
        descriptionLabel.setText(LocalizedText.getText("Stationery_Description", LocalizedText.descriptionBundle));
        add(descriptionLabel);

        // The separator gets a fixed 20-pixel band across the full width.
        separator.setMaximumSize(new Dimension(600, 20));
        separator.setMinimumSize(new Dimension(600, 20));
        separator.setPreferredSize(new Dimension(600, 20));
        add(separator);

        coverPanel.setLayout(new BoxLayout(coverPanel, BoxLayout.Y_AXIS));

        // As with the description, the localized text set below replaces this literal; the same
        // holds for the button labels.
        coverLabel.setText("Cover Page Stationery");
        coverLabel.setToolTipText("");
        coverLabel.setAlignmentX(Component.CENTER_ALIGNMENT);
        coverLabel.setText(LocalizedText.getText("Cover_Page_Stationery", LocalizedText.labelBundle));
        coverPanel.add(coverLabel);

        // Each row is a horizontal box fixed at 22 pixels high, holding Browse, the path field and
        // Remove in that order.
        coverRow.setMaximumSize(new Dimension(580, 22));
        coverRow.setMinimumSize(new Dimension(580, 22));
        coverRow.setPreferredSize(new Dimension(580, 22));
        coverRow.setLayout(new BoxLayout(coverRow, BoxLayout.X_AXIS));

        coverBrowseButton.setText("Browse");
        coverBrowseButton.setText(LocalizedText.getText("Browse", LocalizedText.labelBundle));
        coverBrowseButton.addActionListener(new CoverBrowseListener(this));
        coverRow.add(coverBrowseButton);

        // Not editable, so the path changes only through Browse or Remove, which keeps the field
        // and templateInfo in step.
        coverPathField.setEditable(false);
        // An empty stored path means no stationery, shown as the localized No_Stationery text
        // rather than a blank field.
        if (!MainFrame.templateInfo.getCoverStationeryPath().equals("")) {
            coverPathField.setText(MainFrame.templateInfo.getCoverStationeryPath());
        } else {
            coverPathField.setText(LocalizedText.getText("No_Stationery", LocalizedText.labelBundle));
        }
        coverRow.add(coverPathField);

        coverRemoveButton.setText("Remove");
        coverRemoveButton.setText(LocalizedText.getText("Remove", LocalizedText.labelBundle));
        coverRemoveButton.addActionListener(new CoverRemoveListener(this));
        coverRow.add(coverRemoveButton);

        coverPanel.add(coverRow);
        add(coverPanel);

        // Unlike the cover section, this section has a fixed size of 580 by 50.
        otherPanel.setMaximumSize(new Dimension(580, 50));
        otherPanel.setMinimumSize(new Dimension(580, 50));
        otherPanel.setPreferredSize(new Dimension(580, 50));
        otherPanel.setLayout(new BoxLayout(otherPanel, BoxLayout.Y_AXIS));

        otherLabel.setText("All Other Pages Stationery");
        otherLabel.setToolTipText("");
        otherLabel.setAlignmentX(Component.CENTER_ALIGNMENT);
        otherLabel.setText(LocalizedText.getText("Other_Page_Stationery", LocalizedText.labelBundle));
        otherPanel.add(otherLabel);

        otherRow.setMaximumSize(new Dimension(580, 22));
        otherRow.setMinimumSize(new Dimension(580, 22));
        otherRow.setPreferredSize(new Dimension(580, 22));
        otherRow.setLayout(new BoxLayout(otherRow, BoxLayout.X_AXIS));

        otherBrowseButton.setText("Browse");
        otherBrowseButton.setText(LocalizedText.getText("Browse", LocalizedText.labelBundle));
        otherBrowseButton.addActionListener(new OtherBrowseListener(this));
        otherRow.add(otherBrowseButton);

        otherPathField.setEditable(false);
        // Uses the same empty-string rule as the cover path.
        if (!MainFrame.templateInfo.getOtherStationeryPath().equals("")) {
            otherPathField.setText(MainFrame.templateInfo.getOtherStationeryPath());
        } else {
            otherPathField.setText(LocalizedText.getText("No_Stationery", LocalizedText.labelBundle));
        }
        otherRow.add(otherPathField);

        otherRemoveButton.setText("Remove");
        otherRemoveButton.setText(LocalizedText.getText("Remove", LocalizedText.labelBundle));
        otherRemoveButton.addActionListener(new OtherRemoveListener(this));
        otherRow.add(otherRemoveButton);

        otherPanel.add(otherRow);
        add(otherPanel);
    }

    /**
     * A cancelled or rejected choice returns null and changes nothing. getCanonicalPath can throw
     * IOException; if its first call throws, neither the field nor templateInfo is updated and
     * only a console message records it.
     */
    final void onCoverBrowse(ActionEvent e) {
        File fileResult = chooseStationeryFile();
        if (fileResult != null) {
            try {
                coverPathField.setText(fileResult.getCanonicalPath());
                MainFrame.templateInfo.setCoverStationeryPath(fileResult.getCanonicalPath());
            } catch (Exception ex) {
                System.out.println("Error getting cover PDF path");
            }
        }
    }

    /**
     * Follows the same flow as onCoverBrowse, but writes the other-pages path.
     */
    final void onOtherBrowse(ActionEvent e) {
        File fileResult = chooseStationeryFile();
        if (fileResult != null) {
            try {
                otherPathField.setText(fileResult.getCanonicalPath());
                MainFrame.templateInfo.setOtherStationeryPath(fileResult.getCanonicalPath());
            } catch (Exception ex) {
                System.out.println("Error getting cover PDF path");
            }
        }
    }

    /**
     * The empty string is the no-stationery value that buildUI checks, and the field shows the
     * same localized text buildUI would.
     */
    final void onCoverRemove(ActionEvent e) {
        MainFrame.templateInfo.setCoverStationeryPath("");
        coverPathField.setText(LocalizedText.getText("No_Stationery", LocalizedText.labelBundle));
    }

    final void onOtherRemove(ActionEvent e) {
        MainFrame.templateInfo.setOtherStationeryPath("");
        otherPathField.setText(LocalizedText.getText("No_Stationery", LocalizedText.labelBundle));
    }

    /**
     * Opens a native single-file dialog limited to *.pdf, starting in the working directory ".".
     * It returns null when the dialog is cancelled (no selected name) or the name is blank.
     * Otherwise it returns the file built from the dialog's parent directory and selected name.
     */
    private File chooseStationeryFile() {
        JFileDialog fileDialog = new JFileDialog();
        fileDialog.setSelectionMode(JFileDialog.SelectionMode.SINGLE_SELECTION);
        fileDialog.setDialogType(JFileDialog.DialogType.OPEN_DIALOG_TYPE);
        fileDialog.setExtensionFilters(new String[]{"*.pdf"}, new String[]{"PDF Files"}, 0);
        fileDialog.setParentDirectory(".");
        fileDialog.show(this);
        if (fileDialog.getSelectedFileName() == null) {
            System.out.println("Cancel was clicked. After running, parent directory is: " + fileDialog.getParentDirectory());
            return null;
        } else {
            System.out.println("After running, parent directory is: " + fileDialog.getParentDirectory());
            // Joined with File.separator because the dialog reports the folder and the name
            // separately.
            File selectedFile = new File(fileDialog.getParentDirectory() + File.separator + fileDialog.getSelectedFileName());
            if (selectedFile != null && !selectedFile.getName().equals("")) {
                System.out.println("FileName: " + selectedFile);
                return selectedFile;
            } else {
                // After this message the method falls through to return null.
                JOptionPane.showMessageDialog(this, "File name cannot be blank", "Invalid File name", JOptionPane.ERROR_MESSAGE);
            }
        }
        return null;
    }
}
