/*
 * Provides the wizard step for a page with one damage panel and one selection panel: three
 * labelled text fields, for the tab name, damage panel name and selection panel name, set below a
 * heading and backed by fields inherited from WizardPanel. The no-argument constructor builds the
 * form, sets the four navigation flags, calls resetFields and then blanks damagePanel1 and
 * selectionPanel1. The five-argument constructor runs it and then copies its arguments into the
 * inherited fields and the matching text boxes. Every text field gets its own inherited focus
 * listener, JOrtho spell checking with a suggestion popup, and a TextEditPopupListener.
 */
package obnolin;

import io.github.geniot.jortho.PopupListener;
import io.github.geniot.jortho.SpellChecker;

public class WizardPanel1DP1SP extends WizardPanel {

    private javax.swing.JTextField damagePanel1Field;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel5;
    private javax.swing.JPanel jPanel6;
    private javax.swing.JTextField selectionPanel1Field;
    private javax.swing.JTextField tabNameField;

    /** Creates new form WizardPanel1DP1SP */
    public WizardPanel1DP1SP() {
        super();
        initComponents();
        // Same flag pattern as WizardPanel1DP and WizardPanel1DP2SP: first, second and fourth set,
        // third cleared.
        setButtonStatus(true, true, false, true);
        resetFields();
        // Both names are blanked after resetFields, so a new form starts with empty strings
        // whatever resetFields leaves in these fields.
        this.damagePanel1 = "";
        this.selectionPanel1 = "";
    }

