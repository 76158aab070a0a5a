package unnamed;

/** A fixed-size vector of floats that an animation moves component by component. */
public abstract class AnimationVector {
    public abstract float get(int index);

    public abstract void set(float value, int index);

    /** A vector of the same size with every component zero. */
    public abstract AnimationVector newVector();

    public abstract int size();

    public abstract void reset();
}
