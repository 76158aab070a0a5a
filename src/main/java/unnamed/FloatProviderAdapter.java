/*
 * Returns, boxed as a float, the size of one of source's two sources: mode 0 reads the first,
 * every other mode the second.
 */
package unnamed;

public final class FloatProviderAdapter implements NoArgFunction {
    public FloatSource source;
    public final byte mode;

    public FloatProviderAdapter(byte b) {
        this.mode = b;
    }

    @Override
    public final Object getValue() {
        switch (this.mode) {
            case 0:
                return (float) source.sources.first.getSize();
            default:
                return (float) source.sources.second.getSize();
        }
    }
}