    /** Creates new form WizardPanel1DP1SP */
    public WizardPanel1DP1SP(int tabbedPaneMenuNumber, int tabbedPaneIndex, String damagePanel1, String selectionPanel1, String tabName) {
        // Chaining to this() creates the text fields before the setText calls below touch them.
        this();
        // Menu number and tab index are only stored in the inherited fields; this class does not
        // read them again.
        this.tabbedPaneMenuNumber = tabbedPaneMenuNumber;
        this.tabbedPaneIndex = tabbedPaneIndex;
        this.damagePanel1 = damagePanel1;
        // A null argument stays null in the inherited field but shows as an empty text box, since
        // JTextComponent.setText treats null like empty text.
        damagePanel1Field.setText(this.damagePanel1);
        // Arguments arrive as damage name, then selection name, with the tab name last, although
        // on screen the tab name row comes first.
        this.selectionPanel1 = selectionPanel1;
        selectionPanel1Field.setText(this.selectionPanel1);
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
        jPanel5 = new javax.swing.JPanel();
        jLabel2 = new javax.swing.JLabel();
        damagePanel1Field = new javax.swing.JTextField();
        jPanel6 = new javax.swing.JPanel();
        jLabel3 = new javax.swing.JLabel();
        selectionPanel1Field = new javax.swing.JTextField();

        // Pins the step at 400 by 300; no layout is set on the panel here, so the NORTH and CENTER
        // constraints depend on the layout WizardPanel provides.
        setMaximumSize(new java.awt.Dimension(400, 300));
        setMinimumSize(new java.awt.Dimension(400, 300));
        setPreferredSize(new java.awt.Dimension(400, 300));

        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setText("<html><center>Creating A Page With 1 Selection Panel and 1 Damage Panel<br>The Damage Panel name is what will appear on the report.<br><br></center></html>");
        add(jLabel1, java.awt.BorderLayout.NORTH);

        // jPanel1 gets no size hints of its own; its three rows keep their 21-pixel maximum height
        // inside the vertical BoxLayout.
        jPanel1.setLayout(new javax.swing.BoxLayout(jPanel1, javax.swing.BoxLayout.Y_AXIS));

        jPanel2.setMaximumSize(new java.awt.Dimension(400, 21));
        jPanel2.setMinimumSize(new java.awt.Dimension(400, 21));
        jPanel2.setPreferredSize(new java.awt.Dimension(400, 21));
        jPanel2.setLayout(new javax.swing.BoxLayout(jPanel2, javax.swing.BoxLayout.LINE_AXIS));

        jLabel4.setText("Tab Name:");
        // Label and field are both 200 wide, so each 400-pixel row is filled exactly, 200 + 200,
        // with no slack for BoxLayout to distribute.
        jLabel4.setMaximumSize(new java.awt.Dimension(200, 21));
        jLabel4.setMinimumSize(new java.awt.Dimension(200, 21));
        // Only this label is opaque, so it alone paints its own background behind its text.
        jLabel4.setOpaque(true);
        jLabel4.setPreferredSize(new java.awt.Dimension(200, 21));
        jPanel2.add(jLabel4);

        tabNameField.setMaximumSize(new java.awt.Dimension(200, 21));
        tabNameField.setMinimumSize(new java.awt.Dimension(200, 21));
        tabNameField.setPreferredSize(new java.awt.Dimension(200, 21));
        // Each field gets a different inherited focus listener: tabNameFocusListener here, then
        // damageField1FocusListener and selectionField1FocusListener for the other two.
        tabNameField.addFocusListener(tabNameFocusListener);
        SpellChecker.register(tabNameField);
            // JOrtho's suggestion popup and the TextEditPopupListener are both attached, so each
            // mouse event on the field reaches both listeners.
            tabNameField.addMouseListener(new PopupListener(SpellChecker.createCheckerPopup()));
            tabNameField.addMouseListener(new TextEditPopupListener());
        jPanel2.add(tabNameField);

        jPanel1.add(jPanel2);

        jPanel5.setMaximumSize(new java.awt.Dimension(400, 21));
        jPanel5.setMinimumSize(new java.awt.Dimension(400, 21));
        jPanel5.setPreferredSize(new java.awt.Dimension(400, 21));
        jPanel5.setLayout(new javax.swing.BoxLayout(jPanel5, javax.swing.BoxLayout.LINE_AXIS));

        jLabel2.setText("Damage Panel Name:");
        jLabel2.setMaximumSize(new java.awt.Dimension(200, 21));
        jLabel2.setMinimumSize(new java.awt.Dimension(200, 21));
        jLabel2.setPreferredSize(new java.awt.Dimension(200, 21));
        jPanel5.add(jLabel2);

        damagePanel1Field.setMaximumSize(new java.awt.Dimension(200, 21));
        damagePanel1Field.setMinimumSize(new java.awt.Dimension(200, 21));
        damagePanel1Field.setPreferredSize(new java.awt.Dimension(200, 21));
        damagePanel1Field.addFocusListener(damageField1FocusListener);
        SpellChecker.register(damagePanel1Field);
            damagePanel1Field.addMouseListener(new PopupListener(SpellChecker.createCheckerPopup()));
        damagePanel1Field.addMouseListener(new TextEditPopupListener());
        jPanel5.add(damagePanel1Field);

        jPanel1.add(jPanel5);

        jPanel6.setMaximumSize(new java.awt.Dimension(400, 21));
        jPanel6.setMinimumSize(new java.awt.Dimension(400, 21));
        jPanel6.setPreferredSize(new java.awt.Dimension(400, 21));
        jPanel6.setLayout(new javax.swing.BoxLayout(jPanel6, javax.swing.BoxLayout.LINE_AXIS));

        jLabel3.setText("Selection Panel Name:");
        jLabel3.setMaximumSize(new java.awt.Dimension(200, 21));
        jLabel3.setMinimumSize(new java.awt.Dimension(200, 21));
        jLabel3.setPreferredSize(new java.awt.Dimension(200, 21));
        jPanel6.add(jLabel3);

        selectionPanel1Field.setMaximumSize(new java.awt.Dimension(200, 21));
        selectionPanel1Field.setMinimumSize(new java.awt.Dimension(200, 21));
        selectionPanel1Field.setPreferredSize(new java.awt.Dimension(200, 21));
        selectionPanel1Field.addFocusListener(selectionField1FocusListener);
        SpellChecker.register(selectionPanel1Field);
        selectionPanel1Field.addMouseListener(new PopupListener(SpellChecker.createCheckerPopup()));
        selectionPanel1Field.addMouseListener(new TextEditPopupListener());
        jPanel6.add(selectionPanel1Field);

        jPanel1.add(jPanel6);

        // The form column goes in the CENTER region under the heading placed in NORTH.
        add(jPanel1, java.awt.BorderLayout.CENTER);

    }

}
