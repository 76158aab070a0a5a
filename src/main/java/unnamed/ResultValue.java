package unnamed;

/** A result handed back unchanged. */
public interface ResultValue {
}
