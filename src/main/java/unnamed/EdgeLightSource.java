/*
 * A value type for a light source, holding a position and a packed color, with a fixed intensity
 * of 1.0. Equality, hashing and text output all cover the same four fields.
 */
package unnamed;

public final class EdgeLightSource {
    public final float x;
    public final float y;
    public final float z;
    public final long color;

    public EdgeLightSource(float x, float y, float z, long color) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.color = color;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EdgeLightSource)) {
            return false;
        }
        EdgeLightSource edgeLightSource = (EdgeLightSource) obj;
        // Float.compare counts NaN as equal to itself and tells 0.0 from -0.0, which keeps equals
        // consistent with the Float.hashCode values used below.
        return Float.compare(this.x, edgeLightSource.x) == 0 && Float.compare(this.y, edgeLightSource.y) == 0 && Float.compare(this.z, edgeLightSource.z) == 0 && ColorLong.areEqual(this.color, edgeLightSource.color);
    }

    @Override
    public final int hashCode() {
        // The intensity is always 1.0.
        int hashCode = Float.hashCode(1.0f);
        // x, y and z are folded in that order with factor 31. The color hash is then added, the
        // total is multiplied by 31, and the constant intensity hash is added.
        int m = HashUtil.hashFloat(this.z, HashUtil.hashFloat(this.y, Float.hashCode(this.x) * 31, 31), 31);
        return (m + Long.hashCode(this.color)) * 31 + hashCode;
    }

    @Override
    public final String toString() {
        String colorText = ColorFormat.toHexString(this.color);
        return HashUtil.startBuilder("EdgeLightSource(x=", this.x, ", y=", this.y, ", z=").append(this.z).append(", color=").append(colorText).append(", intensity=1.0)").toString();
    }
}
