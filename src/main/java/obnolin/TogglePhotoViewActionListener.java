/*
 * Switches the panel's card area between the photo card and the lists card to match the toggle
 * button's state, and relabels the button with the view it will show next.
 */
package obnolin;

import java.awt.CardLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TogglePhotoViewActionListener implements ActionListener {

    final CommentsPanel panel;

    TogglePhotoViewActionListener(CommentsPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // cardPanel must use a CardLayout or this cast throws, and the card names below must match
        // the names the cards were added under.
        CardLayout cl = (CardLayout) (panel.cardPanel.getLayout());

        if (panel.photoToggle.isSelected()) {
            cl.show(panel.cardPanel, "PicturePanel");
            panel.photoToggle.setText("<html><body><center>Show<br />Red/Black</center></body></html>");
            panel.photoToggle.validate();
        } else {
            cl.show(panel.cardPanel, "ListsBox");
            panel.photoToggle.setText("<html><body><center>Show<br />Photos</center></body></html>");
            panel.photoToggle.validate();
        }
    }
}
