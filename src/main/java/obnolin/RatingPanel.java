package obnolin;

import java.awt.GridLayout;
import java.util.ArrayList;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Report Settings > Ratings: the rating names and whether ratings print. The names are a copy of
 * the template's, taken back by MainFrame on Save; a blank name is an unused slot.
 */
public class RatingPanel extends JPanel {

    public static ArrayList ratingNames = new ArrayList();
    public static JCheckBox showRatingsCheck = new JCheckBox();

    public RatingPanel() {
        super(new GridLayout(0, 2, 6, 6));
        ratingNames = new ArrayList(MainFrame.templateInfo.getRatingNames());
        // The report has room for five rating columns.
        while (ratingNames.size() < 5) {
            ratingNames.add("");
        }
        showRatingsCheck.setText("Print ratings in the report");
        showRatingsCheck.setSelected(MainFrame.templateInfo.getShowRatings());
        add(showRatingsCheck);
        add(new JLabel());
        for (int i = 0; i < ratingNames.size(); i++) {
            final int slot = i;
            final JTextField field = new JTextField((String) ratingNames.get(i), 20);
            field.setName("rating" + i);
            FontEditPanel.onEdit(field, () -> ratingNames.set(slot, field.getText().trim()));
            add(new JLabel("Rating " + (i + 1)));
            add(field);
        }
    }
}
