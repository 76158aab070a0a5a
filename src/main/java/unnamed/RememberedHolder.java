package unnamed;

public final class RememberedHolder implements RememberListener {
    public final Evaluator composer;
    public Releasable holder;
    // The slot after which the holder is released when its group is removed; -1 is none.
    public int after = -1;

    public RememberedHolder(Evaluator evaluator) {
        this.composer = evaluator;
    }

    @Override
    public final void onAbandoned() {
    }

    @Override
    public final void onForgotten() {
        // Releases the holder once and clears the field, so a repeat call does nothing.
        Releasable current = this.holder;
        if (current != null) {
            current.release();
        }
        this.holder = null;
    }

    @Override
    public final void onRemembered() {
        // Each remember takes a new holder from composer.
        this.holder = (Releasable) this.composer.evaluate(EffectScope.INSTANCE);
    }
}
