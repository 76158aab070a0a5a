package unnamed;

/**
 * The remember manager, as the change-list operations name it.
 */
public interface OpRect extends RememberManager {
}
