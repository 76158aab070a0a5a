/*
 * Mutable layer transform values that start with a scale of 1, a corner radius of 8 and an origin
 * at the fractions 0.5, 0.5.
 */
package unnamed;

public final class LayerTransformState {
    public float cornerRadius;
    public float offsetX;
    public float offsetY;
    public float pivotX;
    public float pivotY;
    public float rotation;
    public float scaleX;
    public float scaleY;
    public long transformOrigin;

    {
        scaleX = 1f;
        scaleY = 1f;

        cornerRadius = 8f;
        transformOrigin = TransformOriginUtil.b(0.5f, 0.5f);
    }
}
