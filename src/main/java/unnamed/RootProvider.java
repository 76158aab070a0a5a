/*
 * Reports as its bounds the rectangle of the wrapped path, so source must be set before getBounds
 * is called.
 */
package unnamed;

public final class RootProvider extends BatteryIndicatorUtils {
    public PathWrapper source;

    @Override
    public final FloatRect getBounds() {
        return source.toRect();
    }
}
