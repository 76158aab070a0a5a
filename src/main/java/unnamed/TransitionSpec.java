package unnamed;

import java.util.List;

/**
 * Adds nothing to EvalContext; every argument passes through unchanged and in the same order.
 */
public final class TransitionSpec extends EvalContext {
    public TransitionSpec(List list, SettingsSource settingsSource, boolean flag, double value, AnchorCache anchorCache, ModeSettings modeSettings, ToggleSpec toggleSpec, ToggleSpec toggleSpec2, ToggleSpec toggleSpec3, ToggleSpec toggleSpec4, ToggleSpec toggleSpec5, ToggleSpec toggleSpec6) {
        super(list, settingsSource, flag, value, anchorCache, modeSettings, toggleSpec, toggleSpec2, toggleSpec3, toggleSpec4, toggleSpec5, toggleSpec6);
    }
}
