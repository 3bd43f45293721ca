package obnolin;

import java.util.ArrayList;

/**
 * An <<insert>> of the template: the marker written in comments and the values offered for it.
 * The template's inserts are kept in Inserts.xml.
 */
public class Insert {

    private static ArrayList inserts = new ArrayList();

    private String name = "";
    private ArrayList values = new ArrayList();

    public Insert() {
    }

    public Insert(String name, ArrayList values) {
        this.name = name;
        this.values = values;
    }

    public static ArrayList getInserts() {
        return inserts;
    }

    public static void loadInserts(ArrayList list) {
        inserts = list;
    }

    public static void deleteInsertAt(int index) {
        inserts.remove(index);
    }

    /**
     * The insert whose marker is the given name, such as "<<age>>", or null.
     */
    public static Insert getInsertWithName(String name) {
        for (int i = 0; i < inserts.size(); i++) {
            Insert insert = (Insert) inserts.get(i);
            if (insert != null && insert.getName().equals(name)) {
                return insert;
            }
        }
        return null;
    }

    /**
     * A new combo box for this insert; a box can sit in one text only.
     */
    public InsertComboBox getInsertCombobox() {
        return new InsertComboBox(this);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList getValues() {
        return values;
    }

    public void setValues(ArrayList values) {
        this.values = values;
    }
}
