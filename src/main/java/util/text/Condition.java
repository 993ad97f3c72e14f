package util.text;

/** A yes-or-no test on a value. */
public interface Condition<T> {
    boolean apply(T t);
}
