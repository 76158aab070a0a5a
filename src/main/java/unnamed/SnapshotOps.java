package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Map;

/**
 * The state objects' one snapshot, the global one: every read sees the latest write. A read made
 * while composing records the composer's current scope in the state, and a read made inside
 * observeReads, or by a derived state's calculation, records its observer; a write invalidates
 * the scopes and derived states at once and runs the other observers on the main looper.
 */
public abstract class SnapshotOps {
    public static final Object LOCK = new Object();
    public static final GlobalSnapshotView GLOBAL = new GlobalSnapshotView(1L);
    static final ThreadLocal<Object> OBSERVER = new ThreadLocal<>();
    static Handler handler;

    public static final SnapshotView current() {
        return GLOBAL;
    }

    public static final Keyframe readRecord(Keyframe record, VersionedObject state) {
        recordRead(state);
        return record;
    }

    public static final Keyframe currentRecord(Keyframe record, VersionedObject state) {
        return record;
    }

    public static final Keyframe writableRecord(Keyframe record, VersionedObject state, SnapshotView snapshot, Keyframe current) {
        return current;
    }

    public static final void recordRead(VersionedObject state) {
        Object reader = OBSERVER.get();
        if (reader == null) {
            Composer composer = Composer.active;
            RecomposeScope scope = composer == null || Looper.myLooper() != Looper.getMainLooper() ? null : composer.currentScope();
            if (scope == null) {
                return;
            }
            reader = scope;
        }
        synchronized (LOCK) {
            if (!state.readers.contains(reader)) {
                state.readers.add(reader);
            }
        }
    }

    public static final void notifyWrite(SnapshotView snapshot, VersionedObject state) {
        ArrayList<Object> readers;
        synchronized (LOCK) {
            if (state.readers.isEmpty()) {
                return;
            }
            readers = new ArrayList<>(state.readers);
            state.readers.clear();
        }
        for (Object reader : readers) {
            if (reader instanceof RecomposeScope) {
                ((RecomposeScope) reader).invalidate();
            } else if (reader instanceof ChildScope) {
                ((ChildScope) reader).invalidate();
            } else {
                if (handler == null) {
                    handler = new Handler(Looper.getMainLooper());
                }
                handler.post(reader instanceof Runnable ? (Runnable) reader : () -> {
                    Map.Entry observed = (Map.Entry) reader;
                    ((Evaluator) observed.getValue()).invoke(observed.getKey());
                });
            }
        }
    }

    /** Runs block; a later write of a state it read posts onChange to the main looper once. */
    public static final Object observeReads(Runnable onChange, NoArgFunction block) {
        return observe(onChange, block);
    }

    static Object observe(Object reader, NoArgFunction block) {
        Object previous = OBSERVER.get();
        OBSERVER.set(reader);
        try {
            return block.invoke();
        } finally {
            OBSERVER.set(previous);
        }
    }

    /**
     * Runs block for scope; a later write of a state it read calls onChanged with scope on the
     * main looper. Observing the same scope with the same callback again adds no second reader.
     */
    public static final Object observeReads(Object scope, Evaluator onChanged, NoArgFunction block) {
        return observe(new AbstractMap.SimpleImmutableEntry<>(scope, onChanged), block);
    }
}
