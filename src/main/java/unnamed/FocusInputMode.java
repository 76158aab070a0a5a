package unnamed;

/**
 * The owner's input mode (touch or keyboard) that a switch reads from its composition local and
 * hands to its drag handling.
 */
public interface FocusInputMode {
}
