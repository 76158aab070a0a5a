package unnamed;

/** The modifier the spacing modifiers start from: the empty one. */
public final class Spacings {
    public static final Combinable DEFAULT = NoOpModifier.INSTANCE;

    private Spacings() {
    }
}
