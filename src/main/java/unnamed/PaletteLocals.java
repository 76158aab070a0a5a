package unnamed;

/** The palette local under the name some composables read. */
public final class PaletteLocals {
    public static final LocalKey PALETTE = Palettes.LOCAL;

    private PaletteLocals() {
    }
}
