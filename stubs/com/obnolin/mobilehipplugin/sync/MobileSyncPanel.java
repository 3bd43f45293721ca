package com.obnolin.mobilehipplugin.sync;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import obnolin.SendReportTask;

/**
 * Stand-in for the phone sync plug-in's panel, which no registry serves: uploads templates of
 * ./Data to the login's account on the sync server and downloads the inspections (.hzf) the phone
 * left there into ./Client Data, through the program's own HTTP client.
 */
public class MobileSyncPanel extends JPanel {

    final String login;
    final JList<String> templates = new JList<String>(new File("./Data").list((dir, name) -> name.endsWith(".tpz")));
    final DefaultListModel<String> inspectionNames = new DefaultListModel<String>();
    final JList<String> inspections = new JList<String>(inspectionNames);
    final JLabel status = new JLabel(" ");

    public MobileSyncPanel(String username, String password, Object listener) {
        super(new BorderLayout(5, 5));
        login = SendReportTask.login(username, password);
        JPanel lists = new JPanel(new GridLayout(1, 2, 10, 0));
        lists.add(column("Templates in the Data folder", templates, "Upload Template", e -> upload()));
        lists.add(column("Inspections on the server", inspections, "Download Inspection", e -> download()));
        add(lists, BorderLayout.CENTER);
        add(status, BorderLayout.SOUTH);
        if (username == null || username.isEmpty() || password == null || password.isEmpty()) {
            status.setText("You need to enter your username and password into Internet->Login Information menu.");
            return;
        }
        try {
            for (String name : new String(SendReportTask.call("GET", "/files/inspections/", null, "Authorization", login), StandardCharsets.UTF_8).split("\n")) {
                if (name.endsWith(".hzf")) {
                    inspectionNames.addElement(name);
                }
            }
        } catch (IOException e) {
            status.setText("The sync server could not be reached: " + e.getMessage());
        }
    }

    static JPanel column(String title, JList<String> list, String button, ActionListener action) {
        JPanel panel = new JPanel(new BorderLayout(5, 5));
        panel.add(new JLabel(title), BorderLayout.NORTH);
        panel.add(new JScrollPane(list), BorderLayout.CENTER);
        JButton go = new JButton(button);
        go.addActionListener(action);
        panel.add(go, BorderLayout.SOUTH);
        return panel;
    }

    void upload() {
        try {
            for (String name : templates.getSelectedValuesList()) {
                SendReportTask.call("PUT", "/files/templates/" + name, Files.readAllBytes(new File("./Data", name).toPath()), "Authorization", login);
            }
            status.setText("Uploaded: " + templates.getSelectedValuesList());
        } catch (IOException e) {
            status.setText("Upload failed: " + e.getMessage());
        }
    }

    void download() {
        try {
            new File("./Client Data").mkdirs();
            for (String name : inspections.getSelectedValuesList()) {
                Files.write(new File("./Client Data", name).toPath(), SendReportTask.call("GET", "/files/inspections/" + name, null, "Authorization", login));
            }
            status.setText("Downloaded into Client Data: " + inspections.getSelectedValuesList());
        } catch (IOException e) {
            status.setText("Download failed: " + e.getMessage());
        }
    }
}
