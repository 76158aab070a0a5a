package unnamed;

/**
 * Snapshot of the settings that the preview and System UI draw with, read by LayerUtils.readStyle.
 * ConfigWatcher compares two snapshots field by field.
 */
public final class PanelStyle {
    /** Ordinal of the style used when no style flag is set. */
    public static final int defaultStyle = Style.LAYERED.ordinal();

    public int attr0; // mode
    public int attr1; // size
    public boolean attr2; // colour
    public boolean attr3; // lockscreen
    public boolean attr4; // aod
    public boolean attr5; // show_percent
    public int attr6; // wifi_scale
    public int attr7; // wifi_weight
    public int attr8; // weight_v2
    public int attr9; // technology_scale_v2
    public int attr10; // technology_weight_v2
    public int attr11; // percent_scale_v2
    public int attr12; // percent_weight_v2
    public boolean attr13; // swap_contents
    public boolean attr14; // keep_merged_shade
    public boolean attr15; // stacked_shade
    public boolean attr16; // dual_dots_grouped
    public boolean attr17; // duo_dual
    public boolean attr18; // capsule_dual
    public int attr19; // battery_number_placement
    public int attr20; // charge_color
    public int attr21; // low_color
    public int attr22; // saver_color
    public int attr23; // performance_color
    public int attr24; // low_battery_threshold
    public String attr25; // technology_text
    public Style attr26; // style from the three flags
    public ContentOffsets attr27;

    /** The low battery threshold in percent. */
    public int roundTop;
    /** The status colours as the badge colour picker takes them: charge, low, saver, performance. */
    public int roundStart;
    public int roundEnd;
    public int roundBottom;
    public int roundMid;
}
