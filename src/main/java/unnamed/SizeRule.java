package unnamed;

/**
 * A size or offset for a full size (both packed ints, boxed as PackedSize): kind 0 gives the full
 * size itself, kind 1 its width with height 0 (a vertical expand or shrink), every other kind
 * zero (the start of an expand, the end of a shrink).
 */
public final class SizeRule implements ActionFunction {
    public final byte kind;

    public SizeRule(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object fullSize) {
        switch (this.kind) {
            case 0:
                return fullSize;
            case 1:
                return PackedSize.box(((PackedSize) fullSize).packed & 0xffffffff00000000L);
            default:
                return PackedSize.box(0L);
        }
    }
}
