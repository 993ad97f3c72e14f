/*
 * Lazy iterator over the parts of a split sequence. hasNext computes at most one part ahead and
 * keeps it in value, while state records whether a part is waiting, has been consumed or the input
 * is used up; next hands out the waiting part. The computation casts this to SplitterBase and
 * SplitterIterator, so only a SplitterIterator works here.
 */
package util.text;

import enums.EnumOrdinals;

import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class SplitIterator<T> implements Iterator<T> {
    public T value;
    public int state = 2;

    @Override
    public final boolean hasNext() {
        boolean z = true;
        // State 4 is set while a part is being computed, so a reentrant call throws.
        if (state == 4) {
            throw new IllegalStateException();
        }
        // Through EnumOrdinals, case 0 reports a waiting part, case 2 reports the end, and any
        // other state computes a new part.
        switch (EnumOrdinals.ordinal(state)) {
            case 0:
                break;
            case 2:
                z = false;
                break;
            default:
                state = 4;
                // Finds the next separated part of the sequence and trims it.
                Splitter.SplitterBase base = (Splitter.SplitterBase) this;
                String next = null;
                int nextStart = base.offset;
                while (true) {
                    if (base.offset == -1) {
                        state = 3;
                        next = null;
                        break;
                    }
                    int start = nextStart;
                    // Example with a comma matcher and the defaults: "a,,b" yields a (offset 2),
                    // then an empty part (offset 3), then b with offset -1, and the next call
                    // ends.
                    int end = ((SplitterIterator) base).splitter.matcher.indexOf(base.sequence, base.offset);
                    if (end == -1) {
                        end = base.sequence.length();
                        base.offset = -1;
                    } else {
                        base.offset = end + 1;
                    }
                    if (base.offset == nextStart) {
                        base.offset++;
                        if (base.offset > base.sequence.length()) {
                            base.offset = -1;
                        }
                        continue;
                    }
                    while (start < end && base.trimmer.matches(base.sequence.charAt(start))) {
                        start++;
                    }
                    while (end > start && base.trimmer.matches(base.sequence.charAt(end - 1))) {
                        end--;
                    }
                    if (base.omitEmpty && start == end) {
                        nextStart = base.offset;
                        continue;
                    }
                    // When the limit allows only one more part, that part takes the rest of the
                    // sequence, trimmed at the end only.
                    if (base.remaining == 1) {
                        end = base.sequence.length();
                        base.offset = -1;
                        while (end > start && base.trimmer.matches(base.sequence.charAt(end - 1))) {
                            end--;
                        }
                    } else {
                        base.remaining--;
                    }
                    next = base.sequence.subSequence(start, end).toString();
                    break;
                }
                value = (T) next;
                if (state == 3) {
                    z = false;
                    break;
                }
                state = 1;
                break;
        }
        return z;
    }

    @Override
    public final T next() {
        if (hasNext()) {
            // Marks the part consumed so the following hasNext computes the next one, and clears
            // value to drop the reference.
            state = 2;
            T t = this.value;
            this.value = null;
            return t;
        }
        throw new NoSuchElementException();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
