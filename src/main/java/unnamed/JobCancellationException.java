/*
 * A CancellationException that carries the Job it refers to, with an optional cause attached
 * through initCause. It records no stack trace. Two instances are equal when message, job and
 * cause all match.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class JobCancellationException extends CancellationException {
    /**
     * transient, so Java serialization does not write the job.
     */
    public final transient Job job;

    public JobCancellationException(String message, Throwable cause, Job job) {
        super(message);
        this.job = job;
        if (cause != null) {
            this.initCause(cause);
        }

    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else {
            if (other instanceof JobCancellationException) {
                JobCancellationException that = (JobCancellationException) other;
                if (Comparisons.equal(that.getMessage(), this.getMessage()) && Comparisons.equal(that.job, this.job) && Comparisons.equal(that.getCause(), this.getCause())) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public final Throwable fillInStackTrace() {
        // Skips the stack walk and leaves an empty trace, which makes creating the exception
        // cheap.
        this.setStackTrace(new StackTraceElement[0]);
        return this;
    }

    @Override
    public final int hashCode() {
        String message = this.getMessage();
        // Requires a non-null message and job. The hash is ((message·31 + job)·31) + cause, with a
        // null cause adding 0.
        int result = message.hashCode() * 31;
        result = (result + this.job.hashCode()) * 31;
        Throwable cause = this.getCause();
        result += cause != null ? cause.hashCode() : 0;
        return result;
    }

    @Override
    public final String toString() {
        return super.toString() + "; job=" + this.job;
    }
}
