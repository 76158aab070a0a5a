package unnamed;

/** A spring spec: damping ratio and stiffness. */
public final class Spec implements SpecBase {
    public final float dampingRatio;
    public final float stiffness;

    public Spec(float dampingRatio, float stiffness) {
        this.dampingRatio = dampingRatio;
        this.stiffness = stiffness;
    }
}
