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

    /**
     * Makes modifier clickable: while enabled (bit 1 of defaults: true), a tap runs onClick. label,
     * role and interactions only describe the click.
     */
    public static Combinable makeClickable(Combinable modifier, boolean enabled, String label, NodeRole role, InteractionSource interactions,
            NoArgFunction onClick, int defaults) {
        if ((defaults & 1) == 0 && !enabled) {
            return modifier;
        }
        return ModifierFactory.clickable(modifier, false, new Evaluator() {
            @Override
            public Object invoke(Object value) {
                return onClick.invoke();
            }
        });
    }
}
