/*
 * Splits a character sequence into strings at separator characters, with no trimming, empty parts
 * kept and no practical limit on their count. split drives a SplitterIterator to the end and
 * returns the parts as an unmodifiable list.
 */
package util.text;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class Splitter {
    public final int limit;
    public final Strategy strategy;
    public final CharPredicate trimmer;

    public abstract static class SplitterBase extends SplitIterator<String> {
        public int offset = 0;
        public final boolean omitEmpty;
        public int remaining;
        public final CharSequence sequence;
        public final CharPredicate trimmer;

        public SplitterBase(Splitter splitter, CharSequence charSequence) {
            this.trimmer = splitter.trimmer;
            this.omitEmpty = false;
            // The limit seeds the countdown of parts still allowed, and at Integer.MAX_VALUE it
            // does not reach 1 in practice.
            this.remaining = splitter.limit;
            this.sequence = charSequence;
        }
    }

    public interface Strategy {
    }

    public Splitter(Strategy strategy2) {
        CharPredicate.NoneCharPredicate none = CharPredicate.NoneCharPredicate.INSTANCE;
        this.strategy = strategy2;
        this.trimmer = none;
        this.limit = Integer.MAX_VALUE;
    }

    public final List<String> split(CharSequence charSequence) {
        Objects.requireNonNull(charSequence);
        // The strategy must be a SplitStrategy, otherwise the cast fails.
        SplitStrategy splitStrategy = (SplitStrategy) this.strategy;
        Objects.requireNonNull(splitStrategy);
        SplitIterator<String> splitterIterator = new SplitterIterator(splitStrategy, this, charSequence);
        // An empty input yields a list holding one empty string.
        ArrayList arrayList = new ArrayList();
        while (splitterIterator.hasNext()) {
            arrayList.add(splitterIterator.next());
        }
        return Collections.unmodifiableList(arrayList);
    }
}
