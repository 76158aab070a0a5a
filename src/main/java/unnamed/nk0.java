package unnamed;

/** Measure scope of subcomposed content: density, font scale and layout direction of the pass. */
public final class nk0 implements MeasureContext {
    public LayoutDirection layoutDirection = LayoutDirection.Ltr;
    public float density;
    public float fontScale;
    public boolean lookingAhead;

    @Override
    public final float getDensity() {
        return density;
    }

    @Override
    public final float getFontScale() {
        return fontScale;
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        return layoutDirection;
    }

    @Override
    public final boolean isLookingAhead() {
        return lookingAhead;
    }
}
