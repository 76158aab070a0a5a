/*
 * Receives a value to start a job or emit, a final value, or a cancelling Throwable.
 */
package unnamed;

public interface ResultCallback extends Continuation2 {
    SettingsAdapter startJob(Object value, RangeFunction playbackState);

    void emit(Object value, RangeFunction playbackState);

    void finish(Object value);

    boolean cancelWith(Throwable error);
}
