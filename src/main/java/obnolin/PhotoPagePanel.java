/*
 * Builds one photo tab page that holds four PhotoData slots in a 2x2 grid, and runs the bulk photo
 * import through static members. Each new page registers itself in pagePanels and numbers its
 * slots from its position there. importPhotos asks for import options, lets the user pick a
 * folder, queues its image files, adds enough pages and starts a PhotoLoader thread. That thread
 * reads the queue, counters, checkboxes and progress monitor held in the static fields here, and
 * reports through updateProgress. clearAllPhotos deletes the photo files and empties the
 * registries, and can optionally rebuild ten blank pages.
 */
package obnolin;

import chrriis.dj.nativeswing.swtimpl.components.JDirectoryDialog;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.io.File;
import java.util.ArrayList;

import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.ProgressMonitor;
import javax.swing.SwingConstants;

/**
 * This is a JPanel containing 4 PhotoData objects
 *
 */
public class PhotoPagePanel extends JPanel {

    /**
     * The slots are built with numbers 1 to 4 and renumbered in the constructor once the page's
     * position is known.
     */
    PhotoData firstSlot = new PhotoData(1);
    PhotoData secondSlot = new PhotoData(2);
    PhotoData thirdSlot = new PhotoData(3);
    PhotoData fourthSlot = new PhotoData(4);
    /**
     * Holds every page constructed, in creation order; PhotoLoader looks pages up here by tab
     * index, and clearAllPhotos empties it.
     */
    static ArrayList pagePanels = new ArrayList();
    /**
     * Static import state shared with PhotoLoader: importPhotos sets it before the loader thread
     * starts, and the loader then reads and advances it.
     */
    static ProgressMonitor progressMonitor;
    static ArrayList loadedPhotos = new ArrayList();
    static ArrayList pendingPhotos = new ArrayList();
    static ArrayList filesToAdd;
    static int totalFiles;
    /**
     * Number of queued files placed so far, which is also the index of the next file to place.
     */
    static int filesAdded;
    static int requiredPages;
    /**
     * Photo count before the current import, used only to work out how many pages are needed.
     */
    static int existingPhotoCount = 0;
    /**
     * Position of this page in pagePanels, set in the constructor.
     */
    int pageIndex = -1;
    /**
     * Created by createImportOptionsPanel; importPhotos and PhotoLoader both read them, so they
     * must exist before either runs.
     */
    static JCheckBox blankCoverCheck;
    static JCheckBox blankSlotCheck;

    public PhotoPagePanel() {
        this.setLayout(new BorderLayout());
        // Only the first page registered, the one holding the cover slot, gets the help text about
        // the cover photo.
        if (pagePanels.size() == 0) {
            JLabel photoHelp = new JLabel("<html><center>The photo added to the top-left box will appear on the cover of the report." +
                    "<br>The drop down boxes are automatically preloaded with the sections from the current template. " +
                    "The photo will print in the section chosen by the drop down box unless you check the Print Photo At End Of Report button. " +
                    "<br>The caption field will be placed under each photo unless you check the Use Selection As Caption button.</center></html>");
            photoHelp.setHorizontalAlignment(SwingConstants.CENTER);
            this.add(photoHelp, BorderLayout.NORTH);
        }
        else{
            JLabel photoHelp = new JLabel("<html><center>The drop down boxes are automatically preloaded with " +
                    "the sections from the current template. " +
                    "The photo will print in the section chosen by the drop down box unless you check the " +
                    "Print Photo At End Of Report button. " +
                    "<br>The caption field will be placed under each photo unless you check the Use Selection As Caption button.</center></html>");
            photoHelp.setHorizontalAlignment(SwingConstants.CENTER);
            this.add(photoHelp, BorderLayout.NORTH);
        }
        
        pagePanels.add(this);
        // Slot numbers continue across pages: the page at index 2 gets slots 9 to 12.
        pageIndex = pagePanels.size() - 1;
        System.out.println("Creating photo page panel: " + pageIndex);
        firstSlot.setSlot((pageIndex * 4) + 1);
        secondSlot.setSlot((pageIndex * 4) + 2);
        thirdSlot.setSlot((pageIndex * 4) + 3);
        fourthSlot.setSlot((pageIndex * 4) + 4);
        JPanel photosPanel = new JPanel(new GridLayout(2, 2, 5, 5));
        photosPanel.add(firstSlot);
        photosPanel.add(secondSlot);
        photosPanel.add(thirdSlot);
        photosPanel.add(fourthSlot);
        add(photosPanel, BorderLayout.CENTER);
        setVisible(true);
    }

