package unnamed;

/** A transition that a layout callback builds its state for. */
public interface ViewTransition {
}
