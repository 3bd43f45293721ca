package obnolin;

import javax.swing.JPanel;
import javax.swing.JTextArea;

/**
 * The contract card ("Contract2"): the contract text, kept in Data/Contract.xml.
 */
public class ClipboardStore extends JPanel {

    private final JTextArea textArea = new JTextArea();

    public JTextArea getTextArea() {
        return textArea;
    }
}
