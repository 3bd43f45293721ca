/*
 * Wizard page that asks for a tab name and one selection panel name, each typed into a
 * spell-checked text field that also has a cut/copy/paste popup. The no-argument constructor
 * builds the form and starts the selection name empty. The four-argument constructor runs it first
 * and then copies its arguments into the inherited fields and into the text fields. The name
 * values and the focus listeners attached to the fields come from WizardPanel.
 */
package obnolin;

import io.github.geniot.jortho.PopupListener;
import io.github.geniot.jortho.SpellChecker;

public class WizardPanel1SP extends WizardPanel {

    /**
     * Sets-up all of the different attributes of the panel (size, margins,
     * individual aspects of the comment boxes, etc)
     */
    public WizardPanel1SP() {
        super();
        // initComponents creates the text fields, so it must run before any code touches them.
        initComponents();
        setButtonStatus(true, true, false, true);
        resetFields();
        // Set after resetFields, so the page starts with an empty selection panel name whatever
        // resetFields leaves there.
        selectionPanel1 = "";
    }

    /**
     *
     * @param tabbedPaneMenuNumber the number of the menu that was selected
     * @param tabbedPaneIndex the index of the pane.
     * @param selectionPanel1 the name of the first selection panel.
     * @param tabName the name of the new tab.
     */
    public WizardPanel1SP(int tabbedPaneMenuNumber, int tabbedPaneIndex, String selectionPanel1, String tabName) {
        // Runs the no-argument constructor first so the text fields exist before setText is called
        // on them below.
        this();
        this.tabbedPaneMenuNumber = tabbedPaneMenuNumber;
        this.tabbedPaneIndex = tabbedPaneIndex;
        this.selectionPanel1 = selectionPanel1;
        // The stored name and the field start out equal, and from then on the user edits the
        // field.
        this.selectionPanel1Field.setText(this.selectionPanel1);
        this.tabName = tabName;
        this.tabNameField.setText(this.tabName);
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        jPanel3 = new javax.swing.JPanel();
        jPanel1 = new javax.swing.JPanel();
        jLabel4 = new javax.swing.JLabel();
        tabNameField = new javax.swing.JTextField();
        jPanel2 = new javax.swing.JPanel();
        jLabel2 = new javax.swing.JLabel();
        selectionPanel1Field = new javax.swing.JTextField();

        // Minimum, preferred and maximum are all 400 by 300, which pins the page to one size under
        // any layout that honours these hints.
        setMaximumSize(new java.awt.Dimension(400, 300));
        setMinimumSize(new java.awt.Dimension(400, 300));
        setPreferredSize(new java.awt.Dimension(400, 300));

        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setText("<html><center>Creating A Page With 1 Selection Panel<br>The Selection Panel name is what will appear on the report.<br><br></center></html>");
        // The NORTH and CENTER constraints used here take effect only if the inherited layout is a
        // BorderLayout.
        add(jLabel1, java.awt.BorderLayout.NORTH);

        jPanel3.setMaximumSize(new java.awt.Dimension(400, 42));
        jPanel3.setMinimumSize(new java.awt.Dimension(400, 42));
        jPanel3.setPreferredSize(new java.awt.Dimension(400, 42));
        // Y_AXIS stacks the rows in the order they are added; the height of 42 is two rows of 21
        // pixels.
        jPanel3.setLayout(new javax.swing.BoxLayout(jPanel3, javax.swing.BoxLayout.Y_AXIS));

        jPanel1.setMaximumSize(new java.awt.Dimension(400, 21));
        jPanel1.setMinimumSize(new java.awt.Dimension(400, 21));
        jPanel1.setPreferredSize(new java.awt.Dimension(400, 21));
        // LINE_AXIS puts the label to the left of its field, and 200 plus 200 fills the 400 pixel
        // row.
        jPanel1.setLayout(new javax.swing.BoxLayout(jPanel1, javax.swing.BoxLayout.LINE_AXIS));

        jLabel4.setText("Tab Name:");
        jLabel4.setMaximumSize(new java.awt.Dimension(200, 21));
        jLabel4.setMinimumSize(new java.awt.Dimension(200, 21));
        jLabel4.setPreferredSize(new java.awt.Dimension(200, 21));
        jPanel1.add(jLabel4);

        tabNameField.setMaximumSize(new java.awt.Dimension(200, 21));
        tabNameField.setMinimumSize(new java.awt.Dimension(200, 21));
        tabNameField.setPreferredSize(new java.awt.Dimension(200, 21));
        // tabNameFocusListener is inherited from WizardPanel.
        tabNameField.addFocusListener(tabNameFocusListener);
        // Registers the field with the JOrtho spell checker so its text is checked as the user
        // types.
        SpellChecker.register(tabNameField);
        // Each field gets its own checker popup, shown by PopupListener, and the edit popup added
        // next is a second mouse listener on the same field.
        tabNameField.addMouseListener(new PopupListener(SpellChecker.createCheckerPopup()));
        // Add the cut/copy/paste listener
        tabNameField.addMouseListener(new TextEditPopupListener());

        jPanel1.add(tabNameField);

        jPanel3.add(jPanel1);

        jPanel2.setMaximumSize(new java.awt.Dimension(400, 21));
        jPanel2.setMinimumSize(new java.awt.Dimension(400, 21));
        jPanel2.setPreferredSize(new java.awt.Dimension(400, 21));
        jPanel2.setLayout(new javax.swing.BoxLayout(jPanel2, javax.swing.BoxLayout.LINE_AXIS));

        jLabel2.setText("Selection Panel Name: ");
        jLabel2.setMaximumSize(new java.awt.Dimension(200, 21));
        jLabel2.setMinimumSize(new java.awt.Dimension(200, 21));
        jLabel2.setPreferredSize(new java.awt.Dimension(200, 21));
        jPanel2.add(jLabel2);

        selectionPanel1Field.setMaximumSize(new java.awt.Dimension(200, 21));
        selectionPanel1Field.setMinimumSize(new java.awt.Dimension(200, 21));
        selectionPanel1Field.setPreferredSize(new java.awt.Dimension(200, 21));
        // This field uses selectionField1FocusListener, the listener for the selection name, not
        // the one for the tab name.
        selectionPanel1Field.addFocusListener(selectionField1FocusListener);
        SpellChecker.register(selectionPanel1Field);
        selectionPanel1Field.addMouseListener(new PopupListener(SpellChecker.createCheckerPopup()));
        // Add the cut/copy/paste listener
        selectionPanel1Field.addMouseListener(new TextEditPopupListener());
        jPanel2.add(selectionPanel1Field);

        jPanel3.add(jPanel2);

        // The two-row stack fills the CENTER region under the instructions.
        add(jPanel3, java.awt.BorderLayout.CENTER);
    }// </editor-fold>//GEN-END:initComponents
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    /**
     * Editable view of selectionPanel1, filled from the constructor argument.
     */
    private javax.swing.JTextField selectionPanel1Field;
    /**
     * Editable view of tabName, filled from the constructor argument.
     */
    private javax.swing.JTextField tabNameField;
    // End of variables declaration//GEN-END:variables
}
