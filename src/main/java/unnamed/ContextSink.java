package unnamed;

import android.content.Context;

/** Receives a context for a target. */
public interface ContextSink {
    void apply(HostTarget target, Context context);
}
