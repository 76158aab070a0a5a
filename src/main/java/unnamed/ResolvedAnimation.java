package unnamed;

/** A vectorized animation; LayoutResult holds the tween form (duration, delay and float spec). */
public interface ResolvedAnimation {
}
