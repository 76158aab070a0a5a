package unnamed;

/**
 * The colours of tinted label controls as a composition local.
 */
public abstract class ColorSets {
    public static final LocalKey LOCAL = new LocalKey(new NoArgFunction() {
        @Override
        public Object invoke() {
            return new ColorSet();
        }
    });
}
