package com.recallchek;

import javax.swing.JPanel;

/**
 * Stand-in for the appliance recall service's data collection panel, which no registry serves.
 */
public class RecallCheck extends JPanel {
}
