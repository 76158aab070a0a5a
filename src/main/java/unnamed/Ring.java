package unnamed;

/** A rotation of its content by angle degrees. */
public final class Ring {
    public float angle;
}
