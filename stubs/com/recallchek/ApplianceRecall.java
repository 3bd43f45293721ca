package com.recallchek;

import java.util.ArrayList;

/**
 * Stand-in for the appliance recall service's appliance list, which no registry serves.
 */
public class ApplianceRecall {

    private static ArrayList appliances = new ArrayList();

    public static ArrayList getAppliances() {
        return appliances;
    }

    public static void loadAppliances(ArrayList list, boolean fromInspection) {
        appliances = list == null ? new ArrayList() : list;
    }
}
