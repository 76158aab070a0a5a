package unnamed;

/** A progress bar's state: the animated progress it draws. */
public final class ProgressTransition implements ObservableState {
    public AnimatedValue animatedProgress;

    @Override
    public final Object getValue() {
        return this.animatedProgress.getValue();
    }
}
