package obnolin;

import javax.swing.JComboBox;
import javax.swing.JTextPane;
import javax.swing.text.Position;
import javax.swing.text.StyleConstants;

/**
 * The combo box that stands for an <<insert>> marker in an edited comment. Its name is the
 * marker; the chosen value replaces it when the comment is kept.
 */
public class InsertComboBox extends JComboBox {

    private Position position;

    public InsertComboBox(Insert insert) {
        super(insert.getValues().toArray());
        setName(insert.getName());
    }

    public Position getPosition() {
        return position;
    }

    public void setPosition(Position position) {
        this.position = position;
    }

    /**
     * Whether the pane still shows this box at its Position; a box the user deleted does not.
     */
    boolean isShownIn(JTextPane pane) {
        return StyleConstants.getComponent(pane.getStyledDocument().getCharacterElement(position.getOffset()).getAttributes()) == this;
    }
}
