/*
 * Static helpers that start a StringBuilder from given text and append an int's decimal digits to
 * text.
 */
package app.common.text.format;

/**
 * String building helpers for log and toString lines.
 */
public final class Strings {

    private Strings() {
    }

    public static StringBuilder builder(String start) {
        return new StringBuilder(start);
    }

    public static String concat(String text, int value) {
        return text + value;
    }
}
