package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * An accessibility action: an optional label and the function that performs it.
 */
public final class ActionEntry {
    public final String label;
    public final Object action;

    public ActionEntry(String label, Object action) {
        this.label = label;
        this.action = action;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof ActionEntry)) {
            return false;
        }
        ActionEntry entry = (ActionEntry) other;
        return Intrinsics.areEqual(this.label, entry.label) && Intrinsics.areEqual(this.action, entry.action);
    }

    @Override
    public final int hashCode() {
        return (this.label != null ? this.label.hashCode() : 0) * 31 + (this.action != null ? this.action.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "AccessibilityAction(label=" + this.label + ", action=" + this.action + ')';
    }
}
