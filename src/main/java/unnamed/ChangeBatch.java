package unnamed;

import java.util.ArrayList;

/** Views added, removed, pending and finished in one pass; kind 6 is the painter's batch. */
public final class ChangeBatch {
    public final byte kind;
    public ArrayList added;
    public ArrayList removed;
    public ArrayList pending;
    public ArrayList finished;
    public AnimationHost host;

    public ChangeBatch() {
        this((byte) 0);
    }

    public ChangeBatch(byte kind) {
        this.kind = kind;
    }
}
