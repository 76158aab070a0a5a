package unnamed;

/** The visual effect a node draws while it moves, such as overscroll. */
public interface EffectSpec {
}
