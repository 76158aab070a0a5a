package unnamed;

/** The battery transfer's frame driver, the type of BatteryTransferController.ticker. */
public final class FrameTicker {
}
