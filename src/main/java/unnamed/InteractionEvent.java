package unnamed;

/** An interaction that an interaction source emits: a press, drag, focus or hover start or end. */
public interface InteractionEvent {
}
