package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.AbstractList;
import java.util.Collections;
import java.util.List;

/**
 * Read-only list that can be parcelled: its size, then each element as a parcel value.
 */
public final class ValueList extends AbstractList implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ValueListCreator();
    public final List items;

    public ValueList() {
        this(Collections.emptyList());
    }

    public ValueList(List items) {
        this.items = items;
    }

    @Override
    public Object get(int index) {
        return this.items.get(index);
    }

    @Override
    public int size() {
        return this.items.size();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(this.items.size());
        for (Object item : this.items) {
            out.writeValue(item);
        }
    }
}
