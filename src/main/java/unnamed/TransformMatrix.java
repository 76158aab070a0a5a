package unnamed;

/** A translation (a, b), axis scales (c, f) and skews (d, e) of an icon's placement. */
public final class TransformMatrix {
    public float a;
    public float b;
    public float c;
    public float d;
    public float e;
    public float f;

    public final void set(float a, float b, float c, float d, float e, float f) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }

    public final void copyFrom(TransformMatrix other) {
        set(other.a, other.b, other.c, other.d, other.e, other.f);
    }

    /** Finite everywhere, with positive scales. */
    public final boolean isValid() {
        return Float.isFinite(a) && Float.isFinite(b) && Float.isFinite(c) && Float.isFinite(d) && Float.isFinite(e) && Float.isFinite(f)
                && c > 0.0F && f > 0.0F;
    }
}
