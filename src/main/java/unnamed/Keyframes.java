package unnamed;

/** Another name of an animation spec (DurationSpec implements it). */
public interface Keyframes extends AnimSpec {
}
