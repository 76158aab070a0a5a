package unnamed;

/** A child whose alignment lines a parent reads: its lines, its inner coordinator and placement state. */
public interface LineOwner {
    Gate lines();

    ChainNode innerNode();

    int placeOrder();

    boolean isPlacing();

    void setPlacing(boolean placing);

    void layoutChildren();
}
