package unnamed;

/** The state of an animated float; AnimatedValue implements it. */
public interface AnimatedFloat extends ValueProvider {
}
