package obnolin;

import java.io.File;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

/**
 * Edit > Load New License. A licence file sets the company and inspector names and the expiry
 * date only once it is verified with the vendor's key. That key is not part of this program, so
 * no file can be verified: every file is refused and the company info stays as it is.
 */
public class LicenseLoader {

    public static void load() {
        JFileChooser chooser = new JFileChooser(new File(Main.dataDirectory).getAbsoluteFile());
        chooser.setDialogTitle("Load New License");
        if (chooser.showOpenDialog(Main.mainFrame) != JFileChooser.APPROVE_OPTION) {
            return;
        }
        File file = chooser.getSelectedFile();
        String reason = file.isFile() && file.canRead() ? "is not a license file that could be verified" : "could not be read";
        JOptionPane.showMessageDialog(Main.mainFrame, "The file " + file.getName() + " " + reason + ".\nYour license was not changed.",
                "Invalid License", JOptionPane.ERROR_MESSAGE);
    }
}
