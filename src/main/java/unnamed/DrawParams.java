package unnamed;

/** Density, packed size and layout direction of a drawing. */
public interface DrawParams {
    Density2 getDensity();

    long getSize();

    LayoutDirection getLayoutDirection();
}
