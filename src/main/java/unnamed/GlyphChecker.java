package unnamed;

import android.text.TextPaint;

/**
 * Tells whether the platform font can draw a character sequence by itself.
 */
public final class GlyphChecker {
    /** One reused builder per thread for the sequence under test. */
    public static final ThreadLocal BUILDER = new ThreadLocal();

    public final TextPaint paint = new TextPaint();
}
