package unnamed;

/** The empty modifier, under the name some composables use. */
public final class EmptyModifier {
    public static final Combinable INSTANCE = NoOpModifier.INSTANCE;

    private EmptyModifier() {
    }
}
