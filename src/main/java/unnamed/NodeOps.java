package unnamed;

/**
 * The applier: applies the composer's node changes to a node tree. down and up move the current
 * node; nodes are inserted into the current node bottom up, after their own children.
 */
public interface NodeOps {
    Object getCurrent();

    void down(Object node);

    void up();

    void insertTopDown(int index, Object instance);

    void insertBottomUp(int index, Object instance);

    void remove(int index, int count);

    void move(int from, int to, int count);

    void reuse();

    void onEndChanges();
}
