package unnamed;

/** Gives haptic feedback. */
public interface HapticsBase {
}
