package unnamed;

/**
 * The platform operator name of one subscription; invalid until the subscription is registered.
 */
public final class OperatorEntry {
    public String name = "";
    public boolean valid;
}
