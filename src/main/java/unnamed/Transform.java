package unnamed;

/**
 * Scale about a pivot, then move it: the transform that carries one rect toward another by a
 * fraction. Kind 1 is a layer block that sets source as the layer's effect.
 */
public final class Transform implements ActionFunction {
    public final byte kind;
    public Effect source;
    public float pivotX;
    public float pivotY;
    public float scale = 1.0F;
    public float translateX;
    public float translateY;

    public Transform() {
        this.kind = 0;
    }

    public Transform(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope) {
        ((LayerScope) scope).setEffect((ShaderHandle) (Object) source);
        return Unit.INSTANCE;
    }

    /**
     * Sets the transform that moves the first rect's centre toward the second's and scales it
     * toward the second's size, by fraction. False when either rect is empty or not finite.
     */
    public final boolean overlaps(float left, float top, float right, float bottom, float toLeft, float toTop,
            float toRight, float toBottom, float fraction) {
        float width = right - left;
        float height = bottom - top;
        float toWidth = toRight - toLeft;
        float toHeight = toBottom - toTop;
        if (!(width > 0.0F && height > 0.0F && toWidth > 0.0F && toHeight > 0.0F) || !Float.isFinite(fraction)) {
            return false;
        }
        pivotX = (left + right) / 2.0F;
        pivotY = (top + bottom) / 2.0F;
        scale = UtilityHelpers.lerp(1.0F, Math.min(toWidth / width, toHeight / height), fraction);
        translateX = UtilityHelpers.lerp(pivotX, (toLeft + toRight) / 2.0F, fraction);
        translateY = UtilityHelpers.lerp(pivotY, (toTop + toBottom) / 2.0F, fraction);
        return Float.isFinite(scale) && Float.isFinite(translateX) && Float.isFinite(translateY);
    }
}
