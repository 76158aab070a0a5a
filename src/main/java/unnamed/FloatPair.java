package unnamed;

/**
 * Two floats: a range as first and second, or a point as x and y.
 */
public final class FloatPair {
    public float first;
    public float second;
    public float x;
    public float y;

    public FloatPair() {
    }

    public FloatPair(float first, float second) {
        this.first = first;
        this.second = second;
        this.x = first;
        this.y = second;
    }
}
