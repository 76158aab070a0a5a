/*
 * Base coroutine dispatcher that is also its own context element. A plain key in get and minusKey
 * matches only when it is EmptyKey.KEY. A DispatcherKey matches when it or its base key equals
 * this dispatcher's key, and its safeCast evaluator then decides. Unless overridden, dispatch
 * forwards work to DefaultDispatcher.Default. traverseChildren is a separate depth-first walk over
 * the node chains of a layout tree, driven by an explicit stack.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public abstract class Dispatcher extends AbstractKeyedElement implements Element {
    public static final DispatcherKey dispatcherKey;

    static {
        KeyFactory factory = new KeyFactory((byte) 1);
        DispatcherKey key = new DispatcherKey();
        key.safeCast = factory;
        key.baseKey = EmptyKey.KEY;
        // The fence orders the key's field stores before the key is stored in the static field.
        VarHandle.storeStoreFence();
        dispatcherKey = key;
    }

    public Dispatcher() {
        super(0);
        this.key = EmptyKey.KEY;
    }

    public boolean isDispatchNeeded(CoroutineContext coroutineContext) {
        return !(this instanceof ImmediateDispatcher);
    }

    public Dispatcher limitedParallelism(int i) {
        LayoutUtils.requirePositiveParallelism(i);
        LimitedDispatcher limitedDispatcher = new LimitedDispatcher();
        ContinuationInterceptor continuationInterceptor = this instanceof ContinuationInterceptor ? (ContinuationInterceptor) this : null;
        // Falls back to DefaultDispatcher.Default when this dispatcher is not a
        // ContinuationInterceptor itself.
        limitedDispatcher.interceptor = continuationInterceptor == null ? DefaultDispatcher.Default : continuationInterceptor;
        limitedDispatcher.dispatcher = this;
        limitedDispatcher.parallelism = i;
        // Each wrapper gets a fresh queue and lock, so wrappers from separate calls share no
        // pending work.
        limitedDispatcher.queue = new LockFreeQueue();
        limitedDispatcher.lock = new Object();
        VarHandle.storeStoreFence();
        return limitedDispatcher;
    }

    @Override
    public final Element get(ElementKey elementKey) {
        // getClass() only forces a null check: a null key throws NullPointerException.
        elementKey.getClass();
        if (!(elementKey instanceof DispatcherKey)) {
            return EmptyKey.KEY == elementKey ? this : null;
        }
        DispatcherKey dispatcherKey2 = (DispatcherKey) elementKey;
        ElementKey elementKey2 = this.key;
        // Example: the static dispatcherKey has base EmptyKey.KEY, so it passes this test for any
        // dispatcher whose key is still the EmptyKey.KEY set by the constructor.
        if (elementKey2 != dispatcherKey2 && dispatcherKey2.baseKey != elementKey2) {
            return null;
        }
        // Even after a key match, a null from safeCast means the key does not apply.
        Element element = (Element) dispatcherKey2.safeCast.evaluate(this);
        if (element != null) {
            return element;
        }
        return null;
    }

    @Override
    public final CoroutineContext minusKey(ElementKey elementKey) {
        elementKey.getClass();
        if (!(elementKey instanceof DispatcherKey)) {
            // Removing EmptyKey.KEY leaves an empty context; any other plain key leaves this
            // dispatcher in place.
            return EmptyKey.KEY == elementKey ? EmptyContext.INSTANCE : this;
        }
        DispatcherKey dispatcherKey2 = (DispatcherKey) elementKey;
        ElementKey elementKey2 = this.key;
        if (elementKey2 == dispatcherKey2 || dispatcherKey2.baseKey == elementKey2) {
            // The element is removed only when safeCast accepts this dispatcher.
            return (Element) dispatcherKey2.safeCast.evaluate(this) != null ? EmptyContext.INSTANCE : this;
        }
        return this;
    }

    public void dispatch(CoroutineContext coroutineContext, Runnable runnable) {
        DefaultDispatcher.Default.dispatch(coroutineContext, runnable);
    }

    public String toString() {
        return getClass().getSimpleName() + '@' + Strings.hexAddress(this);
    }

    /**
     * Visits the TreeNodes below node: first the nodes after it in its own chain, then the chains
     * of the layout children, depth first. block answers per node: SkipSubtreeAndContinueTraversal
     * passes over what lies below that node, CancelTraversal ends the walk.
     */
    public static void traverseChildren(TreeNode node, AttachLambda block) {
        ObjectVector branches = new ObjectVector();
        // A node with a following frame starts from that chain; only a chain end seeds the stack
        // with the node's layout children directly.
        if (node.next != null) {
            branches.add(node.next);
        } else {
            addLayoutChildren(branches, node);
        }
        while (!branches.isEmpty()) {
            // Taking from the end makes the vector a stack: children A, B, C pushed in order are
            // visited C first.
            Frame branch = (Frame) branches.removeAt(branches.size - 1);
            boolean skip = false;
            // Frames that are not TreeNodes are walked past without calling block.
            for (Frame current = branch; current != null && !skip; current = current.next) {
                if (current instanceof TreeNode) {
                    Object action = block.invoke(current);
                    if (action == TraversalResult.CancelTraversal) {
                        return;
                    }
                    // Example: if the second TreeNode of a chain answers skip, the rest of that
                    // chain and every child below it are left unvisited.
                    skip = action == TraversalResult.SkipSubtreeAndContinueTraversal;
                }
            }
            if (!skip) {
                // Children are looked up from the chain's first frame, not from the last one
                // visited.
                addLayoutChildren(branches, branch);
            }
        }
    }

    private static void addLayoutChildren(ObjectVector branches, Frame node) {
        LayoutNode layoutNode = node.layoutNode;
        if (layoutNode == null) {
            return;
        }
        NodeVector children = layoutNode.getChildren();
        for (int i = 0; i < children.size; i++) {
            // Each child is entered through the head of its node chain; a frame with no layout
            // node adds nothing.
            branches.add(((LayoutNode) children.content[i]).nodeChain.head);
        }
    }
}
