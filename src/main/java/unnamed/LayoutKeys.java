package unnamed;

/** Node setters and alignments under the names row and column composables use. */
public final class LayoutKeys {
    public static final NodeSetter measurePolicy = UiKeys.measurePolicySetter;
    public static final NodeSetter snapshotSetter = UiKeys.localsSetter;
    public static final NodeSetter hashSetter = UiKeys.keyHashSetter;
    public static final NodeSetter modifierSetter = UiKeys.modifierSetter;
    public static final SpecKey rowStart = UiKeys.alignKey;
    public static final SpecKey verticalCenter = UiKeys.endKey;
}
