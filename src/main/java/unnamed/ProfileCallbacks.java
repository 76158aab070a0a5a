package unnamed;

/**
 * Receives the outcome of a baseline profile install: a result code, with the exception for the
 * failing ones, and diagnostics.
 */
public interface ProfileCallbacks {
    void onResult(int code, Exception exception);

    void onDiagnostic();
}
