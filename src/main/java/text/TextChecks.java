/*
 * Static helper that reports whether a text is empty or holds only whitespace, through Kotlin's
 * isBlank.
 */
package text;

import kotlin.text.StringsKt;

public final class TextChecks {
    public static boolean isBlank(String text) {
        return StringsKt.isBlank(text);
    }
}
