package unnamed;

import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Lifecycle of one owner. Observers are brought up to the current state when added, in order of
 * addition; moving down walks them in reverse order.
 */
public final class LifecycleRegistry {
    public final LifecycleOwner owner;
    public final boolean enforceMainThread;
    public LifecycleState state = LifecycleState.INITIALIZED;
    // Observer to the state it was last moved to.
    public final LinkedHashMap observers = new LinkedHashMap();
    public boolean handling;
    private boolean newEvent;

    public LifecycleRegistry(LifecycleOwner owner, boolean enforceMainThread) {
        this.owner = owner;
        this.enforceMainThread = enforceMainThread;
    }

    public final void addObserver(StateObserver observer) {
        checkThread("addObserver");
        LifecycleState initial = state == LifecycleState.DESTROYED ? LifecycleState.DESTROYED : LifecycleState.INITIALIZED;
        if (observers.containsKey(observer)) {
            return;
        }
        observers.put(observer, initial);
        LifecycleState observed = initial;
        while (observed.compareTo(state) < 0 && observers.containsKey(observer)) {
            Event event = Event.upTo(LifecycleState.values()[observed.ordinal() + 1]);
            observed = event.getTargetState();
            observers.put(observer, observed);
            observer.onStateChanged(owner, event);
        }
    }

    public final void removeObserver(StateObserver observer) {
        checkThread("removeObserver");
        observers.remove(observer);
    }

    public final void handleLifecycleEvent(Event event) {
        checkThread("handleLifecycleEvent");
        moveTo(event.getTargetState());
    }

    public final void setCurrentState(LifecycleState next) {
        checkThread("setCurrentState");
        moveTo(next);
    }

    public final void moveTo(LifecycleState next) {
        if (state == next) {
            return;
        }
        if (state == LifecycleState.INITIALIZED && next == LifecycleState.DESTROYED) {
            throw new IllegalStateException("State must be at least CREATED to move to DESTROYED, but was INITIALIZED in component " + owner);
        }
        state = next;
        if (handling) {
            newEvent = true;
            return;
        }
        handling = true;
        do {
            newEvent = false;
            sync();
        } while (newEvent);
        handling = false;
        if (state == LifecycleState.DESTROYED) {
            observers.clear();
        }
    }

    /** Moves every observer, one event at a time, until each matches the current state. */
    public final void sync() {
        ArrayList list = new ArrayList(observers.keySet());
        for (int i = list.size() - 1; i >= 0; i--) {
            lower((StateObserver) list.get(i));
        }
        for (int i = 0; i < list.size(); i++) {
            raise((StateObserver) list.get(i));
        }
    }

    private void lower(StateObserver observer) {
        LifecycleState observed;
        while ((observed = (LifecycleState) observers.get(observer)) != null && observed.compareTo(state) > 0) {
            Event event = Event.downFrom(observed);
            if (event == null) {
                // An observer that never got past INITIALIZED receives no event on the way down.
                observers.put(observer, state);
                return;
            }
            observers.put(observer, event.getTargetState());
            observer.onStateChanged(owner, event);
        }
    }

    private void raise(StateObserver observer) {
        LifecycleState observed;
        while ((observed = (LifecycleState) observers.get(observer)) != null && observed.compareTo(state) < 0) {
            Event event = Event.upTo(LifecycleState.values()[observed.ordinal() + 1]);
            observers.put(observer, event.getTargetState());
            observer.onStateChanged(owner, event);
        }
    }

    private void checkThread(String method) {
        if (enforceMainThread && Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method " + method + " must be called on the main thread");
        }
    }
}
