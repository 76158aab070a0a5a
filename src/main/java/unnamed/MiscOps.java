package unnamed;

/** Checks and modifiers merged into one holder. */
public final class MiscOps {
    private MiscOps() {
    }

    /** The radix when Character accepts it (2..36), else throws. */
    public static int checkRadix(int radix) {
        if (radix < Character.MIN_RADIX || radix > Character.MAX_RADIX) {
            throw new IllegalArgumentException("radix " + radix + " was not in valid range " + Character.MIN_RADIX + ".." + Character.MAX_RADIX);
        }
        return radix;
    }
}
