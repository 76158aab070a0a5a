package unnamed;

/** The composition of one slot of a subcomposing layout. */
public final class SlotHandle {
    public Composer composer;

    public final void dispose() {
        if (composer != null) {
            composer.dispose();
            composer = null;
        }
    }
}
