package unnamed;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.Size;
import android.util.SizeF;
import android.util.SparseArray;

import java.io.Serializable;

/** Tells whether a value can be kept in a saved-state Bundle (kind 10). */
public final class KeyCheckLambda implements Evaluator {
    public final byte kind;
    public SavedStateRegistryHost holder;

    public KeyCheckLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        return value == null || value instanceof Serializable || value instanceof Parcelable || value instanceof Bundle
                || value instanceof CharSequence || value instanceof Size || value instanceof SizeF || value instanceof SparseArray
                || value instanceof boolean[] || value instanceof byte[] || value instanceof char[] || value instanceof short[]
                || value instanceof int[] || value instanceof long[] || value instanceof float[] || value instanceof double[];
    }
}
