/*
 * Provides the wizard step for a page with one damage panel and two selection panels: four
 * labelled text fields, for the tab name, damage panel name and the two selection panel names,
 * under a heading and backed by fields inherited from WizardPanel. The no-argument constructor
 * builds the form, sets the four navigation flags, calls resetFields and then blanks damagePanel1,
 * selectionPanel1 and selectionPanel2. The six-argument constructor runs it and copies its
 * arguments into the inherited fields and the matching text boxes. Each text field has a separate
 * inherited focus listener, JOrtho spell checking with a suggestion popup, and a
 * TextEditPopupListener.
 */
package obnolin;

import io.github.geniot.jortho.PopupListener;
import io.github.geniot.jortho.SpellChecker;

public class WizardPanel1DP2SP extends WizardPanel {

    private javax.swing.JTextField damagePanel1Field;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JPanel jPanel5;
    private javax.swing.JTextField selectionPanel1Field;
    private javax.swing.JTextField selectionPanel2Field;
    private javax.swing.JTextField tabNameField;

    /** Creates new form WizardPanel1DP2SP */
    public WizardPanel1DP2SP() {
        super();
        initComponents();
        // Same flags as the other single-page steps: first, second and fourth on, third off.
        setButtonStatus(true, true, false, true);
        resetFields();
        // The three names are blanked after resetFields, so a new form starts with empty strings
        // whatever resetFields leaves in these fields.
        this.damagePanel1 = "";
        this.selectionPanel1 = "";
        this.selectionPanel2 = "";
    }

