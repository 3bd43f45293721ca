package obnolin;

import java.awt.Font;
import java.io.File;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.FontUIResource;
import javax.swing.plaf.InsetsUIResource;

/**
 * Starts the program in the working directory (./Data, ./lib, ./Client Data, ./Client Reports)
 * and opens the inspection file given as the first argument, if any.
 */
public class Main {

    public static MainFrame mainFrame;
    public static String dataDirectory = "./Data";
    /**
     * Where templates and inspections are unzipped while they are worked on.
     */
    public static String tempDirectory = System.getProperty("java.io.tmpdir") + File.separator + "obnolin";
    /**
     * The .hzf file named on the command line; openClient opens it instead of asking for one.
     */
    public static String startupArg = "";

    public static void main(String[] args) throws Exception {
        if (args.length > 0) {
            startupArg = args[0];
        }
        SwingUtilities.invokeAndWait(Main::start);
    }

    static void start() {
        // The toolbar's buttons have fixed sizes; narrow margins and a smaller font let their
        // two-line labels fit.
        for (String button : new String[] {"Button", "ToggleButton"}) {
            UIManager.put(button + ".margin", new InsetsUIResource(2, 2, 2, 2));
            UIManager.put(button + ".font", new FontUIResource(Font.DIALOG, Font.PLAIN, 10));
        }
        mainFrame = new MainFrame();
        // Closing the window goes through the save prompt of exitApplication.
        mainFrame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        mainFrame.setSize(MainFrame.screenSize);
        mainFrame.setExtendedState(JFrame.MAXIMIZED_BOTH);
        mainFrame.setVisible(true);
        if (!startupArg.equals("")) {
            mainFrame.openClient(null);
            startupArg = "";
        }
    }
}
