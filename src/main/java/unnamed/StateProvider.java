package unnamed;

/**
 * The state of a pressable, draggable box: whether it reacts, the source of its interactions, how
 * far it has been dragged (pixels) and the drag in progress.
 */
public final class StateProvider {
    public boolean enabled;
    public InteractionSource interactions = new InteractionSource();
    public final MutableFloatState offset = new MutableFloatState(0.0F);
    public DragStarted dragStart;

    public final boolean isEnabled() {
        return this.enabled;
    }
}
