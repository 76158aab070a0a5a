package unnamed;

/** The velocity a handoff starts with. */
public final class StartValue {
    public final float velocity;

    public StartValue(float velocity) {
        this.velocity = velocity;
    }
}
