package unnamed;

/**
 * What a ContinuationTask hands to a ResultHandler.
 */
public interface Payload {
}
