package unnamed;

public final class FloatComponentProvider implements NoArgFunction {
    public float[] values;
    public final byte type;

    public FloatComponentProvider(byte b) {
        this.type = b;
    }

    /**
     * Type 0 reads component 0, type 1 reads component 1, and any other type reads component 2, so
     * values needs at least that length. Each call wraps the current value in a new MutableFloatState.
     */
    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0: {
                float f = this.values[0];
                return new MutableFloatState(f);
            }
            case 1: {
                float f2 = this.values[1];
                return new MutableFloatState(f2);
            }
            default: {
                float f3 = this.values[2];
                return new MutableFloatState(f3);
            }
        }
    }
}
