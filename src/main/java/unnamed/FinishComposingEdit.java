package unnamed;

/**
 * Ends composing: the composed text stays and the composing region is dropped.
 */
public final class FinishComposingEdit implements EditOperation {
    @Override
    public final void apply(EditorState state) {
        state.commitComposition();
    }
}
