package unnamed;

/** Node setters and the nine box alignments. */
public final class UiKeys {
    public static final NodeSetter measurePolicySetter = new NodeSetter((byte) 0);
    public static final NodeSetter localsSetter = new NodeSetter((byte) 1);
    public static final NodeSetter modifierSetter = new NodeSetter((byte) 2);
    public static final NodeSetter keyHashSetter = new NodeSetter((byte) 3);
    public static final SpecKey alignKey = new SpecKey(-1.0F, -1.0F);
    public static final SpecKey fillKey = new SpecKey(0.0F, -1.0F);
    public static final SpecKey startKey = new SpecKey(1.0F, -1.0F);
    public static final SpecKey endKey = new SpecKey(-1.0F, 0.0F);
    public static final SpecKey topKey = new SpecKey(0.0F, 0.0F);
    public static final SpecKey bottomKey = new SpecKey(1.0F, 0.0F);
    public static final SpecKey leftKey = new SpecKey(-1.0F, 1.0F);
    public static final SpecKey rightKey = new SpecKey(0.0F, 1.0F);
    public static final SpecKey centerKey = new SpecKey(1.0F, 1.0F);
}
