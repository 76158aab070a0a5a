package unnamed;

/**
 * A function, as an adapter names the one it stands for.
 */
public interface FunctionMarker {
}
