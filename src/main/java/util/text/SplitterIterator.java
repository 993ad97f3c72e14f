/*
 * Concrete split iterator that carries the separator strategy SplitIterator reads during its
 * computation.
 */
package util.text;

public final class SplitterIterator extends Splitter.SplitterBase {
    public final SplitStrategy splitter;

    public SplitterIterator(SplitStrategy splitStrategy, Splitter splitter2, CharSequence charSequence) {
        super(splitter2, charSequence);
        this.splitter = splitStrategy;
    }
}
