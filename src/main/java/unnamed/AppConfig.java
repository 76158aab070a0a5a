/*
 * Concrete EvalContext whose only constructor hands its twelve arguments, a list, settings source,
 * flag, number, anchor cache, key and six TonePalettes, straight to the superclass.
 */
package unnamed;

import java.util.List;

public final class AppConfig extends EvalContext {

    public AppConfig(final List list, final SettingsSource settingsSource, final boolean flag, final double value, final AnchorCache anchorCache, final ComparableKey comparableKey, final TonePalette result2, final TonePalette result3, final TonePalette result4, final TonePalette result5, final TonePalette result6, final TonePalette result7) {
        super(list, settingsSource, flag, value, anchorCache, comparableKey, result2, result3, result4, result5, result6, result7);
    }
}
