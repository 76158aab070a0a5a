package unnamed;

import android.util.Log;
import java.util.NoSuchElementException;
import kotlin.KotlinNothingValueException;
import kotlin.NoWhenBranchMatchedException;

/**
 * Shared failure helpers: the log methods write a warning and return, every other method throws
 * the exception its name stands for.
 */
public abstract class CoroutineLog {
    private static final String TAG = "Circular";

    public static void logMessage(String message) {
        Log.w(TAG, message);
    }

    public static void logPrefixed(Object value, String prefix) {
        Log.w(TAG, prefix + value);
    }

    public static void error(String message) {
        throw new IllegalStateException(message);
    }

    public static void warn(String message) {
        throw new IllegalStateException(message);
    }

    public static void l(String message) {
        throw new IllegalStateException(message);
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void fail(Object value, String prefix) {
        throw new IllegalStateException(prefix + value);
    }

    public static void n(Object value, String prefix) {
        throw new IllegalStateException(prefix + value);
    }

    public static void failUnexpected() {
        throw new IllegalStateException("Check failed.");
    }

    public static void failWith(Object value, String prefix) {
        throw new IllegalArgumentException(prefix + value);
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwWithMessage(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void o(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void reportError(String prefix, Object value, String suffix) {
        throw new IllegalArgumentException(prefix + value + suffix);
    }

    public static void failOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    public static void throwIndexOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    public static void noSuchElement() {
        throw new NoSuchElementException();
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    public static void logNoSuchElement() {
        throw new NoSuchElementException();
    }

    public static void failNoNext() {
        throw new NoSuchElementException();
    }

    public static void m() {
        throw new NoWhenBranchMatchedException();
    }

    public static void noMatchingBranch() {
        throw new NoWhenBranchMatchedException();
    }

    public static void reportUnknown() {
        throw new NoWhenBranchMatchedException();
    }

    public static void unexpectedValue() {
        throw new NoWhenBranchMatchedException();
    }

    public static void unreachable() {
        throw new NoWhenBranchMatchedException();
    }

    public static void throwUnreachable() {
        throw new KotlinNothingValueException();
    }

    public static void throwCreationFailure(String prefix, Class cls, Throwable cause) {
        throw new RuntimeException(prefix + cls, cause);
    }
}
