package unnamed;

/** The composition of one slot of a subcomposing layout, and the node it composes into. */
public final class SlotHandle {
    public Composer composer;
    public LayoutNode node;

    public final void dispose() {
        if (composer != null) {
            composer.dispose();
            composer = null;
        }
    }
}
