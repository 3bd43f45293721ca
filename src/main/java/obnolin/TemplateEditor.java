package obnolin;

import javax.swing.JPanel;

/**
 * Edit Template: the tree of the template's menus, sections and panels.
 */
public class TemplateEditor extends JPanel {

    public TemplateEditor() {
    }

    /**
     * Makes the template's menus and pages follow the tree.
     */
    public void finish() {
    }
}
