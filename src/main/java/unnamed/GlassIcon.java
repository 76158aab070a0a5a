/*
 * Icon description whose equality and hash cover name, x, y, width, height, tint, color,
 * shadowLevel and visible; flags and the static count take part in neither.
 */
package unnamed;

public final class GlassIcon {
    public static final ViewUtils DEFAULT = new ViewUtils((byte) 2);
    public String name;
    public float x;
    public float y;
    public float width;
    public float height;
    public ColorTint tint;
    public long color;
    public int shadowLevel;
    public boolean visible;
    public int flags;
    public static int count;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof GlassIcon) {
                GlassIcon glassIcon = (GlassIcon) obj;
                // x and y go through FloatCompare while width and height use ==, under which NaN
                // never matches and 0.0f matches -0.0f.
                return Comparisons.equal(name, glassIcon.name)
                        && FloatCompare.equals(x, glassIcon.x)
                        && FloatCompare.equals(y, glassIcon.y)
                        && width == glassIcon.width
                        && height == glassIcon.height
                        && tint.equals(glassIcon.tint)
                        && LongCompare.equals(color, glassIcon.color)
                        && shadowLevel == glassIcon.shadowLevel
                        && visible == glassIcon.visible;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in the same order that equals checks them, with 31 passed as the
        // multiplier at each step; a null name or tint throws NullPointerException here.
        int i = name.hashCode() * 31;

        i = HashUtil.combineFloat(x, i, 31);
        i = HashUtil.combineFloat(y, i, 31);
        i = HashUtil.combineFloat(width, i, 31);
        i = HashUtil.combineFloat(height, i, 31);
        i = (i + tint.hashCode()) * 31;
        i = HashUtil.combineLong(color, i, 31);
        i = HashUtil.combineInt(shadowLevel, i, 31);
        // visible is added last without a further multiply.
        return Boolean.hashCode(visible) + i;
    }
}
