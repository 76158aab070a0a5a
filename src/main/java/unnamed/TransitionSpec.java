package unnamed;

import java.util.List;

/**
 * Adds nothing to EvalContext; every argument passes through unchanged and in the same order.
 */
public final class TransitionSpec extends EvalContext {
    public TransitionSpec(List list, SettingsSource settingsSource, boolean flag, double value, AnchorCache anchorCache, ComparableKey modeSettings, TonePalette toggleSpec, TonePalette toggleSpec2, TonePalette toggleSpec3, TonePalette toggleSpec4, TonePalette toggleSpec5, TonePalette toggleSpec6) {
        super(list, settingsSource, flag, value, anchorCache, modeSettings, toggleSpec, toggleSpec2, toggleSpec3, toggleSpec4, toggleSpec5, toggleSpec6);
    }
}
