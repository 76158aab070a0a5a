package unnamed;

import android.graphics.Typeface;

/**
 * Exposes the stored Typeface, which may be null, as its provided value; ready is a separate flag
 * for callers.
 */
public final class TypefaceHolder implements ValueProvider {

    public Typeface typeface;
    public boolean ready;

    @Override
    public final Object getValue() {
        return typeface;
    }
}
