/*
 * An outline for a rounded rectangle. A path is built once in the constructor, and only when the
 * corners differ. Bounds come from the rectangle's edges. Equality and hashing look only at the
 * rectangle, so two outlines with equal rectangles match whatever path they hold.
 */
package unnamed;

public final class RoundRectOutline extends BatteryIndicatorUtils {
    public final RoundedRect cornerRadii;
    public final PathWrapper roundRectPath;

    public RoundRectOutline(RoundedRect roundedRect) {
        this.cornerRadii = roundedRect;
        // Each radius packs one half in the high 32 bits and the other in the low 32 bits; the
        // test below compares those halves and then all four corners.
        long topLeft = roundedRect.topLeftRadius;
        PathWrapper path2 = null;
        // A path is only built when the corners do not all share one radius with equal x and y.
        if (!(topLeft >>> 32 == (topLeft & 4294967295L) && topLeft == roundedRect.topRightRadius && topLeft == roundedRect.bottomRightRadius && topLeft == roundedRect.bottomLeftRadius)) {
            PathWrapper path22 = PathFactory.create();
            PathWrapper.addRoundRect(path22, roundedRect);
            path2 = path22;
        }
        // Stays null for uniform corners, so any reader of roundRectPath must handle null.
        this.roundRectPath = path2;
    }

    @Override
    public final FloatRect getBounds() {
        RoundedRect roundedRect = this.cornerRadii;
        return new FloatRect(roundedRect.left, roundedRect.top, roundedRect.right, roundedRect.bottom);
    }

    @Override
    public final int hashCode() {
        // Hashes the same field that equals compares, which keeps the two consistent.
        return this.cornerRadii.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RoundRectOutline)) {
            return false;
        }
        return this.cornerRadii.equals(((RoundRectOutline) obj).cornerRadii);
    }
}
