package unnamed;

import android.util.Log;

/**
 * Failure reporter for the settings provider: fail logs the message as an error, and the caller
 * then answers null.
 */
public final class Failures {
    private Failures() {
    }

    public static void fail(String message) {
        Log.e("Circular", message);
    }
}
