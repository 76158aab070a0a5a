/*
 * Builds a fixed set of named GlassIcon constants once, when the class is initialized. Each one
 * comes from ContextUtil.createIcon with a name and a drawing factory: a StaticDispatchFunction
 * with a byte selector for the chevron, preview and appearance icons, and a VectorIconFactory for
 * the others.
 */
package unnamed;

public abstract class AppIcons {

    static {
        // The static block assigns the final fields that are declared below it, which Java allows.
        // Each field must be assigned exactly once here or the class does not compile.
        chevronBackIcon = ContextUtil.createIcon(
                "ChevronBack",
                new StaticDispatchFunction((byte) 26)
        );

        chevronDownIcon = ContextUtil.createIcon(
                "ChevronDown",
                new StaticDispatchFunction((byte) 27)
        );

        previewIcon = ContextUtil.createIcon(
                "Preview",
                new StaticDispatchFunction((byte) 28)
        );

        appearanceIcon = ContextUtil.createIcon(
                "Appearance",
                new StaticDispatchFunction((byte) 29)
        );

        displayIcon = ContextUtil.createIcon(
                "Display",
                new VectorIconFactory((byte) 0)
        );

        ContextUtil.createIcon(
                "Tools",
                new VectorIconFactory((byte) 1)
        );

        aboutIcon = ContextUtil.createIcon(
                "About",
                new VectorIconFactory((byte) 2)
        );

        sunIcon = ContextUtil.createIcon(
                "Sun",
                new VectorIconFactory((byte) 3)
        );

        moonIcon = ContextUtil.createIcon(
                "Moon",
                new VectorIconFactory((byte) 4)
        );
    }

    /**
     * These are set only by the static block, so the first read of any of them runs the whole
     * block first.
     */
    public static final GlassIcon displayIcon;
    public static final GlassIcon aboutIcon;
    public static final GlassIcon sunIcon;
    public static final GlassIcon moonIcon;

    public static final GlassIcon chevronBackIcon;
    public static final GlassIcon chevronDownIcon;

    public static final GlassIcon previewIcon;
    public static final GlassIcon appearanceIcon;
}
