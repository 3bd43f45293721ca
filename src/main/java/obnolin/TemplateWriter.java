package obnolin;

import java.awt.event.ActionEvent;
import javax.swing.JPanel;
import javax.swing.event.AncestorEvent;

/**
 * The news page card ("WebBrowser").
 */
public class TemplateWriter extends JPanel implements ToolbarController {

    @Override
    public void actionB(ActionEvent event) {
    }

    @Override
    public void actionD(ActionEvent event) {
    }

    @Override
    public void actionG(ActionEvent event) {
    }

    @Override
    public void actionH(ActionEvent event) {
    }

    @Override
    public void actionI(ActionEvent event) {
    }

    @Override
    public void ancestorAdded(AncestorEvent event) {
    }
}
