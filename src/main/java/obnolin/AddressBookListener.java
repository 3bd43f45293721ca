package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends clicks on the Address Book toolbar button to showAddressBook of the frame given at construction.
 */
class AddressBookListener implements ActionListener {

    final MainFrame frame;

    AddressBookListener(MainFrame adaptee) {
        frame = adaptee;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        frame.showAddressBook(e);
    }
}
