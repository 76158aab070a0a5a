package unnamed;

/**
 * Outline of a slider thumb.
 */
public enum SliderShape {
    CAPSULE,
    CIRCULAR
}
