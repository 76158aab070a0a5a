package unnamed;

/** A composition local of the host (LocalFontFamilyResolver); a read where none is provided fails. */
public final class FontLocals {
    public static final LocalKey localFont = new LocalKey(new NoArgFunction() {
        @Override
        public Object invoke() {
            throw new IllegalStateException("CompositionLocal LocalFontFamilyResolver not present");
        }
    });

    private FontLocals() {
    }
}
