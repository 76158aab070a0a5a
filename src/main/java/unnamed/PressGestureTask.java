package unnamed;

import android.view.MotionEvent;

/**
 * The press handler of a StateProvider: for each motion event it gets, a down reports a press at
 * that point, an up its release and a cancel its cancellation.
 */
public final class PressGestureTask implements PointerInput {
    public final StateProvider state;
    public PressStarted press;

    public PressGestureTask(StateProvider state, Continuation2 completion) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        if (!(scope instanceof MotionEvent)) {
            return Unit.INSTANCE;
        }
        MotionEvent event = (MotionEvent) scope;
        InteractionSource source = this.state.interactions;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                this.press = new PressStarted(PackedPair.of(event.getX(), event.getY()));
                source.tryEmit(this.press);
                break;
            case MotionEvent.ACTION_UP:
                if (this.press != null) {
                    source.tryEmit(new PressReleased(this.press));
                    this.press = null;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (this.press != null) {
                    source.tryEmit(new PressCancelled(this.press));
                    this.press = null;
                }
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
