package enums;

/** Maps the 1-based constant numbers that stand for enum values to their 0-based ordinals. */
public final class EnumOrdinals {
    public static int ordinal(int constant) {
        if (constant == 0) {
            throw null;
        }
        return constant - 1;
    }
}
