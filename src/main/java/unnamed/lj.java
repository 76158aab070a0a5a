package unnamed;

/**
 * A closed range of floats.
 */
public final class lj {
    public final float start;
    public final float end;

    public lj(float start, float end) {
        this.start = start;
        this.end = end;
    }
}
