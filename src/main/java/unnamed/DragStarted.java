package unnamed;

/** Starts an interaction; the matching end event points back at it. */
public final class DragStarted implements InteractionEvent {
}
