package unnamed;

/** Another name of an animation spec (FloatSpec, the spring, implements it). */
public interface Spring extends AnimSpec {
}
