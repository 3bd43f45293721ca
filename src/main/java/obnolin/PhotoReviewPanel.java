package obnolin;

import javax.swing.JTabbedPane;

/**
 * The Add/Review Photos card: a tab per photo page and an "Add Page" tab.
 */
public class PhotoReviewPanel extends JTabbedPane {
}
