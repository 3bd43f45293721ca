package obnolin;

import javax.swing.JComboBox;
import javax.swing.text.Position;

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
}
