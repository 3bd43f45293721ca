package chrriis.dj.nativeswing.swtimpl.components;

import java.awt.Component;

import javax.swing.JFileChooser;

/**
 * Stand-in for the native folder dialog of the DJ Native Swing library, which no registry serves.
 * It does the same work with a JFileChooser that picks folders.
 */
public class JDirectoryDialog {

    private String selectedDirectory;
    private String title = "";
    private String message = "";

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Shows the folder chooser; the chosen folder's path, or null on Cancel, is then the
     * selected directory.
     */
    public void show(Component parent) {
        JFileChooser chooser = new JFileChooser();
        chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        chooser.setDialogTitle(title + ": " + message);
        selectedDirectory = chooser.showOpenDialog(parent) == JFileChooser.APPROVE_OPTION
                ? chooser.getSelectedFile().getAbsolutePath() : null;
    }

    public String getSelectedDirectory() {
        return selectedDirectory;
    }
}
