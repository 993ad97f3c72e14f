/*
 * Split strategy holding the character predicate that marks separators.
 */
package util.text;

public final class SplitStrategy implements Splitter.Strategy {
    public final CharPredicate matcher;

    public SplitStrategy(CharPredicate charPredicate) {
        this.matcher = charPredicate;
    }
}
