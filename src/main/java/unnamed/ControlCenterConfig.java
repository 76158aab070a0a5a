package unnamed;

import java.util.List;

/**
 * Adds nothing to EvalContext; all twelve arguments are passed to its constructor unchanged
 * and in the same order.
 */
public final class ControlCenterConfig extends EvalContext {
    public ControlCenterConfig(List defaultRules, SettingsSource source, boolean observedOnly, double animationDuration, AnchorCache anchorCache, ComparableKey modeSettings, TonePalette result2Rect, TonePalette result2Downer, TonePalette result2Lower, TonePalette result2Rotation, TonePalette result2Alpha, TonePalette result2Scale) {
        super(defaultRules, source, observedOnly, animationDuration, anchorCache, modeSettings, result2Rect, result2Downer, result2Lower, result2Rotation, result2Alpha, result2Scale);
    }
}
