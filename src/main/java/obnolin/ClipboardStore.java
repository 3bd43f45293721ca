/*
 * Shows the contract text in an editable area that writes the whole text to Data/Contract.xml with
 * XMLEncoder after every insertion or removal, and prints it through the Print button.
 */
package obnolin;

import java.awt.BorderLayout;
import java.awt.print.PrinterException;
import java.beans.XMLEncoder;
import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * The contract card ("Contract2"): the contract text, kept in Data/Contract.xml as it is edited,
 * and printed with the Print button above it.
 */
public class ClipboardStore extends JPanel {

    private final JTextArea textArea = new JTextArea();

    public ClipboardStore() {
        super(new BorderLayout());
        textArea.setLineWrap(true);
        textArea.setWrapStyleWord(true);
        // Each keystroke rewrites the file, so even text set in code by setText is saved as it
        // goes.
        textArea.getDocument().addDocumentListener(new DocumentListener() {
            public void insertUpdate(DocumentEvent e) {
                saveContract();
            }

            public void removeUpdate(DocumentEvent e) {
                saveContract();
            }

            // Fires only for attribute changes, which leave the text as it was, so nothing needs
            // saving.
            public void changedUpdate(DocumentEvent e) {
            }
        });
        JPanel buttons = new JPanel(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));
        AppState.addButton(buttons, "Print").addActionListener(e -> printContract());
        add(buttons, BorderLayout.NORTH);
        add(new JScrollPane(textArea), BorderLayout.CENTER);
    }

    public JTextArea getTextArea() {
        return textArea;
    }

    void saveContract() {
        try (XMLEncoder encoder = new XMLEncoder(new BufferedOutputStream(new FileOutputStream(Main.dataDirectory + "/Contract.xml")))) {
            encoder.writeObject(textArea.getText());
        } catch (IOException e) {
            // A failed save is only logged; the user sees no message, unlike a failed print.
            MainFrame.log.info("Error Saving: Contract.xml " + e);
        }
    }

    void printContract() {
        try {
            // print shows the print dialog; its true or false result, for printed or cancelled, is
            // not used.
            textArea.print();
        } catch (PrinterException e) {
            JOptionPane.showMessageDialog(this, "Could not print the contract: " + e.getMessage(), "Print", JOptionPane.ERROR_MESSAGE);
        }
    }
}
