package obnolin;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;
import javax.swing.filechooser.FileFilter;

/**
 * One photo slot of a photo page: the image, its caption, the section it prints in and whether
 * it prints at the end of the report. The static list holds the PhotoInfo of every filled slot,
 * in slot order.
 */
public class PhotoData extends JPanel implements ActionListener, DocumentListener, PopupMenuListener {

    static ArrayList photos = new ArrayList();

    int slot;
    /**
     * The slot's copy of the photo in the temp directory, null while the slot is empty.
     */
    File file;
    PhotoInfo info;
    /**
     * True while the fields are filled by the program, so that they are not copied to info.
     */
    private boolean loading;
    final JLabel imageLabel = new JLabel("No Photo", SwingConstants.CENTER);
    final JButton chooseButton = new JButton("Choose Photo");
    final JButton removeButton = new JButton("Remove");
    final JTextField captionField = new JTextField();
    final JComboBox sectionBox = new JComboBox();
    final JCheckBox printAtEndCheck = new JCheckBox("Print Photo At End Of Report");
    final JCheckBox useSelectionCheck = new JCheckBox("Use Selection As Caption");

    public PhotoData(int slot) {
        super(new BorderLayout());
        setSlot(slot);
        add(imageLabel, BorderLayout.CENTER);
        JPanel fields = new JPanel(new GridLayout(0, 2));
        fields.add(chooseButton);
        fields.add(removeButton);
        fields.add(new JLabel("Caption:"));
        fields.add(captionField);
        fields.add(new JLabel("Section:"));
        fields.add(sectionBox);
        fields.add(printAtEndCheck);
        fields.add(useSelectionCheck);
        add(fields, BorderLayout.SOUTH);
        chooseButton.addActionListener(this);
        removeButton.addActionListener(this);
        sectionBox.addActionListener(this);
        printAtEndCheck.addActionListener(this);
        useSelectionCheck.addActionListener(this);
        captionField.getDocument().addDocumentListener(this);
        // The template may change after the slot is made, so the list is filled on each opening.
        sectionBox.addPopupMenuListener(this);
        fillSections("");
    }

    public void setSlot(int slot) {
        this.slot = slot;
        setBorder(BorderFactory.createTitledBorder("Photo " + slot));
    }

    /**
     * Copies the image into the temp directory under a new name, lists the copy with the photos
     * saved with the inspection and shows it in the slot, in place of any earlier photo.
     */
    public void setFile(File file) {
        try {
            showImage(file);
            String name = file.getName();
            File copy = File.createTempFile("photo", "." + name.substring(name.lastIndexOf('.') + 1).toLowerCase(), new File(Main.tempDirectory));
            Files.copy(file.toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
            copy.deleteOnExit();
            dropPhoto();
            PhotoInfo photo = new PhotoInfo();
            photo.setFileName(copy.getPath());
            keep(copy, photo);
            saveFields();
        } catch (IOException e) {
            JOptionPane.showMessageDialog(Main.mainFrame, "Could not load the photo: " + e.getMessage());
        }
    }

    /**
     * Restores a saved slot whose photo has been unzipped into the temp directory; a blank entry
     * leaves the slot empty.
     */
    public void setPhoto(PhotoInfo photo) {
        if (photo.getFileName() == null) {
            return;
        }
        File copy = new File(Main.tempDirectory, new File(photo.getFileName()).getName());
        photo.setFileName(copy.getPath());
        keep(copy, photo);
        showFields(photo);
        try {
            showImage(copy);
        } catch (IOException e) {
            imageLabel.setText(e.getMessage());
        }
    }

    private void keep(File copy, PhotoInfo photo) {
        file = copy;
        info = photo;
        photo.setSlot(slot);
        PhotoPagePanel.loadedPhotos.add(copy);
        int i = 0;
        while (i < photos.size() && ((PhotoInfo) photos.get(i)).getSlot() < slot) {
            i++;
        }
        photos.add(i, photo);
    }

    private void showImage(File image) throws IOException {
        BufferedImage img = ImageIO.read(image);
        if (img == null) {
            throw new IOException(image.getName() + " is not an image");
        }
        double scale = Math.min(300.0 / img.getWidth(), 200.0 / img.getHeight());
        imageLabel.setIcon(new ImageIcon(img.getScaledInstance((int) Math.max(1, img.getWidth() * scale), (int) Math.max(1, img.getHeight() * scale), Image.SCALE_SMOOTH)));
        imageLabel.setText(null);
    }

    /**
     * Takes the photo out of the saved lists and deletes the slot's copy.
     */
    private void dropPhoto() {
        if (file != null) {
            photos.remove(info);
            PhotoPagePanel.loadedPhotos.remove(file);
            file.delete();
            file = null;
            info = null;
        }
    }

    private void showFields(PhotoInfo photo) {
        loading = true;
        captionField.setText(photo.getCaption());
        fillSections(photo.getSection());
        printAtEndCheck.setSelected(photo.getPrintPhotoAtEndOfReport());
        useSelectionCheck.setSelected(photo.getUseSelectionAsCaption());
        loading = false;
    }

    /**
     * Lists the damage panels of the template, by name, and selects the given one.
     */
    private void fillSections(Object section) {
        sectionBox.removeAllItems();
        sectionBox.addItem("");
        for (int i = 0; i < DamagePanel.panels.size(); i++) {
            sectionBox.addItem(((DamagePanel) DamagePanel.panels.get(i)).panelName);
        }
        sectionBox.setSelectedItem(section);
    }

    private void saveFields() {
        if (info != null && !loading) {
            info.setCaption(captionField.getText());
            info.setSection(sectionBox.getSelectedItem() == null ? "" : sectionBox.getSelectedItem().toString());
            info.setPrintPhotoAtEndOfReport(printAtEndCheck.isSelected());
            info.setUseSelectionAsCaption(useSelectionCheck.isSelected());
        }
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == chooseButton) {
            JFileChooser chooser = new JFileChooser();
            chooser.setFileFilter(new FileFilter() {
                @Override
                public boolean accept(File f) {
                    return f.isDirectory() || new ImageFileFilter().accept(f.getParentFile(), f.getName());
                }

                @Override
                public String getDescription() {
                    return "Images (gif, jpg, jpeg, png)";
                }
            });
            if (chooser.showOpenDialog(Main.mainFrame) == JFileChooser.APPROVE_OPTION) {
                setFile(chooser.getSelectedFile());
            }
        } else if (e.getSource() == removeButton) {
            dropPhoto();
            imageLabel.setIcon(null);
            imageLabel.setText("No Photo");
            showFields(new PhotoInfo());
        } else {
            saveFields();
        }
    }

    @Override
    public void insertUpdate(DocumentEvent e) {
        saveFields();
    }

    @Override
    public void removeUpdate(DocumentEvent e) {
        saveFields();
    }

    @Override
    public void changedUpdate(DocumentEvent e) {
        saveFields();
    }

    @Override
    public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
        loading = true;
        fillSections(sectionBox.getSelectedItem());
        loading = false;
    }

    @Override
    public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
    }

    @Override
    public void popupMenuCanceled(PopupMenuEvent e) {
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
