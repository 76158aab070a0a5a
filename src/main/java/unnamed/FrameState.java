package unnamed;

/**
 * R8-merged per-frame state. As the battery renderer's frame it holds what draw decides for a host
 * before painting: sizes, colour, the row snapshot and the transfer flags. As a recomposer's state
 * it holds the handler, its holder, the change queue and three flags. As an operation stack frame
 * it holds the entries (a, b used) and the object arguments (e, f used).
 */
public final class FrameState {
    public float size;
    public float minimumSize;
    public float trackWidth;
    public int textColor;
    public boolean controlCenter;
    public BatteryIslandHost attachedHost;
    public DataSource rowLayout;
    public float rowOffset;
    public boolean stackedOnPrimary;
    public boolean rowAligned;
    public AnimationStateMachine transfer;
    public boolean transferEligible;
    public boolean awaitingHandoff;
    public boolean ownsBatteryShape;
    public boolean showWifi;
    public boolean splitStyle;
    public boolean stackedWifi;
    public boolean drawWifiRow;
    public boolean inlineNumber;
    public boolean transferLead;
    public boolean holdingNative;
    public boolean holdingWithHost;
    public boolean forceSignal;

    public Evaluator handler;
    public HolderState holder;
    public MutationQueue queue;
    public MutableValue firstFlag;
    public MutableValue secondFlag;
    public MutableValue thirdFlag;

    public FrameState[] a;
    public int b;
    public Object[] e;
    public int f;
}
