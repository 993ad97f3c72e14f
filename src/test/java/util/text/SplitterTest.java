/*
 * Tests a Splitter that cuts text at one character, and the CharPredicate and PredicateUtils.and
 * pieces behind it: splitting keeps empty parts, a predicate searches from a start index and
 * prints itself in a fixed form, and and() holds only when both conditions hold.
 */
package util.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class SplitterTest {
    /**
     * Wraps a CharEquals predicate in a SplitStrategy, so the splitter cuts at every occurrence of
     * that character.
     */
    private static Splitter on(char c) {
        return new Splitter(new SplitStrategy(new CharPredicate.CharEquals(c)));
    }

    @Test
    public void splitsOnTheCharacterKeepingEmptyParts() {
        // Adjacent and trailing commas each give an empty string, and text with no comma comes
        // back as one part.
        assertEquals(Arrays.asList("a", "b", "", "c", ""), on(',').split("a,b,,c,"));
        assertEquals(Arrays.asList("abc"), on(',').split("abc"));
        // Empty input gives one empty part, not an empty list.
        assertEquals(Arrays.asList(""), on(',').split(""));
    }

    @Test
    public void charEqualsFindsFromAPositionAndDescribesItself() {
        CharPredicate comma = new CharPredicate.CharEquals(',');
        // The search includes the start index, so in "ab,,c" it finds the comma at 3; a start past
        // the end of "ab" throws instead of giving -1.
        assertEquals(3, comma.indexOf("ab,,c", 3));
        assertEquals(-1, comma.indexOf("ab,c", 3));
        assertThrows(IndexOutOfBoundsException.class, () -> comma.indexOf("ab", 3));
        assertEquals("CharMatcher.is('\\u002C')", comma.toString());
        assertEquals(-1, CharPredicate.NoneCharPredicate.INSTANCE.indexOf("abc", 0));
        assertEquals("CharMatcher.none()", CharPredicate.NoneCharPredicate.INSTANCE.toString());
    }

    @Test
    public void andHoldsOnlyWhenBothHold() {
        CharPredicate a = new CharPredicate.CharEquals('a');
        Condition<Character> notB = c -> c != 'b';
        Condition<Character> both = PredicateUtils.and(a, notB);
        assertTrue(both.apply('a'));
        assertFalse(both.apply('c'));
        // With the operands swapped, 'b' fails notB, so the result is false.
        assertFalse(PredicateUtils.and(notB, a).apply('b'));
        // Two and() results built from the same operands compare equal.
        assertEquals(PredicateUtils.and(a, notB), both);
        assertTrue(both.toString().startsWith("Predicates.and(CharMatcher.is('\\u0061'),"));
    }
}
