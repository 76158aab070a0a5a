package unnamed;

/**
 * The type of the composer's empty-slot marker, Composer.EMPTY.
 */
public interface EmptyMarker {
}
