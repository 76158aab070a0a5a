package unnamed;

import java.lang.reflect.Field;
import sun.misc.Unsafe;

/**
 * Holds the Unsafe instance (a) that coroutine classes use for raw field offsets.
 */
public final class UnsafeAccess {
    public static final Unsafe a;

    static {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            a = (Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private UnsafeAccess() {
    }
}
