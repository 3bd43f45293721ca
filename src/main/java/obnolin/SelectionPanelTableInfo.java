package obnolin;

import java.util.ArrayList;

/**
 * The options of one selection panel as a template keeps them in SelectionPanelTables.xml.
 */
public class SelectionPanelTableInfo {

    private String name;
    private ArrayList options = new ArrayList();

    public SelectionPanelTableInfo() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList getOptions() {
        return options;
    }

    public void setOptions(ArrayList options) {
        this.options = options;
    }
}
