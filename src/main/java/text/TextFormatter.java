package text;

/**
 * String joins shared by the app's classes.
 */
public final class TextFormatter {
    /**
     * A null argument joins as the text "null", e.g. concat("a", null) gives "anull".
     */
    public static String concat(String first, Object second) {
        return first + second;
    }

    public static String concat(String first, Object second, String third) {
        return first + second + third;
    }
}
