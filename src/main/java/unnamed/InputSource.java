/*
 * Wraps a byte type code, and compares and hashes by that code alone. toString maps 1 to Touch, 2
 * to Keyboard and any other value to Error.
 */
package unnamed;

public final class InputSource {
    public byte type;

    @Override
    public final boolean equals(Object other) {
        byte type = this.type;
        return other instanceof InputSource && type == ((InputSource) other).type;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.type);
    }

    @Override
    public final String toString() {
        byte type = this.type;
        String text;
        if (type == 1) {
            text = "Touch";
        } else if (type == 2) {
            text = "Keyboard";
        } else {
            text = "Error";
        }

        return text;
    }
}
