package unnamed;

/** Scope of content laid out within known constraints. */
public interface ConstraintsScope {
}
