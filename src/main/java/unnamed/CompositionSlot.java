package unnamed;

/**
 * Plain holder. References stay null and flags false until assigned.
 */
public final class CompositionSlot {
    public BiCallback content;
    public Object key;
    public CompositionScope scope;
    public AnchorState anchor;
    public boolean active;
    public boolean paused;
    public boolean reusable;
}
