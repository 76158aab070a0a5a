/*
 * Value object pairing a required callback with an optional owner; equality and hashing cover both
 * fields, and a null owner is allowed.
 */
package unnamed;

public final class OnBackPressedCallbackInfo extends BaseCallback {
    public final Callback callback;
    public final Owner owner;

    public OnBackPressedCallbackInfo(Callback callback, Owner owner) {
        // getClass serves as a null check, so construction with a null callback throws before any
        // field is set.
        callback.getClass();
        this.callback = callback;
        this.owner = owner;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnBackPressedCallbackInfo)) {
            return false;
        }
        OnBackPressedCallbackInfo onBackPressedCallbackInfo = (OnBackPressedCallbackInfo) obj;
        return Comparisons.areEqual(this.callback, onBackPressedCallbackInfo.callback) && Comparisons.areEqual(this.owner, onBackPressedCallbackInfo.owner);
    }

    public final int hashCode() {
        // The callback needs no null check because the constructor rejects null; a null owner
        // contributes 0.
        int iHashCode = this.callback.hashCode() * 31;
        Owner owner = this.owner;
        return iHashCode + (owner == null ? 0 : owner.hashCode());
    }

    public final String toString() {
        return "OnBackPressedCallbackInfo(callback=" + this.callback + ", owner=" + this.owner + ")";
    }
}
