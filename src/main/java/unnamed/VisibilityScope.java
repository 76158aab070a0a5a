package unnamed;

/** The receiver of animated-visibility content; SizeHolder implements it. */
public interface VisibilityScope {
}
