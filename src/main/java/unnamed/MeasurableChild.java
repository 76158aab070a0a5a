package unnamed;

/** The wrapped child that a layout modifier measures. */
public interface MeasurableChild extends MeasurableNode {
}
