package unnamed;

/** Converts a value to the float components an animation moves (float[]) and back. */
public final class TransformSpec {
    public final ActionFunction toVector;
    public final ActionFunction fromVector;

    public TransformSpec(ActionFunction toVector, ActionFunction fromVector) {
        this.toVector = toVector;
        this.fromVector = fromVector;
    }

    public final float[] toVector(Object value) {
        return (float[]) this.toVector.invoke(value);
    }

    public final Object fromVector(float[] vector) {
        return this.fromVector.invoke(vector);
    }
}
