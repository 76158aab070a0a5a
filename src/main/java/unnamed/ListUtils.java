package unnamed;

import android.graphics.RectF;

import java.util.Collections;
import java.util.List;

/**
 * Small shared helpers for lists and rects.
 */
public final class ListUtils {
    /** A list-typed reflected value, or the empty list for null. */
    public static List asList(Object value) {
        return value == null ? Collections.emptyList() : (List) value;
    }

    /** Scales the rect about the origin, then moves it by dx and dy. */
    public static void applyTransform(RectF rect, float dx, float dy, float scale) {
        rect.set(rect.left * scale + dx, rect.top * scale + dy, rect.right * scale + dx, rect.bottom * scale + dy);
    }

    public static java.util.ArrayList newList() {
        return new java.util.ArrayList();
    }

    /** A bundle of the pairs' keys and values; values of other types than these throw. */
    public static android.os.Bundle s(kotlin.Pair[] pairs) {
        android.os.Bundle bundle = new android.os.Bundle(pairs.length);
        for (kotlin.Pair pair : pairs) {
            String key = (String) pair.getFirst();
            Object value = pair.getSecond();
            if (value == null) {
                bundle.putString(key, null);
            } else if (value instanceof String) {
                bundle.putString(key, (String) value);
            } else if (value instanceof Integer) {
                bundle.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                bundle.putLong(key, (Long) value);
            } else if (value instanceof Float) {
                bundle.putFloat(key, (Float) value);
            } else if (value instanceof Boolean) {
                bundle.putBoolean(key, (Boolean) value);
            } else if (value instanceof android.os.Bundle) {
                bundle.putBundle(key, (android.os.Bundle) value);
            } else if (value instanceof android.os.Parcelable) {
                bundle.putParcelable(key, (android.os.Parcelable) value);
            } else if (value instanceof java.io.Serializable) {
                bundle.putSerializable(key, (java.io.Serializable) value);
            } else {
                throw new IllegalArgumentException("Illegal value type " + value.getClass().getCanonicalName() + " for key \"" + key + '"');
            }
        }
        return bundle;
    }

    /** Throws when function is a Kotlin function of another arity than arity. */
    public static void checkArity(int arity, Object function) {
        if (function instanceof kotlin.jvm.internal.FunctionBase && ((kotlin.jvm.internal.FunctionBase) function).getArity() != arity) {
            throw new ClassCastException(function.getClass().getName() + " cannot be cast to kotlin.jvm.functions.Function" + arity);
        }
    }

    /** The block as a remembered composable lambda keyed key; the same as ComposableLambdas.lambda. */
    public static ComposableBlock composableLambda(int key, Object block, Composer composer) {
        return ComposableLambdas.lambda(key, block, composer);
    }

    public static ComposableBlock wrap(int key, Object block, Composer composer) {
        return ComposableLambdas.lambda(key, block, composer);
    }
}
