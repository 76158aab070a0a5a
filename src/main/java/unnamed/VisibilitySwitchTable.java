/*
 * Builds, once at class load, an int table with one slot per VisibilityState constant. It writes
 * case numbers 1 to 4 into slots 3, 1, 2 and 0 in that order; unwritten slots stay 0.
 */
package unnamed;

public abstract class VisibilitySwitchTable {
    public static final int[] $SwitchMap$unnamed$VisibilityState;

    static {
        int[] table = new int[VisibilityState.values().length];
        try {
            VisibilityState state = VisibilityState.Hidden;
            // A NoSuchFieldError skips only this slot.
            table[3] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            VisibilityState state = VisibilityState.Hidden;
            table[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            VisibilityState state = VisibilityState.Hidden;
            table[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            VisibilityState state = VisibilityState.Hidden;
            table[0] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$VisibilityState = table;
    }
}
