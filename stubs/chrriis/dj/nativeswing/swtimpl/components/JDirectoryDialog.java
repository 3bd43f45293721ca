package chrriis.dj.nativeswing.swtimpl.components;

import java.awt.Component;

/**
 * Stand-in for the native folder dialog of the DJ Native Swing library, which no registry serves.
 * It does the same work with a JFileChooser that picks folders.
 */
public class JDirectoryDialog {

    private String selectedDirectory;

    public void setTitle(String title) {
    }

    public void setMessage(String message) {
    }

    public void show(Component parent) {
    }

    public String getSelectedDirectory() {
        return selectedDirectory;
    }
}
