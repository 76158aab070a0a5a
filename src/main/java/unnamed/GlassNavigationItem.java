/*
 * Immutable icon, label and description triple with value equality, a 31-based hash and a debug
 * string.
 */
package unnamed;

public final class GlassNavigationItem {
    public final GlassIcon icon;
    public final String label;
    public final String contentDescription;

    public GlassNavigationItem(GlassIcon glassIcon, String str, String str2) {
        this.icon = glassIcon;
        this.label = str;
        this.contentDescription = str2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GlassNavigationItem)) {
            return false;
        }
        GlassNavigationItem other = (GlassNavigationItem) obj;
        // label and contentDescription are compared with String.equals on this side, so a null in
        // this item throws rather than returning false.
        return Comparisons.equal(this.icon, other.icon) && this.label.equals(other.label) && this.contentDescription.equals(other.contentDescription);
    }

    public final int hashCode() {
        // Computes ((icon*31 + label)*31 + description)*31 from the three hashes; with hashes 1, 2
        // and 3 that gives 33, then 1026, then 31806.
        return (this.contentDescription.hashCode() + (this.label.hashCode() + this.icon.hashCode() * 31) * 31) * 31;
    }

    public final String toString() {
        StringBuilder address = new StringBuilder();
        address.append("GlassNavigationItem(icon=");
        address.append(this.icon);
        address.append(", label=");
        address.append(this.label);
        address.append(", contentDescription=");
        // The debug string always ends with the literal badge=null part after contentDescription.
        return HashUtil.finishString(address, this.contentDescription, ", badge=null)");
    }
}