    public static JPanel createImportOptionsPanel() {
        JPanel optionsPanel = new JPanel();
        optionsPanel.setLayout(new BoxLayout(optionsPanel, BoxLayout.Y_AXIS));
        // Leaving the cover slot blank is selected by default, while the blank slot option starts
        // unselected.
        blankCoverCheck = new JCheckBox("<html><body>Do you want to leave the cover photo slot blank so you may add to it manually?</body></html>", true);
        blankCoverCheck.setHorizontalTextPosition(SwingConstants.LEADING);
        optionsPanel.add(blankCoverCheck);
        blankSlotCheck = new JCheckBox("<html><body>Do you want to leave an open slot next to each photo?<br>"
                + "This is useful if you plan on loading Infrared photos side by side with normal photos. <br>"
                + "Extra blanks left will not affect how the report prints.</body></html>");
        blankSlotCheck.setHorizontalTextPosition(SwingConstants.LEADING);
        optionsPanel.add(blankSlotCheck);
        return optionsPanel;
    }

    /**
     * Shows the options dialog, then a native folder dialog. Nothing happens if no folder is
     * chosen, and a chosen folder that does not exist gets an error message.
     */
    public static void importPhotos() {
        final Object[] options = {"OK"};
        JPanel optionsPanel = createImportOptionsPanel();
        JOptionPane.showOptionDialog(Main.mainFrame,
                optionsPanel, "Bulk Import Options",
                JOptionPane.DEFAULT_OPTION,
                JOptionPane.PLAIN_MESSAGE,
                null, options, options[0]);
        JDirectoryDialog directoryChooser = new JDirectoryDialog();
        directoryChooser.setMessage("Select The Folder Conntainig Your Photos");
        directoryChooser.setTitle("Choose Folder");
        directoryChooser.show(Main.mainFrame);
        if (directoryChooser.getSelectedDirectory() != null) {
            File input = new File(directoryChooser.getSelectedDirectory());
            if (input.exists()) {
                ImageFileFilter filter = new ImageFileFilter();
                // Recorded before queueing so that page sizing counts the photos already loaded.
                existingPhotoCount = loadedPhotos.size();
                File[] files = input.listFiles(filter);
                filesToAdd = new ArrayList();
                for (int i = 0; i < files.length; i++) {
                    filesToAdd.add(files[i]);
                }
                progressMonitor = new ProgressMonitor(Main.mainFrame,
                        "Loading Photos",
                        "", 1, filesToAdd.size());
                totalFiles = filesToAdd.size();

                //remove add tab for now
                MainFrame.currentTemplateView.remove(MainFrame.currentTemplateView.getTabCount() - 1);
                requiredPages = 0;
                int photoOffset = 0;
                // Blanks count as used slots when sizing: one for the cover, plus one per file
                // when each photo gets an empty neighbour.
                if(blankCoverCheck.isSelected()){
                    photoOffset++;
                }
                if(blankSlotCheck.isSelected()){
                    photoOffset += filesToAdd.size();
                }
                System.out.println("Photo offset from blanks: " + photoOffset);
                System.out.println("We currently have: " + existingPhotoCount + " and are going to add: " + filesToAdd.size());                
                System.out.println("We currently have " + MainFrame.currentTemplateView.getTabCount() + " photo tabs");                
                // Example: 10 files, none existing, both boxes ticked gives an offset of 1 + 10 =
                // 11, and (10 + 0 + 11) / 4 + 1 = 6 pages. The + 1 adds a page even when the total
                // divides evenly.
                requiredPages = ((filesToAdd.size() + existingPhotoCount + photoOffset) / 4) + 1;
                // The Add Page tab was removed above, so this tab count covers photo pages only; a
                // zero or negative result adds no pages.
                int pagesToAdd = requiredPages - MainFrame.currentTemplateView.getTabCount();
                System.out.println("We need : " + pagesToAdd + " new panels");
                for (int i = 0; i < pagesToAdd; i++) {
                    // Each new panel appends itself to pagePanels, and the title carries the
                    // numbering on from the current tab count.
                    MainFrame.currentTemplateView.addTab("Photos " + (MainFrame.currentTemplateView.getTabCount() + 1), null, new PhotoPagePanel(), "Photos " + (MainFrame.currentTemplateView.getTabCount() + 1));
                }
                // The loader runs on its own thread while this method goes on to restore the Add
                // Page tab and show the photo view.
                new Thread(new PhotoLoader()).start();
                System.out.println("Adding the add page tab");
                MainFrame.currentTemplateView.addTab("Add Page", null, null, "Add Page");
                MainFrame.cardLayout.show(MainFrame.cardPanel, "Add/Review Photos");
            } else {
                JOptionPane.showMessageDialog(Main.mainFrame, "Invalid Directory Chosen. Please Try Again");
            }
        }
    }

