package obnolin;

import java.awt.event.ActionEvent;
import javax.swing.event.AncestorEvent;

/**
 * Handles the buttons of the news page's toolbar.
 */
interface ToolbarController {

    void actionB(ActionEvent event);

    void actionD(ActionEvent event);

    void actionG(ActionEvent event);

    void actionH(ActionEvent event);

    void actionI(ActionEvent event);

    void ancestorAdded(AncestorEvent event);
}
