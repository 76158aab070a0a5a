package unnamed;

import java.util.Objects;

/**
 * The state of a shared flow: the latest value. Collecting a source into it replaces the value with
 * each one emitted.
 */
public final class StateHolderFlow implements FlowReceiver {
    public Object value;

    /** Sets update if the value still equals expected, or always when expected is null. */
    public final synchronized boolean update(Object expected, Object update) {
        if (expected != null && !Objects.equals(this.value, expected)) {
            return false;
        }
        this.value = update;
        return true;
    }

    @Override
    public Object invoke(Object value, Continuation2 completion) {
        update(null, value);
        return Unit.INSTANCE;
    }
}
