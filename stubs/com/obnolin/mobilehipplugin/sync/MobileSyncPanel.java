package com.obnolin.mobilehipplugin.sync;

import javax.swing.JPanel;

/**
 * Stand-in for the phone sync plug-in's panel, which no registry serves.
 */
public class MobileSyncPanel extends JPanel {

    public MobileSyncPanel(String username, String password, Object listener) {
    }
}
