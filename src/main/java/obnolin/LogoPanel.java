/*
 * Shows the current logo and lets the user choose a new one through a native file dialog. A chosen
 * file must have a PNG or JPEG name and decode with ImageIO; it is then copied to a fixed name in
 * the data directory and the file with the other extension is deleted. showLogo reads the logo
 * from disk again after each attempt, successful or not.
 */
package obnolin;

import chrriis.dj.nativeswing.swtimpl.components.JFileDialog;
import java.awt.BorderLayout;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Report Settings > Company Logo: shows the logo and copies a chosen PNG or JPEG image to
 * Data/CompanyLogo.png or .jpg, which the report prints on the cover page.
 */
public class LogoPanel extends JPanel {

    private final JLabel preview = new JLabel("", SwingConstants.CENTER);

    public LogoPanel() {
        super(new BorderLayout(8, 8));
        JButton browse = new JButton("Choose Logo Image");
        browse.addActionListener(e -> chooseLogo());
        add(browse, BorderLayout.NORTH);
        add(preview, BorderLayout.CENTER);
        showLogo();
    }

    static File logoFile(String extension) {
        return new File(Main.dataDirectory, "CompanyLogo." + extension);
    }

    private void chooseLogo() {
        JFileDialog dialog = new JFileDialog();
        dialog.setSelectionMode(JFileDialog.SelectionMode.SINGLE_SELECTION);
        dialog.setDialogType(JFileDialog.DialogType.OPEN_DIALOG_TYPE);
        dialog.setExtensionFilters(new String[]{"*.png", "*.jpg", "*.jpeg"}, new String[]{"PNG Images", "JPEG Images", "JPEG Images"}, 0);
        dialog.setParentDirectory(".");
        dialog.show(this);
        if (dialog.getSelectedFileName() == null) {
            return;
        }
        File chosen = new File(dialog.getParentDirectory(), dialog.getSelectedFileName());
        String name = chosen.getName().toLowerCase();
        // Any name not ending in .png maps to jpg: "photo.JPEG" lowercases to "photo.jpeg" and is
        // stored as CompanyLogo.jpg.
        String extension = name.endsWith(".png") ? "png" : "jpg";
        try {
            // ImageIO.read returns null for a file it cannot decode, so a renamed non-image is
            // refused like a wrong extension.
            if (!name.matches(".*\\.(png|jpe?g)") || ImageIO.read(chosen) == null) {
                throw new IOException("not an image");
            }
            Files.copy(chosen.toPath(), logoFile(extension).toPath(), StandardCopyOption.REPLACE_EXISTING);
            // showLogo prefers the PNG, so an older CompanyLogo.png left in place would hide a
            // newly copied JPEG.
            logoFile(extension.equals("png") ? "jpg" : "png").delete();
        } catch (IOException ex) {
            // Any IOException, including a failed copy, shows this one message.
            JOptionPane.showMessageDialog(this, chosen.getName() + " is not a PNG or JPEG image.", "Company Logo", JOptionPane.ERROR_MESSAGE);
        }
        showLogo();
    }

    private void showLogo() {
        // When both files exist, the PNG is shown.
        File file = logoFile("png").exists() ? logoFile("png") : logoFile("jpg");
        preview.setIcon(null);
        preview.setText("No company logo");
        try {
            BufferedImage image = file.exists() ? ImageIO.read(file) : null;
            if (image != null) {
                // Fits the image into 360 by 300 without enlarging it: 720 by 300 gives min(0.5,
                // 1.0) = 0.5, shown as 360 by 150; 200 by 100 gives scale 1 and stays as it is.
                double scale = Math.min(1, Math.min(360.0 / image.getWidth(), 300.0 / image.getHeight()));
                // Each side is kept at least 1 pixel: 3600 by 5 scales by 0.1 to a height of 0.5,
                // which becomes 1.
                preview.setIcon(new ImageIcon(image.getScaledInstance((int) Math.max(1, image.getWidth() * scale),
                        (int) Math.max(1, image.getHeight() * scale), Image.SCALE_SMOOTH)));
                preview.setText(null);
            }
        } catch (IOException ex) {
            // The preview keeps the "No company logo" text set above.
            System.out.println("Could not read the company logo");
        }
    }
}
