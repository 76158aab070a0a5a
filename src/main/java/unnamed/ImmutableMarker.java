package unnamed;

/**
 * A marker type that the classes implementing it carry and callers only name.
 */
public interface ImmutableMarker {
}
