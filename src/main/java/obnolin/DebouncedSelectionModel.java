/*
 * List selection model whose interval setter adds or removes the clicked range instead of
 * replacing the selection. It times each call against a click time kept on the CommentsPanel it
 * shares with its owner, and logs lead-index changes before passing them through.
 */
package obnolin;

import java.util.Date;

import javax.swing.DefaultListSelectionModel;

/* Selection model that toggles the clicked indices, ignoring a click that
 * follows the previous one within 10 ms.
 */
class DebouncedSelectionModel extends DefaultListSelectionModel {

    /**
     * Holds lastClickTime, which this model reads and overwrites on every interval call, so it
     * must be non-null before the first call.
     */
    final CommentsPanel panel;

    DebouncedSelectionModel(CommentsPanel panel) {
        super();
        this.panel = panel;
    }
    
    @Override
    public void setLeadSelectionIndex(int index0) {
        System.out.println("setLeadSelectionIndex");
        super.setLeadSelectionIndex(index0);
    }
    
    @Override    
    public void setSelectionInterval(int index0, int index1) {        
        // Only the state of index0 picks the direction: if it is selected, the whole
        // index0..index1 range is removed, including parts that were not selected.
        if (isSelectedIndex(index0)) {
            System.out.println("index0: setSelectionInterval " + index0 + " to " + index1);
            long currentTime = new Date().getTime();
            long duration = currentTime - panel.lastClickTime.getTime();
            System.out.println("Time since last click: " + duration);
            // The click time is reset before the 10 ms check, so an ignored call also restarts the
            // window; calls at 0, 8 and 16 ms apply only the first.
            panel.lastClickTime = new Date();
            if(duration > 10) {
                //Toggle selection for this index
                super.removeSelectionInterval(index0, index1);
            }
        } else {
            System.out.println("index1: setSelectionInterval " + index0 + " to " + index1);
            long currentTime = new Date().getTime();
            long duration = currentTime - panel.lastClickTime.getTime();
            System.out.println("Time since last click: " + duration);
            panel.lastClickTime = new Date();
            if(duration > 10) {
                //Toggle selection for this index
                super.addSelectionInterval(index0, index1);
            }
        }
    }
}
