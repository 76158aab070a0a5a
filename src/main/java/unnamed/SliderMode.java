package unnamed;

/**
 * Haptic feedback of a slider: None gives none, Edge only at the ends, Step also at each step.
 */
public enum SliderMode {
    None,
    Edge,
    Step
}
