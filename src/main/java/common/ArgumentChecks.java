/*
 * Returns the value unchanged, or throws a NullPointerException carrying the given message when it
 * is null.
 */
package common;

import java.util.Objects;

public final class ArgumentChecks {
    public static <T> T checkNotNull(T value, String message) {
        return Objects.requireNonNull(value, message);
    }
}
