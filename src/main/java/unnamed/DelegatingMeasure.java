/*
 * Reports density and font scale by reading them from the layout's density on each call, and
 * attachChild wraps content in a new AnimationHost that replaces any earlier child. The layout
 * field must be set before either getter is called.
 */
package unnamed;

public final class DelegatingMeasure implements DensityUnitConverter {
    public MeasureLayout layout;
    public AnimationHost child;
    public CachedDrawResult cache;
    public HookBuilder owner;

    public final AnimationHost attachChild(ActionFunction content) {
        AnimationHost delegatingComposer = new AnimationHost((byte) 13);
        delegatingComposer.delegate = content;
        this.child = delegatingComposer;
        return delegatingComposer;
    }

    @Override // unnamed.DensityUnitConverter
    public final float getDensity() {
        return this.layout.getDensity().getDensity();
    }

    @Override // unnamed.DensityUnitConverter
    public final float getFontScale() {
        return this.layout.getDensity().getFontScale();
    }
}
