/*
 * Hides a dialog once the option pane it shows gets a value, so a button press on the pane ends
 * the dialog.
 */
package obnolin;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import javax.swing.JDialog;
import javax.swing.JOptionPane;

/**
 * Closes the Edit Template dialog when its Done button sets the option pane's value.
 */
class DialogCloseListener implements PropertyChangeListener {

    final MainFrame frame;
    final JDialog dialog;
    final JOptionPane pane;

    DialogCloseListener(MainFrame frame, JDialog dialog, JOptionPane pane) {
        this.frame = frame;
        this.dialog = dialog;
        this.pane = pane;
    }

    @Override
    public void propertyChange(PropertyChangeEvent e) {
        // Only the pane's own value change counts, and only while the dialog is shown; other
        // property events are ignored.
        if (dialog.isVisible() && e.getSource() == pane && JOptionPane.VALUE_PROPERTY.equals(e.getPropertyName())) {
            dialog.setVisible(false);
        }
    }
}
