/*
 * Wizard page that asks for a tab name and two damage panel names, one row each, every name typed
 * into a spell-checked text field with its own cut/copy/paste popup. The no-argument constructor
 * builds the form and clears both damage names. The five-argument constructor runs it first, then
 * stores its arguments in the inherited fields and shows them in the matching text fields. Each
 * field has its own inherited focus listener, and the rows appear in the order tab name, first
 * damage name, second damage name.
 */
package obnolin;

import io.github.geniot.jortho.PopupListener;
import io.github.geniot.jortho.SpellChecker;

public class WizardPanel2DP extends WizardPanel {

    /**
     * Sets-up all of the different attributes of the panel (size, margins,
     * individual aspects of the comment boxes, etc)
     */
    public WizardPanel2DP() {
        super();
        // The text fields only exist after initComponents, so it comes before the calls that
        // follow.
        initComponents();
        setButtonStatus(true, true, false, true);
        resetFields();
        // Both damage names are set to empty after resetFields, so the page always starts blank
        // whatever resetFields assigns.
        damagePanel1 = "";
        damagePanel2 = "";
    }

    /**
     *
     * @param tabbedPaneMenuNumber the number of the menu that was selected
     * @param tabbedPaneIndex the index of the pane.
     * @param damagePanel1 the name of the first damage panel.
     * @param damagePanel2 the name of the second damage panel.
     * @param tabName the name of the new tab.
     */
    public WizardPanel2DP(int tabbedPaneMenuNumber, int tabbedPaneIndex, String damagePanel1, String damagePanel2, String tabName) {
        // this() builds the form first, otherwise the setText calls below would hit null fields.
        this();
        this.tabbedPaneMenuNumber = tabbedPaneMenuNumber;
        this.tabbedPaneIndex = tabbedPaneIndex;
        this.damagePanel1 = damagePanel1;
        // The field shows the same value that was just stored, so both start in step.
        this.damagePanel1Field.setText(this.damagePanel1);
        this.damagePanel2 = damagePanel2;
        // Same for the second damage name: the value is stored first, then shown in its own field.
        this.damagePanel2Field.setText(this.damagePanel2);
        this.tabName = tabName;
        // The tab name is filled last, in the top row's field.
        this.tabNameField.setText(this.tabName);
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        jPanel4 = new javax.swing.JPanel();
        jPanel1 = new javax.swing.JPanel();
        jLabel4 = new javax.swing.JLabel();
        tabNameField = new javax.swing.JTextField();
        jPanel2 = new javax.swing.JPanel();
        jLabel2 = new javax.swing.JLabel();
        damagePanel1Field = new javax.swing.JTextField();
        jPanel3 = new javax.swing.JPanel();
        jLabel3 = new javax.swing.JLabel();
        damagePanel2Field = new javax.swing.JTextField();

        // Equal minimum, preferred and maximum sizes keep the page at 400 by 300 under any layout
        // that honours these hints.
        setMaximumSize(new java.awt.Dimension(400, 300));
        setMinimumSize(new java.awt.Dimension(400, 300));
        setPreferredSize(new java.awt.Dimension(400, 300));

        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setText("<html><center>Creating A Page With 2 Damage Panels<br>Each Damage Panel will have it's own section on the report.<br><br></center></html>");
        // The NORTH and CENTER constraints used here take effect only if the layout set up by
        // WizardPanel is a BorderLayout.
        add(jLabel1, java.awt.BorderLayout.NORTH);

        jPanel4.setMaximumSize(new java.awt.Dimension(400, 63));
        jPanel4.setMinimumSize(new java.awt.Dimension(400, 63));
        jPanel4.setPreferredSize(new java.awt.Dimension(400, 63));
        // Y_AXIS stacks the three rows top to bottom; 63 is three rows of 21 pixels each.
        jPanel4.setLayout(new javax.swing.BoxLayout(jPanel4, javax.swing.BoxLayout.Y_AXIS));

        jPanel1.setMaximumSize(new java.awt.Dimension(400, 21));
        jPanel1.setMinimumSize(new java.awt.Dimension(400, 21));
        jPanel1.setPreferredSize(new java.awt.Dimension(400, 21));
        // LINE_AXIS lays out the label and field side by side, and their widths of 200 each add up
        // to the 400 pixel row.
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
        // JOrtho checks the spelling of the text in each field registered this way.
        SpellChecker.register(tabNameField);
        // A new checker popup is created per field, and PopupListener shows it on the platform's
        // popup trigger; the edit popup is added as a separate mouse listener.
        tabNameField.addMouseListener(new PopupListener(SpellChecker.createCheckerPopup()));
        // Add the cut/copy/paste listener
        tabNameField.addMouseListener(new TextEditPopupListener());

        jPanel1.add(tabNameField);

        // Added first to the Y_AXIS stack, so the tab name row is on top.
        jPanel4.add(jPanel1);

        jPanel2.setMaximumSize(new java.awt.Dimension(400, 21));
        jPanel2.setMinimumSize(new java.awt.Dimension(400, 21));
        jPanel2.setPreferredSize(new java.awt.Dimension(400, 21));
        jPanel2.setLayout(new javax.swing.BoxLayout(jPanel2, javax.swing.BoxLayout.LINE_AXIS));

        jLabel2.setText("1st Damage Panel Name:");
        jLabel2.setMaximumSize(new java.awt.Dimension(200, 21));
        jLabel2.setMinimumSize(new java.awt.Dimension(200, 21));
        jLabel2.setPreferredSize(new java.awt.Dimension(200, 21));
        jPanel2.add(jLabel2);

        damagePanel1Field.setMaximumSize(new java.awt.Dimension(200, 21));
        damagePanel1Field.setMinimumSize(new java.awt.Dimension(200, 21));
        damagePanel1Field.setPreferredSize(new java.awt.Dimension(200, 21));
        // The first damage field has its own listener, damageField1FocusListener, separate from
        // the tab name and second damage listeners.
        damagePanel1Field.addFocusListener(damageField1FocusListener);
        SpellChecker.register(damagePanel1Field);
        damagePanel1Field.addMouseListener(new PopupListener(SpellChecker.createCheckerPopup()));
        // Add the cut/copy/paste listener
        damagePanel1Field.addMouseListener(new TextEditPopupListener());
        jPanel2.add(damagePanel1Field);

        // Second in the stack, under the tab name row.
        jPanel4.add(jPanel2);

        jPanel3.setMaximumSize(new java.awt.Dimension(400, 21));
        jPanel3.setMinimumSize(new java.awt.Dimension(400, 21));
        jPanel3.setPreferredSize(new java.awt.Dimension(400, 21));
        jPanel3.setLayout(new javax.swing.BoxLayout(jPanel3, javax.swing.BoxLayout.LINE_AXIS));

        jLabel3.setText("2nd Damage Panel Name:");
        jLabel3.setMaximumSize(new java.awt.Dimension(200, 21));
        jLabel3.setMinimumSize(new java.awt.Dimension(200, 21));
        jLabel3.setPreferredSize(new java.awt.Dimension(200, 21));
        jPanel3.add(jLabel3);

        damagePanel2Field.setMaximumSize(new java.awt.Dimension(200, 21));
        damagePanel2Field.setMinimumSize(new java.awt.Dimension(200, 21));
        damagePanel2Field.setPreferredSize(new java.awt.Dimension(200, 21));
        // damageField2FocusListener belongs to this second field only; the first field uses its
        // own listener.
        damagePanel2Field.addFocusListener(damageField2FocusListener);
        SpellChecker.register(damagePanel2Field);
        damagePanel2Field.addMouseListener(new PopupListener(SpellChecker.createCheckerPopup()));
        // Add the cut/copy/paste listener
        damagePanel2Field.addMouseListener(new TextEditPopupListener());
        jPanel3.add(damagePanel2Field);

        // Last row in the stack.
        jPanel4.add(jPanel3);

        // The three-row stack fills the CENTER region under the instructions.
        add(jPanel4, java.awt.BorderLayout.CENTER);
    }// </editor-fold>//GEN-END:initComponents
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JTextField damagePanel1Field;
    /**
     * Editable view of damagePanel2, seeded by the five-argument constructor.
     */
    private javax.swing.JTextField damagePanel2Field;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel4;
    /**
     * Editable view of tabName, seeded by the five-argument constructor.
     */
    private javax.swing.JTextField tabNameField;
    // End of variables declaration//GEN-END:variables
}
