package unnamed;

/**
 * Which text handle: the cursor's or one end of a selection.
 */
public enum HandleKind {
    Cursor,
    SelectionStart,
    SelectionEnd
}
