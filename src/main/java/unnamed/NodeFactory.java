package unnamed;

public interface NodeFactory {
    BatteryIndicatorUtils create(long size, LayoutDirection layoutDirection, Density2 density);
}
