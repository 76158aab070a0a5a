package unnamed;

/**
 * Sizes of text used where a field has no text of its own.
 */
public final class TextLayoutDefaults {
    private TextLayoutDefaults() {
    }

    /**
     * The size one line of the sample text takes in the style: its narrowest width and its
     * height, rounded up to whole pixels and packed as ints, width in the high 32 bits.
     */
    public static long computeMinSize(TextStyleSpec style, DensityUnitConverter density, FontResolver resolver, String sample) {
        IntrinsicWidthMeasurer intrinsics = Util.createIntrinsics(sample, style, null, density, resolver, null, false,
                LayoutDirection.Ltr);
        LaidOutParagraph paragraph = CapsuleLayoutUtils.buildTextLayout(intrinsics,
                PackedSizeUtils.create(0, PackedSizeUtils.INFINITY, 0, PackedSizeUtils.INFINITY), 1, 1);
        long width = (long) Math.ceil(intrinsics.getMinIntrinsicWidth());
        long height = (long) Math.ceil(paragraph.height);
        return width << 32 | height & 0xffffffffL;
    }
}
