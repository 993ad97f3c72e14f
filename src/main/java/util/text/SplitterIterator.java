package util.text;

public final class SplitterIterator extends Splitter.SplitterBase {
    public final SplitStrategy splitter;

    public SplitterIterator(SplitStrategy splitStrategy, Splitter splitter2, CharSequence charSequence) {
        this.splitter = splitStrategy;
        super(splitter2, charSequence);
    }
}
