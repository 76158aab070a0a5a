package unnamed;

/** The curve of a shape's corners. */
public interface Curve {
}
