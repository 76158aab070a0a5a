package unnamed;

/** The role a clickable element announces to accessibility, as its number. */
public final class ColorMode {
    public final int value;

    public ColorMode(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof ColorMode && ((ColorMode) other).value == value;
    }

    @Override
    public final int hashCode() {
        return value;
    }
}
