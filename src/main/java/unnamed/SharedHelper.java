package unnamed;

/**
 * The helper that iterators share, created by the first of them.
 */
public final class SharedHelper {
    public static SharedHelper instance;
}
