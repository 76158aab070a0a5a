package unnamed;

/**
 * The root of the restart scope's names. Callers reach the one scope, RecomposeScope, through
 * several types (RecomposeScopeBase, ScopeUpdate, RecomposeHandle, ScopeHandle, RestartScope), and hand it its
 * update block under several field names; the block set last under any name re-runs the group.
 */
public abstract class RecomposeScopeBase {
    public CoroutineScope updateBlock;
    public CoroutineScope updater;
    public CoroutineScope updateScope;
    public CoroutineScope block;
    public CoroutineScope d;
    // The composition the scope belongs to.
    public CompositionOwner owner;

    /** The update block, whichever name it was handed under. */
    public final CoroutineScope restartBlock() {
        return updateBlock != null ? updateBlock : updater != null ? updater : updateScope != null ? updateScope : block != null ? block : d;
    }

    public abstract void release();
}
