package unnamed;

/** Accessibility role of a node: 0 button, 1 checkbox, 2 switch, 3 radio button, 4 tab, 5 image, 6 drop-down list. */
public final class NodeRole {
    private static final String[] NAMES = {"Button", "Checkbox", "Switch", "RadioButton", "Tab", "Image", "DropdownList"};
    public final int value;

    public NodeRole(int value) {
        this.value = value;
    }

    public static NodeRole of(int value) {
        return new NodeRole(value);
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof NodeRole && ((NodeRole) other).value == value;
    }

    @Override
    public final int hashCode() {
        return value;
    }

    @Override
    public final String toString() {
        return value >= 0 && value < NAMES.length ? NAMES[value] : "Unknown";
    }
}
