package obnolin;

import java.util.ArrayList;

/**
 * The whole state of one damage panel in an inspection, saved in DamagePanels.xml: its item and
 * narrative lists, the chosen normal and serious comments and the ticked ratings.
 */
public class DamagePanelInfo {

    private String name;
    private ArrayList items = new ArrayList();
    private ArrayList narrativeOptions = new ArrayList();
    private ArrayList narratives = new ArrayList();
    private ArrayList damages = new ArrayList();
    private boolean[] ratings = new boolean[0];

    public DamagePanelInfo() {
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

    public ArrayList getNarrativeOptions() {
        return narrativeOptions;
    }

    public void setNarrativeOptions(ArrayList narrativeOptions) {
        this.narrativeOptions = narrativeOptions;
    }

    public ArrayList getNarratives() {
        return narratives;
    }

    public void setNarratives(ArrayList narratives) {
        this.narratives = narratives;
    }

    public ArrayList getDamages() {
        return damages;
    }

    public void setDamages(ArrayList damages) {
        this.damages = damages;
    }

    public boolean[] getRatings() {
        return ratings;
    }

    public void setRatings(boolean[] ratings) {
        this.ratings = ratings;
    }
}
