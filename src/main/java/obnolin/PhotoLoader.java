/*
 * Fills empty photo slots with the files queued by PhotoPagePanel.importPhotos, on a thread of its
 * own. It walks the photo tabs in order and takes each page's four slots in turn. Wherever a slot
 * has no file, it places the next file from the shared filesToAdd list and advances the shared
 * filesAdded counter. The two import checkboxes decide which slots are skipped. Each placement
 * first calls updateProgress, and a false result on cancel ends the run. importPhotos must set
 * filesToAdd, totalFiles, the progress monitor and enough pages before the thread starts.
 */
package obnolin;

import java.awt.Toolkit;
import java.io.File;
import java.util.Calendar;
import java.util.GregorianCalendar;

final class PhotoLoader implements Runnable {

    public PhotoLoader() {
    }

    @Override
    public void run() {
        // A cancel before any work closes the monitor and places nothing.
        if (PhotoPagePanel.progressMonitor.isCanceled()) {
            PhotoPagePanel.progressMonitor.close();
            return;
        }
        PhotoPagePanel.progressMonitor.setNote("Counting photos in folder");
        PhotoPagePanel.progressMonitor.setProgress(1);
        // The counter also serves as the index into filesToAdd, so it restarts at zero for each
        // import.
        PhotoPagePanel.filesAdded = 0;
        int numPhotos = PhotoPagePanel.totalFiles;
        System.out.println("NumPhotos: " + numPhotos);
        System.out.println("Number of tabs: " + MainFrame.currentTemplateView.getTabCount());

        Calendar c = new GregorianCalendar();
        long loadStart = c.getTimeInMillis();
        System.out.println("Start Loading Photos: " + c.get(Calendar.MINUTE) + ":" + c.get(Calendar.SECOND));
        // The loop stops when every file is placed or the tabs run out; any files still left stay
        // unplaced.
        for (int tab = 0; tab < MainFrame.currentTemplateView.getTabCount(); tab++) {
            if(PhotoPagePanel.filesAdded >= numPhotos){
                break;
            }
            System.out.println("Looking for a free space in tab: " + tab);
            // The tab index is used as the pagePanels index, so the order of panels there has to
            // match the tab order.
            PhotoPagePanel workingPanel = PhotoPagePanel.getPhotoPagePanel(tab);
            //check if we need to skip first slot (cover photo)
            if (tab != 0 || !PhotoPagePanel.blankCoverCheck.isSelected()){
                if (PhotoPagePanel.filesAdded >= numPhotos) {
                    break;
                }
                if (!PhotoPagePanel.updateProgress()) {
                    return;
                }
                // An occupied slot keeps its photo and does not use up a file; the same file is
                // tried in the next free slot.
                if (workingPanel.firstSlot.file == null) {
                    System.out.println("Photo spot 1 is null");
                    workingPanel.firstSlot.setFile((File) PhotoPagePanel.filesToAdd.get(PhotoPagePanel.filesAdded));
                    PhotoPagePanel.filesAdded++;

                } else {
                    System.out.println("Photo already exists on this tab");
                }
            }
            if(PhotoPagePanel.filesAdded >= numPhotos){
                break;
            }
            //check if we need to add blank after 1st slot
            if(!PhotoPagePanel.blankSlotCheck.isSelected()){
                if (!PhotoPagePanel.updateProgress()) {
                    return;
                }  
                if (workingPanel.secondSlot.file == null) {
                    workingPanel.secondSlot.setFile((File) PhotoPagePanel.filesToAdd.get(PhotoPagePanel.filesAdded));
                    PhotoPagePanel.filesAdded++;
                }   
            }
            if(PhotoPagePanel.filesAdded >= numPhotos){
                break;
            }
            // The third slot is always a candidate, whatever the checkboxes say.
            if (!PhotoPagePanel.updateProgress()) {
                return;
            }
            if (workingPanel.thirdSlot.file == null) {
                workingPanel.thirdSlot.setFile((File) PhotoPagePanel.filesToAdd.get(PhotoPagePanel.filesAdded));
                PhotoPagePanel.filesAdded++;

            }
            if(PhotoPagePanel.filesAdded >= numPhotos){
                break;
            }
            if(!PhotoPagePanel.blankSlotCheck.isSelected()){
                if (!PhotoPagePanel.updateProgress()) {
                    return;
                }      
                if (workingPanel.fourthSlot.file == null) {
                    workingPanel.fourthSlot.setFile((File) PhotoPagePanel.filesToAdd.get(PhotoPagePanel.filesAdded));
                    PhotoPagePanel.filesAdded++;

                }
            }
        }
        // The note reports the size of the whole queue, not the number actually placed.
        PhotoPagePanel.progressMonitor.setNote("Done adding " + PhotoPagePanel.filesToAdd.size() + " files");
        Toolkit.getDefaultToolkit().beep();
        // Setting progress to the monitor's maximum, the queue size, makes ProgressMonitor close
        // its dialog.
        PhotoPagePanel.progressMonitor.setProgress(numPhotos);
        System.out.println("Done with batch add");
        Calendar c2 = new GregorianCalendar();
        long loadEnd = c2.getTimeInMillis();
        System.out.println("End Loading Photos: " + c2.get(Calendar.MINUTE) + ":" + c2.get(Calendar.SECOND));
        System.out.println("Total Loading Time: " + (loadEnd - loadStart));

    }
}
