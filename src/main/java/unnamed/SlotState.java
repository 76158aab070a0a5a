package unnamed;

/**
 * Slots of a subcomposing layout under its root node: the slot ids in order (keyOrder), each
 * slot's composition (observers), the ids waiting to be reused (pending), how many slots the last
 * pass used (currentIndex, activeCount), and the composition they are made in (content).
 */
public final class SlotState {
    public LayoutNode root;
    public Object content;
    public int currentIndex;
    public int activeCount;
    public final KeyOrder keyOrder = new KeyOrder();
    public final ListenerMap observers = new ListenerMap();
    public final KeyOrder pending = new KeyOrder();

    /** Disposes every slot from index on and removes its node from the root. */
    public final void applyIndex(int index) {
        for (int i = keyOrder.size - 1; i >= index; i--) {
            Object key = keyOrder.items[i];
            SlotHandle handle = (SlotHandle) observers.remove(key);
            if (handle != null) {
                handle.dispose();
            }
            keyOrder.release(key);
        }
        if (root != null && root.children.size > index) {
            root.removeAt(index, root.children.size - index);
        }
        currentIndex = index;
    }
}
