package unnamed;

/**
 * Makes list builders: builders.newBuilder() gives an empty ListBuilder.
 */
public final class ListFactory {
    public static final ListFactory builders = new ListFactory();

    private ListFactory() {
    }

    public ListBuilder newBuilder() {
        return new ListBuilder();
    }
}
