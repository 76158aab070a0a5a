/*
 * Holds a mutable three-component float vector for animation code, addressed either by field or by
 * index 0 to 2 through get and set. newVector, reset and size let generic code create, clear and
 * walk vectors of this shape without knowing the concrete type.
 */
package unnamed;

public final class AnimationVector3D
extends AnimationVectorBase {
    public float v1;
    public float v2;
    public float v3;

    public AnimationVector3D(float v1, float v2, float v3) {
        this.v1 = v1;
        this.v2 = v2;
        this.v3 = v3;
    }

    @Override
    public final float get(int index) {
        // Indexes outside 0 to 2 read as 0.0f rather than throwing; for example get(3) and get(-1)
        // both return 0.0f.
        if (index != 0) {
            if (index != 1) {
                if (index != 2) return 0.0f;
                return this.v3;
            }
            return this.v2;
        }
        return this.v1;
    }

    @Override
    public final void set(float value, int index) {
        // An index outside 0 to 2 is ignored, leaving all three components unchanged.
        if (index != 0) {
            if (index != 1) {
                if (index != 2) return;
                this.v3 = value;
                return;
            }
            this.v2 = value;
            return;
        }
        this.v1 = value;
    }

    @Override
    public final AnimationVectorBase newVector() {
        return new AnimationVector3D(0.0f, 0.0f, 0.0f);
    }

    @Override
    public final boolean equals(Object object) {
        if (object instanceof AnimationVector3D) {
            AnimationVector3D animationVector3D = (AnimationVector3D)object;
            // Components are compared with float ==, so each one must match exactly, with no
            // tolerance.
            if (animationVector3D.v1 == this.v1 && animationVector3D.v2 == this.v2 && animationVector3D.v3 == this.v3) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int size() {
        return 3;
    }

    @Override
    public final void reset() {
        this.v1 = 0.0f;
        this.v2 = 0.0f;
        this.v3 = 0.0f;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.v3) + HashUtil.combine(this.v2, Float.hashCode(this.v1) * 31, 31);
    }

    @Override
    public final String toString() {
        float v1 = this.v1;
        float v2 = this.v2;
        float v3 = this.v3;
        return HashUtil.concat("AnimationVector3D: v1 = ", v1, ", v2 = ", v2, ", v3 = ").append(v3).toString();
    }
}
