package unnamed;

/** The orientation of a drag, scroll or layout: along y or along x. */
public enum Axis {
    Vertical,
    Horizontal
}
