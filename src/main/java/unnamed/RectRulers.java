/*
 * Holds four Ruler edges and a payload whose type depends on kind. The no-argument constructor
 * gives kind 0, leaves the rulers null, and expects payload to be a RectRulers array that toString
 * joins. The String constructor gives kind 1 and creates four rulers, top and left with byte 1,
 * bottom and right with byte 0. Its toString shows RectRulers(name), or falls back to
 * Object.toString when the name is null. Each edge getter returns the same field for both kinds.
 */
package unnamed;

import java.io.Serializable;

public final class RectRulers
{
    public final byte kind;
    public Serializable payload;
    public Ruler top;
    public Ruler bottom;
    public Ruler left;
    public Ruler right;

    public final Ruler getRight() {
        switch (kind) {
            case 0:
                return this.right;
                default:
                    return this.right;
        }
    }

    public final Ruler getTop() {
        switch (kind) {
            case 0:
                return this.top;
                default:
                    return this.top;
        }
    }

    public final Ruler getLeft() {
        switch (kind) {
            case 0:
                return this.left;
                default:
                    return this.left;
        }
    }

    public final Ruler getBottom() {
        switch (kind) {
            case 0:
                return this.bottom;
                default:
                    return this.bottom;
        }
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 0:
                // For this cast, payload must hold a RectRulers[] by the time toString runs.
                return ArrayUtilsKt.joinToString(57, (RectRulers[])payload);
                default:
                    String str = (String)payload;
                    if (str != null) {
                        return HashUtil.format("RectRulers(", str, ")");
                    }
                    return super.toString();
        }
    }

    public RectRulers() {
        // All four rulers stay null for kind 0 unless they are assigned later.
        this.kind = 0;
    }

    public RectRulers(String str) {
        kind = 1;
        payload = str;
        top = new Ruler(null, (byte) 1);
        bottom = new Ruler(null, (byte) 0);
        left = new Ruler(null, (byte) 1);
        right = new Ruler(null, (byte) 0);
    }
}
