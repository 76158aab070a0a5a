package unnamed;

public final class ArrayHolder {
    public static final Object[] VALUES = new Object[0];

    private ArrayHolder() {}
}
