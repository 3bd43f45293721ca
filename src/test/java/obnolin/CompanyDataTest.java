/*
 * UI and file tests for the company information, address book, contract, documents and earthquake
 * cards. They run against one started program and the files it writes under Data. @BeforeClass
 * clears those files and keeps a copy of the template bytes. @AfterClass deletes the files again
 * and writes the template back, so other test classes see the starting files. Most checks set
 * Swing fields through static or package fields, switch cards through named menu items, and then
 * read what was saved back with XMLDecoder.
 */
package obnolin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.beans.XMLDecoder;
import java.beans.XMLEncoder;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipFile;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JMenuItem;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Company information, address book, contract page, documents and the earthquake report.
 */
public class CompanyDataTest {

    static MainFrame frame;
    static byte[] template;

    @BeforeClass
    public static void startProgram() throws Exception {
        // clean runs while template is still null, so here it only deletes. The template is read
        // afterwards, before the program can change it.
        clean();
        template = Files.readAllBytes(new File("Data/DefaultTemplate.tpz").toPath());
        frame = TestSupport.start();
    }

    /**
     * Removes what these tests write, so that other test classes start from a fresh install.
     */
    @AfterClass
    public static void clean() throws Exception {
        // Documents is the folder the saved documents go to, such as Data/Documents/Radon
        // Notice.xml.
        for (String name : new String[] {"CompanyInfo.enc", "Contacts.xml", "Contract.xml", "Documents"}) {
            TestSupport.delete(new File("Data", name));
        }
        // If start-up failed before the template was read, template is null and the template file
        // is left as it is.
        if (template != null) {
            Files.write(new File("Data/DefaultTemplate.tpz").toPath(), template);
        }
    }

    static void show(String card) {
        TestSupport.find(frame.getJMenuBar(), JMenuItem.class, i -> card.equals(i.getName())).doClick();
    }

    static void click(JComponent panel, String button) {
        TestSupport.find(panel, AbstractButton.class, b -> button.equals(b.getText())).doClick();
    }

    static Object decode(String file) throws Exception {
        // try-with-resources closes the decoder and its file stream. Only the first object in the
        // file is returned.
        try (XMLDecoder decoder = new XMLDecoder(new FileInputStream(file))) {
            return decoder.readObject();
        }
    }

    static List<Object> agentBox() {
        List<Object> items = new ArrayList<Object>();
        // Copies the static agent combo's items in display order.
        for (int i = 0; i < ClientInfoPanel.agentCombo.getItemCount(); i++) {
            items.add(ClientInfoPanel.agentCombo.getItemAt(i));
        }
        return items;
    }

    @Test
    public void companyInfoIsSavedEncryptedWhenTheCardIsLeftAndOpenedAgain() throws Exception {
        // Showing card 3 leaves card 1, and that is the step that writes CompanyInfo.enc in this
        // test.
        TestSupport.onEdt(() -> {
            show("1");
            InfoPanel.officeCity.setText("Springfield");
            InfoPanel.inspectorLicense.setText("HI-42");
            InfoPanel.countryCombo.setSelectedItem("Canada");
            show("3");
        });
        // ISO-8859-1 maps each byte to one char, so any byte sequence becomes a searchable string.
        // No XML header and no city text means the file is not stored as plain XML.
        String saved = new String(Files.readAllBytes(new File("Data/CompanyInfo.enc").toPath()), StandardCharsets.ISO_8859_1);
        assertFalse(saved.contains("<?xml") || saved.contains("Springfield"));
        TestSupport.onEdt(() -> {
            // Replacing companyInfo and blanking the field means the values asserted next can only
            // come from reading the file back.
            MainFrame.companyInfo = new CompanyInfo();
            InfoPanel.officeCity.setText("");
            frame.openCompanyInfo();
        });
        assertEquals("Springfield", InfoPanel.officeCity.getText());
        assertEquals("HI-42", MainFrame.companyInfo.getInspectorLicense());
        assertEquals("Canada", MainFrame.companyInfo.getCountry());
    }

    @Test
    public void licenceNamesAreNotTakenFromTheCardAndAWrongKeyIsRefused() throws Exception {
        assertFalse(InfoPanel.companyNameField.isEditable() || InfoPanel.inspectorNameField.isEditable());
        TestSupport.onEdt(() -> {
            // The two name fields are not editable, and text set on them from code must not reach
            // the saved names: both stay DEMO VERSION.
            InfoPanel.companyNameField.setText("My Company");
            InfoPanel.inspectorNameField.setText("Me");
            MainFrame.companyInfo.saveCompanyInfo();
        });
        assertEquals("DEMO VERSION", MainFrame.companyInfo.getCompanyName());
        assertEquals("DEMO VERSION", MainFrame.companyInfo.getInspectorName());
        ByteArrayOutputStream encrypted = new ByteArrayOutputStream();
        // Encrypts with one key and decrypts with another. The decrypt must end in IOException,
        // and reaching fail means it did not.
        new FileCipher("right key").encrypt(new ByteArrayInputStream("secret".getBytes()), encrypted);
        try {
            new FileCipher("wrong key").decrypt(new ByteArrayInputStream(encrypted.toByteArray()), new ByteArrayOutputStream());
            fail("a wrong key decrypted the file");
        } catch (IOException expected) {
        }
    }

