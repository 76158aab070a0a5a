package unnamed;

/**
 * Modifiers available to the children of a column: a weight, and the default alignment.
 */
public interface ModifierScope extends Scope {
    Combinable applyToSource(Combinable source, boolean isIcon);

    Combinable applyDefault(Combinable foregroundCombiner);
}
