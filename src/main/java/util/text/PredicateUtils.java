/*
 * Conjunction of Conditions: and() puts two predicates into a fixed-size list, and AndPredicate
 * tests them in order. Equality and hash depend only on the component list, so two conjunctions of
 * equal parts in the same order are equal.
 */
package util.text;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class PredicateUtils {

    public static final class AndPredicate<T> implements Condition<T>, Serializable {
        public final List<? extends Condition<? super T>> components;

        public AndPredicate(List<? extends Condition<? super T>> list) {
            this.components = list;
        }

        @Override
        public final boolean apply(T t) {
            // Stops at the first component that returns false; an empty list yields true.
            for (int i = 0; i < this.components.size(); i++) {
                if (!((Condition) this.components.get(i)).apply(t)) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public final boolean equals(Object obj) {
            if (!(obj instanceof AndPredicate)) {
                return false;
            }
            return this.components.equals(((AndPredicate) obj).components);
        }

        @Override
        public final int hashCode() {
            // The list hash is offset by a fixed constant, so it differs from the bare list's
            // hash.
            return this.components.hashCode() + 306654252;
        }

        @Override
        public final String toString() {
            // Produces text such as Predicates.and(p,q), with the parts separated by commas
            // without spaces and each written by its own toString.
            Iterable iterable = this.components;
            StringBuilder sb = new StringBuilder("Predicates.");
            sb.append("and");
            sb.append('(');
            Iterator it = iterable.iterator();
            boolean z = true;
            while (it.hasNext()) {
                Object next = it.next();
                if (!z) {
                    sb.append(',');
                }
                sb.append(next);
                z = false;
            }
            sb.append(')');
            return sb.toString();
        }
    }

    public static <T> Condition<T> and(Condition<? super T> predicate, Condition<? super T> predicate2) {
        // The first argument is null-checked here; the list from Arrays.asList is fixed-size and
        // backed by the new array.
        Objects.requireNonNull(predicate);
        return new AndPredicate(Arrays.asList(new Condition[]{predicate, predicate2}));
    }
}
