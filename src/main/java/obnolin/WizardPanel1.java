/*
 * Builds the opening page of a wizard: a fixed 350 by 400 panel with an explanatory heading at the
 * top, a column of six mutually exclusive radio buttons naming panel combinations in the middle,
 * and an embedded WizardPanel holding the navigation controls at the bottom. The page starts with
 * only the first flag of the WizardPanel's button status set. Picking any radio button also turns
 * on the third flag and passes that button's label text to setNextPage, so the visible labels are
 * the very values navigation receives.
 */
package obnolin;

import java.awt.event.ActionEvent;

import javax.swing.JRadioButton;

public class WizardPanel1 extends javax.swing.JPanel {

    private javax.swing.JLabel descriptionLabel;
    private javax.swing.JRadioButton jRadioButton1;
    private javax.swing.JRadioButton jRadioButton2;
    private javax.swing.JRadioButton jRadioButton3;
    private javax.swing.JRadioButton jRadioButton4;
    private javax.swing.JRadioButton jRadioButton5;
    private javax.swing.JRadioButton jRadioButton6;
    private javax.swing.JPanel optionPanel;
    /**
     * Holds all six radio buttons so that selecting one clears the others; no button is selected
     * until the user clicks one.
     */
    private javax.swing.ButtonGroup panelTypeGroup;
    /**
     * Created inside initComponents and public, so other code can reach it directly as well as
     * through getCommonWizardPanel; it is null until initComponents has run.
     */
    public WizardPanel wizardPanel1;
    
    
    /** Creates new form WizardPanel1 */
    public WizardPanel1() {
        // initComponents must run first because it creates wizardPanel1; calling setButtonStatus
        // before it would throw NullPointerException on the null field.
        initComponents();
        // Only the first flag starts set; the third is switched on later by
        // jRadioButtonActionPerformed once a panel type is chosen.
        wizardPanel1.setButtonStatus(true, false, false, false);

    }
    
