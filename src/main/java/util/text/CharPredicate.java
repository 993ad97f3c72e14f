/*
 * Character predicate hierarchy: subclasses implement matches(char), and indexOf scans a sequence
 * from a start position for the first matching character. PredicateAdapter bridges the boxed
 * Condition<Character> interface to matches, and the nested classes supply a predicate that
 * matches nothing and one that matches a single character.
 */
package util.text;

import com.google.common.base.Preconditions;

public abstract class CharPredicate implements Condition<Character> {

    public static final class NoneCharPredicate extends FixedCharPredicate {
        public static final NoneCharPredicate INSTANCE = new NoneCharPredicate();

        @Override
        public final boolean matches(char c) {
            return false;
        }

        @Override
        public final int indexOf(CharSequence charSequence, int i) {
            // This still validates the start index as the general version does, then returns -1
            // without scanning because nothing can match.
            Preconditions.checkPositionIndex(i, charSequence.length());
            return -1;
        }
    }

    public static final class CharEquals extends PredicateAdapter {
        public final char character;

        @Override
        public final boolean matches(char c) {
            return c == this.character;
        }

        @Override
        public final String toString() {
            char c = this.character;
            char[] cArr = {'\\', 'u', 0, 0, 0, 0};
            for (int i = 0; i < 4; i++) {
                cArr[(6 - i) - 1] = "0123456789ABCDEF".charAt(c & 15);
                c >>= 4;
            }
            String copyValueOf = String.copyValueOf(cArr);
            // 18 is the length of the fixed text around the escape: 16 for the opening part and 2
            // for the closing quote and parenthesis.
            int capacity = copyValueOf.length() + 18;
            return new StringBuilder(capacity).append("CharMatcher.is('").append(copyValueOf).append("')").toString();
        }

        public CharEquals(char c) {
            this.character = c;
        }
    }

    public abstract static class FixedCharPredicate extends PredicateAdapter {
        public final String description = "CharMatcher.none()";

        public FixedCharPredicate() {
        }

        @Override
        public final String toString() {
            return this.description;
        }
    }

    public abstract static class PredicateAdapter extends CharPredicate {
        @Override
        @Deprecated
        public final boolean apply(Character character) {
            return matches(character);
        }
    }

    public abstract boolean matches(char c);

    public int indexOf(CharSequence charSequence, int i) {
        int length = charSequence.length();
        // Guava's check throws IndexOutOfBoundsException unless 0 <= i <= length; an i equal to
        // length is allowed and yields -1.
        Preconditions.checkPositionIndex(i, length);
        for (int i2 = i; i2 < length; i2++) {
            if (matches(charSequence.charAt(i2))) {
                return i2;
            }
        }
        return -1;
    }
}
