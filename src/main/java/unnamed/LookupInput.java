package unnamed;

/** Input of a lookup that finds nothing. */
public interface LookupInput {
}
