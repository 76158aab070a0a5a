package unnamed;

/**
 * Entry iterator of a map builder; its entries write through to delegate's builder.
 */
public final class EntryIteratorWrapper {
    public BuilderIterator delegate;
}
