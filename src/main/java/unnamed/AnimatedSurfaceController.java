/*
 * Forwards each overridden back-event callback to the dispatcher along with the inherited state.
 * On pause, resume and stop it also runs the matching no-arg callback after that notify. The
 * dispatcher and all three callbacks must be assigned before the first callback, since none of
 * them is null-checked.
 */
package unnamed;

public final class AnimatedSurfaceController extends BackEventRecord {
    public FrameDispatcher dispatcher;
    public NoArgFunction stopCallback;
    public NoArgFunction pauseCallback;
    public NoArgFunction resumeCallback;

    @Override
    public final void onPause() {
        this.dispatcher.notifyState(this.state);
        this.pauseCallback.dispatch();
    }

    @Override
    public final void onResume() {
        this.dispatcher.notifyState(this.state);
        this.resumeCallback.dispatch();
    }

    @Override
    public final void onStart(BackEventInfo backEvent) {
        this.dispatcher.notifyState(this.state);
    }

    @Override
    public final void onEnd(BackEventInfo backEvent) {
        this.dispatcher.notifyState(this.state);
    }

    @Override
    public final void onStop() {
        this.dispatcher.notifyState(this.state);
        this.stopCallback.dispatch();
    }

    public AnimatedSurfaceController(NavigationEventInfo owner, boolean flag, int mode) {
        super(owner, flag, mode);
    }
}
