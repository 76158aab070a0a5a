package unnamed;

/** Paddings of the scene settings rows, as RoundedShape sizes: start, top, end, bottom. */
public final class SceneSettingsScreen {
    /** A row that follows another in its block: no top padding of its own. */
    public static final RoundedShape bottomPadding = new RoundedShape(20.0F, 0.0F, 20.0F, 20.0F);

    private SceneSettingsScreen() {
    }
}
