package unnamed;

import android.os.Trace;

/**
 * Reports alignment-line reads to the system trace while tracing is on.
 */
public final class LayoutTracer {
    private LayoutTracer() {
    }

    public static void record(int position, ContentHolder alignmentLine) {
        if (Trace.isEnabled()) {
            Trace.setCounter("AlignmentLine " + alignmentLine, position);
        }
    }
}
