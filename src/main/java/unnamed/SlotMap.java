package unnamed;

/**
 * The map of a clickable node's presses in progress, walked by its metadata and values.
 */
public final class SlotMap extends MutableScatterMap {
}
