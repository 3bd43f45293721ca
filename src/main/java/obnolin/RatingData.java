package obnolin;

import java.awt.FlowLayout;
import java.util.ArrayList;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

/**
 * The rating boxes of one damage panel, one per rating name of the template. A blank name keeps
 * its place but shows no box.
 */
public class RatingData extends JPanel {

    /**
     * Every rating panel of the open template, so that a change of the rating names reaches all.
     */
    static ArrayList ratings = new ArrayList();

    JCheckBox[] checkBoxes = new JCheckBox[0];

    public RatingData() {
        super(new FlowLayout(FlowLayout.LEFT, 4, 0));
        ratings.add(this);
        build(new boolean[0]);
    }

    private void build(boolean[] selected) {
        removeAll();
        ArrayList names = MainFrame.templateInfo.getRatingNames();
        checkBoxes = new JCheckBox[names.size()];
        for (int i = 0; i < names.size(); i++) {
            checkBoxes[i] = new JCheckBox((String) names.get(i), i < selected.length && selected[i]);
            checkBoxes[i].setVisible(!names.get(i).equals(""));
            checkBoxes[i].setOpaque(false);
            add(checkBoxes[i]);
        }
        revalidate();
        repaint();
    }

    public boolean[] getSelections() {
        boolean[] selected = new boolean[checkBoxes.length];
        for (int i = 0; i < checkBoxes.length; i++) {
            selected[i] = checkBoxes[i].isSelected();
        }
        return selected;
    }

    public void setSelections(boolean[] selected) {
        for (int i = 0; i < checkBoxes.length; i++) {
            checkBoxes[i].setSelected(i < selected.length && selected[i]);
        }
    }

    /**
     * Rebuilds every rating panel from the template's rating names, keeping the ticks by place.
     */
    public static void refresh() {
        for (int i = 0; i < ratings.size(); i++) {
            RatingData rating = (RatingData) ratings.get(i);
            rating.build(rating.getSelections());
        }
    }
}
