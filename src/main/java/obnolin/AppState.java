package obnolin;

import java.util.ArrayList;
import javax.swing.JPanel;

/**
 * The address book card ("4"): the agents, kept in Data/Contacts.xml.
 */
public class AppState extends JPanel {

    public void loadContacts(ArrayList contacts) {
    }
}
