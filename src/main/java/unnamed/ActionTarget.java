package unnamed;

/**
 * A text field as its toolbar and semantic actions (ActionTask.invoke) see it: the editing state
 * they copy, cut, paste and select in, its focus and keyboard state, the focus request of a tap
 * and its IME action.
 */
public final class ActionTarget {
    public TextFieldKeyInput controller;
    public FieldState gate;
    public ActionLock lock;
    /** The field's IME action as EditorInfo numbers it (IME_ACTION_*). */
    public IntHolder config;
}
