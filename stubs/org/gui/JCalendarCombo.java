package org.gui;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import javax.swing.JComboBox;

/**
 * Stand-in for the date combo box of the org.gui calendar library, which no registry serves: a
 * combo box holding one date, shown in a chosen field order and separator. Another date is picked
 * by typing it in the same format.
 */
public class JCalendarCombo extends JComboBox {

    /** Field codes of setDateFormat. */
    public static final int DAY = 1001, MONTH = 1002, YEAR = 1004;

    private Calendar date = Calendar.getInstance();
    private SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy");

    public JCalendarCombo() {
        this(0, true, 0, 0, false);
    }

    public JCalendarCombo(int style, boolean editable, int startYear, int endYear, boolean showWeekNumbers) {
        setEditable(editable);
        format.setLenient(false);
        showDate();
        // A typed date is taken when it reads in the current format, otherwise the old one returns.
        addActionListener(e -> {
            if (getSelectedItem() != null && !getSelectedDate().equals(getSelectedItem())) {
                try {
                    date.setTime(format.parse((String) getSelectedItem()));
                } catch (ParseException ex) {
                }
                showDate();
            }
        });
    }

    private void showDate() {
        removeAllItems();
        addItem(getSelectedDate());
    }

    public void setSelectedDate(int year, int month, int day) {
        date.set(year, month - 1, day);
        showDate();
    }

    public String getSelectedDate() {
        return format.format(date.getTime());
    }

    public Calendar getDate() {
        return date;
    }

    public void setDate(Calendar date) {
        this.date = date;
        showDate();
    }

    /**
     * Shows the date as the three fields (DAY, MONTH, YEAR) in the given order.
     */
    public void setDateFormat(int first, int second, int third, char separator) {
        format = new SimpleDateFormat(pattern(first) + separator + pattern(second) + separator + pattern(third));
        format.setLenient(false);
        showDate();
    }

    private static String pattern(int field) {
        return field == DAY ? "dd" : field == MONTH ? "MM" : "yyyy";
    }

    public String getSelectedDay() {
        return Integer.toString(date.get(Calendar.DAY_OF_MONTH));
    }

    public String getSelectedMonth() {
        return Integer.toString(date.get(Calendar.MONTH) + 1);
    }

    public String getSelectedYear() {
        return Integer.toString(date.get(Calendar.YEAR));
    }
}
