/*
 * Recreates ValueList objects from a Parcel holding an int count followed by that many values read
 * with Parcel.readValue. Both createFromParcel forms go through readValueList, which falls back to
 * this class's own loader when none is given. A count of zero yields an empty ValueList without
 * using the builder.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ValueListCreator implements Parcelable.ClassLoaderCreator {
    @Override 
    public final Object createFromParcel(Parcel in) {
        return ValueListCreator.readValueList(in, null);
    }

    @Override 
    public final Object createFromParcel(Parcel in, ClassLoader loader) {
        return ValueListCreator.readValueList(in, loader);
    }

    @Override 
    public final Object[] newArray(int size) {
        return new ValueList[size];
    }

    public static ValueList readValueList(Parcel in, ClassLoader userLoader) {
        ClassLoader loader = userLoader != null ? userLoader : ValueListCreator.class.getClassLoader();
        int size = in.readInt();
        if (size == 0) {
            return new ValueList();
        }
        ListBuilder builder = ListFactory.builders.newBuilder();
        for (int i = 0; i < size; i++) {
            builder.add(in.readValue(loader));
        }
        return new ValueList(builder.build());
    }
}
