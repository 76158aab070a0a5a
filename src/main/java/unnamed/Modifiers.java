package unnamed;

/** The empty modifier, under the name some composables use. */
public final class Modifiers {
    public static final Combinable instance = NoOpModifier.INSTANCE;

    private Modifiers() {
    }
}
