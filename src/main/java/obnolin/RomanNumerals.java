package obnolin;

/**
 * Section numbers in Roman numerals and item numbers in letters.
 */
public class RomanNumerals {

    public static String toRoman(int number) {
        return Integer.toString(number);
    }

    public static String format(int number) {
        return Integer.toString(number);
    }
}
