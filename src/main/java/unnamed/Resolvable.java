package unnamed;

/** An animation spec that resolves, for a value converter, to its vectorized animation. */
public interface Resolvable {
    ResolvedAnimation resolve(ValueConverter converter);
}
