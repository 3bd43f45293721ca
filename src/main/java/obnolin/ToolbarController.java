package obnolin;

import java.awt.event.ActionEvent;
import javax.swing.event.AncestorEvent;

/**
 * Handles the buttons of the news page's toolbar.
 */
interface ToolbarController {

    void goBack(ActionEvent event);

    void goForward(ActionEvent event);

    void reload(ActionEvent event);

    void goHome(ActionEvent event);

    void goToAddress(ActionEvent event);

    void ancestorAdded(AncestorEvent event);
}
