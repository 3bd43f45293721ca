package obnolin;

import java.util.ArrayList;

/**
 * The state of one selection panel in an inspection, saved in SelectionPanels.xml: its options,
 * as the template keeps them, and the ones chosen.
 */
public class SelectionPanelInfo extends SelectionPanelTableInfo {

    private ArrayList selections = new ArrayList();

    public SelectionPanelInfo() {
    }

    public ArrayList getSelections() {
        return selections;
    }

    public void setSelections(ArrayList selections) {
        this.selections = selections;
    }
}
