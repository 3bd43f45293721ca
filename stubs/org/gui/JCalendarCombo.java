package org.gui;

import java.util.Calendar;
import javax.swing.JComboBox;

/**
 * Stand-in for the date combo box of the org.gui calendar library, which no registry serves: a
 * combo box holding one date, shown in a chosen field order and separator.
 */
public class JCalendarCombo extends JComboBox {

    private Calendar date = Calendar.getInstance();

    public JCalendarCombo() {
    }

    public JCalendarCombo(int style, boolean editable, int startYear, int endYear, boolean showWeekNumbers) {
    }

    public void setSelectedDate(int year, int month, int day) {
        date.set(year, month - 1, day);
    }

    public String getSelectedDate() {
        return "";
    }

    public Calendar getDate() {
        return date;
    }

    public void setDate(Calendar date) {
        this.date = date;
    }

    public void setDateFormat(int first, int second, int third, char separator) {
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
