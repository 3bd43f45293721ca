package obnolin;

import java.util.ArrayList;

/**
 * The state of one selection panel in an inspection, saved in SelectionPanels.xml: its options
 * and the ones chosen.
 */
public class SelectionPanelInfo {

    private String name;
    private ArrayList options = new ArrayList();
    private ArrayList selections = new ArrayList();

    public SelectionPanelInfo() {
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

    public ArrayList getSelections() {
        return selections;
    }

    public void setSelections(ArrayList selections) {
        this.selections = selections;
    }
}
