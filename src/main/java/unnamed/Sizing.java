package unnamed;

/**
 * Size modifiers, through SizeElement: fillWidth takes the whole available width, fillSize the
 * whole available size, size and squareSize a fixed size in dp, wrapCenter and wrapStart show the
 * content at its wanted size, centred or at the start and vertically centred.
 */
public abstract class Sizing {
    public static final Combinable fillWidth = new SizeElement((byte) 1, 1.0F, Float.NaN, null);
    public static final Combinable fillSize = new SizeElement((byte) 1, 1.0F, 1.0F, null);
    public static final Combinable wrapCenter = new SizeElement((byte) 2, Float.NaN, Float.NaN, new SpecKey(0.0F, 0.0F));
    public static final Combinable wrapStart = new SizeElement((byte) 2, Float.NaN, Float.NaN, new SpecKey(-1.0F, 0.0F));

    public static final Combinable size(Combinable modifier, float width, float height) {
        return modifier.andThen(new SizeElement((byte) 0, width, height, null));
    }

    public static final Combinable squareSize(Combinable modifier, float size) {
        return size(modifier, size, size);
    }
}
