package unnamed;

public final class RootProvider extends BatteryIndicatorUtils {
    public Path2 source;

    @Override
    public final Rect2 getBounds() {
        return source.toRect();
    }
}
