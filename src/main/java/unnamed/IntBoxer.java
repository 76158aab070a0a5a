/*
 * Each get() turns value into a hex colour string and returns LayoutUtils.mutableStateOf of it.
 */
package unnamed;

public final class IntBoxer implements NoArgFunction {
    public int value;

    @Override
    public final Object get() {
        return LayoutUtils.mutableStateOf(UtilityHelpers.toHexColorString(this.value));
    }
}
