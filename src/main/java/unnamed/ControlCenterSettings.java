package unnamed;

import java.util.function.Supplier;

/**
 * The settings of one surface, the status bar session or the control center, as System UI reads
 * them from ConfigProvider's row.
 */
public final class ControlCenterSettings {
    /** The keyguard and AOD switches. */
    public static final class SurfaceOptions {
        public boolean batteryEnabled = true;
        public boolean ambientBatteryEnabled = true;
        public boolean hideWhenAmbient;
        public SurfaceOptions options;
    }

    public final IconSettings icons;
    public final IconSettings iconSettings;
    public final IconSettings c;
    public final IconSettings sizing;
    public final Supplier<Integer> sizeDp;
    public final SurfaceOptions keyguardOptions = new SurfaceOptions();
    public final SurfaceOptions ambientOptions = new SurfaceOptions();
    public final boolean controlCenter;
    public boolean supported;
    public boolean enabled;
    public boolean stackEnabled = true;
    public boolean colour = true;
    public boolean lockscreen = true;
    public boolean showPercent;
    public int mode;
    public int size = 24;
    public int weight = 100;

    public ControlCenterSettings(IconSettings icons, boolean controlCenter) {
        this.icons = icons;
        this.iconSettings = icons;
        this.c = icons;
        this.sizing = icons;
        this.sizeDp = icons::sizeDp;
        this.controlCenter = controlCenter;
        ambientOptions.options = new SurfaceOptions();
    }

    /** Before the first read: unsupported, so every host keeps the stock views. */
    public static ControlCenterSettings defaults(boolean controlCenter) {
        return new ControlCenterSettings(new IconSettings(), controlCenter);
    }

    public static ControlCenterSettings read(ValueStore row, boolean controlCenter) {
        ControlCenterSettings settings = new ControlCenterSettings(IconSettings.read(row), controlCenter);
        settings.supported = true;
        settings.mode = UiHelpers.toFlagValue(row.getInt("mode", 0));
        settings.size = settings.icons.sizeDp;
        settings.weight = settings.icons.weight;
        settings.colour = settings.icons.colour;
        settings.lockscreen = row.getBoolean("lockscreen", true);
        settings.showPercent = row.getBoolean("show_percent", false);
        settings.stackEnabled = row.getBoolean("stacked_shade", true);
        settings.keyguardOptions.batteryEnabled = settings.lockscreen;
        settings.keyguardOptions.ambientBatteryEnabled = row.getBoolean("aod", true);
        // keep_merged_shade: the battery stays merged while the panel opens, as on the OEM path.
        settings.ambientOptions.options.hideWhenAmbient = row.getBoolean("keep_merged_shade", false);
        // The control center draws only in the stacked shade.
        settings.enabled = settings.mode != 0 && (!controlCenter || settings.stackEnabled);
        return settings;
    }

    public final int getMode() {
        return mode;
    }

    public final int layoutMode() {
        return mode;
    }

    public final boolean isActive() {
        return colour;
    }

    /** The dual-SIM rows are drawn as the capsule (capsule_dual). */
    public final boolean isLayered() {
        return icons.panelStyle.attr18;
    }

    public final boolean usesCapsule() {
        return icons.layoutStyle == Style.CAPSULE;
    }

    public final DisplayPosition position() {
        return icons.labelPosition;
    }

    public final DisplayPosition getPosition() {
        return icons.labelPosition;
    }

    public final DisplayPosition numberPosition() {
        return icons.labelPosition;
    }

    public final DisplayPosition getAnchor() {
        return icons.labelPosition;
    }

    public final DisplayPosition a() {
        return icons.labelPosition;
    }

    /** Colours, weights and style of the OEM indicator, and DUO's Wi-Fi glyph progress. */
    public final void applyTo(NetworkSignalDrawable painter, float duoProgress) {
        painter.colorGood = icons.chargingColor;
        painter.colorBad = icons.lowColor;
        painter.colorWarning = icons.saverColor;
        painter.colorIdle = icons.fillColor;
        painter.iconLevel = icons.lowThreshold;
        painter.labelSizeLevel = icons.percentScale;
        painter.setLabelLevel(icons.percentWeight);
        painter.setStyle(icons.layoutStyle);
        painter.duoRenderer.progress = duoProgress;
        painter.showCount = showPercent;
        painter.scale = DotMetrics.computeDensityScale(weight);
        painter.setTextLevels(icons.wifiWeight, icons.technologyWeight);
    }
}
