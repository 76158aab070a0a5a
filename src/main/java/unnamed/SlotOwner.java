package unnamed;

/**
 * A shared flow, owner of its collectors' slots.
 */
public interface SlotOwner {
}
