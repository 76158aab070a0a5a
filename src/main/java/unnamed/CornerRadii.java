package unnamed;

public final class CornerRadii {
    public static final long ZERO = 0L;

    private CornerRadii() {}
}
