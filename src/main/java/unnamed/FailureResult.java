package unnamed;

import java.io.Serializable;

/**
 * A failed result value: resuming a continuation with it rethrows exception.
 */
public final class FailureResult implements AbsentMarker, Serializable {
    public Throwable exception;

    @Override
    public boolean equals(Object other) {
        return other instanceof FailureResult && Comparisons.areEqual(this.exception, ((FailureResult) other).exception);
    }

    @Override
    public int hashCode() {
        return this.exception.hashCode();
    }

    @Override
    public String toString() {
        return "Failure(" + this.exception + ")";
    }
}
