package unnamed;

/** The node setters under the names some composables use. */
public final class NodeSetters {
    public static final NodeSetter SET_POLICY = UiKeys.measurePolicySetter;
    public static final NodeSetter SET_LOCALS = UiKeys.localsSetter;
    public static final NodeSetter SET_MODIFIER = UiKeys.modifierSetter;
    public static final NodeSetter SET_KEY_HASH = UiKeys.keyHashSetter;
}
