package unnamed;

/**
 * The restart scope of one group. States read inside the group record it; a write invalidates it,
 * and the composer re-runs its update block on the main looper. A scope with no update block hands
 * the invalidation to the enclosing scope.
 */
public final class RecomposeScope extends RestartScope {
    public Composer.Group group;
    public RecomposeScope parent;
    public boolean invalid;
    // Whether the current pass runs the group because it was invalid.
    public boolean forced;

    public final void invalidate() {
        RecomposeScope scope = this;
        while (scope != null && scope.group != null && scope.restartBlock() == null) {
            scope.invalid = true;
            scope = scope.parent;
        }
        if (scope != null && scope.group != null) {
            ((Composer) scope.owner).invalidate(scope);
        }
    }

    @Override
    public final void release() {
        group = null;
        invalid = false;
    }
}
