package unnamed;

/**
 * Measures the on-screen width of a view, transform included.
 */
public interface WidthMeasurer {
    float measureWidth(Object view);
}
