package unnamed;

/** The glass surface of a tab: its content with the colour role provided to the controls in it. */
public final class TableKt {
    private TableKt() {
    }

    /** enabled is the tab's own flag, which content reads itself. */
    public static void surface(boolean enabled, ColorTheme mode, CoroutineScope content, Composer composer, int changed) {
        Comparisons.provideValues(new ProvidedEntry[]{ThemeModes.LOCAL.provides(mode)}, content, composer, 0);
    }
}
