package unnamed;

import android.graphics.ColorFilter;

/** A color filter blending one packed color over a layer with a blend mode number. */
public final class BlendFilter {
    public long color;
    public int blendMode;
    public ColorFilter nativeFilter;
}
