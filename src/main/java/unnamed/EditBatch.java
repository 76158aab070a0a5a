package unnamed;

/**
 * Several edits applied as one, in order.
 */
public final class EditBatch implements EditOperation {
    public EditOperation[] operations;

    @Override
    public final void apply(EditorState state) {
        for (EditOperation operation : operations) {
            operation.apply(state);
        }
    }
}