    /** Creates new form WizardPanel1DP2SP */
    public WizardPanel1DP2SP(int tabbedPaneMenuNumber, int tabbedPaneIndex, String damagePanel1, String selectionPanel1, String selectionPanel2, String tabName) {
        // this() must run first: it builds every text field that the setText calls below write
        // into.
        this();
        // Menu number and tab index are only stored in the inherited fields; this class does not
        // read them afterwards.
        this.tabbedPaneMenuNumber = tabbedPaneMenuNumber;
        this.tabbedPaneIndex = tabbedPaneIndex;
        this.damagePanel1 = damagePanel1;
        // A null argument is kept as null in the field but shows as an empty text box, because
        // JTextComponent.setText treats null like empty text.
        damagePanel1Field.setText(this.damagePanel1);
        this.selectionPanel1 = selectionPanel1;
        selectionPanel1Field.setText(this.selectionPanel1);
        this.selectionPanel2 = selectionPanel2;
        selectionPanel2Field.setText(this.selectionPanel2);
        // The tab name is the last constructor argument, although its row is the first one on
        // screen.
        this.tabName = tabName;
        tabNameField.setText(this.tabName);
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {

        jPanel5 = new javax.swing.JPanel();
        jPanel1 = new javax.swing.JPanel();
        jLabel5 = new javax.swing.JLabel();
        tabNameField = new javax.swing.JTextField();
        jPanel2 = new javax.swing.JPanel();
        jLabel2 = new javax.swing.JLabel();
        damagePanel1Field = new javax.swing.JTextField();
        jPanel3 = new javax.swing.JPanel();
        jLabel3 = new javax.swing.JLabel();
        selectionPanel1Field = new javax.swing.JTextField();
        jPanel4 = new javax.swing.JPanel();
        jLabel4 = new javax.swing.JLabel();
        selectionPanel2Field = new javax.swing.JTextField();
        jLabel1 = new javax.swing.JLabel();

        // Pins the step at 400 by 300; no layout is set on this panel, so the CENTER and NORTH
        // constraints below rely on the layout WizardPanel supplies.
        setMaximumSize(new java.awt.Dimension(400, 300));
        setMinimumSize(new java.awt.Dimension(400, 300));
        setPreferredSize(new java.awt.Dimension(400, 300));

        // The column's hints match four stacked 21-pixel rows: 4 x 21 = 84 pixels high and 400
        // wide.
        jPanel5.setMaximumSize(new java.awt.Dimension(400, 84));
        jPanel5.setMinimumSize(new java.awt.Dimension(400, 84));
        jPanel5.setPreferredSize(new java.awt.Dimension(400, 84));
        jPanel5.setLayout(new javax.swing.BoxLayout(jPanel5, javax.swing.BoxLayout.Y_AXIS));

        // jPanel1 and jPanel4 get no size hints of their own; their horizontal BoxLayout takes its
        // limits from their 200 by 21 label and field, so they behave like the fixed 400 by 21
        // rows.
        jPanel1.setLayout(new javax.swing.BoxLayout(jPanel1, javax.swing.BoxLayout.LINE_AXIS));

        jLabel5.setText("Tab Name:");
        jLabel5.setMaximumSize(new java.awt.Dimension(200, 21));
        jLabel5.setMinimumSize(new java.awt.Dimension(200, 21));
        jLabel5.setPreferredSize(new java.awt.Dimension(200, 21));
        jPanel1.add(jLabel5);

        tabNameField.setMaximumSize(new java.awt.Dimension(200, 21));
        tabNameField.setMinimumSize(new java.awt.Dimension(200, 21));
        tabNameField.setPreferredSize(new java.awt.Dimension(200, 21));
        // Each field receives its own inherited focus listener: tabNameFocusListener here,
        // damageField1FocusListener, selectionField1FocusListener and selectionField2FocusListener
        // for the three below.
        tabNameField.addFocusListener(tabNameFocusListener);
        // Registration lets JOrtho mark misspelled words; its suggestion popup and the
        // TextEditPopupListener both listen for mouse events on the field.
        SpellChecker.register(tabNameField);
            tabNameField.addMouseListener(new PopupListener(SpellChecker.createCheckerPopup()));
            tabNameField.addMouseListener(new TextEditPopupListener());
        jPanel1.add(tabNameField);

        jPanel5.add(jPanel1);

        jPanel2.setMaximumSize(new java.awt.Dimension(400, 21));
        jPanel2.setMinimumSize(new java.awt.Dimension(400, 21));
        jPanel2.setPreferredSize(new java.awt.Dimension(400, 21));
        jPanel2.setLayout(new javax.swing.BoxLayout(jPanel2, javax.swing.BoxLayout.LINE_AXIS));

        jLabel2.setText("Damage Panel Name:");
        jLabel2.setHorizontalTextPosition(javax.swing.SwingConstants.LEFT);
        jLabel2.setMaximumSize(new java.awt.Dimension(200, 21));
        jLabel2.setMinimumSize(new java.awt.Dimension(200, 21));
        jLabel2.setPreferredSize(new java.awt.Dimension(200, 21));
        jPanel2.add(jLabel2);

        damagePanel1Field.setMaximumSize(new java.awt.Dimension(200, 21));
        damagePanel1Field.setMinimumSize(new java.awt.Dimension(200, 21));
        damagePanel1Field.setPreferredSize(new java.awt.Dimension(200, 21));
        damagePanel1Field.addFocusListener(damageField1FocusListener);
        SpellChecker.register(damagePanel1Field);
            damagePanel1Field.addMouseListener(new PopupListener(SpellChecker.createCheckerPopup()));
        damagePanel1Field.addMouseListener(new TextEditPopupListener());
        jPanel2.add(damagePanel1Field);

        jPanel5.add(jPanel2);

        jPanel3.setMaximumSize(new java.awt.Dimension(400, 21));
        jPanel3.setMinimumSize(new java.awt.Dimension(400, 21));
        jPanel3.setPreferredSize(new java.awt.Dimension(400, 21));
        jPanel3.setLayout(new javax.swing.BoxLayout(jPanel3, javax.swing.BoxLayout.LINE_AXIS));

        jLabel3.setText("1st Selection Panel Name:");
        jLabel3.setMaximumSize(new java.awt.Dimension(200, 21));
        jLabel3.setMinimumSize(new java.awt.Dimension(200, 21));
        jLabel3.setPreferredSize(new java.awt.Dimension(200, 21));
        jPanel3.add(jLabel3);

        // Label and field are each 200 wide, so every row fills its 400-pixel width exactly.
        selectionPanel1Field.setMaximumSize(new java.awt.Dimension(200, 21));
        selectionPanel1Field.setMinimumSize(new java.awt.Dimension(200, 21));
        selectionPanel1Field.setPreferredSize(new java.awt.Dimension(200, 21));
        selectionPanel1Field.addFocusListener(selectionField1FocusListener);
        SpellChecker.register(selectionPanel1Field);
            selectionPanel1Field.addMouseListener(new PopupListener(SpellChecker.createCheckerPopup()));
        selectionPanel1Field.addMouseListener(new TextEditPopupListener());
        jPanel3.add(selectionPanel1Field);

        jPanel5.add(jPanel3);

        jPanel4.setLayout(new javax.swing.BoxLayout(jPanel4, javax.swing.BoxLayout.LINE_AXIS));

        jLabel4.setText("2nd Selection Panel Name:");
        jLabel4.setMaximumSize(new java.awt.Dimension(200, 21));
        jLabel4.setMinimumSize(new java.awt.Dimension(200, 21));
        jLabel4.setPreferredSize(new java.awt.Dimension(200, 21));
        jPanel4.add(jLabel4);

        selectionPanel2Field.setMaximumSize(new java.awt.Dimension(200, 21));
        selectionPanel2Field.setMinimumSize(new java.awt.Dimension(200, 21));
        selectionPanel2Field.setPreferredSize(new java.awt.Dimension(200, 21));
        selectionPanel2Field.addFocusListener(selectionField2FocusListener);
        SpellChecker.register(selectionPanel2Field);
            selectionPanel2Field.addMouseListener(new PopupListener(SpellChecker.createCheckerPopup()));
        selectionPanel2Field.addMouseListener(new TextEditPopupListener());
        jPanel4.add(selectionPanel2Field);

        jPanel5.add(jPanel4);

        // The four-row column fills the CENTER region beneath the heading.
        add(jPanel5, java.awt.BorderLayout.CENTER);

        // The heading is built and added last; its place at the top comes from the NORTH
        // constraint rather than from the order of the add calls.
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setText("<html><center>Creating A Page With 1 Damage Panel and 2 Selection Panels<br>The Damage Panel name is what will appear on the report.<br><br></center></html>");
        add(jLabel1, java.awt.BorderLayout.NORTH);

    }

}
