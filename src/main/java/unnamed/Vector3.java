package unnamed;

/**
 * Mutable float vector whose fields are public and written directly.
 */
public final class Vector3 {
    public float x;
    public float y;
    public float z;
}
