package unnamed;

import java.util.List;

/**
 * Adds nothing to ControlCenterBase; all twelve arguments are passed to its constructor unchanged
 * and in the same order.
 */
public final class ControlCenterConfig extends ControlCenterBase {
    public ControlCenterConfig(List defaultRules, SettingsSource source, boolean observedOnly, double animationDuration, AnchorCache anchorCache, ModeSettings modeSettings, Result2 result2Rect, Result2 result2Downer, Result2 result2Lower, Result2 result2Rotation, Result2 result2Alpha, Result2 result2Scale) {
        super(defaultRules, source, observedOnly, animationDuration, anchorCache, modeSettings, result2Rect, result2Downer, result2Lower, result2Rotation, result2Alpha, result2Scale);
    }
}
