package unnamed;

/** Transform and alpha of a graphics layer, applied about its pivot. */
public final class LayerProperties {
    public float translationX;
    public float translationY;
    public float rotationZ;
    public float scaleX = 1.0F;
    public float scaleY = 1.0F;
    public float alpha = 1.0F;
}
