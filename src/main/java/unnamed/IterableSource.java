package unnamed;

/**
 * Iterable under the name its implementers use.
 */
public interface IterableSource extends Iterable {
}
