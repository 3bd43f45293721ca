/*
 * Shows one row for each entry of the shared ReportSection.sections list, in list order, whose
 * controls write straight into that ReportSection: the included tick, the border and header colour
 * buttons, and the move buttons. A move swaps two entries of the static list and rebuilds all the
 * rows, so the list's order is the print order.
 */
package obnolin;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.util.Collections;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Section Colors & Print Order: the template's sections in print order, each with its included
 * tick, its border and header background colours and buttons to move it up or down.
 */
public class PrintSettingsPanel extends JPanel {

    private final JPanel rows = new JPanel();

    public PrintSettingsPanel() {
        rows.setLayout(new BoxLayout(rows, BoxLayout.Y_AXIS));
        JPanel top = new JPanel(new BorderLayout());
        // Placing the rows at the north of a BorderLayout keeps them at their preferred height
        // instead of stretching them to fill the scroll pane.
        top.add(rows, BorderLayout.NORTH);
        JScrollPane scroll = new JScrollPane(top);
        scroll.setPreferredSize(new Dimension(620, 400));
        add(scroll);
        showSections();
    }

    private void showSections() {
        rows.removeAll();
        for (int i = 0; i < ReportSection.sections.size(); i++) {
            // The lambdas need an effectively final copy of i; since every move rebuilds all the
            // rows, this index always matches the row's place in the list.
            final int index = i;
            final ReportSection section = ReportSection.getSection(i);
            JPanel row = new JPanel(new FlowLayout(FlowLayout.LEFT));
            row.setName(section.getTitle());
            JCheckBox included = new JCheckBox(section.getTitle(), section.isIncluded());
            included.setPreferredSize(new Dimension(200, included.getPreferredSize().height));
            included.addActionListener(e -> section.setIncluded(included.isSelected()));
            row.add(included);
            row.add(FontEditPanel.colorButton("Border", section.getBorderColor(), section::setSectionBorderColor));
            row.add(FontEditPanel.colorButton("Header", section.getHeaderBackgroundColor(), section::setSectionHeaderBackgroundColor));
            JButton up = new JButton("Move Up");
            // The first row cannot move up and the last cannot move down, so moveSection never
            // gets an index outside the list; with three sections, row 2's Move Down is off
            // because 2 < 2 is false.
            up.setEnabled(i > 0);
            up.addActionListener(e -> moveSection(index, index - 1));
            row.add(up);
            JButton down = new JButton("Move Down");
            down.setEnabled(i < ReportSection.sections.size() - 1);
            down.addActionListener(e -> moveSection(index, index + 1));
            row.add(down);
            rows.add(row);
        }
        // Rows are replaced after the panel may already be shown, so the layout must be redone.
        rows.revalidate();
        rows.repaint();
    }

    private void moveSection(int from, int to) {
        // Moving index 1 up swaps entries 1 and 0.
        Collections.swap(ReportSection.sections, from, to);
        showSections();
    }
}
