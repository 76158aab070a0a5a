package unnamed;

/**
 * The colour role of the glass controls below as a composition local; none by default.
 */
public abstract class ThemeModes {
    public static final LocalKey LOCAL = new LocalKey(new NoArgFunction() {
        @Override
        public Object invoke() {
            return null;
        }
    });
}
