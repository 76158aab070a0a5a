package unnamed;

/**
 * A float state read under other names.
 */
public interface FloatHolder extends FloatState {
    default float floatValue() {
        return getFloatValue();
    }

    default float getCurrentValue() {
        return getFloatValue();
    }
}
