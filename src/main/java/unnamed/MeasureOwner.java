package unnamed;

/** Owner of a cached measurement. */
public interface MeasureOwner {
}
