package obnolin;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * The program's labels in the language chosen in the company info. The tables are read once, when
 * the class loads, so a new language takes effect after a restart.
 */
public class LocalizedText {

    public static ResourceBundle toolBarLabels = table("toolBarLabels");
    public static ResourceBundle menuLabels = table("menuLabels");
    public static ResourceBundle companyInfoLabels = table("companyInfoLabels");
    public static ResourceBundle bundle = table("bundle");
    public static ResourceBundle labelBundle = table("labelBundle");
    public static ResourceBundle descriptionBundle = table("descriptionBundle");
    public static ResourceBundle language = table("language");

    /**
     * The table of the program language; the English table (the one without a language suffix)
     * is its parent, so a key missing in the chosen language reads in English.
     */
    private static ResourceBundle table(String name) {
        String chosen = MainFrame.companyInfo.getProgramLanguage();
        Locale locale = "French".equals(chosen) ? Locale.FRENCH
                : "Czech".equals(chosen) ? new Locale("cs")
                : "Spanish".equals(chosen) ? new Locale("es") : Locale.ROOT;
        try {
            return ResourceBundle.getBundle("obnolin." + name, locale,
                    ResourceBundle.Control.getNoFallbackControl(ResourceBundle.Control.FORMAT_PROPERTIES));
        } catch (MissingResourceException e) {
            return null;
        }
    }

    /**
     * The label for the key, or the key itself (underscores as spaces) when no table has it.
     */
    public static String getText(String key, ResourceBundle table) {
        try {
            return table.getString(key);
        } catch (MissingResourceException | NullPointerException e) {
            return key.replace('_', ' ');
        }
    }
}
