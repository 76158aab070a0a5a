package unnamed;

/** A converter known by the half that turns animation components back into a value. */
public final class Converter {
    public final ActionFunction convertFromVector;

    public Converter(ActionFunction convertFromVector) {
        this.convertFromVector = convertFromVector;
    }
}
