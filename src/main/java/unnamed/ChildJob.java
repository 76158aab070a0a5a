package unnamed;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;

/**
 * Job that is cancelled with its parent: a ChildJob parent cancels its children when it is
 * cancelled, and a child made under a cancelled parent starts cancelled.
 */
public final class ChildJob implements ChildJobHandle, Element {
    public final Job parent;
    public final ArrayList<ChildJob> children = new ArrayList<>();
    public CancellationException cause;

    public ChildJob(Job parent) {
        this.parent = parent;
        if (parent instanceof ChildJob) {
            ChildJob owner = (ChildJob) parent;
            synchronized (owner.children) {
                owner.children.add(this);
            }
        }
        if (parent != null && !parent.isActive()) {
            cancel(parent instanceof ChildJob ? ((ChildJob) parent).cause : new CancellationException("Parent job is cancelled"));
        }
    }

    @Override
    public void cancel(CancellationException cause) {
        ArrayList<ChildJob> current;
        synchronized (this.children) {
            if (this.cause != null) {
                return;
            }
            this.cause = cause != null ? cause : new CancellationException("Job was cancelled");
            current = new ArrayList<>(this.children);
        }
        for (ChildJob child : current) {
            child.cancel(this.cause);
        }
    }

    @Override
    public boolean isActive() {
        synchronized (this.children) {
            return this.cause == null;
        }
    }

    @Override
    public ElementKey getKey() {
        return EmptyKey.JOB_KEY;
    }

    @Override
    public String toString() {
        return "ChildJob{" + (isActive() ? "Active" : "Cancelled") + "}";
    }
}
