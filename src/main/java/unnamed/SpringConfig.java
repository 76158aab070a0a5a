package unnamed;

/** Another name of a spring spec; FloatSpec implements it. */
public interface SpringConfig extends AnimSpec {
}
