package unnamed;

import java.util.ArrayList;

/** Collects scroll-capture candidates in the order found. */
public final class CandidateSink {
    public final ArrayList candidates = new ArrayList();

    public final void add(CaptureCandidate candidate) {
        candidates.add(candidate);
    }
}
