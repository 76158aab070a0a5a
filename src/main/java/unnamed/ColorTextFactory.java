package unnamed;

/**
 * The initial hex text state of the colour picker, "#RRGGBB" of color.
 */
public final class ColorTextFactory implements NoArgFunction {
    public int color;

    @Override
    public final Object invoke() {
        return UtilityHelpers.stateOf(UtilityHelpers.toHexColorString(color));
    }
}
