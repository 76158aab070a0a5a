package unnamed;

/** The shadow of the glass controls: the presets' default. */
public final class GlassShadows {
    public static final GlassShadow shadow = new GlassShadow();

    private GlassShadows() {
    }
}
