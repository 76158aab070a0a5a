package unnamed;

import java.util.List;

/**
 * Rows of the app theme settings. Kind 0, the appearance: theme mode, black background, dynamic
 * and custom colours. Kind 1, the palette style. Each change stores a copy of the theme config
 * (first) through second; the toggles through ActionHandler's rules.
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
            // ActionHandler's theme toggles: 20 black background, 21 custom colour, 22 dynamic colour
            // (turning it on turns custom colour on).
            ThemedComponents.toggleRow("纯黑背景", config.amoled, null, true,
                    new ActionHandler(1, second, ThemeSettings.class, "setAmoled", "setAmoled(Z)V", 0, (byte) 20), composer, 0, 4);
            ThemedComponents.toggleRow("动态取色", config.dynamicColor, null, true,
                    new ActionHandler(1, second, ThemeSettings.class, "setDynamicColor", "setDynamicColor(Z)V", 0, (byte) 22), composer, 0, 4);
            ThemedComponents.toggleRow("自定义颜色", config.customColor, null, true,
                    new ActionHandler(1, second, ThemeSettings.class, "setCustomColor", "setCustomColor(Z)V", 0, (byte) 21), composer, 0, 4);
        } else {
            ThemedComponents.tintedLabel("配色风格", ThemePalettes.paletteStyles, config.paletteStyle.ordinal(), second.isDarkTheme(), null, true, setter(5),
                    composer, 0, 0x30);
        }
        return Unit.INSTANCE;
    }

    /**
     * Sets one choice of the theme config, by its bit in ThemeConfig.copy's mask: 0 the mode, 5 the
     * palette style; value is the chosen index.
     */
    private ActionFunction setter(int field) {
        return new ActionFunction() {
            @Override
            public Object invoke(Object value) {
                int index = ((Number) value).intValue();
                second.setThemeMode(ThemeConfig.copy(second.getThemeMode(), ThemeMode.entries.get(field == 0 ? index : 0), false, false, false, 0,
                        PaletteStyle.entries.get(field == 5 ? index : 0), null, 0x7F & ~(1 << field)));
                return Unit.INSTANCE;
            }
        };
    }
}
