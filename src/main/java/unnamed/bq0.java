package unnamed;

/**
 * A source of int segments: d fills out with the segment at index.
 */
public interface bq0 {
    void d(aq0 out, int index);
}
