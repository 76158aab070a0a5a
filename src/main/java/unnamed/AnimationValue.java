package unnamed;

/** An animated value read as its current value; AnimatedValue implements it. */
public interface AnimationValue {
    Object current();
}
