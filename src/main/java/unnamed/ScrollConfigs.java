package unnamed;

/** The scroll configuration used when none is given. */
public final class ScrollConfigs {
    public static final ScrollConfig DEFAULT = new ScrollConfig(18.0F, 8000.0F);

    private ScrollConfigs() {
    }
}
