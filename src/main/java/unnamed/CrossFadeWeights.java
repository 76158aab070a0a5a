package unnamed;

/**
 * Mutable float vector whose fields are public and written directly.
 */
public final class CrossFadeWeights {
    public float x;
    public float y;
    public float z;
}
