/*
 * Edits the photo editing font held in MainFrame.companyInfo. One tab holds a color chooser whose
 * selections become the font's background color, and another holds a FontEditPanel loaded with
 * that font. A shared preview label above the tabs shows the font and its background. The
 * constructor must call buildUI first, because buildUI creates the panels, tabs and chooser that
 * the rest of the constructor fills in.
 */
package obnolin;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JColorChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class PhotoEditFontPanel extends JPanel implements ChangeListener {

    private JPanel chooserPanel;
    private JPanel previewPanel;
    private JColorChooser colorChooser;
    private JTabbedPane tabs;
    /**
     * Static, so every instance of this panel shares one preview label; each new panel adds it to
     * its own preview area and resets its font and background.
     */
    public static JLabel previewLabel = new JLabel("Text on Photo", SwingConstants.CENTER);
    JLabel colorSwatch;
    FontEditPanel fontPanel;
    
    public PhotoEditFontPanel(){
        buildUI();
        colorChooser.getChooserPanels();
        // An empty preview panel replaces the chooser's built-in preview, which leaves the label
        // above as the only preview.
        colorChooser.setPreviewPanel(new JPanel());
        colorChooser.setName("backgroundColorChooser");
        colorSwatch = new JLabel(" ");
        colorSwatch.setOpaque(true);
        colorSwatch.setBackground(Color.white);
        colorSwatch.setPreferredSize(new Dimension(100, 75));
        previewLabel.setOpaque(true);
        // The preview starts with the stored font and its saved background color, so it matches
        // what was last chosen.
        previewLabel.setFont(MainFrame.companyInfo.getPhotoEditingFont().getAWTFont());
        previewLabel.setPreferredSize(new Dimension(100,40));
        previewLabel.setBackground(MainFrame.companyInfo.getPhotoEditingFont().getBackgroundColor());
        previewPanel.add(previewLabel, BorderLayout.CENTER);
        
        fontPanel = new FontEditPanel("Photo Edit Font");
        fontPanel.setName("Photo Edit Font");
        fontPanel.setFont(MainFrame.companyInfo.getPhotoEditingFont());
        tabs.addTab("Photo Edit Font", fontPanel);        
    }
    

    private void buildUI() {
        previewPanel = new JPanel();
        chooserPanel = new JPanel();
        tabs = new JTabbedPane();
        colorChooser = new JColorChooser();

        setLayout(new BorderLayout());

        previewPanel.setLayout(new BorderLayout());
        add(previewPanel, BorderLayout.NORTH);

        chooserPanel.setLayout(new BorderLayout());

        // Listening on the selection model makes every color change, from any chooser tab, call
        // stateChanged.
        colorChooser.getSelectionModel().addChangeListener(this);
        tabs.addTab("Background Color", colorChooser);

        chooserPanel.add(tabs, BorderLayout.CENTER);

        add(chooserPanel, BorderLayout.CENTER);
    }

    /**
     * Writes the chosen color into the stored photo editing font first, then paints it on the
     * preview, so the saved setting and the preview stay in step.
     */
    @Override
    public void stateChanged(ChangeEvent e) {
        System.out.println("New color chosen");
        MainFrame.companyInfo.getPhotoEditingFont().setBackgroundColor(colorChooser.getColor());        
        previewLabel.setBackground(colorChooser.getColor());
        
    }
}
