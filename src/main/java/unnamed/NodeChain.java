package unnamed;

import java.util.ArrayList;

/**
 * The modifier nodes of one layout node, from head (outermost) to the tail node, and the
 * coordinators that measure them: one per layout modifier node, around the node's inner
 * coordinator. updateFrom rebuilds the chain when the modifier changes, keeping the nodes of
 * elements that stay.
 */
public final class NodeChain {
    public final LayoutNode layoutNode;
    public final TailNode tail = new TailNode();
    public Frame head = this.tail;
    public ValueData outerCoordinator;
    public ArrayList elements = new ArrayList();
    public ArrayList nodes = new ArrayList();

    public NodeChain(LayoutNode layoutNode) {
        this.layoutNode = layoutNode;
        this.tail.layoutNode = layoutNode;
        ModifierNodeLayout inner = layoutNode.innerCoordinator;
        inner.coordinator = this.tail;
        inner.headNode = this.tail;
        inner.tailNode = this.tail;
        this.outerCoordinator = inner;
    }

    /** The coordinator whose stretch of the chain holds node. */
    public final ValueData coordinatorOf(Frame node) {
        for (ValueData coordinator = this.outerCoordinator; coordinator != null; coordinator = coordinator.wrapped) {
            for (Frame current = coordinator.headNode; current != null; current = current.next) {
                if (current == node) {
                    return coordinator;
                }
                if (current == coordinator.tailNode) {
                    break;
                }
            }
        }
        return this.layoutNode.innerCoordinator;
    }

    /** Whether any node of the chain has a kind in mask. */
    public final boolean has(int mask) {
        return (this.head.childKindSet & mask) != 0;
    }

    /** Builds the chain for modifier: equal elements keep their node, same-class ones update it. */
    public final void updateFrom(Combinable modifier) {
        final ArrayList next = new ArrayList();
        modifier.apply(new CoroutineScope() {
            @Override
            public Object invoke(Object list, Object element) {
                // Only node elements take part in the chain.
                if (element instanceof ModifierNodeElement) {
                    ((ArrayList) list).add(element);
                }
                return list;
            }
        }, next);
        ArrayList previous = this.elements;
        ArrayList previousNodes = this.nodes;
        ArrayList nodes = new ArrayList(next.size());
        boolean attached = this.layoutNode.isAttached();
        for (int index = 0; index < next.size(); index++) {
            ModifierNodeElement element = (ModifierNodeElement) next.get(index);
            Frame node = null;
            if (index < previous.size() && previousNodes.get(index) != null) {
                Object old = previous.get(index);
                if (old.equals(element)) {
                    node = (Frame) previousNodes.set(index, null);
                } else if (old.getClass() == element.getClass()) {
                    node = (Frame) previousNodes.set(index, null);
                    element.update(node);
                }
            }
            if (node == null) {
                node = element.create();
            }
            nodes.add(node);
        }
        // Nodes no element kept leave the chain.
        for (int index = 0; index < previousNodes.size(); index++) {
            Frame removed = (Frame) previousNodes.get(index);
            if (removed != null && removed.isAttached) {
                removed.runDetachLifecycle();
                removed.markAsDetached();
            }
        }
        this.elements = next;
        this.nodes = nodes;
        link();
        if (attached) {
            for (Frame node = this.head; node != null; node = node.next) {
                if (!node.isAttached) {
                    node.markAsAttached();
                    node.runAttachLifecycle();
                }
            }
        }
    }

    /** Links the nodes to the tail, sets their kinds and rebuilds the coordinators. */
    private void link() {
        Frame parent = null;
        ArrayList nodes = this.nodes;
        for (int index = 0; index <= nodes.size(); index++) {
            Frame node = index < nodes.size() ? (Frame) nodes.get(index) : this.tail;
            node.layoutNode = this.layoutNode;
            node.kindSet = kindsOf(node);
            node.parent = parent;
            if (parent != null) {
                parent.next = node;
            } else {
                this.head = node;
            }
            parent = node;
        }
        this.tail.next = null;
        int childKinds = 0;
        for (Frame node = this.tail; node != null; node = node.parent) {
            childKinds |= node.kindSet;
            node.childKindSet = childKinds;
        }
        ValueData coordinator = this.layoutNode.innerCoordinator;
        coordinator.wrappedBy = null;
        for (Frame node = this.tail.parent; node != null; node = node.parent) {
            if ((node.kindSet & 2) != 0) {
                coordinator.headNode = node.next;
                ValueData outer = new ValueData(this.layoutNode);
                outer.tailNode = node;
                outer.wrapped = coordinator;
                outer.attached = coordinator.attached;
                coordinator.wrappedBy = outer;
                coordinator = outer;
            }
        }
        coordinator.headNode = this.head;
        this.outerCoordinator = coordinator;
    }

    /** The kind bits a node has by the interfaces it implements. */
    private static int kindsOf(Frame node) {
        if (node.kindSet != 0) {
            return node.kindSet;
        }
        int kinds = 1;
        if (node instanceof MeasuringNode || node instanceof Relayoutable || node instanceof MeasureNode) {
            kinds |= 2;
        }
        if (node instanceof EffectNode) {
            kinds |= 4;
        }
        if (node instanceof SemanticsModifier) {
            kinds |= 8;
        }
        if (node instanceof android.view.View.OnTouchListener) {
            kinds |= 16;
        }
        if (node instanceof Bindable) {
            kinds |= 32;
        }
        if (node instanceof ParentDataNode) {
            kinds |= 64;
        }
        if (node instanceof LayoutAware) {
            kinds |= 128;
        }
        if (node instanceof SemanticsNode) {
            kinds |= 256;
        }
        return kinds;
    }

    public final void markAsAttached() {
        for (Frame node = this.head; node != null; node = node.next) {
            node.layoutNode = this.layoutNode;
            node.markAsAttached();
        }
        for (ValueData coordinator = this.outerCoordinator; coordinator != null; coordinator = coordinator.wrapped) {
            coordinator.attached = true;
        }
    }

    /** Runs onAttach on every node marked attached that has not run it yet. */
    public final void runAttachLifecycle() {
        for (Frame node = this.head; node != null; node = node.next) {
            if (node.isAttached && node.updatedAwaitingAttach) {
                node.runAttachLifecycle();
            }
        }
    }

    public final void runDetachLifecycle() {
        for (Frame node = this.head; node != null; node = node.next) {
            if (node.isAttached) {
                node.runDetachLifecycle();
            }
        }
    }

    public final void markAsDetached() {
        for (Frame node = this.head; node != null; node = node.next) {
            if (node.isAttached) {
                node.markAsDetached();
            }
        }
        for (ValueData coordinator = this.outerCoordinator; coordinator != null; coordinator = coordinator.wrapped) {
            coordinator.attached = false;
        }
    }
}
