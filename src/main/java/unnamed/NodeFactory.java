/*
 * A factory that builds a BatteryIndicatorUtils from a packed size, a layout direction and a
 * density converter.
 */
package unnamed;

public interface NodeFactory {
    BatteryIndicatorUtils create(long size, LayoutDirection layoutDirection, DensityUnitConverter density);
}
