package obnolin;

import java.util.ArrayList;

/**
 * One subsection of a report section: a damage panel, printed as an item, or a selection panel,
 * whose chosen options are printed as comments under its name.
 */
public class CommentList {

    private final String label;
    private final ArrayList<Comment> comments = new ArrayList<Comment>();
    private final ArrayList<DamagePanel> items = new ArrayList<DamagePanel>();

    public CommentList(String label) {
        this.label = label;
    }

    public void addComment(Comment comment) {
        comments.add(comment);
    }

    public void addItem(DamagePanel item) {
        items.add(item);
    }

    public int getCount() {
        return comments.size();
    }

    public Comment getComment(int i) {
        return comments.get(i);
    }

    public int getItemCount() {
        return items.size();
    }

    public DamagePanel getItem(int i) {
        return items.get(i);
    }

    /**
     * The comment at i, or an empty comment with this list's label when there is none.
     */
    public Comment getEntry(int i) {
        return i < comments.size() ? comments.get(i) : new Comment(label, "", "");
    }
}
