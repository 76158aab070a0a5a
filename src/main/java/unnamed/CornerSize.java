package unnamed;

/** The size of one corner of a shape, in pixels for a shape of the given packed size. */
public interface CornerSize {
    float toPx(long size, DensityUnitConverter density);
}
