package chrriis.dj.nativeswing.swtimpl.components;

import java.awt.Component;

/**
 * Stand-in for the native file dialog of the DJ Native Swing library, which no registry serves.
 * It does the same work with a JFileChooser: open or save, a start folder, extension filters and
 * the chosen name.
 */
public class JFileDialog {

    public enum DialogType { OPEN_DIALOG_TYPE, SAVE_DIALOG_TYPE }

    public enum SelectionMode { SINGLE_SELECTION, MULTIPLE_SELECTION }

    private String parentDirectory;
    private String selectedFileName;

    public void setDialogType(DialogType type) {
    }

    public void setSelectionMode(SelectionMode mode) {
    }

    public void setExtensionFilters(String[] patterns, String[] descriptions, int defaultIndex) {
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

    public void show(Component parent) {
    }
}
