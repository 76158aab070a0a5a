package unnamed;

/**
 * The work of one install stage.
 */
public interface HookStep {
    void run();
}
