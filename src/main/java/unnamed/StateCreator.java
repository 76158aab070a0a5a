package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Recreates a parceled state object; kind 2 is a MutableFloatState.
 */
public final class StateCreator implements Parcelable.Creator {
    public final byte kind;

    public StateCreator(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new MutableFloatState(parcel.readFloat());
    }

    @Override
    public final Object[] newArray(int size) {
        return new MutableFloatState[size];
    }
}
