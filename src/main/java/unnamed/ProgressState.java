package unnamed;

/**
 * A progress value and its bookkeeping: value is the clamped input with dirty set when it changed;
 * progress is the last mapped value and finished whether it reached the target end.
 */
public final class ProgressState {
    public float value;
    public boolean dirty;
    public float progress;
    public boolean finished;
}
