package unnamed;

import java.util.concurrent.CancellationException;

/**
 * A modifier node in a layout node's chain, linked from the outermost (parent) to the innermost
 * (next). kindSet has a bit per capability of this node; childKindSet ORs the kinds of this node
 * and every node after it. node is the node itself, or the delegating node that holds it.
 */
public abstract class Frame {
    public Frame node = this;
    public int kindSet;
    public int childKindSet;
    public Frame parent;
    public Frame next;
    public boolean isAttached;
    public boolean updatedAwaitingAttach;
    public LayoutNode layoutNode;
    public ObserverOwner observerOwner;
    public ChildJob scope;

    /** A job-backed context that lives while the node is attached. */
    public final CoroutineContext coroutineScope() {
        ChildJob scope = this.scope;
        if (scope == null) {
            scope = new ChildJob(null);
            this.scope = scope;
        }
        return scope;
    }

    public boolean shouldAutoInvalidate() {
        return true;
    }

    public void onAttach() {
    }

    public void onDetach() {
    }

    public void onReset() {
    }

    public final void markAsAttached() {
        if (isAttached) {
            throw new IllegalStateException("node attached multiple times");
        }
        isAttached = true;
        updatedAwaitingAttach = true;
    }

    public final void runAttachLifecycle() {
        if (!isAttached) {
            throw new IllegalStateException("Must run markAsAttached() prior to runAttachLifecycle");
        }
        if (!updatedAwaitingAttach) {
            throw new IllegalStateException("Must run runAttachLifecycle() only once after markAsAttached()");
        }
        updatedAwaitingAttach = false;
        onAttach();
    }

    public final void runDetachLifecycle() {
        if (!isAttached) {
            throw new IllegalStateException("node detached multiple times");
        }
        onDetach();
    }

    public final void markAsDetached() {
        if (!isAttached) {
            throw new IllegalStateException("Cannot detach a node that is not attached");
        }
        isAttached = false;
        ChildJob scope = this.scope;
        if (scope != null) {
            scope.cancel(new CancellationException("The Modifier.Node was detached"));
            this.scope = null;
        }
    }
}
