package unnamed;

import java.util.List;

/**
 * Rows of the app theme settings. Kind 0, the appearance: theme mode, black background, dynamic
 * and custom colours. Kind 1, the palette style. Each change stores a copy of the theme config
 * (first) through second.
 */
public final class SettingsSectionContent implements TripleArgLambda {
    public static final List MODE_LABELS = List.of("跟随系统", "浅色", "深色");

    public final byte kind;
    public ThemeConfig first;
    public ThemeSettings second;

    public SettingsSectionContent(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (!composer.shouldExecute(changed & 1, (changed & 0x11) != 0x10)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        ThemeConfig config = first;
        if (kind == 0) {
            ThemedComponents.tintedLabel("主题模式", MODE_LABELS, config.darkMode.ordinal(), second.isDarkTheme(), null, true, setter(0), composer, 0, 0x30);
            ThemedComponents.toggleRow("纯黑背景", config.amoled, null, true, setter(1), composer, 0, 4);
            ThemedComponents.toggleRow("动态取色", config.dynamicColor, null, true, setter(3), composer, 0, 4);
            ThemedComponents.toggleRow("自定义颜色", config.customColor, null, true, setter(2), composer, 0, 4);
        } else {
            ThemedComponents.tintedLabel("配色风格", ThemePalettes.paletteStyles, config.paletteStyle.ordinal(), second.isDarkTheme(), null, true, setter(5),
                    composer, 0, 0x30);
        }
        return Unit.INSTANCE;
    }

    /**
     * Sets one field of the theme config, by its index in ThemeConfig.copy's mask: 0 the mode
     * (an index), 1 black background, 2 custom colour, 3 dynamic colour (booleans), 5 the palette
     * style (an index).
     */
    private ActionFunction setter(int field) {
        return new ActionFunction() {
            @Override
            public Object invoke(Object value) {
                ThemeConfig config = second.getThemeMode();
                boolean on = value instanceof Boolean && (Boolean) value;
                int index = value instanceof Number ? ((Number) value).intValue() : 0;
                second.setThemeMode(ThemeConfig.copy(config, ThemeMode.entries.get(field == 0 ? index : 0), on, on, on, 0,
                        PaletteStyle.entries.get(field == 5 ? index : 0), null, 0x7F & ~(1 << field)));
                return Unit.INSTANCE;
            }
        };
    }
}
