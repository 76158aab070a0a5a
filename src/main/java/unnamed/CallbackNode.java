package unnamed;

/**
 * Draw node with a cache: callback builds the draw result into delegate once, and every draw
 * replays it until the callback changes.
 */
public final class CallbackNode extends Frame implements NodeLifecycle, MeasureLayout {
    public DelegatingMeasure delegate;
    public Evaluator callback;
    public boolean cacheValid;

    /** Drops the cached result and redraws, so the next draw runs the new callback. */
    public final void onCallbackChanged() {
        this.cacheValid = false;
        this.delegate.child = null;
        CapsuleLayoutUtils.relayoutIfNeeded(this);
    }

    @Override
    public final DensityUnitConverter getDensity() {
        return ContextUtil.requireLayoutNode(this).density;
    }

    @Override
    public final void draw(DrawScope scope) {
        DelegatingMeasure cache = this.delegate;
        if (!this.cacheValid) {
            cache.child = null;
            this.callback.invoke(cache);
            if (cache.child == null) {
                throw new IllegalStateException("DrawResult not defined, did you forget to call onDraw?");
            }
            this.cacheValid = true;
        }
        ((ActionFunction) cache.child.delegate).invoke(scope);
    }
}
