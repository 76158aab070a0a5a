package unnamed;

/** The state of an animated value; AnimatedValue implements it. */
public interface AnimatedState extends ValueProvider {
}
