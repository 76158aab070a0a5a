package unnamed;

/**
 * A float state read as h() and written as i(float).
 */
public interface FloatStateAccessor extends FloatState {
    default float h() {
        return getFloatValue();
    }

    default void i(float value) {
        setFloatValue(value);
    }
}