    /**
     * Returns the same embedded WizardPanel instance, so a caller that changes its button state or
     * next page changes this page's controls.
     */
    public WizardPanel getCommonWizardPanel() {
        return wizardPanel1;
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {

        panelTypeGroup = new javax.swing.ButtonGroup();
        descriptionLabel = new javax.swing.JLabel();
        optionPanel = new javax.swing.JPanel();
        jRadioButton1 = new javax.swing.JRadioButton();
        jRadioButton2 = new javax.swing.JRadioButton();
        jRadioButton3 = new javax.swing.JRadioButton();
        jRadioButton4 = new javax.swing.JRadioButton();
        jRadioButton5 = new javax.swing.JRadioButton();
        jRadioButton6 = new javax.swing.JRadioButton();
        wizardPanel1 = new obnolin.WizardPanel();

        setAlignmentX(java.awt.Component.LEFT_ALIGNMENT);
        // Equal minimum, maximum and preferred sizes pin the page at 350 by 400 wherever the
        // enclosing layout honours size hints.
        setMaximumSize(new java.awt.Dimension(350, 400));
        setMinimumSize(new java.awt.Dimension(350, 400));
        setPreferredSize(new java.awt.Dimension(350, 400));
        setLayout(new java.awt.BorderLayout());

        descriptionLabel.setText("<html><center><br>What would you like to have on your new panel? A damage panel is a section that has a list of items possibly wrong and a red and black section to move the items into. A selection panel is one list used for selecting types of materials, locations, etc.<br><br><br></center></html>");
        descriptionLabel.setAlignmentX(java.awt.Component.CENTER_ALIGNMENT);
        // BorderLayout.NORTH uses the label's preferred height, so the heading stays 70 pixels
        // tall however much text it holds.
        descriptionLabel.setMaximumSize(new java.awt.Dimension(350, 70));
        descriptionLabel.setMinimumSize(new java.awt.Dimension(350, 70));
        descriptionLabel.setPreferredSize(new java.awt.Dimension(350, 70));
        add(descriptionLabel, java.awt.BorderLayout.NORTH);

        optionPanel.setMaximumSize(new java.awt.Dimension(350, 90));
        optionPanel.setMinimumSize(new java.awt.Dimension(350, 90));
        optionPanel.setPreferredSize(new java.awt.Dimension(350, 90));
        // Stacks the buttons vertically in a column whose size hints are 90 pixels high, which
        // works out to 15 pixels for each of the six rows.
        optionPanel.setLayout(new javax.swing.BoxLayout(optionPanel, javax.swing.BoxLayout.Y_AXIS));

        panelTypeGroup.add(jRadioButton1);
        jRadioButton1.setText("1 Damage Panel");
        // Zero border and margin strip the default padding around each button so the six rows stay
        // compact.
        jRadioButton1.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        jRadioButton1.setMargin(new java.awt.Insets(0, 0, 0, 0));
        // All six buttons route to one shared handler, which identifies the choice by the source's
        // label text rather than by which field fired.
        jRadioButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jRadioButtonActionPerformed(evt);
            }
        });
        optionPanel.add(jRadioButton1);

        panelTypeGroup.add(jRadioButton2);
        jRadioButton2.setText("2 Damage Panels");
        jRadioButton2.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        jRadioButton2.setMargin(new java.awt.Insets(0, 0, 0, 0));
        jRadioButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jRadioButtonActionPerformed(evt);
            }
        });
        optionPanel.add(jRadioButton2);

        panelTypeGroup.add(jRadioButton3);
        jRadioButton3.setText("1 Selection Panel");
        jRadioButton3.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        jRadioButton3.setMargin(new java.awt.Insets(0, 0, 0, 0));
        jRadioButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jRadioButtonActionPerformed(evt);
            }
        });
        optionPanel.add(jRadioButton3);

        panelTypeGroup.add(jRadioButton4);
        jRadioButton4.setText("2 Selection Panels");
        jRadioButton4.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        jRadioButton4.setMargin(new java.awt.Insets(0, 0, 0, 0));
        jRadioButton4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jRadioButtonActionPerformed(evt);
            }
        });
        optionPanel.add(jRadioButton4);

        panelTypeGroup.add(jRadioButton5);
        jRadioButton5.setText("1 Damage Panel & 1 Selection Panel");
        jRadioButton5.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        jRadioButton5.setMargin(new java.awt.Insets(0, 0, 0, 0));
        jRadioButton5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jRadioButtonActionPerformed(evt);
            }
        });
        optionPanel.add(jRadioButton5);

        panelTypeGroup.add(jRadioButton6);
        jRadioButton6.setText("1 Damage Panel & 2 Selection Panels");
        jRadioButton6.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        jRadioButton6.setMargin(new java.awt.Insets(0, 0, 0, 0));
        jRadioButton6.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jRadioButtonActionPerformed(evt);
            }
        });
        optionPanel.add(jRadioButton6);

        // BorderLayout stretches the CENTER component to the height left after the 70-pixel
        // heading and the 40-pixel navigation strip, 400 - 70 - 40 = 290 pixels at this page's
        // fixed size, so the option column's own 90-pixel hints do not limit it here.
        add(optionPanel, java.awt.BorderLayout.CENTER);

        wizardPanel1.setAlignmentX(java.awt.Component.LEFT_ALIGNMENT);
        wizardPanel1.setMaximumSize(new java.awt.Dimension(350, 40));
        wizardPanel1.setMinimumSize(new java.awt.Dimension(350, 40));
        wizardPanel1.setPreferredSize(new java.awt.Dimension(350, 40));
        wizardPanel1.setPageName("Start Page");
        add(wizardPanel1, java.awt.BorderLayout.SOUTH);

    }

    /**
     * Runs on every radio click, including a repeat click on the already selected button: it sets
     * the third flag, then forwards the clicked label, for example "2 Selection Panels", to
     * setNextPage. Editing any button's text therefore changes the value navigation is given.
     */
    final void jRadioButtonActionPerformed(ActionEvent event) {
        wizardPanel1.setButtonStatus(true, false, true, false);
        // The cast holds because within this class only the six JRadioButton listeners call this
        // handler.
        String chosen = ((JRadioButton)(event.getSource())).getText();
        System.out.println("Button chosen: " + chosen);
        wizardPanel1.setNextPage(chosen);    
    }
}
