package obnolin;

import java.awt.BorderLayout;
import java.awt.Dimension;
import javax.swing.JColorChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Report Settings > Item Name Format: the item name as the report prints it, over a background
 * chosen below. MainFrame copies the preview's background into the item name font.
 */
public class ItemDescriptionPanel extends JPanel {

    public static JLabel preview = new JLabel();

    public ItemDescriptionPanel() {
        super(new BorderLayout());
        FontInfo font = MainFrame.templateInfo.getItemNameFont();
        preview.setText("1. Item Name");
        preview.setOpaque(true);
        preview.setFont(font.getAWTFont());
        preview.setForeground(font.getColor());
        preview.setBackground(font.getBackgroundColor());
        preview.setPreferredSize(new Dimension(400, 40));
        add(preview, BorderLayout.NORTH);
        JColorChooser chooser = new JColorChooser(font.getBackgroundColor());
        chooser.setPreviewPanel(new JPanel());
        chooser.getSelectionModel().addChangeListener(e -> preview.setBackground(chooser.getColor()));
        add(chooser, BorderLayout.CENTER);
    }
}
