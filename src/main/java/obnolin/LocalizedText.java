package obnolin;

import java.util.ResourceBundle;

/**
 * The program's labels in the language chosen in the company info.
 */
public class LocalizedText {

    public static ResourceBundle toolBarLabels = table("toolBarLabels");
    public static ResourceBundle menuLabels = table("menuLabels");
    public static ResourceBundle companyInfoLabels = table("companyInfoLabels");
    public static ResourceBundle bundle = table("bundle");
    public static ResourceBundle labelBundle = table("labelBundle");
    public static ResourceBundle descriptionBundle = table("descriptionBundle");
    public static ResourceBundle language = table("language");

    private static ResourceBundle table(String name) {
        return null;
    }

    public static String getText(String key, ResourceBundle table) {
        return key.replace('_', ' ');
    }
}
