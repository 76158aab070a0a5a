package unnamed;

/** Boxes: their measure policy, and a box that only draws its modifier. */
public final class BoxHelpers {
    private BoxHelpers() {
    }

    /** The box policy that places children by alignment; propagateMin hands the minimum size down. */
    public static MeasurePolicy measurePolicy(SpecKey alignment, boolean propagateMin) {
        return ComposeDefaults.specFor(alignment, propagateMin);
    }

    /** A box with no content: a layout node sized and drawn by modifier. */
    public static void box(Combinable modifier, Composer composer, int changed) {
        emit(modifier, MeasurePolicies.EMPTY_BOX, null, null, composer, 0);
    }

    /**
     * Emits a layout node with policy and modifier; content, if any, composes its children in
     * scope.
     */
    static void emit(Combinable modifier, MeasurePolicy policy, TripleArgLambda content, Object scope, Composer composer,
            int contentChanged) {
        int keyHash = Long.hashCode(composer.compoundKeyHash);
        CompositionLocalMap locals = composer.currentLocals();
        Combinable materialized = Strings.materialize(composer, modifier);
        composer.startNode();
        if (composer.inserting) {
            composer.createNode(LayoutNode.CONSTRUCTOR);
        } else {
            composer.useNode();
        }
        NodeUpdater.set(NodeSetters.SET_POLICY, composer, policy);
        NodeUpdater.set(NodeSetters.SET_LOCALS, composer, locals);
        NodeUpdater.set(NodeSetters.SET_KEY_HASH, composer, Integer.valueOf(keyHash));
        NodeUpdater.finishSetup(composer);
        NodeUpdater.set(NodeSetters.SET_MODIFIER, composer, materialized);
        if (content != null) {
            content.invoke(scope, composer, Integer.valueOf(contentChanged));
        }
        composer.endNode(true);
    }
}
