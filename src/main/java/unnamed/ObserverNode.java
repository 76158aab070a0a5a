package unnamed;

/** A modifier node told when state it read while observed has changed. */
public interface ObserverNode {
    void invalidateDraw();
}
