package obnolin;

/**
 * One printed comment of a subsection: the label of the list it comes from, an optional
 * description printed before it and its text.
 */
public class Comment {

    private final String label;
    private final String description;
    private final String text;

    public Comment(String label, String description, String text) {
        this.label = label;
        this.description = description;
        this.text = text;
    }

    public String getLabel() {
        return label;
    }

    public String getDescription() {
        return description;
    }

    public String getText() {
        return text;
    }
}
