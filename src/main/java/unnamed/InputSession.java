package unnamed;

/** The session of pointer input a gesture loop reads its events from. */
public interface InputSession {
}
