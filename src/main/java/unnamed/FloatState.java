package unnamed;

/**
 * A state holding a float; MutableFloatState is the one implementation.
 */
public interface FloatState {
    float getFloatValue();

    void setFloatValue(float value);
}
