package unnamed;

/** A battery transfer task, the type of BatteryTransferController's primary and secondary task. */
public final class TransferTask {
}
