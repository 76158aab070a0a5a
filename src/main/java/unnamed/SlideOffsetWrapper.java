package unnamed;

/**
 * The offset of a vertical slide for a full size (packed ints, boxed as PackedSize): x 0 and y
 * from offset applied to the height. Kind 2 slides in, kind 3 slides out.
 */
public final class SlideOffsetWrapper implements ActionFunction {
    public final byte kind;
    public Evaluator offset;

    public SlideOffsetWrapper(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object fullSize) {
        int height = (int) (((PackedSize) fullSize).packed & 0xffffffffL);
        int y = ((Number) this.offset.invoke(height)).intValue();
        return PackedSize.box(y & 0xffffffffL);
    }
}
