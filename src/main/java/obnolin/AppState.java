/*
 * Shows the address book as a list of agents beside an edit form, keeping the agents in one list
 * that is saved to Data/Contacts.xml and mirrored into the client information's agent box.
 * loadContacts fills the list, and Add, Save Changes and Remove change it through takeFields.
 * After each change, saveContacts rewrites the whole file and refresh re-sorts the list and
 * rebuilds both the list model and ClientInfoPanel.agentCombo.
 */
package obnolin;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridBagLayout;
import java.beans.XMLEncoder;
import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/**
 * The address book card ("4"): the agents, kept in Data/Contacts.xml and offered in the agent box
 * of the client information.
 */
public class AppState extends JPanel {

    /**
     * The agents themselves; listModel only mirrors this list and is rebuilt by refresh, so a
     * change here shows only after refresh runs.
     */
    private final ArrayList contacts = new ArrayList();
    private final DefaultListModel listModel = new DefaultListModel();
    final JList agentList = new JList(listModel);
    final JTextField firstNameField = new JTextField();
    final JTextField lastNameField = new JTextField();
    final JTextField companyField = new JTextField();
    final JTextField phoneField = new JTextField();
    final JTextField faxField = new JTextField();
    final JTextField emailField = new JTextField();

    public AppState() {
        super(new BorderLayout());
        JPanel form = new JPanel(new GridBagLayout());
        InfoPanel.addRow(form, "First Name", firstNameField);
        InfoPanel.addRow(form, "Last Name", lastNameField);
        InfoPanel.addRow(form, "Company", companyField);
        InfoPanel.addRow(form, "Phone", phoneField);
        InfoPanel.addRow(form, "Fax", faxField);
        InfoPanel.addRow(form, "E-mail", emailField);
        JPanel buttons = new JPanel();
        addButton(buttons, "Add").addActionListener(e -> addAgent());
        addButton(buttons, "Save Changes").addActionListener(e -> changeAgent());
        addButton(buttons, "Remove").addActionListener(e -> removeAgent());
        InfoPanel.addRow(form, "", buttons);
        JPanel formHolder = new JPanel(new FlowLayout(FlowLayout.LEFT));
        formHolder.add(form);
        // Clearing the list in refresh fires this with no selection; showAgent then does nothing,
        // so the form keeps what was typed.
        agentList.addListSelectionListener(e -> showAgent((AgentInfo) agentList.getSelectedValue()));
        JScrollPane listScroll = new JScrollPane(agentList);
        listScroll.setPreferredSize(new java.awt.Dimension(250, 400));
        add(listScroll, BorderLayout.WEST);
        add(formHolder, BorderLayout.CENTER);
    }

    /**
     * Returns the new button so its listener can be attached in the same expression;
     * ClipboardStore uses it too.
     */
    static JButton addButton(JPanel panel, String text) {
        JButton button = new JButton(text);
        panel.add(button);
        return button;
    }

    /**
     * Copies the entries into this panel's own list, so clearing and sorting here never touch the
     * caller's list, though both lists hold the same AgentInfo objects.
     */
    public void loadContacts(ArrayList contacts) {
        this.contacts.clear();
        this.contacts.addAll(contacts);
        refresh(null);
    }

    private void showAgent(AgentInfo agent) {
        if (agent != null) {
            firstNameField.setText(agent.getFirstName());
            lastNameField.setText(agent.getLastName());
            companyField.setText(agent.getCompany());
            phoneField.setText(agent.getPhone());
            faxField.setText(agent.getFax());
            emailField.setText(agent.getEmail());
        }
    }

    /**
     * Takes the fields into the agent; refuses an agent without a name.
     */
    private boolean takeFields(AgentInfo agent) {
        // An agent is refused only when both names are blank after trimming: first "  " with last
        // "" is refused, while first "" with last "Lee" is kept. Names are saved trimmed and the
        // other fields as typed.
        if (firstNameField.getText().trim().isEmpty() && lastNameField.getText().trim().isEmpty()) {
            JOptionPane.showMessageDialog(this, "Please enter the agent's first or last name.", "Address Book", JOptionPane.ERROR_MESSAGE);
            return false;
        }
        agent.setFirstName(firstNameField.getText().trim());
        agent.setLastName(lastNameField.getText().trim());
        agent.setCompany(companyField.getText());
        agent.setPhone(phoneField.getText());
        agent.setFax(faxField.getText());
        agent.setEmail(emailField.getText());
        return true;
    }

    void addAgent() {
        AgentInfo agent = new AgentInfo();
        if (takeFields(agent)) {
            // The new agent is passed on so it is selected again after the sort moves it.
            contacts.add(agent);
            saveContacts(agent);
        }
    }

    void changeAgent() {
        AgentInfo agent = (AgentInfo) agentList.getSelectedValue();
        if (agent == null) {
            JOptionPane.showMessageDialog(this, "Please select the agent to change.", "Address Book", JOptionPane.ERROR_MESSAGE);
        } else if (takeFields(agent)) {
            saveContacts(agent);
        }
    }

    void removeAgent() {
        AgentInfo agent = (AgentInfo) agentList.getSelectedValue();
        // The dialog appears only when a row is selected; remove finds the agent by equals, which
        // AgentInfo does not override, so the exact selected object is the one taken out.
        if (agent != null && JOptionPane.showConfirmDialog(this, "Remove " + agent + " from the address book?",
                "Remove Agent", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
            contacts.remove(agent);
            saveContacts(null);
        }
    }

    /**
     * Writes the agents to Data/Contacts.xml and shows them, the given one selected.
     */
    private void saveContacts(AgentInfo selected) {
        // Each save rewrites the whole list. If the file cannot be opened, the message is shown,
        // yet refresh below still runs, so the screen shows changes that were not written.
        try (XMLEncoder encoder = new XMLEncoder(new BufferedOutputStream(new FileOutputStream(Main.dataDirectory + "/Contacts.xml")))) {
            encoder.writeObject(contacts);
        } catch (IOException e) {
            JOptionPane.showMessageDialog(this, "Could not save the address book: " + e.getMessage(), "Address Book", JOptionPane.ERROR_MESSAGE);
        }
        refresh(selected);
    }

    /**
     * Lists the agents in name order, here and in the agent box of the client information.
     */
    private void refresh(AgentInfo selected) {
        Collections.sort(contacts, new AgentNameComparator());
        listModel.clear();
        // The box holds names as text, so the old choice is kept as text and matched again after
        // the rebuild, even though the agents were re-sorted.
        Object chosenAgent = ClientInfoPanel.agentCombo.getSelectedItem();
        ClientInfoPanel.agentCombo.removeAllItems();
        for (Object agent : contacts) {
            listModel.addElement(agent);
            ClientInfoPanel.agentCombo.addItem(agent.toString());
        }
        // Adding to an empty box selects its first entry; no agent stays no agent.
        ClientInfoPanel.agentCombo.setSelectedItem(chosenAgent);
        // A null choice, as after a load or a removal, leaves no row selected.
        agentList.setSelectedValue(selected, true);
    }
}
