package obnolin;

import java.util.Comparator;

/**
 * Orders insert boxes by their place in the edited text.
 */
class InsertPositionComparator implements Comparator<InsertComboBox> {

    @Override
    public int compare(InsertComboBox first, InsertComboBox second) {
        return Integer.compare(first.getPosition().getOffset(), second.getPosition().getOffset());
    }
}
