package unnamed;

/** The semantics modifier under the name the switch uses; the same as SemanticsModifiers'. */
public final class Semantics {
    private Semantics() {
    }

    public static Combinable semantics(Combinable modifier, boolean mergeDescendants, ActionFunction properties) {
        return SemanticsModifiers.semantics(modifier, mergeDescendants, properties);
    }
}
