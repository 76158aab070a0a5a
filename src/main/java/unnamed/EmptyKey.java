package unnamed;

import java.util.Objects;

/**
 * Shared keys and defaults. As an instance it is, by kind, a coroutine-context key (0 default, 1
 * job, 2 dispatcher, 3 exception handler) or a state equality policy (4 structural, 5 referential,
 * 6 never equal).
 */
public final class EmptyKey implements ElementKey {
    public static final EmptyKey DEFAULT = new EmptyKey((byte) 0);
    public static final EmptyKey JOB_KEY = new EmptyKey((byte) 1);
    public static final EmptyKey KEY = new EmptyKey((byte) 2);
    public static final EmptyKey exceptionHandlerKey = new EmptyKey((byte) 3);
    public static final EmptyKey STRUCTURAL_POLICY = new EmptyKey((byte) 4);
    public static final EmptyKey REFERENTIAL_POLICY = new EmptyKey((byte) 5);
    public static final EmptyKey NEVER_EQUAL_POLICY = new EmptyKey((byte) 6);

    public static final SpecKey TOP_START = UiKeys.alignKey;
    public static final SpecKey TOP_ALIGNMENT = UiKeys.alignKey;
    public static final SpecKey defaultAlignment = UiKeys.alignKey;
    public static final SpecKey startAlignment = UiKeys.alignKey;
    public static final SpecKey expandAlignment = UiKeys.alignKey;
    public static final SpecKey innerAlignment = UiKeys.endKey;
    public static final SpecKey wrapAlignment = UiKeys.topKey;

    public static final NodeSetter SET_MEASURE_POLICY = UiKeys.measurePolicySetter;
    public static final NodeSetter setMeasurePolicy = UiKeys.measurePolicySetter;
    public static final NodeSetter LAYOUT_SETTER = UiKeys.measurePolicySetter;
    public static final NodeSetter alignmentSetter = UiKeys.measurePolicySetter;
    public static final NodeSetter SET_LOCALS = UiKeys.localsSetter;
    public static final NodeSetter setLocals = UiKeys.localsSetter;
    public static final NodeSetter setCompositionLocalMap = UiKeys.localsSetter;
    public static final NodeSetter SCOPE_SETTER = UiKeys.localsSetter;
    public static final NodeSetter policySetter = UiKeys.localsSetter;
    public static final NodeSetter SET_MODIFIER = UiKeys.modifierSetter;
    public static final NodeSetter setModifier = UiKeys.modifierSetter;
    public static final NodeSetter MODIFIER_SETTER = UiKeys.modifierSetter;
    public static final NodeSetter modifierSetter = UiKeys.modifierSetter;
    public static final NodeSetter SET_KEY_HASH = UiKeys.keyHashSetter;
    public static final NodeSetter setKeyHash = UiKeys.keyHashSetter;
    public static final NodeSetter setCompositeKeyHash = UiKeys.keyHashSetter;
    public static final NodeSetter KEY_SETTER = UiKeys.keyHashSetter;
    public static final NodeSetter hashSetter = UiKeys.keyHashSetter;

    public final byte kind;

    public EmptyKey(byte kind) {
        this.kind = kind;
    }

    /** For a policy: whether writing b over a counts as no change. */
    public final boolean equivalent(Object a, Object b) {
        switch (kind) {
            case 4:
                return Objects.equals(a, b);
            case 5:
                return a == b;
            case 6:
                return false;
            default:
                throw new IllegalStateException("Not an equality policy");
        }
    }
}
