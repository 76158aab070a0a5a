package unnamed;

/**
 * The rows of the preview editor: the same composables as ThemedComponents' setting rows. The
 * parameters and the changed and defaults bits are theirs.
 */
public final class SettingRows {
    private SettingRows() {
    }

    public static void toggle(String label, boolean checked, String subtitle, boolean enabled, ActionFunction onToggle,
            Composer composer, int changed, int defaults) {
        ThemedComponents.toggleRow(label, checked, subtitle, enabled, onToggle, composer, changed, defaults);
    }

    public static void choice(String title, java.util.List options, int selectedIndex, boolean wrap, String cyclePrompt,
            boolean enabled, ActionFunction onChange, Composer composer, int changed, int defaults) {
        ThemedComponents.tintedLabel(title, options, selectedIndex, wrap, cyclePrompt, enabled, onChange, composer, changed, defaults);
    }

    /**
     * A labelled slider; style's haptics and ticks are those of ThemedComponents.labeledSlider,
     * whose label padding keeps its default (bit 0x400).
     */
    public static void slider(String label, int value, int min, int max, int step, String suffix, boolean enabled,
            NoArgFunction onChange, ActionFunction onChanged, ActionFunction formatter, SliderStyle style,
            ActionFunction onValueChange, Composer composer, int changed, int changed2, int defaults) {
        ThemedComponents.labeledSlider(label, value, min, max, step, suffix, enabled, onChange, onChanged, formatter, null,
                onValueChange, composer, changed, changed2, defaults | 0x400);
    }
}
