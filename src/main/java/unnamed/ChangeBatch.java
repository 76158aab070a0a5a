package unnamed;

import java.util.ArrayList;

/** Views added, removed, pending and finished in one attach pass. */
public final class ChangeBatch {
    public ArrayList added;
    public ArrayList removed;
    public ArrayList pending;
    public ArrayList finished;
    public AnimationHost host;
}
