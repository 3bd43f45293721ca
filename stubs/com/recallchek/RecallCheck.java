package com.recallchek;

import java.awt.BorderLayout;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;
import javax.swing.table.AbstractTableModel;
import obnolin.CompanyInfo;
import obnolin.MainFrame;
import obnolin.SendReportTask;

/**
 * Stand-in for the appliance recall service's data collection panel, which no registry serves:
 * the inspection's appliances (ApplianceRecall.getAppliances()) in a table to fill in, and Submit,
 * which sends them with the stored recall login to the recall service (through the program's own
 * HTTP client) and shows its answer for each.
 */
public class RecallCheck extends JPanel {

    static final String[] COLUMNS = {"Type", "Brand", "Model", "Serial", "Year", "Recall"};

    final AbstractTableModel model = new AbstractTableModel() {
        public int getRowCount() {
            return ApplianceRecall.getAppliances().size();
        }

        public int getColumnCount() {
            return COLUMNS.length;
        }

        public String getColumnName(int column) {
            return COLUMNS[column];
        }

        public boolean isCellEditable(int row, int column) {
            return column < 5;
        }

        public Object getValueAt(int row, int column) {
            return fields(appliance(row))[column];
        }

        public void setValueAt(Object value, int row, int column) {
            ApplianceRecall a = appliance(row);
            String text = (String) value;
            switch (column) {
                case 0: a.setType(text); break;
                case 1: a.setBrand(text); break;
                case 2: a.setModel(text); break;
                case 3: a.setSerial(text); break;
                default: a.setYear(text); break;
            }
        }
    };
    final JTable table = new JTable(model);

    public RecallCheck() {
        super(new BorderLayout(5, 5));
        add(new JLabel("Appliances of this inspection: type, brand, model, serial number and year. Submit checks them for recalls."), BorderLayout.NORTH);
        add(new JScrollPane(table), BorderLayout.CENTER);
        JPanel buttons = new JPanel();
        JButton add = new JButton("Add Appliance");
        add.addActionListener(e -> {
            ApplianceRecall.getAppliances().add(new ApplianceRecall());
            model.fireTableDataChanged();
        });
        JButton remove = new JButton("Remove Appliance");
        remove.addActionListener(e -> {
            if (table.getSelectedRow() >= 0) {
                ApplianceRecall.getAppliances().remove(table.getSelectedRow());
                model.fireTableDataChanged();
            }
        });
        JButton submit = new JButton("Submit");
        submit.addActionListener(e -> submit());
        buttons.add(add);
        buttons.add(remove);
        buttons.add(submit);
        add(buttons, BorderLayout.SOUTH);
        // The list is replaced when an inspection or template is opened: show the current one.
        addAncestorListener(new AncestorListener() {
            public void ancestorAdded(AncestorEvent event) {
                model.fireTableDataChanged();
            }

            public void ancestorRemoved(AncestorEvent event) {
            }

            public void ancestorMoved(AncestorEvent event) {
            }
        });
    }

    static ApplianceRecall appliance(int row) {
        return (ApplianceRecall) ApplianceRecall.getAppliances().get(row);
    }

    static String[] fields(ApplianceRecall a) {
        return new String[] {a.getType(), a.getBrand(), a.getModel(), a.getSerial(), a.getYear(), a.getRecall()};
    }

    /**
     * Sends the appliances, a line each, and keeps the service's answer for each.
     */
    void submit() {
        if (table.isEditing()) {
            table.getCellEditor().stopCellEditing();
        }
        CompanyInfo info = MainFrame.companyInfo;
        if (info.getRecallChekUsername().isEmpty() || info.getRecallChekPassword().isEmpty()) {
            JOptionPane.showMessageDialog(this, "You need to enter your username and password into Internet->RecallChek Login Information.", "Invalid Login Info", JOptionPane.ERROR_MESSAGE);
            return;
        }
        ArrayList list = ApplianceRecall.getAppliances();
        StringBuilder request = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            request.append(String.join("\t", Arrays.copyOf(fields(appliance(i)), 5))).append("\n");
        }
        try {
            String[] answers = new String(SendReportTask.call("POST", "/recall", request.toString().getBytes(StandardCharsets.UTF_8), "Authorization",
                    SendReportTask.login(info.getRecallChekUsername(), info.getRecallChekPassword())), StandardCharsets.UTF_8).split("\n", -1);
            int recalled = 0;
            for (int i = 0; i < list.size(); i++) {
                appliance(i).setRecall(answers[i].isEmpty() ? "No recall found" : answers[i]);
                recalled += answers[i].isEmpty() ? 0 : 1;
            }
            model.fireTableDataChanged();
            JOptionPane.showMessageDialog(this, list.size() + " appliance(s) submitted, " + recalled + " recalled.", "Appliances Submitted", JOptionPane.INFORMATION_MESSAGE);
        } catch (IOException e) {
            JOptionPane.showMessageDialog(this, "The appliances could not be submitted: " + e.getMessage(), "Submit Failed", JOptionPane.ERROR_MESSAGE);
        }
    }
}
