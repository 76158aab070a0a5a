package unnamed;

/** Turns an animated alpha back into the veil colour (kind 3): color with that alpha. */
public final class VeilColorLambda implements ActionFunction {
    public final byte kind;
    public ColorValue color;

    public VeilColorLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object vector) {
        return new ColorValue(PackedColor.withAlpha(this.color.value, Math.max(0.0F, Math.min(1.0F, ((float[]) vector)[0]))));
    }
}
