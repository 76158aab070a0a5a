package unnamed;

/** The axis a rim's highlights run along. */
public enum StrokeDirection {
    Horizontal,
    Vertical
}
