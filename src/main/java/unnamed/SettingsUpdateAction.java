/*
 * One-argument callback whose kind picks a single ThemeSettings change to apply to the incoming
 * value. Most kinds write an Integer under a named key through setInt or setIntSilently, or a
 * Boolean through setFlag, and return Unit. Kinds 26 and 27 instead return a new ControllerBinding
 * sharing the same settings, and kind 28 and every other value edit the scene's DeviceStatus.
 * settings must be set before invoke runs.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class SettingsUpdateAction implements Evaluator {
    /**
     * Read once per call; the same instance is written by every case and handed to any
     * ControllerBinding created.
     */
    public ThemeSettings settings;
    /**
     * Fixed at construction; values 0 to 28 select named cases and anything else, including
     * negative bytes, falls to the default.
     */
    public final byte kind;

    public SettingsUpdateAction(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        ThemeSettings settings = this.settings;
        switch (this.kind) {
            // Most integer keys have a silent kind and a plain kind, for example
            // technology_weight_v2 as 0 and 1; size pairs 20 with 2, and battery_number_placement
            // has only the silent kind 21. An argument of the wrong boxed type throws
            // ClassCastException.
            case 0:
                settings.setIntSilently("technology_weight_v2", (Integer) obj);
                return Unit.INSTANCE;
            case 1:
                settings.setInt("technology_weight_v2", (Integer) obj);
                return Unit.INSTANCE;
            case 2:
                settings.setInt("size", (Integer) obj);
                return Unit.INSTANCE;
            case 3:
                settings.setIntSilently("weight_v2", (Integer) obj);
                return Unit.INSTANCE;
            case 4:
                settings.setInt("weight_v2", (Integer) obj);
                return Unit.INSTANCE;
            case 5:
                settings.setIntSilently("wifi_scale", (Integer) obj);
                return Unit.INSTANCE;
            case 6:
                settings.setInt("wifi_scale", (Integer) obj);
                return Unit.INSTANCE;
            case 7:
                settings.setIntSilently("wifi_weight", (Integer) obj);
                return Unit.INSTANCE;
            case 8:
                settings.setInt("wifi_weight", (Integer) obj);
                return Unit.INSTANCE;
            case 9:
                settings.setIntSilently("technology_scale_v2", (Integer) obj);
                return Unit.INSTANCE;
            case 10:
                settings.setInt("technology_scale_v2", (Integer) obj);
                return Unit.INSTANCE;
            case 11:
                // Boolean keys such as show_percent go through setFlag and have one kind each.
                settings.setFlag("show_percent", (Boolean) obj);
                return Unit.INSTANCE;
            case 12:
                settings.setIntSilently("percent_scale_v2", (Integer) obj);
                return Unit.INSTANCE;
            case 13:
                settings.setInt("percent_scale_v2", (Integer) obj);
                return Unit.INSTANCE;
            case 14:
                settings.setIntSilently("percent_weight_v2", (Integer) obj);
                return Unit.INSTANCE;
            case 15:
                settings.setInt("percent_weight_v2", (Integer) obj);
                return Unit.INSTANCE;
            case 16:
                settings.setFlag("swap_contents", (Boolean) obj);
                return Unit.INSTANCE;
            case 17:
                settings.setFlag("colour", (Boolean) obj);
                return Unit.INSTANCE;
            case 18:
                settings.setIntSilently("low_battery_threshold", (Integer) obj);
                return Unit.INSTANCE;
            case 19:
                settings.setInt("low_battery_threshold", (Integer) obj);
                return Unit.INSTANCE;
            case 20:
                settings.setIntSilently("size", (Integer) obj);
                return Unit.INSTANCE;
            case 21:
                settings.setIntSilently("battery_number_placement", (Integer) obj);
                return Unit.INSTANCE;
            case 22:
                settings.setFlag("lockscreen", (Boolean) obj);
                return Unit.INSTANCE;
            case 23:
                settings.setFlag("aod", (Boolean) obj);
                return Unit.INSTANCE;
            case 24:
                settings.setFlag("keep_merged_shade", (Boolean) obj);
                return Unit.INSTANCE;
            case 25:
                settings.setFlag("stacked_shade", (Boolean) obj);
                return Unit.INSTANCE;
            case 26: {
                // Returns the binding instead of Unit; 26 and 27 differ only in the mode byte
                // given to ControllerBinding, and the fence orders the settings write before the
                // binding escapes.
                ControllerBinding binding = new ControllerBinding((byte) 0);
                binding.settings = settings;
                VarHandle.storeStoreFence();
                return binding;
            }
            case 27: {
                ControllerBinding binding = new ControllerBinding((byte) 1);
                binding.settings = settings;
                VarHandle.storeStoreFence();
                return binding;
            }
            // Kind 28 and the default edit the scene's DeviceStatus directly. Both then persist it, refresh
            // settings and increment the revision, in that order.
            case 28: {
                // The Boolean cast happens before any write, so a wrong argument type leaves
                // sceneConfig untouched.
                boolean detailsView = (Boolean) obj;
                DeviceStatus state = settings.sceneConfig;
                state.showDetails = detailsView;
                UtilityHelpers.resetDirtyFlag(state);
                settings.saveSceneState();
                HashUtil.increment(settings.opacityDefault, 1, settings);
                return Unit.INSTANCE;
            }
            default: {
                // Same sequence as kind 28, but the value lands in airplaneMode.
                boolean airplaneMode = (Boolean) obj;
                DeviceStatus state = settings.sceneConfig;
                state.airplaneMode = airplaneMode;
                UtilityHelpers.resetDirtyFlag(state);
                settings.saveSceneState();
                HashUtil.increment(settings.opacityDefault, 1, settings);
                return Unit.INSTANCE;
            }
        }
    }
}
