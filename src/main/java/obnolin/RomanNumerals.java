package obnolin;

/**
 * Section numbers in Roman numerals and item numbers in letters.
 */
public class RomanNumerals {

    private static final int[] VALUES = {1000, 900, 500, 400, 100, 90, 50, 40, 10, 9, 5, 4, 1};
    private static final String[] SYMBOLS = {"M", "CM", "D", "CD", "C", "XC", "L", "XL", "X", "IX", "V", "IV", "I"};

    /**
     * 1 gives I, 4 gives IV, 14 gives XIV.
     */
    public static String toRoman(int number) {
        StringBuilder roman = new StringBuilder();
        for (int i = 0; i < VALUES.length; i++) {
            for (; number >= VALUES[i]; number -= VALUES[i]) {
                roman.append(SYMBOLS[i]);
            }
        }
        return roman.toString();
    }

    /**
     * 1 gives A, 26 gives Z, 27 gives AA, 28 gives AB.
     */
    public static String format(int number) {
        StringBuilder letters = new StringBuilder();
        for (; number > 0; number = (number - 1) / 26) {
            letters.insert(0, (char) ('A' + (number - 1) % 26));
        }
        return letters.toString();
    }
}
