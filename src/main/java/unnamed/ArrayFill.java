package unnamed;

import java.util.Arrays;

/** Fills an array. */
public final class ArrayFill {
    private ArrayFill() {
    }

    public static void fill(Object[] array, Object value) {
        Arrays.fill(array, value);
    }
}
