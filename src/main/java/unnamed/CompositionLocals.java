package unnamed;

/**
 * Composition locals of the host: density, layout direction, input mode and window, which a
 * compose view provides to its content, and whether text cursors blink.
 */
public final class CompositionLocals {
    public static final LocalKey density = required("LocalDensity");
    public static final LocalKey localDensity = density;
    public static final LocalKey layoutDirection = required("LocalLayoutDirection");
    public static final LocalKey localKeyboardOptions = layoutDirection;
    public static final LocalKey localInputMode = required("LocalInputModeManager");
    public static final LocalKey windowInfo = required("LocalWindowInfo");
    public static final LocalKey cursorBlinkEnabled = new LocalKey(new NoArgFunction() {
        @Override
        public Object invoke() {
            return Boolean.TRUE;
        }
    });

    private static LocalKey required(final String name) {
        return new LocalKey(new NoArgFunction() {
            @Override
            public Object invoke() {
                throw new IllegalStateException("CompositionLocal " + name + " not present");
            }
        });
    }

    /** The value of key where node is attached: from its layout node's locals, else the default. */
    public static Object currentValueOf(Frame node, LocalKey key) {
        if (!node.isAttached) {
            throw new IllegalStateException("Cannot read CompositionLocal because the Modifier node is not currently attached.");
        }
        Object locals = node.layoutNode.compositionLocalMap;
        return locals instanceof CompositionLocalMap ? ((CompositionLocalMap) locals).get(key) : key.defaultValue();
    }
}
