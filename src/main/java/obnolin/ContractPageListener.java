package obnolin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends clicks on the Contract Page toolbar button to showContract of the frame given at construction.
 */
class ContractPageListener implements ActionListener {

    final MainFrame frame;

    ContractPageListener(MainFrame adaptee) {
        frame = adaptee;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        frame.showContract(e);
    }
}
