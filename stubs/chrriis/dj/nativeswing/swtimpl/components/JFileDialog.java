package chrriis.dj.nativeswing.swtimpl.components;

import java.awt.Component;
import java.io.File;
import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * Stand-in for the native file dialog of the DJ Native Swing library, which no registry serves.
 * It does the same work with a JFileChooser: open or save, a start folder, extension filters and
 * the chosen name.
 */
public class JFileDialog {

    public enum DialogType { OPEN_DIALOG_TYPE, SAVE_DIALOG_TYPE }

    public enum SelectionMode { SINGLE_SELECTION, MULTIPLE_SELECTION }

    private DialogType dialogType = DialogType.OPEN_DIALOG_TYPE;
    private SelectionMode selectionMode = SelectionMode.SINGLE_SELECTION;
    private String[] patterns = new String[0];
    private String[] descriptions = new String[0];
    private int defaultIndex;
    private String parentDirectory;
    private String selectedFileName;

    public void setDialogType(DialogType type) {
        dialogType = type;
    }

    public void setSelectionMode(SelectionMode mode) {
        selectionMode = mode;
    }

    /**
     * Patterns such as "*.hzf", each shown with the description of the same place.
     */
    public void setExtensionFilters(String[] patterns, String[] descriptions, int defaultIndex) {
        this.patterns = patterns;
        this.descriptions = descriptions;
        this.defaultIndex = defaultIndex;
    }

    public void setParentDirectory(String parentDirectory) {
        this.parentDirectory = parentDirectory;
    }

    public String getParentDirectory() {
        return parentDirectory;
    }

    public void setSelectedFileName(String selectedFileName) {
        this.selectedFileName = selectedFileName;
    }

    public String getSelectedFileName() {
        return selectedFileName;
    }

    /**
     * Shows the dialog until the user chooses or cancels. A chosen file's name becomes the
     * selected file name and its folder the parent directory; a cancel leaves the name null.
     */
    public void show(Component parent) {
        JFileChooser chooser = new JFileChooser(parentDirectory);
        chooser.setMultiSelectionEnabled(selectionMode == SelectionMode.MULTIPLE_SELECTION);
        for (int i = 0; i < patterns.length; i++) {
            String extension = patterns[i].substring(patterns[i].lastIndexOf('.') + 1);
            FileFilter filter = new FileNameExtensionFilter(descriptions[i] + " (" + patterns[i] + ")", extension);
            chooser.addChoosableFileFilter(filter);
            if (i == defaultIndex) {
                chooser.setFileFilter(filter);
            }
        }
        if (selectedFileName != null) {
            chooser.setSelectedFile(new File(parentDirectory, selectedFileName));
        }
        int result = dialogType == DialogType.SAVE_DIALOG_TYPE ? chooser.showSaveDialog(parent) : chooser.showOpenDialog(parent);
        selectedFileName = null;
        if (result == JFileChooser.APPROVE_OPTION) {
            selectedFileName = chooser.getSelectedFile().getName();
            parentDirectory = chooser.getSelectedFile().getParent();
        }
    }
}
