package obnolin;

import java.io.File;
import java.util.ArrayList;
import javax.swing.JPanel;

/**
 * One photo slot of a photo page: the image, its caption, the section it prints in and whether
 * it prints at the end of the report. The static list holds the PhotoInfo of every filled slot.
 */
public class PhotoData extends JPanel {

    static ArrayList photos = new ArrayList();

    int slot;
    File file;

    public PhotoData(int slot) {
        this.slot = slot;
    }

    public void setSlot(int slot) {
        this.slot = slot;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setPhoto(PhotoInfo photo) {
    }

    /**
     * The photos that print with the damage panel of the given name.
     */
    public static ArrayList<PhotoInfo> getPhotos(String section) {
        ArrayList<PhotoInfo> result = new ArrayList<PhotoInfo>();
        for (int i = 0; i < photos.size(); i++) {
            PhotoInfo photo = (PhotoInfo) photos.get(i);
            if (section.equals(photo.getSection())) {
                result.add(photo);
            }
        }
        return result;
    }
}
