package unnamed;

/** Semantics property of the fields that autofill fills: their content type. */
public final class SemanticsProps {
    public static final PropertyKey AUTOFILL = new PropertyKey("ContentType");

    private SemanticsProps() {
    }
}