    /**
     * PhotoLoader calls this before each slot. The note shows a 1-based count, so filesAdded 0 of
     * 12 reads "Adding photo 1 of 12". It returns false once the user cancels, which makes the
     * loader stop.
     */
    public static boolean updateProgress() {
        if (!progressMonitor.isCanceled()) {
            progressMonitor.setNote("Adding photo " + (filesAdded + 1) + " of " + filesToAdd.size());
            progressMonitor.setProgress(filesAdded);
            return true;
        } else {
            //CANCEL THE PROCESS
            progressMonitor.setProgress(100);
            return false;
        }
    }

    /**
     * With askFirst, a No answer returns before anything is touched, and Yes first removes every
     * tab. Without askFirst the tabs are left alone and only the files and registries are cleared.
     */
    public static void clearAllPhotos(boolean askFirst) {
        if (askFirst) {
            int result = JOptionPane.showConfirmDialog(Main.mainFrame, "This will remove all the photos in this report, are you sure you want to do this?", "Clear All Photos?", JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);
            System.out.println("CLEAR ALL PHOTOS RESULT: " + result);
            if (result == JOptionPane.YES_OPTION) {
                MainFrame.currentTemplateView.removeAll();
            } else {
                return;
            }
        }
        // Deletes from disk each file named by the PhotoInfo entries in PhotoData.photos, not only
        // the references to them.
        for (int i = 0; i < PhotoData.photos.size(); i++) {
            File srcFile = new File(((PhotoInfo) PhotoData.photos.get(i)).fileName);
            System.out.println("Filename: " + srcFile.getAbsolutePath());
            srcFile.delete();

        }
        // Cleared before rebuilding so the new pages get indexes from 0 and slot numbers from 1,
        // and the first page gets the cover help text.
        pagePanels.clear();
        PhotoData.photos.clear();
        loadedPhotos.clear();
        loadedPhotos.clear();
        if(askFirst){
            // Rebuilds a fixed ten empty photo pages, followed by the Add Page tab.
            for (int i = 0; i < 10; i++) {
                MainFrame.currentTemplateView.addTab("Photos " + (i + 1), null, new PhotoPagePanel(), "Photos " + (i + 1));
            }
            MainFrame.currentTemplateView.addTab("Add Page", null, null, "Add Page");
        }
    }

    /**
     * The index is a tab position; ArrayList.get throws IndexOutOfBoundsException if no page was
     * registered there.
     */
    public static PhotoPagePanel getPhotoPagePanel(int index) {
        System.out.println("Getting photoPagePanel: " + index + ", there are: " + pagePanels.size());
        return (PhotoPagePanel) pagePanels.get(index);
    }
}
