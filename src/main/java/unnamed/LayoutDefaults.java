/*
 * Holds one lazily created value built from a KeyFactory of kind 7.
 */
package unnamed;

public abstract class LayoutDefaults
{
    public static final LazyValue EMPTY_KEY;

    static {
        EMPTY_KEY = Comparisons.lazy(new KeyFactory((byte)7));
    }
}
