package unnamed;

/**
 * A source of back gestures attached to a BackDispatcher. inProgress is set between a gesture's
 * start and its end or cancel.
 */
public abstract class BackNavigationHandler {
    public BackDispatcher dispatcher;
    public boolean inProgress;

    /** Told whether the dispatcher now has an enabled handler at this input's priority. */
    public abstract void onEnabledChanged(boolean hasEnabledHandler);
}
