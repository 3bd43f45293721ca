package obnolin;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * The Add/Review Photos card: a tab per photo page and an "Add Page" tab, which adds a page
 * before itself when chosen.
 */
public class PhotoReviewPanel extends JTabbedPane implements ChangeListener, ActionListener {

    /**
     * True while a page is being added, since the insertion itself changes the selected tab.
     */
    private boolean adding;

    public PhotoReviewPanel() {
        for (int i = 0; i < 10; i++) {
            addTab("Photos " + (i + 1), null, new PhotoPagePanel(), "Photos " + (i + 1));
        }
        addTab("Add Page", null, null, "Add Page");
        addChangeListener(this);
    }

    /**
     * The card shown in the main window: a row of buttons for all pages above the tabs.
     */
    public JPanel createCard() {
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT));
        for (String text : new String[] {"Bulk Import", "Clear All Photos", "Photo Text Font"}) {
            JButton button = new JButton(text);
            button.addActionListener(this);
            buttons.add(button);
        }
        JPanel card = new JPanel(new BorderLayout());
        card.add(buttons, BorderLayout.NORTH);
        card.add(this, BorderLayout.CENTER);
        return card;
    }

    @Override
    public void stateChanged(ChangeEvent e) {
        int last = getTabCount() - 1;
        if (!adding && last > 0 && getSelectedIndex() == last && getTitleAt(last).equals("Add Page")) {
            adding = true;
            insertTab("Photos " + (last + 1), null, new PhotoPagePanel(), "Photos " + (last + 1), last);
            setSelectedIndex(last);
            adding = false;
        }
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        if (e.getActionCommand().equals("Bulk Import")) {
            PhotoPagePanel.importPhotos();
        } else if (e.getActionCommand().equals("Clear All Photos")) {
            PhotoPagePanel.clearAllPhotos(true);
        } else {
            JOptionPane.showMessageDialog(Main.mainFrame, new PhotoEditFontPanel(), "Photo Text Font", JOptionPane.PLAIN_MESSAGE);
        }
    }
}
