package unnamed;

public final class SizeDefaults {
    public static final SizeDefault DEFAULT = new SizeDefault(0.0F);

    private SizeDefaults() {}
}
