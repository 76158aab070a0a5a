package unnamed;

/** Turns a veil colour (ColorValue) into the one component an animation moves: its alpha. */
public final class VeilLambda implements ActionFunction {
    public static final VeilLambda INSTANCE = new VeilLambda();

    @Override
    public final Object apply(Object color) {
        return new float[]{PackedColor.alpha(((ColorValue) color).value)};
    }
}
