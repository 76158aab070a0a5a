package unnamed;

/**
 * The window insets object that an insets implementation belongs to.
 */
public interface ConsumerHost {
}
