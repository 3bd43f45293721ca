/*
 * Provides the wizard step for a page holding one damage panel: two labelled text fields, for the
 * tab name and the damage panel name, placed under a heading and backed by state inherited from
 * WizardPanel. The no-argument constructor builds the form, sets the four navigation flags, calls
 * resetFields and then blanks damagePanel1. The four-argument constructor runs it first and then
 * loads the given menu number, tab index and names into the inherited fields and the text boxes.
 * Each text field carries an inherited focus listener, JOrtho spell checking with its suggestion
 * popup, and a TextEditPopupListener.
 */
package obnolin;

import io.github.geniot.jortho.PopupListener;
import io.github.geniot.jortho.SpellChecker;

import java.awt.event.ActionEvent;

public class WizardPanel1DP extends WizardPanel {

    private javax.swing.JTextField damagePanel1Field;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JTextField tabNameField;

    /** Creates new form WizardPanel1DP */
    public WizardPanel1DP() {
        super();
        initComponents();
        // First, second and fourth flags on, third off.
        setButtonStatus(true, true, false, true);
        // Prints the resulting enabled state of the cancel, back, next and finish buttons, in that
        // order, to standard output.
        System.out.println(  getCancelButton().isEnabled()  + "," +
                             getBackButton().isEnabled()   + "," +
                             getNextButton().isEnabled()   + "," +
                             getFinishButton().isEnabled());
        resetFields();
        // Assigned after resetFields, so a new form starts with an empty damage panel name
        // whatever resetFields leaves in this field.
        this.damagePanel1 = "";
    }

    /** Creates new form WizardPanel1DP */
    public WizardPanel1DP(int tabbedPaneMenuNumber, int tabbedPaneIndex, String damagePanel1, String tabName) {
        // Chaining to this() builds the text fields first; without it the setText calls below
        // would run on null fields.
        this();
        // Menu number and tab index are only stored in the inherited fields here; nothing in this
        // class reads them.
        this.tabbedPaneMenuNumber = tabbedPaneMenuNumber;
        this.tabbedPaneIndex = tabbedPaneIndex;
        this.damagePanel1 = damagePanel1;
        // A null name is kept as null in the field but shows as an empty text box, because
        // JTextComponent.setText treats null like empty text.
        damagePanel1Field.setText(this.damagePanel1);
        this.tabName = tabName;
        tabNameField.setText(this.tabName);
    }


    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        jPanel1 = new javax.swing.JPanel();
        jPanel2 = new javax.swing.JPanel();
        jLabel4 = new javax.swing.JLabel();
        tabNameField = new javax.swing.JTextField();
        jPanel3 = new javax.swing.JPanel();
        jLabel2 = new javax.swing.JLabel();
        damagePanel1Field = new javax.swing.JTextField();

        // Pins this step at 400 by 300. The method sets no layout on the panel itself, so the
        // NORTH and CENTER constraints below take effect only through the layout WizardPanel
        // installs.
        setMaximumSize(new java.awt.Dimension(400, 300));
        setMinimumSize(new java.awt.Dimension(400, 300));
        setPreferredSize(new java.awt.Dimension(400, 300));

        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setText("<html><center>Creating A Page With 1 Damage Panel<br> The Damage Panel name is what will appear on the report.<br><br></center></html>");
        add(jLabel1, java.awt.BorderLayout.NORTH);

        jPanel1.setAlignmentX(java.awt.Component.LEFT_ALIGNMENT);
        jPanel1.setAlignmentY(java.awt.Component.TOP_ALIGNMENT);
        jPanel1.setMinimumSize(new java.awt.Dimension(366, 38));
        jPanel1.setPreferredSize(new java.awt.Dimension(100, 100));
        // Vertical column holding one fixed-height row per text field.
        jPanel1.setLayout(new javax.swing.BoxLayout(jPanel1, javax.swing.BoxLayout.Y_AXIS));

        jPanel2.setAlignmentY(java.awt.Component.TOP_ALIGNMENT);
        jPanel2.setMaximumSize(new java.awt.Dimension(400, 21));
        jPanel2.setMinimumSize(new java.awt.Dimension(400, 21));
        jPanel2.setPreferredSize(new java.awt.Dimension(400, 21));
        // Each row is 400 wide, but the label is capped at 150 and the field at 200, so BoxLayout
        // leaves 400 - 150 - 200 = 50 pixels of the row unused.
        jPanel2.setLayout(new javax.swing.BoxLayout(jPanel2, javax.swing.BoxLayout.LINE_AXIS));

        jLabel4.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jLabel4.setText("Tab Name:");
        jLabel4.setMaximumSize(new java.awt.Dimension(150, 21));
        jLabel4.setMinimumSize(new java.awt.Dimension(150, 21));
        jLabel4.setPreferredSize(new java.awt.Dimension(150, 21));
        jLabel4.setRequestFocusEnabled(false);
        jPanel2.add(jLabel4);

        tabNameField.setAlignmentX(java.awt.Component.RIGHT_ALIGNMENT);
        tabNameField.setMaximumSize(new java.awt.Dimension(200, 21));
        tabNameField.setMinimumSize(new java.awt.Dimension(200, 21));
        tabNameField.setPreferredSize(new java.awt.Dimension(200, 21));
        tabNameField.addFocusListener(tabNameFocusListener);
        // Registration lets JOrtho mark misspelled words; the PopupListener on the next line shows
        // its suggestion menu on the platform's popup mouse gesture.
        SpellChecker.register(tabNameField);
        tabNameField.addMouseListener(new PopupListener(SpellChecker.createCheckerPopup()));
            tabNameField.addMouseListener(new TextEditPopupListener());
        // Pressing Enter in the tab name field fires an ActionEvent routed to
        // tabNameFieldActionPerformed.
        tabNameField.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                tabNameFieldActionPerformed(evt);
            }
        });
        jPanel2.add(tabNameField);

        jPanel1.add(jPanel2);

        jPanel3.setAlignmentY(java.awt.Component.TOP_ALIGNMENT);
        jPanel3.setMaximumSize(new java.awt.Dimension(400, 21));
        jPanel3.setMinimumSize(new java.awt.Dimension(400, 21));
        jPanel3.setPreferredSize(new java.awt.Dimension(400, 21));
        jPanel3.setLayout(new javax.swing.BoxLayout(jPanel3, javax.swing.BoxLayout.LINE_AXIS));

        jLabel2.setText("Damage Panel Name:");
        jLabel2.setMaximumSize(new java.awt.Dimension(150, 21));
        jLabel2.setMinimumSize(new java.awt.Dimension(150, 21));
        jLabel2.setPreferredSize(new java.awt.Dimension(150, 21));
        jPanel3.add(jLabel2);

        damagePanel1Field.setMaximumSize(new java.awt.Dimension(200, 21));
        damagePanel1Field.setMinimumSize(new java.awt.Dimension(200, 21));
        damagePanel1Field.setPreferredSize(new java.awt.Dimension(200, 21));
        damagePanel1Field.addFocusListener(damageField1FocusListener);
            damagePanel1Field.addMouseListener(new TextEditPopupListener());
        SpellChecker.register(damagePanel1Field);
            damagePanel1Field.addMouseListener(new PopupListener(SpellChecker.createCheckerPopup()));
        jPanel3.add(damagePanel1Field);

        jPanel1.add(jPanel3);

        add(jPanel1, java.awt.BorderLayout.CENTER);

    }

    /**
     * The body is empty, so pressing Enter in the tab name field changes no state here.
     */
    final void tabNameFieldActionPerformed(ActionEvent event) {

    }

}
