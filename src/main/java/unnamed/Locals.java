package unnamed;

/** The density local under the name some composables read. */
public final class Locals {
    public static final LocalKey DENSITY = CompositionLocals.density;

    private Locals() {
    }
}
