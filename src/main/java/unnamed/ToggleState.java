package unnamed;

/**
 * Value holder for four flags and a scale. Equality checks visible first, then the other three
 * flags, then the scale.
 */
public final class ToggleState {
    public boolean pinned;
    public float scale;
    public boolean locked;
    public boolean visible;
    public boolean enabled;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof ToggleState)) {
            return false;
        } else {
            ToggleState toggle = (ToggleState) obj;
            if (this.visible != toggle.visible) {
                return false;
            } else if (enabled == toggle.enabled && pinned == toggle.pinned && locked == toggle.locked) {
                if (DpMath.areEqual(Float.NaN, Float.NaN)) {
                    if (DpMath.areEqual(Float.NaN, Float.NaN)) {
                        float thisScale = this.scale;
                        float otherScale = toggle.scale;
                        // two NaN scales count as equal
                        if (Float.isNaN(thisScale) && Float.isNaN(otherScale)) {
                            return true;
                        } else {
                            return Float.compare(thisScale, otherScale) == 0;
                        }
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running hash by 31 and adds the next term. The
        // FlagPolicy.Inherit, 2 and NaN terms are the same for every instance, so only the five
        // fields change the result.
        int hash = HashUtil.hashBoolean(this.enabled, Boolean.hashCode(this.visible) * 31, 31);
        hash = HashUtil.hashBoolean(this.pinned, (FlagPolicy.Inherit.hashCode() + hash) * 31, 31);
        // 2143289344 is Float.hashCode(Float.NaN)
        hash = ((((Boolean.hashCode(this.locked) + hash) * 31 + 2) * 961 + 2143289344) * 31 + 2143289344) * 31;
        return HashUtil.hashFloat(this.scale, hash, 31);
    }

}
