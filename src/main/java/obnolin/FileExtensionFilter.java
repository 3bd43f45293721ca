/*
 * Lets a file chooser show folders and files ending in one of the extensions.
 */
package obnolin;

import java.io.File;
import javax.swing.filechooser.FileFilter;

/**
 * A file chooser filter that shows folders and files with the given extensions.
 */
public class FileExtensionFilter extends FileFilter {

    final String[] extensions;
    final String description;

    public FileExtensionFilter(String[] extensions, String description) {
        this.extensions = extensions;
        this.description = description;
    }

    @Override
    public boolean accept(File file) {
        // Folders always pass so the user can browse into them.
        if (file.isDirectory()) {
            return true;
        }
        for (String extension : extensions) {
            // Case is ignored and the dot is required: Plan.PDF matches pdf, but a file named xpdf
            // does not.
            if (file.getName().toLowerCase().endsWith("." + extension.toLowerCase())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String getDescription() {
        return description;
    }
}
