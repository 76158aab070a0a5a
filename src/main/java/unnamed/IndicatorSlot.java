package unnamed;

/**
 * The slots of the preview's indicator row; the ordinal indexes the slot arrays.
 */
public enum IndicatorSlot {
    BATTERY,
    WIFI,
    CELLULAR
}