    @Test
    public void agentsAreSortedOfferedInTheAgentBoxAndSaved() throws Exception {
        AppState book = MainFrame.clientData;
        TestSupport.onEdt(() -> {
            show("4");
            // The list is kept in last-name order, so after both adds index 1 holds the first
            // agent added. Its last name is then changed, and the box and Contacts.xml end up
            // listing the two agents in last-name order.
            for (String[] name : new String[][] {{"Amy", "Young"}, {"Zed", "Adams"}}) {
                book.firstNameField.setText(name[0]);
                book.lastNameField.setText(name[1]);
                click(book, "Add");
            }
            book.agentList.setSelectedIndex(1);
            book.lastNameField.setText("Baker");
            click(book, "Save Changes");
        });
        assertEquals(List.of("Zed Adams", "Amy Baker"), agentBox());
        ArrayList saved = (ArrayList) decode("Data/Contacts.xml");
        assertEquals("Adams", ((AgentInfo) saved.get(0)).getLastName());
        assertEquals("Baker", ((AgentInfo) saved.get(1)).getLastName());

        // Removing index 0 after the Yes answer leaves one agent, both in the box and in the file.
        Thread answer = TestSupport.answer("Remove Agent", "Yes");
        TestSupport.onEdt(() -> {
            book.agentList.setSelectedIndex(0);
            click(book, "Remove");
        });
        answer.join();
        assertEquals(List.of("Amy Baker"), agentBox());
        assertEquals(1, ((ArrayList) decode("Data/Contacts.xml")).size());
    }

    @Test
    public void contractTextIsKept() throws Exception {
        TestSupport.onEdt(() -> {
            show("Contract2");
            // No button is clicked: setting the text alone is enough for Contract.xml to hold it.
            MainFrame.abFieldHolder.getTextArea().setText("The fee is due at the inspection.");
        });
        assertEquals("The fee is due at the inspection.", decode("Data/Contract.xml"));
    }

    @Test
    public void documentIsSavedWithThePlaceWhereItPrintsAndDeleted() throws Exception {
        DataPanel documents = frame.dataPanel;
        TestSupport.onEdt(() -> {
            show("Documents");
            click(documents, "New");
            documents.nameField.setText("Radon Notice");
            documents.textArea.setText("Radon testing is advised.");
            documents.placeCombo.setSelectedItem("Before Roof");
            click(documents, "Save");
            // The second New clears the form. Selecting the saved document must load its place
            // back into placeCombo.
            click(documents, "New");
            documents.documentList.setSelectedValue("Radon Notice", false);
        });
        assertEquals("Radon testing is advised.", ((DocumentData) decode("Data/Documents/Radon Notice.xml")).getText());
        assertEquals("Before Roof", documents.placeCombo.getSelectedItem());
        // The place Before Roof is recorded against pane ID Roof in templateInfo and written into
        // the TabbedPanes.tpl entry of the template archive.
        assertEquals(List.of("Radon Notice.xml"), MainFrame.templateInfo.getDocumentFileNamesBeforePaneID("Roof"));
        try (ZipFile zip = new ZipFile("Data/DefaultTemplate.tpz")) {
            String tpl = new String(zip.getInputStream(zip.getEntry("TabbedPanes.tpl")).readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(tpl.contains("Radon Notice.xml"));
        }

        Thread answer = TestSupport.answer("Delete Document", "Yes");
        TestSupport.onEdt(() -> {
            click(documents, "Delete");
        });
        answer.join();
        assertFalse(new File("Data/Documents/Radon Notice.xml").exists());
        // Deleting removes both the file and the document's place in templateInfo.
        assertTrue(MainFrame.templateInfo.getDocumentLocations().isEmpty());
    }

    @Test
    public void namelessAgentAndBadDocumentNameAreRefused() throws Exception {
        // The agent count is taken first, so the final assertion shows that no agent was added.
        int agents = MainFrame.clientData.agentList.getModel().getSize();
        Thread answer = TestSupport.answer("Address Book", "OK");
        TestSupport.onEdt(() -> {
            // A first name of only a space and an empty last name count as no name.
            MainFrame.clientData.firstNameField.setText(" ");
            MainFrame.clientData.lastNameField.setText("");
            MainFrame.clientData.addAgent();
        });
        answer.join();
        answer = TestSupport.answer("Documents", "OK");
        TestSupport.onEdt(() -> {
            // A name containing a slash is refused. The check on Data/Documents/a shows that
            // nothing was created for the part before the slash.
            frame.dataPanel.nameField.setText("a/b");
            frame.dataPanel.saveDocument();
        });
        answer.join();
        assertEquals(agents, MainFrame.clientData.agentList.getModel().getSize());
        assertFalse(new File("Data/Documents/a").exists());
    }

    @Test
    public void earthquakeAnswersSurviveSavingAndPrint() throws Exception {
        TestSupport.onEdt(() -> {
            // The answers go through XMLEncoder as an int array. They are overwritten with a fresh
            // array of QUESTIONS.length and then restored from the encoded bytes.
            Earthquake.answerBoxes[0].setSelectedItem("Yes");
            Earthquake.answerBoxes[1].setSelectedItem("Don't Know");
        });
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        try (XMLEncoder encoder = new XMLEncoder(saved)) {
            encoder.writeObject(Earthquake.getInfo());
        }
        TestSupport.onEdt(() -> {
            Earthquake.setInfo(new int[Earthquake.QUESTIONS.length]);
            Earthquake.setInfo((int[]) new XMLDecoder(new ByteArrayInputStream(saved.toByteArray())).readObject());
        });
        assertEquals("Yes", Earthquake.answerBoxes[0].getSelectedItem());
        assertEquals("Don't Know", Earthquake.answerBoxes[1].getSelectedItem());
        // The built table reads the restored answer too: the second cell of its row 2 holds Don't
        // Know.
        assertEquals("Don't Know", frame.earthquakePanel.build().getRow(2).getCells()[1].getPhrase().getContent());
    }
}
