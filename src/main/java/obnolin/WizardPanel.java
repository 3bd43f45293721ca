package obnolin;

import java.awt.BorderLayout;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusListener;
import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * The new-section wizard's shared part: the Cancel, Back, Next and Finish buttons and the names
 * the pages collect.
 */
public class WizardPanel extends JPanel {

    String tabName = "";
    String damagePanel1 = "";
    String damagePanel2 = "";
    String selectionPanel1 = "";
    String selectionPanel2 = "";
    int tabbedPaneMenuNumber;
    int tabbedPaneIndex;

    final JButton cancelButton = new JButton("Cancel");
    final JButton backButton = new JButton("Back");
    final JButton nextButton = new JButton("Next");
    final JButton finishButton = new JButton("Finish");

    final FocusListener tabNameFocusListener = new FocusAdapter() {
    };
    final FocusListener damageField1FocusListener = new FocusAdapter() {
    };
    final FocusListener damageField2FocusListener = new FocusAdapter() {
    };
    final FocusListener selectionField1FocusListener = new FocusAdapter() {
    };
    final FocusListener selectionField2FocusListener = new FocusAdapter() {
    };

    public WizardPanel() {
        super(new BorderLayout());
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

    public void setButtonStatus(boolean cancel, boolean back, boolean next, boolean finish) {
        cancelButton.setEnabled(cancel);
        backButton.setEnabled(back);
        nextButton.setEnabled(next);
        finishButton.setEnabled(finish);
    }

    public void setNextPage(String nextPage) {
    }

    public void setPageName(String pageName) {
    }

    public void resetFields() {
    }
}
