/*
 * Static helper that reports whether a text ends with a given suffix, by handing both to
 * String.endsWith.
 */
package text;

public final class StringUtils {
    public static boolean endsWith(String text, String suffix) {
        return text.endsWith(suffix);
    }
}
