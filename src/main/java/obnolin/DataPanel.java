package obnolin;

import javax.swing.JPanel;

/**
 * The documents card ("Documents"): documents kept in Data/Documents and where each prints.
 */
public class DataPanel extends JPanel {
}
