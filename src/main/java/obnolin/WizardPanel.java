/*
 * Base panel for the new-section wizard pages: it lays the four navigation buttons along the
 * bottom and holds the strings that the pages' name fields feed. Each of the five focus listeners
 * copies a text field's trimmed text into its matching string when focus leaves the field.
 * copyFields walks a container tree and fires those listeners directly, and resetFields empties
 * the collected names. page(String) turns the layout label chosen on the start page into the page
 * instance that collects its names.
 */
package obnolin;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.Arrays;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.text.JTextComponent;

/**
 * The new-section wizard's shared part: the Cancel, Back, Next and Finish buttons and the names
 * the pages collect.
 */
public class WizardPanel extends JPanel {

    /**
     * Collected names. Each stays empty until its field loses focus or copyFields runs, and
     * resetFields sets it back to empty.
     */
    String tabName = "";
    String damagePanel1 = "";
    String damagePanel2 = "";
    String selectionPanel1 = "";
    String selectionPanel2 = "";
    int tabbedPaneMenuNumber;
    int tabbedPaneIndex;
    /**
     * The layout chosen on the start page, by its label.
     */
    String nextPage = "";

    final JButton cancelButton = new JButton("Cancel");
    final JButton backButton = new JButton("Back");
    final JButton nextButton = new JButton("Next");
    final JButton finishButton = new JButton("Finish");

    /**
     * Each listener is its own instance, so copyFields can pick it out by identity among a
     * component's other focus listeners; FocusAdapter does not override equals.
     */
    final FocusListener tabNameFocusListener = new FocusAdapter() {
        @Override
        public void focusLost(FocusEvent e) {
            tabName = text(e);
        }
    };
    final FocusListener damageField1FocusListener = new FocusAdapter() {
        @Override
        public void focusLost(FocusEvent e) {
            damagePanel1 = text(e);
        }
    };
    final FocusListener damageField2FocusListener = new FocusAdapter() {
        @Override
        public void focusLost(FocusEvent e) {
            damagePanel2 = text(e);
        }
    };
    final FocusListener selectionField1FocusListener = new FocusAdapter() {
        @Override
        public void focusLost(FocusEvent e) {
            selectionPanel1 = text(e);
        }
    };
    final FocusListener selectionField2FocusListener = new FocusAdapter() {
        @Override
        public void focusLost(FocusEvent e) {
            selectionPanel2 = text(e);
        }
    };

    public WizardPanel() {
        super(new BorderLayout());
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(cancelButton);
        buttons.add(backButton);
        buttons.add(nextButton);
        buttons.add(finishButton);
        add(buttons, BorderLayout.SOUTH);
    }

    /**
     * Runs the name fields' focus listeners, as leaving each field does, so that a button clicked
     * before the last field's focus-lost event arrives still sees its text.
     */
    void copyFields(Container container) {
        // Recursion reaches text fields nested in sub-panels at any depth. A component that
        // carries none of the five listeners is left alone.
        for (Component component : container.getComponents()) {
            for (FocusListener listener : component.getFocusListeners()) {
                if (Arrays.asList(tabNameFocusListener, damageField1FocusListener, damageField2FocusListener, selectionField1FocusListener, selectionField2FocusListener).contains(listener)) {
                    // A synthetic FOCUS_LOST event whose source is the component lets text(e) read
                    // that component's own text.
                    listener.focusLost(new FocusEvent(component, FocusEvent.FOCUS_LOST));
                }
            }
            if (component instanceof Container) {
                copyFields((Container) component);
            }
        }
    }

    private static String text(FocusEvent e) {
        // The event source must be a JTextComponent. Surrounding whitespace is dropped, so a field
        // holding only spaces yields an empty name.
        return ((JTextComponent) e.getSource()).getText().trim();
    }

    /**
     * The page that collects the names of the layout with the given label.
     */
    static WizardPanel page(String layout) {
        // Labels must match exactly. Any other label, such as "3 Damage Panels" or a misspelt one,
        // falls to the WizardPanel1DP2SP page, and a null label throws NullPointerException from
        // the switch.
        switch (layout) {
            case "1 Damage Panel":
                return new WizardPanel1DP();
            case "2 Damage Panels":
                return new WizardPanel2DP();
            case "1 Selection Panel":
                return new WizardPanel1SP();
            case "2 Selection Panels":
                return new WizardPanel2SP();
            case "1 Damage Panel & 1 Selection Panel":
                return new WizardPanel1DP1SP();
            default:
                return new WizardPanel1DP2SP();
        }
    }

    public JButton getCancelButton() {
        return cancelButton;
    }

    public JButton getBackButton() {
        return backButton;
    }

    public JButton getNextButton() {
        return nextButton;
    }

    public JButton getFinishButton() {
        return finishButton;
    }

    /**
     * Sets the four buttons in their on-screen order. For example, (true, false, true, false)
     * leaves only Cancel and Next usable.
     */
    public void setButtonStatus(boolean cancel, boolean back, boolean next, boolean finish) {
        cancelButton.setEnabled(cancel);
        backButton.setEnabled(back);
        nextButton.setEnabled(next);
        finishButton.setEnabled(finish);
    }

    public void setNextPage(String nextPage) {
        this.nextPage = nextPage;
    }

    public void setPageName(String pageName) {
    }

    /**
     * Clears only the five name strings. nextPage and the two int fields keep their values.
     */
    public void resetFields() {
        tabName = "";
        damagePanel1 = "";
        damagePanel2 = "";
        selectionPanel1 = "";
        selectionPanel2 = "";
    }
}
