/*
 * Lets the user edit one FontInfo in place: setFont loads its values into the family box, size
 * spinner, style boxes and colour buttons, and each control's listener then writes its change
 * straight back into that FontInfo and refreshes the sample label. colorButton and onEdit are
 * shared helpers that hand a new colour or a text edit on to a callback.
 */
package obnolin;

import com.lowagie.text.Font;
import com.lowagie.text.FontFactory;
import java.awt.Color;
import java.awt.FlowLayout;
import java.util.function.Consumer;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;

/**
 * Edits one report font: family, size, style, colour and background. Every change goes straight
 * into the FontInfo given to setFont.
 */
public class FontEditPanel extends JPanel {

    /**
     * Null until setFont, and every control listener writes through it, so setFont must come
     * before the user touches the panel.
     */
    FontInfo fontInfo;
    private final JComboBox familyCombo = new JComboBox(new String[]{FontFactory.HELVETICA, FontFactory.TIMES_ROMAN, FontFactory.COURIER});
    private final JSpinner sizeSpinner = new JSpinner(new SpinnerNumberModel(10.0, 4.0, 72.0, 1.0));
    private final JCheckBox boldCheck = new JCheckBox("Bold");
    private final JCheckBox italicCheck = new JCheckBox("Italic");
    private final JCheckBox underlineCheck = new JCheckBox("Underline");
    private final JLabel preview = new JLabel("Sample");
    private JButton colorButton;
    private JButton backgroundButton;

    public FontEditPanel(String title) {
        super(new FlowLayout(FlowLayout.LEFT, 4, 0));
        setBorder(BorderFactory.createTitledBorder(title));
        preview.setOpaque(true);
        familyCombo.addActionListener(e -> {
            fontInfo.setFamily((String) familyCombo.getSelectedItem());
            showPreview();
        });
        sizeSpinner.addChangeListener(e -> {
            fontInfo.setSize(((Number) sizeSpinner.getValue()).floatValue());
            showPreview();
        });
        boldCheck.addActionListener(e -> setStyle());
        italicCheck.addActionListener(e -> setStyle());
        underlineCheck.addActionListener(e -> setStyle());
        colorButton = colorButton("Color", Color.BLACK, c -> {
            fontInfo.setColor(c);
            showPreview();
        });
        backgroundButton = colorButton("Background", Color.WHITE, c -> {
            fontInfo.setBackgroundColor(c);
            showPreview();
        });
        add(familyCombo);
        add(sizeSpinner);
        add(boldCheck);
        add(italicCheck);
        add(underlineCheck);
        add(colorButton);
        add(backgroundButton);
        add(preview);
    }

    public void setFont(FontInfo fontInfo) {
        // This is set first because the setters below fire the control listeners, which write the
        // same values back into this FontInfo.
        this.fontInfo = fontInfo;
        // A family outside the three listed is added, or the box could not select it and would
        // keep the previous family.
        if (((javax.swing.DefaultComboBoxModel) familyCombo.getModel()).getIndexOf(fontInfo.getFamily()) < 0) {
            familyCombo.addItem(fontInfo.getFamily());
        }
        familyCombo.setSelectedItem(fontInfo.getFamily());
        // The cast to double matches the spinner's Double model, e.g. 12f becomes 12.0.
        sizeSpinner.setValue((double) fontInfo.getSize());
        // Each box reads one style bit, so a style of BOLD|UNDERLINE ticks Bold and Underline
        // only.
        boldCheck.setSelected((fontInfo.getFontStyle() & Font.BOLD) != 0);
        italicCheck.setSelected((fontInfo.getFontStyle() & Font.ITALIC) != 0);
        underlineCheck.setSelected((fontInfo.getFontStyle() & Font.UNDERLINE) != 0);
        colorButton.setBackground(fontInfo.getColor());
        backgroundButton.setBackground(fontInfo.getBackgroundColor());
        showPreview();
    }

    private void setStyle() {
        // The whole style is rebuilt from the three boxes, so any other bit, such as
        // strike-through, is cleared on any tick.
        fontInfo.setFontStyle((boldCheck.isSelected() ? Font.BOLD : 0) | (italicCheck.isSelected() ? Font.ITALIC : 0)
                | (underlineCheck.isSelected() ? Font.UNDERLINE : 0));
        showPreview();
    }

    private void showPreview() {
        // The sample uses the AWT font, which cannot show underline.
        preview.setFont(fontInfo.getAWTFont());
        preview.setForeground(fontInfo.getColor());
        preview.setBackground(fontInfo.getBackgroundColor());
    }

    /**
     * A button showing a colour; a click asks for a new one, which it shows and hands on.
     */
    static JButton colorButton(String text, Color color, Consumer<Color> onChange) {
        JButton button = new JButton(text);
        button.setBackground(color);
        button.addActionListener(e -> {
            Color chosen = JColorChooser.showDialog(button, text, button.getBackground());
            // showDialog returns null on Cancel, which leaves the button and font unchanged.
            if (chosen != null) {
                button.setBackground(chosen);
                onChange.accept(chosen);
            }
        });
        return button;
    }

    /**
     * Runs the given task after every edit of the text component.
     */
    static void onEdit(JTextComponent field, Runnable task) {
        // changedUpdate also fires on attribute changes, and a replace of the text comes as a
        // remove then an insert, running the task twice.
        field.getDocument().addDocumentListener(new DocumentListener() {
            public void insertUpdate(DocumentEvent e) {
                task.run();
            }

            public void removeUpdate(DocumentEvent e) {
                task.run();
            }

            public void changedUpdate(DocumentEvent e) {
                task.run();
            }
        });
    }
}
