package unnamed;

/** Starts an interaction; the matching end event points back at it. */
public final class FocusGained implements InteractionEvent {
}
