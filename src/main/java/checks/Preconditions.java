/*
 * Routes Java callers to Kotlin's Intrinsics checks. Some pairs of names reach the same check:
 * checkNotNullParameter and checkParameterNotNull, checkNotNullExpressionValue and
 * checkExpressionNotNull, and stringPlus and concat. The null checks throw when value is null and
 * return nothing otherwise. areEqual is true when both arguments are null, or when
 * first.equals(second).
 */
package checks;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's null and equality checks, under the names the Java callers use; each is Intrinsics'
 * own check.
 */
public final class Preconditions {
    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkParameterNotNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkExpressionNotNull(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /**
     * Uses Kotlin's string plus, in which a null on either side becomes "null": stringPlus(null,
     * 1) gives "null1".
     */
    public static String stringPlus(String text, Object other) {
        return Intrinsics.stringPlus(text, other);
    }

    public static String concat(String text, Object other) {
        return Intrinsics.stringPlus(text, other);
    }
}
