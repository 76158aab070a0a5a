/*
 * Holds the per-view state for drawing a merged battery and signal island over a battery view, and
 * decides whether that view draws. refresh, which measure also calls and which reposts itself to
 * the main looper when called off it, reads view fields through the module's reflective handles,
 * runs evaluateVisibility and computeCollapse, updates drawing, merged, progress and ambient, then
 * logs, syncs the charging island flag and requests layout. measure sizes the wifi and mobile
 * icons of the icon container into visibleChildren and contentWidth, and draw fades the Renderer
 * output in. Failures in refresh go to handleError, which clears drawing and merged and posts
 * retryRunnable after a back-off; evaluateVisibility refuses to show until that deadline passes.
 * updateTransfer and the label and position helpers blend motion states for host type 6 while the
 * control panel expands or collapses.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.elvetor.circular.hook.runtime.ModuleMain;


import java.lang.invoke.VarHandle;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.WeakHashMap;

public final class BatteryIslandHost {
    /**
     * Shared zero-length argument array; shouldDisplayChild passes a fresh copy of it to each
     * reflective invoke rather than this shared instance.
     */
    public static final Object[] EMPTY_ARGS = new Object[0];

    /**
     * Set by measure from the incoming specs minus the parent group's padding: measuredWidth falls
     * back to 0 and measuredHeight to the parent's height when a spec is UNSPECIFIED. The host 6
     * branch of measure uses measuredWidth, when positive, in place of the host view's width.
     */
    public int measuredHeight;
    public int measuredWidth;
    /**
     * Collapse value from computeCollapse, stored by refresh; logSnapshot and the edge state use
     * it clamped to [0, 1], and measure samples row alignment for host 6 once it reaches 0.95.
     */
    public float progress;
    public int pendingTicks;
    /**
     * Latch for isTransferActive: once the shade opens while control is near 0 it stays true, even
     * after shade falls back to 0, until control moves above 0.0001.
     */
    public boolean lastShadeTargetFlag;
    public int layoutSlot;
    public boolean handoffPending;
    public boolean hostShown;
    public int pendingCount;
    public int hideCount;
    public int columnCount;
    public boolean needsReflow;
    public boolean mergedHold;
    public boolean pendingRefresh;
    public ControlCenterSettings controlSettings;
    public boolean pendingRelayout;
    public int slotWidth;
    public int slotHeight;
    public int spinCount;
    public HostCallback hostCallback;
    /**
     * Set by refresh to true when there is an anchor and the module reports the keyguard as not
     * bright for it; an ambient host stops merging and releases its drawing clips.
     */
    public boolean ambient;
    public boolean pendingUpdate;
    /**
     * Raw int read by evaluateVisibility from the host view's status field; 0 lets hosts 0, 5 and
     * 6 show, while 1 and 2 let hosts 5 and 6 show only with the keyguard battery option on and
     * outside ambient.
     */
    public int statusValue;
    public boolean wasShownLast;
    public boolean detached;
    public boolean drawing;
    public float touchX;
    public float touchY;
    /**
     * elapsedRealtime deadline set by handleError; evaluateVisibility reports retry-pending and
     * refuses to show until it has passed.
     */
    public long retryDeadline;
    /**
     * Count of handleError calls; only its first five values raise the back-off, so from the sixth
     * call on every delay is the 60 s cap.
     */
    public int failureCount;
    /**
     * Re-entrancy counter: syncBatteryIsland raises it around its reflective update, and both
     * refresh and syncBatteryIsland return at once while it is above 0, so calls made back into
     * this host during that update do nothing.
     */
    public int suppressDepth;
    /**
     * elapsedRealtime of the last logged error; 0 means nothing logged yet, and handleError logs
     * at most one entry per 15 s.
     */
    public long lastErrorTime;
    public int frameCount;
    /**
     * Within this class, refresh sets merged and drawing together to its showBattery result, and
     * handleError clears both.
     */
    public boolean merged;
    public ViewTreeObserver treeObserver;
    public int contentWidth;
    public boolean wasStacked;
    public boolean attached;
    public boolean forceHidden;
    public float slideOffset;
    public ViewTreeObserver layoutObserver;
    public float lastShadeTarget;
    public final ModuleMain module;
    public final View hostView;
    public final ViewGroup parentGroup;
    public final ViewGroup iconContainer;
    public final int hostType;
    public final View anchor;
    public final MotionClock motionClock;
    public final int[] location;
    public float scale;
    public float anchorX;
    public float anchorY;
    public final AttachController transform;
    public final FrameClock frameClock;
    public final NetworkSignalDrawable textMeasurer;
    public final Renderer batteryPainter;
    public final TextCache textCache;
    public final TextLayoutSolver dimens;
    public final SignalIconDrawer hostBinding;
    public final ViewMatrixMapper stackState;
    public final IconSlot iconSlot;
    public final Rect bounds;
    public final int[] windowLocation;
    public int lastMode;
    public int lastState;
    /**
     * Last sessionState line logged by refresh; an identical line is not logged again.
     */
    public String lastSessionLog;
    /**
     * Signal icon views that measure found displayable with a positive width, in container order;
     * under the stacked clamp only the last mobile icon stays. hasMobileView scans it.
     */
    public final ArrayList visibleChildren;
    public final MessageQueue queue;
    public final AnimationHost hostRef;
    public final EdgeState edgeState;
    public final PendingGesture pendingGesture;
    public final TranslationSmootherState translationSmoother;
    public final HeaderSpec headerSpec;
    public final FooterSpec footerSpec;
    public final BubbleLabelRenderer bubbleRenderer;
    public float lastDisplayX;
    public float lastDisplayY;
    /**
     * Holds the last content width that refresh computed with computeContentWidth for hosts 5 and
     * 6; the initial -1 means none yet, so the first pass never forces a relayout through it.
     */
    public float lastDensity;
    /**
     * Cleared by each measure; under the stacked clamp it maps the kept mobile icon to the width
     * from computeContentWidth that replaces its measured width.
     */
    public final HashMap displayOverrides;
    /**
     * Short tag for why the battery is or is not shown, set by evaluateVisibility, refresh and
     * handleError and written into the snapshot and session log lines.
     */
    public String statusReason;
    public String privacyMode;
    /**
     * Dedup key for logSnapshot; it is emptied while the anchor is hidden, so the first snapshot
     * after the anchor shows again is always stored.
     */
    public String lastSnapshot;
    public final LayoutTracker layoutWatcher;
    public String lastDebugText;
    /**
     * Last lock-layout trace; while it is empty updateLockLayout skips its change checks and
     * always builds a trace.
     */
    public String lastLockTrace;
    public long lastSyncTime;
    public final HostRunnable stateRunnable;
    public final HostRunnable layoutRunnable;
    /**
     * One reusable retry task; handleError removes its pending posts before reposting it, so at
     * most one delayed run of it is queued.
     */
    public final RetryRunnable retryRunnable;
    public final MotionController motion;
    public final IconStateCache transferState;
    /**
     * Its primary is this host and its secondary the PreDrawRefresh task that scheduleLayoutCheck
     * posts; the constructor wires both.
     */
    public final SignalIconDrawer postLayoutTask;
    // Drawing state that Renderer keeps per host.
    public final ProgressState progressState = new ProgressState();
    public final SignalAnimator signalAnimator = new SignalAnimator();
    public final HookChain drawChains = new HookChain();
    public final Rect clipBounds = new Rect();
    public float burnInOffsetX;
    public float burnInOffsetY;
    public int painterMask;
    public float transferOffset;
    public ShapeStage lastShapeStage;
    public boolean pointFrameLogged;
    public boolean shapeFrameLogged;
    public int textColor;
    public int lastLoggedStep = -1;
    public boolean shown;

    /**
     * Builds every helper eagerly, filling each one's sub-objects before storing it. Several
     * helpers hold back-references to this host (the three runnables, hostRef, motion.owner,
     * transferState.owner and postLayoutTask.primary), and the methods below reach this host or
     * the module through them.
     */
    public BatteryIslandHost(
            ModuleMain module,
            View hostView,
            ViewGroup parentGroup,
            ViewGroup iconContainer,
            int hostType,
            View anchor
    ) {
        this.module = module;
        this.hostView = hostView;
        this.parentGroup = parentGroup;
        this.iconContainer = iconContainer;
        this.hostType = hostType;
        this.anchor = anchor;
        // startTime -1 means the fade-in in draw has not begun; draw sets it on the first frame in
        // which the module tracks a tint for the host view.
        final MotionClock clock = new MotionClock();
        clock.startTime = -1L;
        motionClock = clock;
        location = new int[2];
        scale = 1.0f;
        anchorX = Float.NaN;
        anchorY = Float.NaN;
        final AttachController controller = new AttachController();
        controller.clipAnchor = new OffsetAnchor();
        controller.leftAnchor = new OffsetAnchor();
        controller.rightAnchor = new OffsetAnchor();
        controller.matrix = new Matrix();
        controller.points = new float[2];
        controller.alphaStates = new IdentityHashMap<>();
        final AnimationHost batchHost = new AnimationHost((byte) 26);
        batchHost.delegate = controller;
        // Each storeStoreFence keeps the stores that fill a helper from being reordered after the
        // store that hands the helper on to a field or another object.
        VarHandle.storeStoreFence();
        final TextLayoutHolder batch = new TextLayoutHolder();
        batch.spans = new ArrayList<>();
        batch.lines = new ArrayList<>();
        batch.counter = new ArrayList<>();
        batch.slots = new ArrayList<>();
        batch.source = batchHost;
        VarHandle.storeStoreFence();
        controller.layoutSync = batch;
        controller.morphSpring = new SpringModel();
        final SpringModel lastOrigin = new SpringModel();
        lastOrigin.scale = Float.NaN;
        lastOrigin.damping = Float.NaN;
        controller.edgeSpring = lastOrigin;
        controller.peerViews = new ArrayList<>();
        controller.hostViews = new ArrayList<>();
        controller.ownViews = new ArrayList<>();
        controller.offsets = new IdentityHashMap<>();
        controller.names = new IdentityHashMap<>();
        controller.locationBuffer = new int[2];
        VarHandle.storeStoreFence();
        transform = controller;
        frameClock = new FrameClock();
        textMeasurer = new NetworkSignalDrawable();
        final Renderer painter = new Renderer();
        painter.wifiPainter = new ChargeOverlay();
        painter.svgRenderer = new MorphBodyRenderer();
        final StatusBarRowRenderer clip = new StatusBarRowRenderer();
        VarHandle.storeStoreFence();
        painter.ringPainter = clip;
        final SliderLayout mapper = new SliderLayout();
        mapper.touchRect = new RectF();
        mapper.trackRect = new RectF();
        mapper.knobRect = new RectF();
        mapper.renderer = new ContourBuilder();
        mapper.target = new TextLayoutSolver();
        mapper.config = new ViewMatrixMapper();
        mapper.rotateMatrix = new Matrix();
        mapper.translateMatrix = new Matrix();
        mapper.invertMatrix = new Matrix();
        mapper.scaleMatrix = new Matrix();
        mapper.spanX = new int[2];
        mapper.spanY = new int[2];
        VarHandle.storeStoreFence();
        painter.geometry = mapper;
        painter.sectionRenderer = new TextLayoutHolder((byte) 6);
        painter.style = new RenderParams();
        painter.layout = new FrameState();
        VarHandle.storeStoreFence();
        batteryPainter = painter;
        textCache = new TextCache();
        dimens = new TextLayoutSolver();
        hostBinding = new SignalIconDrawer();
        stackState = new ViewMatrixMapper();
        final IconSlot slot = new IconSlot();
        slot.measurer = new ComposeHolder((byte) 17);
        slot.slotBounds = new SlotBounds();
        slot.index = -1;
        VarHandle.storeStoreFence();
        iconSlot = slot;
        bounds = new Rect();
        windowLocation = new int[2];
        lastMode = -1;
        lastState = -1;
        lastSessionLog = "";
        visibleChildren = new ArrayList<>();
        queue = new MessageQueue();
        final AnimationHost ref = new AnimationHost((byte) 16);
        ref.delegate = this;
        VarHandle.storeStoreFence();
        hostRef = ref;
        edgeState = new EdgeState();
        pendingGesture = new PendingGesture();
        translationSmoother = new TranslationSmootherState();
        headerSpec = new HeaderSpec();
        footerSpec = new FooterSpec();
        bubbleRenderer = new BubbleLabelRenderer();
        lastDisplayX = Float.NaN;
        lastDisplayY = Float.NaN;
        // Starting at -1 lets refresh skip the width-jump test on its first pass, since only
        // stored values of 0 or more are compared.
        lastDensity = -1.0f;
        displayOverrides = new HashMap<>();
        statusReason = "pending";
        privacyMode = "unknown";
        lastSnapshot = "";
        final LayoutTracker tracker = new LayoutTracker();
        final ViewStateHolder holder = new ViewStateHolder();
        // rawValues holds one entry for each setIfChanged index 0 to 10 in updateLockLayout;
        // nextValues and lastValues hold the twelve rounded trace values.
        holder.rawValues = new int[11];
        holder.nextValues = new int[12];
        holder.lastValues = new int[12];
        VarHandle.storeStoreFence();
        tracker.data = holder;
        VarHandle.storeStoreFence();
        layoutWatcher = tracker;
        lastDebugText = "";
        lastLockTrace = "";
        lastSyncTime = Long.MIN_VALUE;
        final HostRunnable stateTask = new HostRunnable((byte) 1);
        stateTask.target = this;
        VarHandle.storeStoreFence();
        stateRunnable = stateTask;
        final HostRunnable layoutTask = new HostRunnable((byte) 0);
        layoutTask.target = this;
        VarHandle.storeStoreFence();
        layoutRunnable = layoutTask;
        final RetryRunnable retry = new RetryRunnable((byte) 2);
        retry.host = this;
        VarHandle.storeStoreFence();
        retryRunnable = retry;
        // This drawer pairs the host with three text width caches; measure's host 6 branch reads
        // them back through motion.drawer as primary and secondary.
        final SignalIconDrawer drawer = new SignalIconDrawer((byte) 6);
        drawer.primary = this;
        final ComposeHolder measurer = new ComposeHolder();
        measurer.primary = new TextWidthCache();
        measurer.secondary = new TextWidthCache();
        measurer.tertiary = new TextWidthCache();
        VarHandle.storeStoreFence();
        drawer.secondary = measurer;
        VarHandle.storeStoreFence();
        final MotionController motionController = new MotionController();
        motionController.phaseState = new PhaseState();
        motionController.startState = new AnimationState();
        motionController.endState = new AnimationState();
        motionController.blendState = new AnimationState();
        final MotionTicker ticker = new MotionTicker((byte) 1);
        ticker.target = motionController;
        VarHandle.storeStoreFence();
        motionController.ticker = ticker;
        motionController.iconState = new SlotLayout();
        motionController.springState = new IconSnapshot();
        motionController.velocityState = new AnimationState();
        motionController.previousState = new AnimationState();
        final MotionGroup group = new MotionGroup();
        group.fromState = new AnimationState();
        group.toState = new AnimationState();
        group.currentState = new AnimationState();
        VarHandle.storeStoreFence();
        motionController.group = group;
        motionController.lastFrameTime = Long.MIN_VALUE;
        motionController.drawer = drawer;
        motionController.owner = this;
        VarHandle.storeStoreFence();
        motion = motionController;
        final IconStateCache cache = new IconStateCache();
        cache.owner = this;
        cache.activeState = new AnimationState();
        cache.stateHolder = new AnimationState();
        cache.cachedState = new AnimationState();
        cache.pendingState = new AnimationState();
        cache.host = new DeviceStatus();
        final int slotCount = SlotLayout.SLOT_COUNT;
        cache.present = new boolean[slotCount];
        cache.starts = new float[slotCount];
        cache.widths = new float[slotCount];
        cache.ends = new float[slotCount];
        cache.location = new int[2];
        cache.lastKey = Integer.MIN_VALUE;
        cache.lastIndex = -1;
        VarHandle.storeStoreFence();
        transferState = cache;
        // refreshDrawer.primary is this host and its secondary a PreDrawRefresh whose
        // AnimationHost delegates back to refreshDrawer; scheduleLayoutCheck follows that chain to
        // reach the module's main handler.
        final SignalIconDrawer refreshDrawer = new SignalIconDrawer((byte) 12);
        refreshDrawer.primary = this;
        final AnimationHost refreshHost = new AnimationHost((byte) 17);
        refreshHost.delegate = refreshDrawer;
        VarHandle.storeStoreFence();
        final PreDrawRefresh refreshTask = new PreDrawRefresh();
        refreshTask.host = refreshHost;
        VarHandle.storeStoreFence();
        refreshDrawer.secondary = refreshTask;
        VarHandle.storeStoreFence();
        postLayoutTask = refreshDrawer;
    }

    /**
     * Builds a one-line snapshot of the show decision and stores it, time-stamped, in the module's
     * ambient or lock snapshot field depending on ambient. Nothing is stored for a null anchor,
     * and while the anchor is hidden the dedup key is emptied; an unchanged snapshot is not stored
     * again, so calls only write when some value moved.
     */
    public final void logSnapshot() {
        final View anchor = this.anchor;
        if (anchor == null) return;
        if (!hostShown) {
            lastSnapshot = "";
            return;
        }
        final boolean ambient = this.ambient;
        final boolean draw = this.drawing;
        final boolean merge = this.merged;
        final String reason = this.statusReason;
        final int state = this.statusValue;
        final View hostView = this.hostView;
        final int vis = hostView.getVisibility();
        final String privacy = this.privacyMode;
        final float progress = this.progress;
        final ModuleMain module = this.module;
        final float shade = module.shade;
        final float control = module.control;
        // nativeAlpha is 0 when ambient or not merged, otherwise progress clamped to [0, 1]; a
        // progress of 1.3 gives 1.0.
        final float nativeAlpha =
                ambient || !merged ? 0.0f : UtilityHelpers.clamp01(progress);
        final int width = hostView.getWidth();
        final int height = hostView.getHeight();
        final StringBuilder builder = new StringBuilder("ambient=");
        builder.append(ambient);
        builder.append(" draw=");
        builder.append(draw);
        builder.append(" merge=");
        builder.append(merge);
        builder.append(" reason=");
        builder.append(reason);
        builder.append(" state=");
        HashUtil.appendIntPair(builder, state, " batteryVis=", vis, " privacy=");
        builder.append(privacy);
        builder.append(" progress=");
        builder.append(progress);
        builder.append(" rawShade=");
        HashUtil.appendFloatPair(builder, shade, " rawControl=", control, " nativeAlpha=");
        final String snapshot = builder.append(nativeAlpha).append(" size=").append(width)
                .append("x").append(height).toString();
        if (snapshot.equals(lastSnapshot)) return;
        lastSnapshot = snapshot;
        final long now = System.currentTimeMillis();
        final String stamped = HashUtil.joinWith(
                Logger.formatTimestamp(now), " ", snapshot);
        if (this.ambient) {
            module.lastAodSnapshot = stamped;
        } else {
            module.lastLockSnapshot = stamped;
        }
    }

    /**
     * Records a compact lock-screen layout trace when the host's layout inputs change. It returns
     * early for a null anchor and in ambient. The trace goes to module.realLockTrace and
     * lastLockTrace, and the ancestor chain may go to module.lastLockTransforms.
     */
    public final void updateLockLayout() {
        final LayoutTracker tracker = this.layoutWatcher;
        final ViewStateHolder data = (ViewStateHolder) tracker.data;
        final View anchor = this.anchor;
        if (anchor == null) return;
        if (ambient) return;

        final boolean shown = anchor.isShown();
        final ModuleMain module = this.module;
        // A steady hidden keyguard with control at 0 costs only this check; tracker.lastShown
        // makes one more pass run on the call where the anchor first becomes hidden.
        if (!shown && module.control == 0.0f && !tracker.lastShown) return;

        tracker.lastShown = shown;
        final View hostView = this.hostView;
        final boolean rtl = hostView.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        final float control = module.control;
        final boolean merge = merged;
        final int width = hostView.getWidth();
        final float hostTx = hostView.getTranslationX();
        final ViewGroup parentGroup = this.parentGroup;
        final float parentTx = parentGroup.getTranslationX();
        final float anchorTx = anchor.getTranslationX();
        final float anchorScale = anchor.getScaleX();
        final int slot = layoutSlot;
        final boolean requested = parentGroup.isLayoutRequested();

        boolean changed = false;
        // Floats go in as bit patterns so that any change, even in the last bit, counts; the OR
        // collects whether any of the eleven inputs moved since the last call.
        changed |= data.setIfChanged(0, Float.floatToIntBits(control));
        changed |= data.setIfChanged(1, shown ? 1 : 0);
        changed |= data.setIfChanged(2, merge ? 1 : 0);
        changed |= data.setIfChanged(3, width);
        changed |= data.setIfChanged(4, Float.floatToIntBits(hostTx));
        changed |= data.setIfChanged(5, Float.floatToIntBits(parentTx));
        changed |= data.setIfChanged(6, Float.floatToIntBits(anchorTx));
        changed |= data.setIfChanged(7, Float.floatToIntBits(anchorScale));
        changed |= data.setIfChanged(8, slot);
        changed |= data.setIfChanged(9, requested ? 1 : 0);
        changed |= data.setIfChanged(10, rtl ? 1 : 0);
        // dirty survives only when nothing changed since it was set below, so a repeat call with
        // identical inputs returns at the next check; an empty lastLockTrace bypasses that so a
        // trace is built.
        data.dirty &= !changed;

        final boolean mismatch = lastLockTrace.length() == 0;
        if (data.dirty && !mismatch) return;

        final int globalLeft = Math.round(module.globalEdge(hostView, rtl));
        final int globalRight = Math.round(module.slotEdge(this, rtl));
        final int[] last = data.lastValues;
        final int[] next = data.nextValues;
        final int[] raw = data.rawValues;

        // next is built from the rawValues slots with the indices used above: control and anchor
        // scale are scaled by 1000, translations are rounded to whole pixels, and the two edges
        // come from the module. Control 0.4567 becomes 457 and scale 1.0 becomes 1000.
        next[0] = Math.round(Float.intBitsToFloat(raw[0]) * 1000.0f);
        next[1] = raw[1];
        next[2] = raw[2];
        next[3] = raw[3];
        next[4] = globalLeft;
        next[5] = globalRight;
        next[6] = Math.round(Float.intBitsToFloat(raw[4]));
        next[7] = Math.round(Float.intBitsToFloat(raw[5]));
        next[8] = Math.round(Float.intBitsToFloat(raw[6]));
        next[9] = Math.round(Float.intBitsToFloat(raw[7]) * 1000.0f);
        next[10] = raw[8];
        next[11] = raw[9];
        // Marks the inputs as consumed; the next call returns early unless some setIfChanged call
        // reports a change.
        data.dirty = true;

        String trace = null;
        // A trace is built when none exists yet, before initialization, or when the rounded values
        // differ from the last trace; a raw change too small to move the rounded values, such as a
        // translation going from 10.2 to 10.4, produces no new trace.
        if (mismatch || !data.initialized || !Arrays.equals(next, last)) {
            System.arraycopy(next, 0, last, 0, next.length);
            data.initialized = true;
            final int p = next[0];
            final boolean s = next[1] != 0;
            final boolean m = next[2] != 0;
            final int bw = next[3];
            final int be = next[4];
            final int he = next[5];
            final int bt = next[6];
            final int ht = next[7];
            final int kt = next[8];
            final int ks = next[9];
            final int blocked = next[10];
            final boolean lr = next[11] != 0;
            final StringBuilder builder = new StringBuilder("h=1 p=");
            builder.append(p);
            builder.append(" show=");
            builder.append(s);
            builder.append(" m=");
            builder.append(m);
            builder.append(" bw=");
            builder.append(bw);
            builder.append(" be=");
            HashUtil.appendIntPair(builder, be, " he=", he, " bt=");
            HashUtil.appendIntPair(builder, bt, " ht=", ht, " kt=");
            HashUtil.appendIntPair(builder, kt, " ks=", ks, " blocked=");
            trace = builder.append(blocked).append(" lr=").append(lr).toString();
        }
        if (trace == null) return;

        lastLockTrace = trace;
        module.realLockTrace.record(trace);

        // Walk up to seven ancestors and note any that are translated, scaled or animating.
        final StringBuilder chain = new StringBuilder();
        View current2 = hostView;
        boolean transformed = false;
        for (int depth = 0; current2 != null && depth < 7; depth++) {
            if (chain.length() > 0) chain.append(" / ");
            chain.append(current2.getClass().getSimpleName())
                    .append(" l=").append(current2.getLeft())
                    .append(" r=").append(current2.getRight())
                    .append(" tx=").append(current2.getTranslationX())
                    .append(" sx=").append(current2.getScaleX())
                    .append(" px=").append(current2.getPivotX())
                    .append(" a=").append(current2.getAlpha())
                    .append(" vis=").append(current2.getVisibility())
                    .append(" anim=").append(
                            current2.getAnimation() == null
                                    ? "none"
                                    : current2.getAnimation().getClass().getSimpleName());
            transformed |= Math.abs(current2.getTranslationX()) > 0.001f
                    || Math.abs(current2.getScaleX() - 1.0f) > 0.001f
                    || current2.getAnimation() != null;
            // The walk stops where the parent is not a View, such as the view root.
            current2 = current2.getParent() instanceof View ? (View) current2.getParent() : null;
        }
        // The chain is stored when any ancestor is transformed, or while module.lastLockTransforms
        // still contains the fixed marker text.
        if (transformed || StringUtils.containsText(module.lastLockTransforms, "\u5c1a\u672a")) {
            final long stamp = System.currentTimeMillis();
            final String stamped = Logger.formatTimestamp(stamp);
            module.lastLockTransforms = stamped + " " + chain;
        }
    }

    /**
     * Recomputes whether this host draws and pushes the result out. Off the main looper it only
     * posts a new RetryRunnable to the module's main handler and returns. On the main thread it
     * runs three stages, reading state, deciding on layout, then logging and applying, and any
     * Throwable in a stage goes to handleError and ends the call. It does nothing while detached
     * or during syncBatteryIsland's update.
     */
    public final void refresh() {
        if (detached) return;
        if (suppressDepth > 0) return;

        final ModuleMain module = this.module;
        if (!Comparisons.equalsSafe(Looper.myLooper(), Looper.getMainLooper())) {
            final Handler mainHandler = module.main;
            final RetryRunnable runnable = new RetryRunnable((byte) 0);
            runnable.host = this;
            VarHandle.storeStoreFence();
            mainHandler.post(runnable);
            return;
        }

        final View anchor = this.anchor;
        final View hostView = this.hostView;
        final boolean changed;
        final boolean batteryReady;
        final boolean showBattery;
        final float collapse;
        try {
            final boolean dimmed = anchor != null && !module.isBrightKeyguard(anchor, hostView);
            changed = ambient != dimmed;
            ambient = dimmed;
            final int level;
            // A set first-level flag on the host view makes the level unknown (-1); only levels 0
            // to 100 update module.state, so an unknown or out-of-range read keeps the last level
            // and charging flag.
            if (module.firstLevel.getBoolean(hostView)) {
                level = -1;
            } else {
                level = module.level.getInt(hostView);
            }
            if (level >= 0 && level <= 100) {
                final DeviceStatus state = module.state;
                state.batteryLevel = level;
                state.charging = module.charging.getBoolean(hostView);
            }
            // evaluateVisibility refreshes statusValue, hostShown and privacyMode and sets
            // statusReason; the two checks below may replace that reason with a more specific one.
            final boolean visible = evaluateVisibility();
            if (visible && module.state.batteryLevel < 0) {
                statusReason = "battery-not-ready";
            }
            batteryReady = visible && module.state.batteryLevel >= 0;
            NetworkMonitor networks;
            final boolean networksReady = module.state.isStatusComplete()
                    && (networks = module.networks) != null
                    && networks.isMeasurementFresh();
            final boolean levelKnown = module.state.batteryLevel >= 0;
            final int visibleMode = module.sessionSettings().getMode();
            // Only mode 2 draws; other modes that pass evaluateVisibility still leave showBattery
            // false.
            showBattery = visible && levelKnown && visibleMode == 2;
            // Networks not being ready only changes the reason text; it does not stop drawing.
            if (showBattery && !networksReady) {
                statusReason = "network-pending-module";
            }
            collapse = computeCollapse();
        } catch (Throwable throwable) {
            handleError("state", throwable);
            return;
        }
        final int hostType = this.hostType;
        final boolean layoutChanged;
        final boolean drawingNow;
        final boolean mergedNow;
        final boolean mergedHoldNow;
        final boolean ambientNow;
        final String reasonNow;
        final boolean controlOpen;
        final boolean shadeOpen;
        try {
            // Matches the clamp condition in measure; a change in it forces a relayout.
            final boolean stacked = showBattery && module.stackedOn()
                    && module.sessionSettings().getMode() == 2
                    && !ambient && (hostType == 5 || hostType == 6)
                    && module.state.isSetupComplete();
            // Compares against drawing, merged and progress before they are overwritten below; any
            // change in showing, ambient, collapse value or stacking needs a new layout.
            boolean relayout =
                    showBattery != drawing
                            || showBattery != merged
                            || changed
                            || progress != collapse
                            || stacked != wasStacked;
            // For hosts 5 and 6 the stacked content width is recomputed at the current density; a
            // jump of more than 0.5 px from the stored value, such as 41.2 to 42.0, resets
            // lastShadeTarget and forces relayout.
            if (hostType == 5 || hostType == 6) {
                final float width = computeContentWidth(
                        hostView.getResources().getDisplayMetrics().density);
                final float previous = lastDensity;
                if (previous >= 0.0f && Math.abs(width - previous) > 0.5f) {
                    lastShadeTarget = 0.0f;
                    relayout = true;
                }
                lastDensity = width;
            }
            layoutChanged = relayout;
            drawing = showBattery;
            merged = showBattery;
            progress = collapse;
            wasStacked = stacked;
            // When the battery stops showing or goes ambient, the module's drawing clips for this
            // host are released and the attach transform is reset.
            if (!showBattery || ambient) {
                module.drawingClips.release(this);
                transform.reset();
            }
            drawingNow = drawing;
            mergedNow = merged;
            mergedHoldNow = mergedHold;
            ambientNow = ambient;
            reasonNow = statusReason;
            // controlOpen and shadeOpen use a 0.02 threshold and only feed the log line.
            controlOpen = module.control > 0.02f;
            shadeOpen = module.shade > 0.02f;
        } catch (Throwable throwable) {
            handleError("state", throwable);
            return;
        }
        try {
            final String readiness;
            // Readiness detail is added only when the battery is ready but not shown, that is,
            // visible with a known level while the mode is not 2.
            if (!showBattery && batteryReady) {
                final DeviceStatus state = module.state;
                final NetworkMonitor networks = module.networks;
                readiness = " readiness=" + state.wifiSupported + "/"
                        + state.wifiEnabled + "/"
                        + state.wifiConnected + "/"
                        + state.wifiLevel
                        + " mobile=" + state.boundSimRegistered + "/"
                        + state.hasSim + "/"
                        + state.boundSimInService + "/"
                        + state.boundSimLevel
                        + " network=" + (networks != null
                        ? networks.dumpState()
                        : "missing");
            } else {
                readiness = "";
            }
            final String line = "sessionState"
                    + " host=" + hostType
                    + " draw=" + drawingNow
                    + " merge=" + mergedNow
                    + " hold=" + mergedHoldNow
                    + " ambient=" + ambientNow
                    + " reason=" + reasonNow
                    + " controlOpen=" + controlOpen
                    + " shadeOpen=" + shadeOpen
                    + readiness;
            // Session lines are logged only for hosts 0, 1, 5 and 6, and only when the text
            // differs from the last line logged, so a steady state is not repeated.
            if ((hostType == 0
                    || hostType == 1
                    || hostType == 5
                    || hostType == 6)
                    && !line.equals(lastSessionLog)) {
                lastSessionLog = line;
                module.log(Log.ERROR, "Circular", line);
            }
            if (!module.stackedOn()) mergedHold = false;
            final EdgeState edgeState = this.edgeState;
            // The clamped progress becomes the edge value; a change marks the edge state dirty,
            // which canHandOff reads.
            final float edge = UtilityHelpers.clamp01(progress);
            if (edgeState.edge != edge) {
                edgeState.edge = edge;
                edgeState.dirty = true;
            }
            final boolean mergedAfter = merged;
            // Handoff and the gesture latch that shouldUseKeyguardLayout keeps are cleared once
            // the host stops merging.
            if (!mergedAfter || ambient) {
                handoffPending = false;
            }
            if (!mergedAfter) {
                final PendingGesture gesture = pendingGesture;
                gesture.latched = false;
                gesture.hold = false;
            }
            // Closed anchors are released module-wide when the mode is not 2, or when host 1, 5 or
            // 6 is unmerged or ambient.
            if (module.sessionSettings().getMode() != 2
                    || ((hostType == 1 || hostType == 5 || hostType == 6)
                    && (!merged || ambient))) {
                module.releaseClosedAnchors();
            }
            // Runs after merged and ambient are final for this pass, since the island decision
            // depends on both.
            syncBatteryIsland();

            // A layout change while not drawing first invokes the module's charge-and-text update
            // on the host view with no arguments, then requests layout on all three views and
            // invalidates the icons.
            if (layoutChanged) {
                if (!drawing) {
                    final Method updateChargeAndText = module.updateChargeAndText;
                    updateChargeAndText.invoke(hostView, null);
                }
                requestLayouts();
                invalidateChildren();
            }
            if (drawing) {
                hostView.setContentDescription(module.state.describe());
            }
            logSnapshot();
            hostView.invalidate();
            module.scheduleBurnIn();
            // Only hosts 0, 5 and 6 refresh the battery transfer motion.
            if (hostType == 0 || hostType == 5 || hostType == 6) {
                module.refreshBatteryTransferMotion();
            }
        } catch (Throwable throwable) {
            handleError("state", throwable);
        }
    }

    /**
     * Looks in the icons kept by the last measure for a mobile signal view, matched by exact class
     * name, so subclasses do not count.
     */
    public final boolean hasMobileView() {
        final ArrayList view = this.visibleChildren;
        final int size = view.size();
        for (int i = 0; i < size; i++) {
            final Object view2 = view.get(i);
            final String name = view2.getClass().getName();
            if ("com.android.systemui.statusbar.pipeline.mobile.ui.view.ModernStatusBarMobileView".equals(name)) {
                return true;
            }
        }
        return false;
    }

    /** Hosts other than the control-center rows (5 and 6) follow the session settings. */
    public final boolean isSessionHost() {
        return hostType != 5 && hostType != 6;
    }

    /**
     * Converts dp to pixels with rounding; 4 dp at density 2.75 gives 11.
     */
    public final int dp(int dp) {
        final float density = this.hostView.getResources().getDisplayMetrics().density;
        return Math.round(dp * density);
    }

    /**
     * Decides whether this host may draw and records why in statusReason. statusValue, hostShown
     * and privacyMode are read before any gate, so the logs see current values even when the host
     * is hidden. The gates run in order: detached, unsupported, mode off, retry back-off, keyguard
     * visibility for host 1, per-host surface rules, the system hide flag, privacy state, then
     * native visibility; the first that fails sets its reason and returns false.
     */
    public final boolean evaluateVisibility() throws IllegalAccessException {
        final ModuleMain module = this.module;
        final View hostView = this.hostView;
        statusValue = module.statusState.getInt(hostView);
        final View view = anchor;
        hostShown = view != null && view.isShown();
        final ViewGroup parentGroup = this.parentGroup;
        privacyMode = module.privacyField.get(parentGroup).toString();
        if (detached) { statusReason = "detached"; return false; }
        if (!module.sessionSettings().supported) { statusReason = "unsupported"; return false; }
        if (module.sessionSettings().getMode() == 0) { statusReason = "mode-off"; return false; }
        if (SystemClock.elapsedRealtime() < retryDeadline) {
            statusReason = "retry-pending"; return false;
        }

        final int hostType = this.hostType;
        // Host 1 uses shouldUseKeyguardLayout, which can keep the keyguard layout on after the
        // anchor hides; other hosts use hostShown.
        final boolean keyguardVisible = hostType == 1 ? shouldUseKeyguardLayout() : hostShown;
        if (hostType == 1 && !keyguardVisible) {
            statusReason = "keyguard-hidden"; return false;
        }
        final boolean keyguard = module.has(Capability.KEYGUARD);
        final int status = statusValue;
        final boolean ambient = this.ambient;
        // show starts from the keyguard battery option and the KEYGUARD capability, which hosts 1,
        // 5 and 6 use: host 0 depends on status 0 alone, host 1 switches to the ambient option
        // while ambient, and hosts 5 and 6 need status 0, or status 1 or 2 with that option
        // outside ambient. Any other host type never shows.
        boolean show = module.sessionSettings().keyguardOptions.batteryEnabled && keyguard;
        final boolean showAmbient = module.sessionSettings().keyguardOptions.ambientBatteryEnabled && keyguard;
        if (hostType == 0) {
            show = status == 0;
        } else if (hostType == 1) {
            if (keyguardVisible) {
                if (ambient) {
                    show = showAmbient;
                }
            } else {
                show = false;
            }
        } else if ((hostType == 5 || hostType == 6)
                && (status == 0 || ((status == 1 || status == 2) && show && !ambient))) {
            show = true;
        } else {
            show = false;
        }
        if (!show) { statusReason = "surface-disabled"; return false; }
        Field batteryIsland;
        // The charging island keeps the battery eligible despite the system hide flag or an
        // INVISIBLE native view; it needs the CHARGING_ISLAND capability, non-ambient state and
        // the island field set.
        final boolean island = module.has(Capability.CHARGING_ISLAND)
                && !this.ambient
                && (batteryIsland = module.batteryIsland) != null
                && batteryIsland.getBoolean(hostView);
        if (module.hideBatteryField.getBoolean(parentGroup) && !island) {
            statusReason = "system-hide-battery"; return false;
        }

        final boolean native0 = hostView.getVisibility() == View.VISIBLE;
        final boolean privacy = module.has(Capability.PRIVACY);
        final String p = privacyMode;
        final Field homeBlock = module.homeBlock;
        final boolean home = homeBlock != null && homeBlock.getBoolean(hostView);
        // transition covers host 0 during the four privacy indicator states, when the native
        // battery is visible or the home flag is set, and lets drawing continue through them.
        final boolean transition = hostType == 0 && privacy &&
                ("START_SHOW_PRIVACY".equals(p) || "COMPLETE_SHOW_PRIVACY".equals(p)
                        || "START_HOME_TO_DOT".equals(p) || "START_HIDE_PRIVACY".equals(p)) &&
                (native0 || home);
        // In the two show-privacy states with no transition the stock battery is left to draw
        // alone.
        if (!transition && (Comparisons.equalsSafe(privacyMode, "START_SHOW_PRIVACY") || Comparisons.equalsSafe(privacyMode, "COMPLETE_SHOW_PRIVACY"))) {
            statusReason = "privacy-native-fallback"; return false;
        }
        // A non-visible native battery hides this host unless a transition applies or the island
        // holds it with visibility exactly INVISIBLE; GONE still hides it.
        if (!native0 && !transition && (!island || hostView.getVisibility() != View.INVISIBLE)) {
            statusReason = "battery-hidden"; return false;
        }
        // The success reason names the first rule that applied, checked in this order before the
        // plain ready case.
        if (transition) { statusReason = "privacy-transition"; return true; }
        if (island) { statusReason = "charging-island-retained"; return true; }
        if (hostType == 1 && !hostShown) { statusReason = "keyguard-layout-retained"; return true; }
        statusReason = "ready"; return true;
    }

    public final float computeCollapse() {
        final ModuleMain module = this.module;
        final boolean hideWhenAmbientEnabled =
                module.sessionSettings().ambientOptions.options.hideWhenAmbient;
        // 0 for the keyguard host, in ambient mode, or when keep_merged_shade (hideWhenAmbient)
        // keeps the battery merged. Otherwise control is eased with smoothStep.
        return (!hideWhenAmbientEnabled && !ambient && hostType != 1)
                ? UtilityHelpers.smoothStep(module.control)
                : 0.0f;
    }

    /**
     * Turns this host off after a failure and schedules recovery: it clears drawing and merged,
     * releases the drawing clips, records the reason as error- plus the stage name, and updates
     * the snapshot before logging and reposting.
     */
    public final void handleError(String reason, Throwable exception) {
        final long now = SystemClock.elapsedRealtime();
        // Exponential back-off: 2 s doubling up to 64 s, capped at 60 s.
        retryDeadline = now +
                Math.min(60_000L, (long) 2000 << Math.min(5, failureCount++));
        merged = false;
        drawing = false;
        final ModuleMain module = this.module;
        module.drawingClips.release(this);
        statusReason = "error-".concat(reason);
        logSnapshot();
        module.scheduleBurnIn();
        final long lastError = this.lastErrorTime;
        // The log is throttled to one entry per 15 s; a lastErrorTime of 0 means nothing has been
        // logged yet.
        if (lastError == 0L || now - lastError > 15_000L) {
            lastErrorTime = now;
            module.log(Log.ERROR, "Circular",
                    reason + " host=" + hostType + "; stock fallback, retry scheduled",
                    exception);
        }
        // The delayed retry fires when the back-off deadline is reached; a separate follow-up task
        // is also posted to run right away.
        final Handler mainHandler = module.main;
        final RetryRunnable runnable = retryRunnable;
        mainHandler.removeCallbacks(runnable);
        module.main.postDelayed(runnable, retryDeadline - now);
        final Handler followUpHandler = module.main;
        final RetryRunnable followUp = new RetryRunnable((byte) 1);
        followUp.host = this;
        VarHandle.storeStoreFence();
        followUpHandler.post(followUp);
    }

    /**
     * Invalidates each icon and then the container so all of them redraw with the current merge
     * state.
     */
    public final void invalidateChildren() {
        final ViewGroup iconContainer = this.iconContainer;
        for (int i = 0; i < iconContainer.getChildCount(); i++) {
            iconContainer.getChildAt(i).invalidate();
        }
        iconContainer.invalidate();
    }

    /**
     * Returns the factor that draw multiplies into its alpha; only hosts 0 and 5 that are drawing,
     * merged and not ambient can get a value below 1.
     */
    public final float computeScale() {
        final int hostType = this.hostType;
        if ((hostType == 0 || hostType == 5) && drawing && merged && !ambient) {
            final ModuleMain module = this.module;
            // The factor is computed only while control and the morph value are at 0. At other
            // times the battery draws at full scale.
            if (UiHelpers.isNearlyIdentical(module.control, module.morphValue())) {
                final View hostView = this.hostView;
                final ViewGroup iconContainer = this.iconContainer;
                if (hostView != iconContainer) {
                    View common = hostView;
                    int guard = 0;
                    try {
                        // Find the closest common ancestor, looking at most 32 levels up on each side.
                        outer:
                        while (true) {
                            if (common == null || guard >= 32) {
                                common = null;
                                break;
                            }
                            int j = 0;
                            for (View current = iconContainer; current != null && j < 32;
                                    current = LayoutUtilsKt.getParentView(current), j++) {
                                if (common == current) {
                                    break outer;
                                }
                            }
                            common = LayoutUtilsKt.getParentView(common);
                            guard++;
                        }
                        // The factor is the ratio of the two views' alphas below their nearest
                        // common ancestor, clamped to [0, 1]. For example, host 1 and container
                        // 0.5 give 0.5. A non-positive alpha gives 0.
                        if (common != null) {
                            final float child = PreferenceHelper.distanceBetween(hostView, common);
                            final float parent = PreferenceHelper.distanceBetween(iconContainer, common);
                            if (Float.isFinite(child) && Float.isFinite(parent)) {
                                if (!(child <= 0.0f) && !(parent <= 0.0f)) {
                                    return UtilityHelpers.clamp01(parent / child);
                                }
                                return 0.0f;
                            }
                        }
                        // No common ancestor within 32 levels, non-finite alphas, or a thrown
                        // runtime or linkage error all leave the factor at 1.
                        return 1.0f;
                    } catch (RuntimeException | LinkageError ignored) {
                    }
                }
            }
        }
        return 1.0f;
    }

    /**
     * Reports whether host 5 is in a settled shade transfer: control at most 0.0001 and either
     * shade above 0.0001 or the latch from the previous call. If shade opens to 0.3 with control
     * at 0 the flag latches, stays set when shade returns to 0, and clears once control exceeds
     * 0.0001. Settled also needs control and the morph value nearly identical.
     */
    public final boolean isTransferActive() {
        final boolean latched = lastShadeTargetFlag;
        final ModuleMain module = this.module;
        final float control = module.control;
        final float shade = module.shade;
        final boolean active = hostType == 5 && control <= 0.0001f && (latched || shade > 0.0001f);
        lastShadeTargetFlag = active;
        final float morph = module.morphValue();
        final boolean settled = active && UiHelpers.isNearlyIdentical(control, morph);
        // Unless keep_merged_shade (hideWhenAmbient) is set, a settled transfer is also held back
        // while either host's motion group runs or the ring is not in its normal phase.
        if (settled && !module.sessionSettings().ambientOptions.options.hideWhenAmbient) {
            final BatteryIslandHost preferred = module.preferredAttachedControlCenterHost();
            final boolean moving = motion.group.isRunning()
                    || (preferred != null && preferred.motion.group.isRunning());
            final boolean transferring = module.batteryTransferState().phase != RingPhase.NORMAL_RING;
            return settled && !moving && !transferring;
        }
        return settled;
    }

    /**
     * Needs the HANDOFF capability. A merged, non-ambient host 1 without the charging island
     * always qualifies; other hosts must also be merged, non-ambient and without the island, and
     * need a positive edge or a dirty edge state. A failed reflective read returns false.
     */
    public final boolean canHandOff() {
        final Capability handoff = Capability.HANDOFF;
        final ModuleMain module = this.module;
        if (module.has(handoff)) {
            try {
                final Field batteryIsland = module.batteryIsland;
                final boolean island = batteryIsland != null && batteryIsland.getBoolean(hostView);
                final int hostType = this.hostType;
                final boolean merged = this.merged;
                final boolean ambient = this.ambient;
                if (hostType != 1 || !merged || ambient || island) {
                    final EdgeState edgeState = this.edgeState;
                    if (!merged || ambient || island) {
                        return false;
                    }
                    if (!(edgeState.edge > 0.0f) && !edgeState.dirty) {
                        return false;
                    }
                }
                return true;
            } catch (IllegalAccessException ignored) {
            }
        }
        return false;
    }

    /**
     * Draws this host through the Renderer with an alpha of computeScale times a fade-in; the fade
     * only runs while the module tracks a native tint for the host view, and without that entry
     * nothing is drawn.
     */
    public final void draw(Canvas canvas, AnimationHost host) {
        final float vis = computeScale();
        final WeakHashMap<View, Integer> nativeBatteryTints = module.nativeBatteryTints;
        final View hostView = this.hostView;
        final boolean tracked = nativeBatteryTints.containsKey(hostView);
        final long now = SystemClock.uptimeMillis();
        final float shown;
        if (!tracked) {
            shown = 0.0f;
        } else {
            final MotionClock clock = this.motionClock;
            long start = clock.startTime;
            if (start < 0L) {
                clock.startTime = now;
                start = now;
            }
            // The fade lasts 160 ms from the first tracked frame, eased by smoothStep, so 80 ms in
            // gives smoothStep(0.5); until it reaches 1 each frame asks for another on the next
            // animation tick.
            shown = UtilityHelpers.smoothStep((now - start) / 160.0f);
        }
        if (tracked && shown < 1.0f) hostView.postInvalidateOnAnimation();
        final float alpha = vis * shown;
        if (alpha <= 0.0f) return;
        // An offscreen layer is used only for partial alpha. At full alpha the painter draws
        // directly, in a saved canvas (the painter shifts it by its row shift).
        final int save = alpha < 1.0f
                ? canvas.saveLayerAlpha(null, Math.round(alpha * 255.0f))
                : canvas.save();
        // The failure is kept and rethrown so restoreLayer learns the draw threw, while the save
        // is still unwound in finally.
        Throwable failure = null;
        try {
            batteryPainter.draw(this, canvas, host);
        } catch (Throwable throwable) {
            failure = throwable;
            throw throwable;
        } finally {
            if (save >= 0) LayerUtils.restoreLayer(canvas, save, failure);
        }
    }

    /**
     * Measures the signal icons this host merges. It records the available size, calls refresh so
     * merged, drawing and ambient are current, rebuilds visibleChildren and contentWidth, then
     * applies the stacked clamp and, for host 6, the width from the motion controller.
     */
    public final void measure(int widthMeasureSpec, int heightMeasureSpec) throws IllegalAccessException, InvocationTargetException {
        final int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        final ViewGroup view = parentGroup;
        measuredWidth = widthMode == View.MeasureSpec.UNSPECIFIED
                ? 0
                : Math.max(0, View.MeasureSpec.getSize(widthMeasureSpec) - view.getPaddingLeft()
                        - view.getPaddingRight());
        final int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        measuredHeight = heightMode == View.MeasureSpec.UNSPECIFIED
                ? view.getHeight()
                : Math.max(0, View.MeasureSpec.getSize(heightMeasureSpec) - view.getPaddingTop()
                        - view.getPaddingBottom());
        // refresh must run first: the merge, ambient and drawing checks below read the values it
        // sets.
        refresh();
        final ArrayList view2 = visibleChildren;
        view2.clear();
        contentWidth = 0;
        final ModuleMain module = this.module;
        // Entries are dropped from the module's shared signal map by a filter holding this host;
        // the loop below re-adds the wifi and mobile views found in this container.
        final Collection items = module.signals.entrySet();
        final SignalRemovalFilter filter = new SignalRemovalFilter((byte) 0);
        filter.host = this;
        VarHandle.storeStoreFence();
        items.removeIf(filter);
        final ViewGroup iconContainer = this.iconContainer;
        final int iconSpacing = module.spacingField.getInt(iconContainer);
        final HashMap overrides = displayOverrides;
        overrides.clear();
        final int hostType = this.hostType;
        // The same stacked condition refresh keeps in wasStacked, with drawing standing for
        // showBattery.
        final boolean drawClamp = drawing && module.stackedOn()
                && module.sessionSettings().getMode() == 2
                && !ambient && (hostType == 5 || hostType == 6)
                && module.state.isSetupComplete();
        final int childCount = iconContainer.getChildCount();
        int otherIcons = 0;
        // Non-signal icons that are visible, not blocked and not in an ignored slot are only
        // counted; wifi and mobile views are registered to this host and, when merged outside
        // ambient, get visibleState set false and are measured with an unspecified width if
        // shouldDisplayChild allows them.
        for (int i = 0; i < childCount; i++) {
            final View child = iconContainer.getChildAt(i);
            final String name = child.getClass().getName();
            if (!"com.android.systemui.statusbar.pipeline.wifi.ui.view.ModernStatusBarWifiView".equals(name)
                    && !"com.android.systemui.statusbar.pipeline.mobile.ui.view.ModernStatusBarMobileView".equals(name)) {
                final Boolean yes = Boolean.TRUE;
                if (yes.equals(module.displayVisible.invoke(child, null))) {
                    if (!yes.equals(module.displayBlocked.invoke(child, null))) {
                        final List ignored = ListUtils.asList(module.ignoredSlots.get(iconContainer));
                        if (!CollectionUtils.containsItem(ignored, module.displaySlot.invoke(child, null))) {
                            otherIcons++;
                        }
                    }
                }
            } else {
                module.signals.put(child, this);
                if ("com.android.systemui.statusbar.pipeline.mobile.ui.view.ModernStatusBarMobileView".equals(name)) {
                    module.scanSignal(child, 0);
                }
                if (merged && !ambient) {
                    final boolean visible = shouldDisplayChild(child);
                    module.visibleState.invoke(child, 0, Boolean.FALSE);
                    if (visible) {
                        module.measureChild.invoke(iconContainer, child,
                                View.MeasureSpec.makeMeasureSpec(
                                        View.MeasureSpec.getSize(widthMeasureSpec),
                                        View.MeasureSpec.UNSPECIFIED),
                                heightMeasureSpec);
                        if (child.getMeasuredWidth() > 0) {
                            view2.add(child);
                            final int width = contentWidth;
                            final int measured = child.getPaddingStart() + child.getMeasuredWidth();
                            // Each kept icon adds start padding, width, end padding and spacing;
                            // icons 20 and 30 px wide with 2 px padding on each side and spacing 4
                            // give 28 + 38 = 66.
                            contentWidth = child.getPaddingEnd() + measured + iconSpacing + width;
                        }
                    }
                }
            }
        }
        // With no other visible icons the trailing spacing is dropped, so the example above
        // becomes 62.
        if (otherIcons == 0 && !view2.isEmpty()) contentWidth -= iconSpacing;
        if (drawClamp && !view2.isEmpty()) {
            final float iconExtent = computeContentWidth(
                    iconContainer.getResources().getDisplayMetrics().density);
            // Keep only the last mobile icon, sized to the stacked label width.
            int stackedMobile = -1;
            for (int i = view2.size() - 1; i >= 0; i--) {
                if ("com.android.systemui.statusbar.pipeline.mobile.ui.view.ModernStatusBarMobileView"
                        .equals(view2.get(i).getClass().getName())) {
                    stackedMobile = i;
                    break;
                }
            }
            if (stackedMobile >= 0) {
                // The backwards walk lets remove(i) run without shifting indices still to be
                // visited. The kept icon's measured width is swapped for the label extent, and
                // each other mobile icon's whole share, padding and spacing included, is
                // subtracted.
                for (int i = view2.size() - 1; i >= 0; i--) {
                    final View child = (View) view2.get(i);
                    if (!"com.android.systemui.statusbar.pipeline.mobile.ui.view.ModernStatusBarMobileView"
                            .equals(child.getClass().getName())) {
                        continue;
                    }
                    final float measureWidth = child.getMeasuredWidth();
                    final int width = contentWidth;
                    if (i == stackedMobile) {
                        contentWidth = (int) (iconExtent - measureWidth + width);
                        overrides.put(child, iconExtent);
                    } else {
                        contentWidth = (int) (width - (measureWidth + child.getPaddingStart()
                                + child.getPaddingEnd() + iconSpacing));
                        view2.remove(i);
                    }
                }
                // The module's row-align shift widens host 5 only and is dropped while charging.
                float shift = module.rowAlignSpeedShift();
                if (module.state.charging) {
                    shift = 0.0f;
                }
                if (hostType == 5 && shift != 0.0f) {
                    contentWidth = (int) (contentWidth + shift);
                }
            }
        }
        // For stacked host 6 the width comes from the motion controller while its group is idle:
        // an active phase is advanced unless the arbiter is fully open, a missing or stale state
        // is rebuilt from a fresh icon scan, and a current valid state is reused.
        if (hostType == 6 && module.stackedOn()) {
            final MotionController motion = this.motion;
            final MotionGroup group = motion.group;
            final AnimationState state = motion.velocityState;
            final BatteryIslandHost arbiter = motion.owner;
            if (!group.isRunning()) {
                final long measureKey = transferState.computeStateKey(true);
                final long measureNow = arbiter == null ? 0L : SystemClock.uptimeMillis();
                ModuleMain arbiterModule;
                final boolean topControl = arbiter != null
                        && (arbiterModule = arbiter.module).control >= 0.999f
                        && arbiterModule.stackedOn()
                        && arbiter.merged
                        && !arbiter.ambient;
                final AnimationState previousState = motion.previousState;
                final IconSnapshot springState = motion.springState;
                final SlotLayout iconState = motion.iconState;
                final PhaseState phaseState = motion.phaseState;
                boolean usableController;
                if (phaseState.active && !topControl) {
                    motion.advance(measureNow);
                    usableController = state.valid;
                } else if (!state.valid || state.timestamp != measureKey) {
                    final SignalIconDrawer drawer = motion.drawer;
                    final ComposeHolder measurer = (ComposeHolder) drawer.secondary;
                    final BatteryIslandHost owner = (BatteryIslandHost) drawer.primary;
                    final float measureWidth = owner.hostView.getWidth();
                    final int available = owner.measuredWidth;
                    // measureHeight is the measured width when positive, else the host view's
                    // width.
                    final float measureHeight = available > 0 ? available : measureWidth;
                    boolean scanned;
                    if (!measurer.updateBatteryIcon(owner, iconState, measureWidth, measureHeight)) {
                        scanned = false;
                    } else {
                        final float bottom = ContextUtil.getIconBottom(iconState);
                        final SlotKind battery = SlotKind.BATTERY;
                        final float start = iconState.leading[ElementOps.indexOf(battery)];
                        final float span = iconState.widths[ElementOps.indexOf(battery)] + start;
                        final float end = iconState.trailing[ElementOps.indexOf(battery)] + span;
                        final int iconOffset;
                        // The battery slot's end is leading plus width plus trailing, and
                        // iconOffset adds the gap up to the icon bottom, each rounded up and
                        // floored at 0; an end of 40.2 and bottom of 45.5 give 41 + 6 = 47.
                        if (Float.isFinite(bottom) && Float.isFinite(end)) {
                            final int max = Math.max(0, (int) Math.ceil(end));
                            iconOffset = Math.max(0, (int) Math.ceil(bottom - end)) + max;
                        } else {
                            iconOffset = 0;
                        }
                        float renderWidth = iconOffset;
                        // A non-positive offset, or one wider than measureHeight, falls back to
                        // measureHeight; the icon is scanned again only when that width differs
                        // from the first pass.
                        if (iconOffset <= 0 || !(renderWidth <= measureHeight)) {
                            renderWidth = measureHeight;
                        }
                        scanned = renderWidth == measureWidth
                                ? Float.isFinite(bottom)
                                : measurer.updateBatteryIcon(owner, iconState, renderWidth, measureHeight);
                    }
                    // If scanning or loading fails, all motion state is reset and contentWidth
                    // keeps its value from above; on success the phase starts at the current time,
                    // advances and commits one frame.
                    if (!scanned || !springState.canAccept(iconState)
                            || !state.loadFrom(springState, measureKey)) {
                        state.reset();
                        previousState.reset();
                        group.reset();
                        phaseState.reset();
                        motion.stepCount = 0;
                        usableController = false;
                    } else {
                        previousState.reset();
                        group.reset();
                        motion.stepCount = 0;
                        phaseState.start(state, measureNow, topControl);
                        motion.advance(measureNow);
                        motion.commitFrame();
                        usableController = true;
                    }
                } else {
                    usableController = true;
                }
                // The width becomes duration minus the first acceleration entry, rounded up and
                // floored at 0; 52.3 minus 4.0 gives 49.
                if (usableController && state.isValidFor(SlotKind.BATTERY)) {
                    final float offset = state.accelerations[0];
                    contentWidth = Math.max(0, (int) Math.ceil(state.duration - offset));
                }
            }
        }
        // Row alignment is sampled for host 6 only near full collapse progress.
        if (hostType == 6 && progress >= 0.95f) {
            module.sampleRowAlign(this.hostView);
        }
    }

    /**
     * Decides whether host 1 keeps its keyguard layout. In a non-ambient keyguard context (mode 2,
     * keyguard battery option, KEYGUARD capability) the latch sets once the anchor is shown while
     * merged and keeps the result true after the anchor hides; hold marks that hidden-but-latched
     * case. Outside that context both are cleared and plain visibility decides.
     */
    public final boolean shouldUseKeyguardLayout() {
        final boolean nativeVisible = hostShown;
        final boolean ambient = this.ambient;
        final ModuleMain module = this.module;
        final boolean keyguardContext = module.sessionSettings().getMode() == 2
                && module.sessionSettings().keyguardOptions.batteryEnabled
                && module.has(Capability.KEYGUARD);
        final boolean control = merged;
        final PendingGesture gesture = pendingGesture;
        if (!ambient && keyguardContext) {
            if (nativeVisible && control) gesture.latched = true;
            gesture.hold = !nativeVisible && gesture.latched;
            return nativeVisible || gesture.latched;
        }
        gesture.latched = false;
        gesture.hold = false;
        return nativeVisible;
    }

    /**
     * Keeps the host view's charging island flag in step with merging: the island is wanted only
     * when the stored flag is set and the host is unmerged, ambient or detached. The update is
     * invoked only when the current flag differs, and suppressDepth blocks re-entry while it runs.
     */
    public final void syncBatteryIsland() throws IllegalAccessException, InvocationTargetException {
        if (suppressDepth > 0) return;
        final ModuleMain module = this.module;
        if (module.updateBatteryIsland == null || !module.has(Capability.CHARGING_ISLAND)) return;
        final View hostView = this.hostView;
        final boolean has = module.storedBatteryIsland.getBoolean(hostView);
        final boolean need = has && (!merged || ambient || detached);
        if (module.batteryIsland.getBoolean(hostView) == need) return;
        suppressDepth++;
        try {
            module.updateBatteryIsland.invoke(hostView, need, Boolean.FALSE);
        } finally {
            suppressDepth--;
        }
    }

    /**
     * Marking the edge state dirty lets canHandOff accept a merged non-keyguard host even while
     * its edge is still 0.
     */
    public final void requestLayouts() {
        edgeState.dirty = true;
        hostView.requestLayout();
        iconContainer.requestLayout();
        parentGroup.requestLayout();
    }

    /**
     * Posts the PreDrawRefresh task when the identity or display state of the container's signal
     * icons changes.
     */
    public final void scheduleLayoutCheck() {
        final SignalIconDrawer posted = postLayoutTask;
        final BatteryIslandHost host = (BatteryIslandHost) posted.primary;
        final boolean detached = host.detached;
        final ViewGroup iconContainer = host.iconContainer;
        if (detached) return;
        long identity;
        try {
            final int childCount = iconContainer.getChildCount();
            identity = 17L;
            // The key is a 17/31 rolling hash over each wifi or mobile child's identity hash and
            // whether shouldDisplayChild allows it; any exception turns it into Long.MIN_VALUE, so
            // repeated failures compare equal.
            for (int i = 0; i < childCount; i++) {
                View view = iconContainer.getChildAt(i);
                String className = view.getClass().getName();
                if ("com.android.systemui.statusbar.pipeline.wifi.ui.view.ModernStatusBarWifiView".equals(className) || "com.android.systemui.statusbar.pipeline.mobile.ui.view.ModernStatusBarMobileView".equals(className)) {
                    identity = (identity * 31L + System.identityHashCode(view)) * 31L
                            + (host.shouldDisplayChild(view) ? 1L : 0L);
                }
            }
        } catch (Exception ignored) {
            identity = Long.MIN_VALUE;
        }
        final PreDrawRefresh task = (PreDrawRefresh) posted.secondary;
        final AnimationHost controller = task.host;
        // A pending task with the same key is left alone; a new key while a post is already
        // scheduled only updates the key that task will see.
        if (task.pending && task.key == identity) return;
        task.pending = true;
        task.key = identity;
        if (task.scheduled) return;
        final long now = SystemClock.uptimeMillis();
        // Throttle re-posts to one every 120 ms.
        final long delay = task.hasLast
                ? Math.max(0L, 120L - (now - task.lastRun))
                : 0L;
        // A last run 50 ms ago gives a 70 ms delay; a run more than 120 ms ago, or no earlier run,
        // gives 0.
        task.scheduled = true;
        ((BatteryIslandHost) ((SignalIconDrawer) controller.delegate).primary)
                .module.main.postDelayed(task, delay);
    }

    /**
     * While the smoother is active, an axis still at the recorded end value is put back to its
     * start, and an axis moved elsewhere keeps its new value; the result is stored as the end.
     * With startX 0 and endX 12, a view at 12 goes back to 0 while one at 20 stays at 20. The
     * smoother is then switched off, and only changed axes are written.
     */
    public final void applyTranslationSmoothing(final View view) {
        final TranslationSmootherState p = translationSmoother;
        if (p.active) {
            final float x = view.getTranslationX();
            final float y = view.getTranslationY();

            final boolean wasActive = p.active;
            final float restoredX = wasActive && x == p.endX ? p.startX : x;
            p.endX = restoredX;
            p.endY = wasActive && y == p.endY ? p.startY : y;

            p.active = false;
            if (x != restoredX) view.setTranslationX(restoredX);
            final float restoredY = p.endY;
            if (y != restoredY) view.setTranslationY(restoredY);
        }
    }

    /**
     * While a transfer is active, returns the anchor position captured when it started, falling
     * back to pos when none was captured.
     */
    public final DisplayPosition resolveTransferPosition(DisplayPosition pos) {
        final IconStateCache transfer = this.transferState;
        if (!transfer.isActive()) return pos;
        final DisplayPosition renderPos = transfer.lastTouch;
        return renderPos != null ? renderPos : pos;
    }

    /**
     * While a transfer is active, returns the label captured at its start, labelText for primary
     * and subLabel otherwise, or null if none was captured. Otherwise the module supplies per-slot
     * labels when dual SIM is ready, or the single label for primary and null for the secondary
     * row.
     */
    public final String resolveStackedLabel(DeviceStatus state, boolean primary) {
        final IconStateCache transfer = this.transferState;
        final ModuleMain module = transfer.owner.module;
        final boolean active = transfer.isActive();
        final String fromStateRaw = !active
                ? (state.isDualSimReady()
                ? module.stackedLabel(state, primary)
                : (primary ? module.stackedLabel(state) : null))
                : null;
        final String transferLabel = primary
                ? transfer.labelText
                : transfer.subLabel;
        return active && transferLabel != null ? transferLabel : fromStateRaw;
    }

    /**
     * Computes the stacked content width for a density. The widest SIM label at a font of 7 times
     * density, with spacing added, forms the label part; the rest comes from the control center
     * anchor placement and scale level, plus ring and placement terms when the density is finite
     * and positive. For OUTSIDE anchors it also adds gap and padding and swaps a reference text
     * width for the width of the current battery level text.
     */
    public final float computeContentWidth(float size) {
        final float fontSize = 7.0f * size;
        final ModuleMain module = this.module;
        final DeviceStatus state = module.state;
        final boolean hasDual = state.isDualSimReady();
        final NetworkSignalDrawable measurer = this.textMeasurer;

        float row1Width = 0.0f;
        if (hasDual) {
            final String slot0 = module.stackedLabel(state, true);
            final String slot1 = module.stackedLabel(state, false);
            if (slot0 != null) {
                row1Width = Math.max(0.0f, measurer.measureLabelWidth(slot0, fontSize, false));
            }
            if (slot1 != null) {
                row1Width = Math.max(row1Width, measurer.measureLabelWidth(slot1, fontSize, false));
            }
        } else {
            final String simText = module.stackedLabel(state);
            if (simText != null) {
                row1Width = Math.max(0.0f, measurer.measureLabelWidth(simText, fontSize, false));
            }
        }

        final ControlCenterSettings settings = module.controlCenterSettings();
        final DisplayPosition slot1 = settings.getAnchor();
        final float labelWidth = PreferenceHelper.addSpacing(row1Width, size);

        final float spacingRaw = dp(settings.sizing.getScaleLevel());
        // device is how far the placement width falls below 56, floored at 0, plus 3.3333335: a
        // width of 50 gives 6 + 3.33 = 9.33, and any width of 56 or more gives 3.33.
        final float device = Math.max(0.0f, -(ColorMatrices.placementWidth(slot1) - 56.0f)) + 3.3333335f;
        float adjustedWidth = ColorMatrices.scaleFactor(spacingRaw) * device / 120.0f;

        // A non-finite or non-positive density skips these terms, leaving only the scaled device
        // term.
        if (Float.isFinite(size) && size > 0.0f) {
            adjustedWidth = ColorMatrices.ringInset(size) + (3.0f * size + adjustedWidth)
                    + ColorMatrices.placementOffset(slot1, size);
            if (slot1 == DisplayPosition.OUTSIDE) {
                final float withGap = ColorMatrices.outsideGap(size) + adjustedWidth;
                adjustedWidth = ColorMatrices.outsidePadding(size) + withGap;
            }
        }

        // The level text width is added and the wider of the two reference texts subtracted, each
        // scaled like the device term and counted as 0 when non-finite or not positive.
        if (slot1 == DisplayPosition.OUTSIDE) {
            final TextCache renderer = textCache;
            final float digitWidth = renderer.measureTextWidth(measurer, state.batteryLevel);
            final float percentDigitWidth = Float.isFinite(digitWidth) && !(digitWidth <= 0.0f)
                    ? ColorMatrices.scaleFactor(spacingRaw) * digitWidth / 120.0f
                    : 0.0f;
            renderer.configureTextPaint(measurer);
            final Paint paint = renderer.textPaint;
            final float widestComponent = ColorMatrices.selectWider(
                    paint.measureText(NetworkSignalDrawable.NUMBER_LABELS[100]), paint.measureText("0"));
            adjustedWidth += percentDigitWidth
                    - (Float.isFinite(widestComponent) && !(widestComponent <= 0.0f)
                    ? ColorMatrices.scaleFactor(spacingRaw) * widestComponent / 120.0f
                    : 0.0f);
        }

        return labelWidth + adjustedWidth;
    }

    // Packs the visibility inputs of this host into a single key.
    public final long encodeState() throws IllegalAccessException {
        final View anchor = this.anchor;
        final int show = anchor.isShown() ? 1 : 0;
        final ModuleMain module = this.module;
        final View scancode = hostView;
        // Key layout: bit 0 anchor shown, bit 1 bright keyguard, bit 2 system hide flag, bits 3
        // and up the view visibility, bits 8 to 15 the privacy enum ordinal (15 when not an enum),
        // bits 32 and up the status value. A shown anchor, INVISIBLE (4), ordinal 2 and status 1
        // give 1 + 32 + 512 + 2^32.
        final int flags = show | (module.isBrightKeyguard(anchor, scancode) ? 2 : 0);
        final ViewGroup parentGroup = this.parentGroup;
        final long base = flags | (module.hideBatteryField.getBoolean(parentGroup) ? 4 : 0)
                | (long) scancode.getVisibility() << 3;
        final Object pm = module.privacyField.get(parentGroup);
        final long pri = base | (long) ((pm instanceof Enum ? ((Enum) pm).ordinal() : 15) & 0xFF) << 8;
        return pri | (long) module.statusState.getInt(scancode) << 32;
    }

    /**
     * Drives the host 6 transfer while the control panel expands or collapses. It resets the
     * transfer whenever a module or host condition rules it out; otherwise it starts a run from a
     * stored baseline, checks that the wifi and mobile visibility still match what the run saw at
     * its start, turns the eased control value into a fraction, and blends the motion group's
     * start and end states into pendingState, ending the run once the fraction and the panel state
     * agree.
     */
    public final void updateTransfer() {
        final IconStateCache transfer = this.transferState;
        final AnimationState armed = transfer.activeState;
        final BatteryIslandHost host = transfer.owner;
        if (host.hostType != 6) return;
        final ModuleMain module = host.module;
        final MotionController motion = host.motion;
        // Any of these conditions resets the transfer; incomplete status or setup only counts
        // while the group is idle.
        if (module.keepMergedShade || !module.stackedOn()
                || module.mode != 2
                || module.state.batteryLevel < 0
                || !module.controlCenterSettings().enabled
                || host.ambient
                || !module.transferScreenInteractive()
                || module.transferKeyguardVisible()
                || module.transferPrivacyBlocked()
                || (!motion.group.isRunning()
                && !(module.state.isStatusComplete() && module.state.isSetupComplete()))) {
            transfer.reset();
            return;
        }

        final AnimationState current = motion.velocityState;
        final MotionGroup animator = motion.group;
        final float expand = UtilityHelpers.smoothStep(
                UtilityHelpers.clamp01(module.control));
        final float visual = module.morphValue();
        final boolean settled = UtilityHelpers.clamp01(module.control) >= 0.999f
                && visual >= 0.95f;
        final boolean running = animator.isRunning();
        // While running, the transfer needs an attached control center host and both signal views
        // available with the same visibility they had at the start; any mismatch resets it.
        if (running) {
            if (!module.transferHostAttached(0)) {
                transfer.reset();
                return;
            }
            final boolean wifiWasVisible = transfer.wifiVisible;
            final boolean mobileWasVisible = transfer.mobileVisible;
            final VisibilityState wifi = Comparisons.getVisibilityState(
                    host, "com.android.systemui.statusbar.pipeline.wifi.ui.view.ModernStatusBarWifiView");
            final VisibilityState mobile = Comparisons.getVisibilityState(
                    host, "com.android.systemui.statusbar.pipeline.mobile.ui.view.ModernStatusBarMobileView");
            final VisibilityState unavailable = VisibilityState.UNAVAILABLE;
            if (wifi == unavailable || mobile == unavailable) {
                transfer.reset();
                return;
            }
            final VisibilityState visible = VisibilityState.VISIBLE;
            if (wifiWasVisible != (wifi == visible) || mobileWasVisible != (mobile == visible)) {
                transfer.reset();
                return;
            }
        }
        // A direction change during a run, beyond 0.0001 in eased control, must be accepted by
        // tryEnter or this call stops.
        final boolean controlChanged = Math.abs(
                expand - transfer.lastValue) > 0.0001f;
        final boolean expanding = expand > transfer.lastValue;
        if (running && controlChanged
                && expanding != transfer.pending) {
            if (!transfer.tryEnter(expand, expanding)) {
                return;
            }
        }

        // Fully open with a morph value of at least 0.95: a running group is finished, after
        // entering the expanding direction if needed, the motion state is cleared, and a valid
        // velocity state is copied into activeState as the baseline for the next expanding run.
        if (settled) {
            if (animator.isRunning()) {
                if (!transfer.pending) {
                    if (!transfer.tryEnter(expand, true)) return;
                }
                motion.finish();
            }
            motion.previousState.reset();
            animator.reset();
            motion.stepCount = 0;
            if (current.valid) armed.copyFrom(current);
            transfer.clearState();
            transfer.lastValue = expand;
            return;
        }

        if (!animator.isRunning()) {
            // A new run needs some expansion, a valid activeState, a valid stateHolder and a valid
            // cache.
            if (expand <= 0.0001f || !armed.valid || !transfer.stateHolder.valid
                    || !transfer.isCacheValid()) return;
            final float previous = transfer.lastValue;
            final boolean advanced = UtilityHelpers.clamp01(expand)
                    > UtilityHelpers.clamp01(previous) + 0.0001f;
            // Expanding runs start from activeState and collapsing ones from cachedState;
            // lastProgress 0 or 1 records where the run began.
            final AnimationState baseline = advanced
                    ? armed
                    : transfer.cachedState;
            final long baselineTime = baseline.timestamp;
            if (!MotionController.canStart(motion, baseline, baselineTime)) {
                transfer.reset();
                return;
            }
            transfer.pending = advanced;
            transfer.lastProgress = advanced ? 0.0f : 1.0f;
            transfer.lastValue = expand;
            final DeviceStatus state = module.state;
            final VisibilityState wifi = Comparisons.getVisibilityState(
                    host, "com.android.systemui.statusbar.pipeline.wifi.ui.view.ModernStatusBarWifiView");
            final VisibilityState mobile = Comparisons.getVisibilityState(
                    host, "com.android.systemui.statusbar.pipeline.mobile.ui.view.ModernStatusBarMobileView");
            final VisibilityState unavailable = VisibilityState.UNAVAILABLE;
            if (wifi == unavailable || mobile == unavailable) {
                transfer.reset();
                return;
            }
            // Device status, battery level, anchor and labels are snapshotted here, and
            // resolveTransferPosition and resolveStackedLabel return them for the rest of the run.
            transfer.isRunning = true;
            transfer.host.copyFrom(state);
            transfer.lastIndex = state.batteryLevel;
            transfer.lastTouch = module.controlCenterSettings().getAnchor();
            final boolean dual = transfer.dualSim = state.isDualSimReady();
            final VisibilityState visible = VisibilityState.VISIBLE;
            transfer.wifiVisible = wifi == visible;
            transfer.mobileVisible = mobile == visible;
            transfer.labelText = dual
                    ? module.stackedLabel(state, true)
                    : module.stackedLabel(state);
            transfer.subLabel = transfer.dualSim
                    ? module.stackedLabel(state, false)
                    : null;
        }

        final float anchor = transfer.lastProgress;
        final boolean pending = transfer.pending;
        final float previous = UtilityHelpers.clamp01(anchor);
        final float current0 = UtilityHelpers.clamp01(expand);
        // Share of the run completed: expanding uses (cur - prev) / (1 - prev) and collapsing
        // (prev - cur) / prev, clamped, with 1 when the divisor is near 0. From the start values 0
        // and 1, an eased control of 0.25 gives 0.25 when expanding and 0.75 when collapsing.
        final float fraction = pending
                ? (1.0f - previous <= 0.0001f
                ? 1.0f
                : UtilityHelpers.clamp01(
                        (current0 - previous)
                                / (1.0f - previous)))
                : (previous <= 0.0001f
                        ? 1.0f
                        : UtilityHelpers.clamp01(
                                (previous - current0) / previous));

        // Blend the group's start and end states by the current fraction.
        final AnimationState batchController = transfer.pendingState;
        final AnimationState self = (AnimationState) animator.currentState;
        boolean handled;
        combine:
        {
            if (animator.valid && batchController != null) {
                final AnimationState begin = (AnimationState) animator.fromState;
                final AnimationState endSrc = (AnimationState) animator.toState;
                final float[] outValues = self.targetValues;
                final float[] outAccel = self.targetAccelerations;
                final float[] outVel = self.targetVelocities;
                if (begin != null) {
                    final boolean[] startFlags = begin.flags;
                    if (endSrc != null && begin.valid && endSrc.valid && Float.isFinite(fraction)) {
                        final int slotCount = SlotLayout.SLOT_COUNT;
                        for (int i = 0; i < slotCount; i++) {
                            // Start and end states must carry the same slot flags; any mismatch
                            // discards the blend.
                            if (startFlags[i] != endSrc.flags[i]) {
                                self.reset();
                                handled = false;
                                break combine;
                            }
                        }
                        final float t = UtilityHelpers.clamp01(fraction);
                        final long target1 = endSrc.timestamp;
                        final float beginStart = begin.start;
                        // Start, end, duration and each flagged slot's value, velocity and
                        // acceleration are interpolated between begin and end by t; unflagged
                        // slots are zeroed, and the blend takes the end state's timestamp.
                        self.targetStart = HashUtil.interpolate(endSrc.start, beginStart, t, beginStart);
                        final float beginEnd = begin.end;
                        self.targetEnd = HashUtil.interpolate(endSrc.end, beginEnd, t, beginEnd);
                        final float beginDuration = begin.duration;
                        self.targetDuration = HashUtil.interpolate(endSrc.duration, beginDuration, t, beginDuration);

                        final int count = SlotLayout.SLOT_COUNT;
                        for (int i = 0; i < count; i++) {
                            self.targetFlags[i] = startFlags[i];
                            if (!startFlags[i]) {
                                outValues[i] = 0.0f;
                                outVel[i] = 0.0f;
                                outAccel[i] = 0.0f;
                            } else {
                                final float value = begin.values[i];
                                outValues[i] = HashUtil.interpolate(endSrc.values[i], value, t, value);
                                final float velocity = begin.velocities[i];
                                outVel[i] = HashUtil.interpolate(endSrc.velocities[i], velocity, t, velocity);
                                final float acceleration = begin.accelerations[i];
                                outAccel[i] = HashUtil.interpolate(endSrc.accelerations[i], acceleration, t, acceleration);
                            }
                        }

                        final int copyCount = SlotLayout.SLOT_COUNT;
                        // The target arrays are copied into the live arrays only after the whole
                        // blend is computed.
                        System.arraycopy(self.targetFlags, 0, self.flags, 0, copyCount);
                        System.arraycopy(outValues, 0, self.values, 0, copyCount);
                        System.arraycopy(outVel, 0, self.velocities, 0, copyCount);
                        System.arraycopy(outAccel, 0, self.accelerations, 0, copyCount);
                        self.start = self.targetStart;
                        self.end = self.targetEnd;
                        self.duration = self.targetDuration;
                        self.timestamp = target1;
                        self.valid = true;
                        // The run counts as handled only if pendingState accepts the copy.
                        handled = batchController.copyFrom(self);
                    } else {
                        self.reset();
                        handled = false;
                    }
                } else {
                    self.reset();
                    handled = false;
                }
            } else {
                handled = false;
            }
        }

        // Any failure in the blend resets the whole transfer.
        if (!handled) { transfer.reset(); return; }
        transfer.lastValue = expand;
        // Ends the transfer once the fraction reaches 0.999. Expanding transfers also need the
        // settled state. Collapsing ones need control and the morph value back at 0 and the panel
        // gesture to be released.
        if (fraction >= 0.999f
                && (transfer.pending
                ? settled
                : (UiHelpers.isNearlyIdentical(
                        module.control, visual)
                        && module.panelGestureReleased()))) {
            // On completion the motion finishes and, for expanding runs, a valid current state
            // becomes the new activeState baseline.
            motion.finish();
            if (transfer.pending && current.valid) armed.copyFrom(current);
            transfer.clearState();
        }
    }

    /**
     * A signal icon is drawn only if it is not blocked, its slot is not in the container's ignored
     * list, and its view binding is present and reports that it should be visible; each reflective
     * call gets its own empty argument array.
     */
    public final boolean shouldDisplayChild(View child) throws IllegalAccessException, InvocationTargetException {
        final Boolean yes = Boolean.TRUE;
        final ModuleMain module = this.module;
        final Object[] args = EMPTY_ARGS;
        if (yes.equals(module.displayBlocked.invoke(child, Arrays.copyOf(args, 0)))) {
            return false;
        }
        final List ignored = ListUtils.asList(module.ignoredSlots.get(iconContainer));
        if (CollectionUtils.containsItem(ignored, module.displaySlot.invoke(child, Arrays.copyOf(args, 0)))) {
            return false;
        }
        final Object binding = module.bindingField.get(child);
        return binding != null
                && yes.equals(module.shouldBeVisible.invoke(binding, Arrays.copyOf(args, 0)));
    }

}
