package unnamed;

/** Corner sizes by obfuscated name: g gives a corner of the given dp. */
public final class CornerSizes {
    private CornerSizes() {}

    public static CornerSize g(float dp) {
        return new DpCornerValue(dp);
    }
}
