package unnamed;

/** States derived from others: each read computes the value again, so it reads what it depends on. */
public final class DerivedStates {
    private DerivedStates() {
    }

    public static ReadableState derivedOf(final NoArgFunction calculation) {
        return new ReadableState() {
            @Override
            public Object getValue() {
                return calculation.invoke();
            }
        };
    }
}
