package unnamed;

/** How a velocity tracker fits its samples: a least-squares quadratic, or the impulse method. */
public enum FitStrategy {
    Lsq2,
    Impulse
}
