package obnolin;

/**
 * One photo slot of the photo pages, saved in PhotoInfo.xml: the photo file in the temp directory,
 * its caption, the damage panel it prints with and whether it prints at the end of the report.
 */
public class PhotoInfo {

    private int slot;
    String fileName;
    private String caption = "";
    private String section = "";
    private boolean useSelectionAsCaption;
    private boolean printPhotoAtEndOfReport;

    public PhotoInfo() {
    }

    /**
     * The text printed under the photo: the chosen section when "Use Selection As Caption" is
     * ticked, otherwise the caption.
     */
    public String getPhotoDescription() {
        return useSelectionAsCaption ? section : caption;
    }

    public int getSlot() {
        return slot;
    }

    public void setSlot(int slot) {
        this.slot = slot;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public boolean getUseSelectionAsCaption() {
        return useSelectionAsCaption;
    }

    public void setUseSelectionAsCaption(boolean useSelectionAsCaption) {
        this.useSelectionAsCaption = useSelectionAsCaption;
    }

    public boolean getPrintPhotoAtEndOfReport() {
        return printPhotoAtEndOfReport;
    }

    public void setPrintPhotoAtEndOfReport(boolean printPhotoAtEndOfReport) {
        this.printPhotoAtEndOfReport = printPhotoAtEndOfReport;
    }
}
