package unnamed;

import java.util.ArrayList;

/**
 * A state object. It keeps who read it (restart scopes, and observers that SnapshotOps.observeReads
 * registered) so that a write can invalidate them.
 */
public abstract class VersionedObject {
    public final ArrayList<Object> readers = new ArrayList<>();
}
