/*
 * Accepts file names ending in gif, jpg, jpeg or png; PhotoPagePanel passes it to File.listFiles
 * to choose which files to import.
 */
package obnolin;

import java.io.File;
import java.io.FilenameFilter;

final class ImageFileFilter implements FilenameFilter {

    public ImageFileFilter() {
    }

    @Override
    public boolean accept(File dir, String name) {
        // The suffix test ignores case and needs no dot, so "A.JPG" passes and so does "xpng".
        if (name.toLowerCase().endsWith("gif")
                || name.toLowerCase().endsWith("jpg")
                || name.toLowerCase().endsWith("jpeg")
                || name.toLowerCase().endsWith("png")) {
            return true;
        } else {
            return false;
        }
    }
}
