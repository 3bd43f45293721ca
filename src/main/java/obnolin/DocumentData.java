package obnolin;

/**
 * A document of Data/Documents, printed where the template places it.
 */
public class DocumentData {

    private String documentName = "";
    private String text = "";

    public DocumentData() {
    }

    public String getDocumentName() {
        return documentName;
    }

    public void setDocumentName(String documentName) {
        this.documentName = documentName;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
