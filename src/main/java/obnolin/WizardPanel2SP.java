/*
 * Wizard page that asks for a tab name and two selection panel names, one row each, every name
 * typed into a spell-checked text field that also has a cut/copy/paste popup. The no-argument
 * constructor builds the form and clears both selection names. The five-argument constructor runs
 * it first, then stores its arguments in the inherited fields and shows them in the matching text
 * fields. Each field is bound to its own inherited focus listener. The second selection field also
 * forwards its action events to a handler method of this class.
 */
package obnolin;

import io.github.geniot.jortho.PopupListener;
import io.github.geniot.jortho.SpellChecker;

public class WizardPanel2SP extends WizardPanel {

    /**
     * Sets-up all of the different attributes of the panel (size, margins,
     * individual aspects of the comment boxes, etc)
     */
    public WizardPanel2SP() {
        super();
        // initComponents creates every field and label used below, so it has to run first.
        initComponents();
        setButtonStatus(true, true, false, true);
        resetFields();
        selectionPanel1 = "";
        // Both selection names are cleared after resetFields, so a new page always starts with
        // empty names.
        selectionPanel2 = "";
    }

    /**
     *
     * @param tabbedPaneMenuNumber the number of the menu that was selected
     * @param tabbedPaneIndex the index of the pane.
     * @param selectionPanel1 the name of the first selection panel.
     * @param selectionPanel2 the name of the second selection panel.
     * @param tabName the name of the new tab.
     */
    public WizardPanel2SP(int tabbedPaneMenuNumber, int tabbedPaneIndex, String selectionPanel1, String selectionPanel2, String tabName) {
        // Delegating to this() first means the text fields already exist when setText is called
        // below.
        this();
        this.tabbedPaneMenuNumber = tabbedPaneMenuNumber;
        this.tabbedPaneIndex = tabbedPaneIndex;
        this.selectionPanel1 = selectionPanel1;
        // Stored value and displayed text start the same; after this the user edits the field.
        this.selectionPanel1Field.setText(this.selectionPanel1);
        this.selectionPanel2 = selectionPanel2;
        // The second selection name follows the same pattern of storing the value, then showing it
        // in its own field.
        this.selectionPanel2Field.setText(this.selectionPanel2);
        this.tabName = tabName;
        // The tab name goes into the top row's field.
        this.tabNameField.setText(this.tabName);
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        jPanel1 = new javax.swing.JPanel();
        jPanel6 = new javax.swing.JPanel();
        jLabel4 = new javax.swing.JLabel();
        tabNameField = new javax.swing.JTextField();
        jPanel7 = new javax.swing.JPanel();
        jLabel2 = new javax.swing.JLabel();
        selectionPanel1Field = new javax.swing.JTextField();
        jPanel8 = new javax.swing.JPanel();
        jLabel3 = new javax.swing.JLabel();
        selectionPanel2Field = new javax.swing.JTextField();

        // Setting minimum, preferred and maximum to 400 by 300 fixes the page size wherever the
        // layout honours these hints.
        setMaximumSize(new java.awt.Dimension(400, 300));
        setMinimumSize(new java.awt.Dimension(400, 300));
        setPreferredSize(new java.awt.Dimension(400, 300));

        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setText("<html><center>Creating A Page With 2 Selection Panels<br>Each Selection Panel will have it's own name on the report.<br><br></center></html>");
        // The NORTH and CENTER constraints used here take effect only if WizardPanel has given
        // this page a BorderLayout.
        add(jLabel1, java.awt.BorderLayout.NORTH);

        jPanel1.setMaximumSize(new java.awt.Dimension(400, 63));
        jPanel1.setMinimumSize(new java.awt.Dimension(400, 63));
        jPanel1.setPreferredSize(new java.awt.Dimension(400, 63));
        // jPanel1 stacks the three rows vertically; its 63 pixel height is three rows of 21.
        jPanel1.setLayout(new javax.swing.BoxLayout(jPanel1, javax.swing.BoxLayout.Y_AXIS));

        jPanel6.setMaximumSize(new java.awt.Dimension(400, 21));
        jPanel6.setMinimumSize(new java.awt.Dimension(400, 21));
        jPanel6.setPreferredSize(new java.awt.Dimension(400, 21));
        // Each row panel uses LINE_AXIS so the 200 pixel label sits left of the 200 pixel field,
        // together filling the 400 pixel width.
        jPanel6.setLayout(new javax.swing.BoxLayout(jPanel6, javax.swing.BoxLayout.LINE_AXIS));

        jLabel4.setText("Tab Name:");
        jLabel4.setMaximumSize(new java.awt.Dimension(200, 21));
        jLabel4.setMinimumSize(new java.awt.Dimension(200, 21));
        jLabel4.setPreferredSize(new java.awt.Dimension(200, 21));
        jPanel6.add(jLabel4);

        tabNameField.setMaximumSize(new java.awt.Dimension(200, 21));
        tabNameField.setMinimumSize(new java.awt.Dimension(200, 21));
        tabNameField.setPreferredSize(new java.awt.Dimension(200, 21));
        // tabNameFocusListener is inherited from WizardPanel.
        tabNameField.addFocusListener(tabNameFocusListener);
        // Registration makes JOrtho spell-check this field's text.
        SpellChecker.register(tabNameField);
        // Every field builds its own checker popup instead of sharing one, and the edit popup is a
        // second mouse listener on the same field.
        tabNameField.addMouseListener(new PopupListener(SpellChecker.createCheckerPopup()));
        // Add the cut/copy/paste listener
        tabNameField.addMouseListener(new TextEditPopupListener());

        jPanel6.add(tabNameField);

        // Added first, so the tab name row is the top of the stack.
        jPanel1.add(jPanel6);

        jPanel7.setMaximumSize(new java.awt.Dimension(400, 21));
        jPanel7.setMinimumSize(new java.awt.Dimension(400, 21));
        jPanel7.setPreferredSize(new java.awt.Dimension(400, 21));
        jPanel7.setLayout(new javax.swing.BoxLayout(jPanel7, javax.swing.BoxLayout.LINE_AXIS));

        jLabel2.setText("1st Selection Panel Name:");
        jLabel2.setMaximumSize(new java.awt.Dimension(200, 21));
        jLabel2.setMinimumSize(new java.awt.Dimension(200, 21));
        jLabel2.setPreferredSize(new java.awt.Dimension(200, 21));
        jPanel7.add(jLabel2);

        selectionPanel1Field.setMaximumSize(new java.awt.Dimension(200, 21));
        selectionPanel1Field.setMinimumSize(new java.awt.Dimension(200, 21));
        selectionPanel1Field.setPreferredSize(new java.awt.Dimension(200, 21));
        // The first selection field is bound to selectionField1FocusListener, not the tab name
        // listener.
        selectionPanel1Field.addFocusListener(selectionField1FocusListener);
        SpellChecker.register(selectionPanel1Field);
        selectionPanel1Field.addMouseListener(new PopupListener(SpellChecker.createCheckerPopup()));
        // Add the cut/copy/paste listener
        selectionPanel1Field.addMouseListener(new TextEditPopupListener());
        jPanel7.add(selectionPanel1Field);

        // Second row, under the tab name.
        jPanel1.add(jPanel7);

        jPanel8.setMaximumSize(new java.awt.Dimension(400, 21));
        jPanel8.setMinimumSize(new java.awt.Dimension(400, 21));
        jPanel8.setPreferredSize(new java.awt.Dimension(400, 21));
        jPanel8.setLayout(new javax.swing.BoxLayout(jPanel8, javax.swing.BoxLayout.LINE_AXIS));

        jLabel3.setText("2nd Selection Panel Name:");
        jLabel3.setMaximumSize(new java.awt.Dimension(200, 21));
        jLabel3.setMinimumSize(new java.awt.Dimension(200, 21));
        jLabel3.setPreferredSize(new java.awt.Dimension(200, 21));
        jPanel8.add(jLabel3);

        selectionPanel2Field.setMaximumSize(new java.awt.Dimension(200, 21));
        selectionPanel2Field.setMinimumSize(new java.awt.Dimension(200, 21));
        selectionPanel2Field.setPreferredSize(new java.awt.Dimension(200, 21));
        // The second selection field has its own listener, selectionField2FocusListener.
        selectionPanel2Field.addFocusListener(selectionField2FocusListener);
        SpellChecker.register(selectionPanel2Field);
        selectionPanel2Field.addMouseListener(new PopupListener(SpellChecker.createCheckerPopup()));
        // Add the cut/copy/paste listener
        selectionPanel2Field.addMouseListener(new TextEditPopupListener());
        // A JTextField fires an action event when Enter is pressed in it; this listener forwards
        // it to selectionPanel2FieldActionPerformed.
        selectionPanel2Field.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                selectionPanel2FieldActionPerformed(evt);
            }
        });
        jPanel8.add(selectionPanel2Field);

        // Third and last row of the stack.
        jPanel1.add(jPanel8);

        // The three-row stack fills the CENTER region under the instructions.
        add(jPanel1, java.awt.BorderLayout.CENTER);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Receives the Enter-key action events of the second selection field through the anonymous
     * listener set up in initComponents.
     */
    final void selectionPanel2FieldActionPerformed(java.awt.event.ActionEvent evt) {
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel6;
    private javax.swing.JPanel jPanel7;
    private javax.swing.JPanel jPanel8;
    /**
     * Editable view of selectionPanel1, filled by the five-argument constructor.
     */
    private javax.swing.JTextField selectionPanel1Field;
    /**
     * Editable view of selectionPanel2, filled by the five-argument constructor.
     */
    private javax.swing.JTextField selectionPanel2Field;
    /**
     * Editable view of tabName, filled by the five-argument constructor.
     */
    private javax.swing.JTextField tabNameField;
    // End of variables declaration//GEN-END:variables
}
