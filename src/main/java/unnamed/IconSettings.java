package unnamed;

/**
 * How one surface draws its icons, from the settings row: size, weights and scales, the style,
 * the number placement and the status colours. The get* values feed the icon cache key.
 */
public final class IconSettings {
    /** Switches that the rows read. */
    public static final class Flags {
        public boolean duoWifiEnabled;
    }

    public final Flags flags = new Flags();
    public final PanelStyle panelStyle = new PanelStyle();
    public Style layoutStyle = Style.LAYERED;
    public DisplayPosition labelPosition = DisplayPosition.DEFAULT;
    public int sizeDp = 24;
    public int weight = 100;
    public int wifiScale = 100;
    public int wifiWeight = 100;
    public int technologyScale = 100;
    public int technologyWeight = 100;
    public int percentScale = 100;
    public int percentWeight = 100;
    public boolean colour = true;
    public boolean vertical;
    public boolean split;
    public boolean dualCellular;
    public boolean dualWifi;
    public boolean transferEnabled;
    public int transferMode;
    public int transferSource;
    public int fillColor = -13664019;
    public int chargingColor = -16736256;
    public int lowColor = -55770;
    public int saverColor = -23296;
    public int criticalColor = -55770;
    public int lowThreshold = 20;
    public int offsetX;
    public int offsetY;
    public int paddingTop;
    public int paddingBottom;

    /** Reads the row's columns, clamped as the provider clamps them. */
    public static IconSettings read(ValueStore row) {
        IconSettings icons = new IconSettings();
        icons.sizeDp = UiHelpers.clampDisplayLevel(row.getInt("size", 24));
        icons.weight = UiHelpers.clampWeight(row.getInt("weight_v2", 100));
        icons.wifiScale = UiHelpers.clampScalePercent(row.getInt("wifi_scale", 100));
        icons.wifiWeight = UiHelpers.clampWeight(row.getInt("wifi_weight", 100));
        icons.technologyScale = UiHelpers.clampScalePercent(row.getInt("technology_scale_v2", 100));
        icons.technologyWeight = UiHelpers.clampWeight(row.getInt("technology_weight_v2", 100));
        icons.percentScale = row.getInt("percent_scale_v2", 100);
        icons.percentWeight = row.getInt("percent_weight_v2", 100);
        icons.colour = row.getBoolean("colour", true);
        // The painters take vertical as their status colours switch.
        icons.vertical = icons.colour;
        boolean grouped = row.getBoolean("dual_dots_grouped", false);
        boolean capsule = row.getBoolean("capsule_dual", false);
        boolean duo = row.getBoolean("duo_dual", false);
        icons.layoutStyle = LayoutHelper.pickStyle(grouped, capsule, duo);
        icons.split = duo;
        icons.dualWifi = duo;
        icons.dualCellular = grouped || capsule || duo;
        icons.flags.duoWifiEnabled = duo;
        icons.labelPosition = LayoutHelper.findByCode(row.getInt("battery_number_placement", DisplayPosition.DEFAULT.kind));
        icons.transferEnabled = row.getBoolean("stacked_shade", true);
        icons.transferMode = row.getInt("mode", 0);
        icons.transferSource = icons.labelPosition.kind;
        icons.chargingColor = row.getInt("charge_color", -16736256);
        icons.lowColor = row.getInt("low_color", -55770);
        icons.saverColor = row.getInt("saver_color", -23296);
        icons.fillColor = row.getInt("performance_color", -13664019);
        icons.criticalColor = icons.lowColor;
        icons.lowThreshold = row.getInt("low_battery_threshold", 20);
        icons.offsetX = row.getInt("center_content_offset_x_half_px", 0);
        icons.offsetY = row.getInt("center_content_offset_y_half_px", 0);
        icons.paddingTop = row.getInt("top_content_offset_y_half_px", 0);
        icons.paddingBottom = row.getInt("bottom_content_offset_y_half_px", 0);
        // The same snapshot of the settings that the app's preview draws with.
        PanelStyle style = icons.panelStyle;
        style.attr0 = icons.transferMode;
        style.attr1 = icons.sizeDp;
        style.attr2 = icons.colour;
        style.attr3 = row.getBoolean("lockscreen", true);
        style.attr4 = row.getBoolean("aod", true);
        style.attr5 = row.getBoolean("show_percent", false);
        style.attr6 = icons.wifiScale;
        style.attr7 = icons.wifiWeight;
        style.attr8 = icons.weight;
        style.attr9 = icons.technologyScale;
        style.attr10 = icons.technologyWeight;
        style.attr11 = icons.percentScale;
        style.attr12 = icons.percentWeight;
        style.attr13 = row.getBoolean("swap_contents", false);
        style.attr14 = row.getBoolean("keep_merged_shade", false);
        style.attr15 = icons.transferEnabled;
        style.attr16 = grouped;
        style.attr17 = duo;
        style.attr18 = capsule;
        style.attr19 = icons.labelPosition.kind;
        style.attr20 = icons.chargingColor;
        style.attr21 = icons.lowColor;
        style.attr22 = icons.saverColor;
        style.attr23 = icons.fillColor;
        style.attr24 = icons.lowThreshold;
        style.attr25 = row.getString("technology_text");
        style.attr26 = icons.layoutStyle;
        style.roundTop = icons.lowThreshold;
        style.roundStart = icons.chargingColor;
        style.roundEnd = icons.lowColor;
        style.roundBottom = icons.saverColor;
        style.roundMid = icons.fillColor;
        return icons;
    }

    public final Style style() {
        return layoutStyle;
    }

    public final Style getStyle() {
        return layoutStyle;
    }

    public final boolean isSplit() {
        return split;
    }

    public final int sizeDp() {
        return sizeDp;
    }

    public final int size() {
        return sizeDp;
    }

    public final int getSize() {
        return sizeDp;
    }

    /** The battery number's size: the icon size scaled by the percent scale. */
    public final int numberSizeDp() {
        return Math.round(sizeDp * percentScale / 100.0F);
    }

    public final int getWeight() {
        return weight;
    }

    public final int scaleLevel() {
        return weight;
    }

    public final int getScaleLevel() {
        return weight;
    }

    public final int wifiScale() {
        return wifiScale;
    }

    public final int scalePercent() {
        return wifiScale;
    }

    public final int scale() {
        return technologyScale;
    }

    public final int level() {
        return technologyWeight;
    }

    public final int labelSize() {
        return percentScale;
    }

    /** White on a translucent track, or plain white and grey without colour. */
    public final int foregroundColor() {
        return -1;
    }

    public final int backgroundColor() {
        return colour ? 0x4DFFFFFF : 0x33FFFFFF;
    }

    public final int getColor() {
        return colour ? chargingColor : 0;
    }

    public final int getOpacity() {
        return lowThreshold;
    }

    public final int getAlignment() {
        return labelPosition.kind;
    }

    public final int getOffset() {
        return offsetY;
    }

    public final int getSpacing() {
        return offsetX;
    }

    public final int getPadding() {
        return paddingTop;
    }

    public final int getRadius() {
        return paddingBottom;
    }

    // The obfuscated names that CapsuleLayoutUtils calls.
    public final int a() {
        return sizeDp;
    }

    public final Style c() {
        return layoutStyle;
    }

    public final int f() {
        return sizeDp;
    }

    public final int k() {
        return wifiScale;
    }
}
