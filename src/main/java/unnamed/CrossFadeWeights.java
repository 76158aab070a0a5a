/*
 * Plain holder of three float fields, a progress and two weights, set by callers.
 */
package unnamed;

public final class CrossFadeWeights {
    public float progress;
    public float primaryWeight;
    public float secondaryWeight;
}
