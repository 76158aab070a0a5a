/*
 * Singleton FocusFlag whose value lives in a static Boolean: setCanFocus stores it, and canFocus
 * throws the error from HashUtil.illegalState if read before any write.
 */
package unnamed;

public final class FocusState implements FocusFlag {
    public static Boolean canFocus = null;
    public static final FocusState INSTANCE = new FocusState();

    @Override
    public final boolean canFocus() {
        Boolean bool = canFocus;
        if (bool != null) {
            return bool.booleanValue();
        }
        throw HashUtil.illegalState("canFocus is read before it is written");
    }

    @Override
    public final void setCanFocus(boolean value) {
        canFocus = Boolean.valueOf(value);
    }
}
