package unnamed;

/**
 * The focus request of a text field: release hands focus to the field, as a tap on it does while
 * it has none.
 */
public final class ActionLock {
    public FieldState field;

    public static void release(ActionLock lock) {
        lock.field.focused = true;
    }
}
