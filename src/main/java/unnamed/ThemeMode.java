package unnamed;

import java.util.List;

/**
 * App theme mode, stored by name under "mode" in app_theme. SYSTEM follows the night mode.
 */
public enum ThemeMode {
    SYSTEM,
    LIGHT,
    DARK;

    public static final List<ThemeMode> entries = List.of(values());
    public static final LayoutHelper companion = LayoutHelper.instance;
}
