package unnamed;

/** The default source of a cache configuration: a. */
public final class r50 implements bg0 {
    public static final bg0 a = new r50();

    private r50() {
    }
}
