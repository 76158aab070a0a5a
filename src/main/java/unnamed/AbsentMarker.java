package unnamed;

/**
 * FailureResult under the name some callers test with instanceof.
 */
public interface AbsentMarker {
}
