/*
 * Tuning values and markers for a semaphore: spin-cycle and segment-size limits read through
 * UtilityHelpers.getIntProperty under kotlinx.coroutines.semaphore property names, plus four
 * separate SettingsAdapter instances labelled PERMIT, TAKEN, BROKEN and CANCELLED.
 */
package unnamed;

public abstract class SemaphoreConstants {
    public static final int MAX_SPIN_CYCLES = UtilityHelpers.getIntProperty(100, 12, "kotlinx.coroutines.semaphore.maxSpinCycles");
    public static final SettingsAdapter PERMIT = new SettingsAdapter("PERMIT", (byte) 15);
    public static final SettingsAdapter TAKEN = new SettingsAdapter("TAKEN", (byte) 15);
    public static final SettingsAdapter BROKEN = new SettingsAdapter("BROKEN", (byte) 15);
    public static final SettingsAdapter CANCELLED = new SettingsAdapter("CANCELLED", (byte) 15);
    public static final int SEGMENT_SIZE = UtilityHelpers.getIntProperty(16, 12, "kotlinx.coroutines.semaphore.segmentSize");
}
