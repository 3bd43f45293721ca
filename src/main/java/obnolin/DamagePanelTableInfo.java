package obnolin;

import java.util.ArrayList;

/**
 * The lists of one damage panel as a template keeps them in DamagePanelTables.xml: its items and
 * its narratives.
 */
public class DamagePanelTableInfo {

    private String name;
    private ArrayList items = new ArrayList();
    private ArrayList narratives = new ArrayList();

    public DamagePanelTableInfo() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList getItems() {
        return items;
    }

    public void setItems(ArrayList items) {
        this.items = items;
    }

    public ArrayList getNarratives() {
        return narratives;
    }

    public void setNarratives(ArrayList narratives) {
        this.narratives = narratives;
    }
}
