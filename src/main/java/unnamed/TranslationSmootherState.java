/*
 * Holds a start point, an end point and an active flag.
 */
package unnamed;

public final class TranslationSmootherState {
    public boolean active;
    public float startX;
    public float startY;
    public float endX;
    public float endY;
}
