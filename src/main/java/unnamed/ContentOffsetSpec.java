package unnamed;

/**
 * Bounds of the content offsets, which are stored in half pixels.
 */
public final class ContentOffsetSpec {
    public static final ContentOffsetSpec INSTANCE = new ContentOffsetSpec();

    public final int minHalfPx = -40;
    public final int maxHalfPx = 40;
}
