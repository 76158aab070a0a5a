package unnamed;

/** The least-squares velocity tracker of one axis (FitStrategy.Lsq2); FloatAnimator does the work. */
public final class Estimator extends FloatAnimator {
}
