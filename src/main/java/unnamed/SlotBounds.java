package unnamed;

/** Bounds of an icon slot. */
public final class SlotBounds {
}
