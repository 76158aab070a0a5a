package unnamed;

public final class RememberedHolder implements RememberListener {
    public final Evaluator composer;
    public Releasable holder;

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
        this.holder = (Releasable) this.composer.evaluate(Strings.HOLDER_ARGUMENT);
    }
}
