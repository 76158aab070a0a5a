package unnamed;

/**
 * Outline of a text field: its corner radius in dp.
 */
public final class FieldShape {
    public final float cornerRadius;

    public FieldShape(float cornerRadius) {
        this.cornerRadius = cornerRadius;
    }
}
