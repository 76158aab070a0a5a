package unnamed;

/**
 * One icon configuration of the preview, read from the settings.
 */
public final class SlotConfig {
    public IconSettings icon = new IconSettings();

    public final int getSizeDp() {
        return icon.sizeDp;
    }

    /** The battery's icon size; the battery shares the icon size. */
    public final int getIconSizeDp() {
        return icon.sizeDp;
    }

    public final int getLabelScalePercent() {
        return icon.percentScale;
    }

    public final int getSignalScalePercent() {
        return icon.wifiScale;
    }

    public final int getWifiSize() {
        return icon.wifiScale;
    }

    public final Style getStyle() {
        return icon.layoutStyle;
    }

    /** The cellular dots' arrangement, by the layout style's order. */
    public final int getCellularStyle() {
        return icon.layoutStyle.ordinal();
    }
}
