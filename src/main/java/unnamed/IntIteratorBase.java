package unnamed;

/**
 * Iterator over ints; nextInt gives the next value unboxed.
 */
public interface IntIteratorBase {
    int nextInt();
}
