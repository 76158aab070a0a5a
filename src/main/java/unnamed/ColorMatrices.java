package unnamed;

import java.util.Comparator;

/** Shared helpers: composition-local reads, the depth order of layout nodes, tone rounding. */
public final class ColorMatrices {
    /** Orders layout nodes by depth, then by identity, so a sorted set visits parents first. */
    public static final Comparator NODE_COMPARATOR = (a, b) -> {
        int depthOrder = Integer.compare(((LayoutNode) a).depth, ((LayoutNode) b).depth);
        return depthOrder != 0 ? depthOrder : Integer.compare(System.identityHashCode(a), System.identityHashCode(b));
    };

    /** The value of key in scope, or the key's default when scope does not provide it. */
    public static Object currentValueOf(LocalScope scope, LocalKey key) {
        return ((CompositionLocalMap) scope).get(key);
    }

    /** A tone rounded to the nearest whole number. */
    public static long roundTone(double tone) {
        return Math.round(tone);
    }

    // The battery pill in its 120-unit box: 112 by 53.1667 units, 26.41665 down. The box is
    // 120/112 of the icon size, so the pill spans the icon's cell; the transfer's box is the icon
    // size itself, as the row's battery slot lays the pill out (112/120 of it). The pill's centre
    // is at x 60, or at 0 when the number stands outside, to its right: the pill then starts 56
    // units before the box, and the room it leaves is the number's. The gaps around the number
    // are in dp.

    /** The transfer's box size in px for an icon size in px. */
    public static float pillWidth(int sizePx) {
        return sizePx;
    }

    public static float F(int sizePx) {
        return scaleFactor(sizePx);
    }

    public static float scaleFactor(float sizePx) {
        return sizePx * 120.0F / 112.0F;
    }

    /** The cell in px that the pill spans, for an icon size in px. */
    public static float pillHeight(int sizePx) {
        return sizePx;
    }

    public static float r(int sizePx) {
        return pillHeight(sizePx);
    }

    /** x of the pill's centre in the box, in units. */
    public static float placementWidth(DisplayPosition position) {
        return position == DisplayPosition.OUTSIDE ? 0.0F : 60.0F;
    }

    public static float baseOffset(DisplayPosition position) {
        return placementWidth(position);
    }

    /** Padding at the box's start edge, 1 dp. */
    public static float edgeInset(float density) {
        return density;
    }

    public static float ringInset(float density) {
        return edgeInset(density);
    }

    /** Extra room for the number's side, 1 dp when the number stands outside. */
    public static float positionInset(DisplayPosition position, float density) {
        return position == DisplayPosition.OUTSIDE ? density : 0.0F;
    }

    public static float placementOffset(DisplayPosition position, float density) {
        return positionInset(position, density);
    }

    /** Gap between the pill and an outside number, 2 dp. */
    public static float leadingInset(float density) {
        return 2.0F * density;
    }

    public static float outsideGap(float density) {
        return leadingInset(density);
    }

    /** Padding after an outside number, 1 dp. */
    public static float trailingInset(float density) {
        return density;
    }

    public static float outsidePadding(float density) {
        return trailingInset(density);
    }

    /** The wider of two text widths: the room kept for the widest number. */
    public static float labelWidth(float first, float second) {
        return Math.max(first, second);
    }

    public static float selectWider(float first, float second) {
        return labelWidth(first, second);
    }

    public static float L(float first, float second) {
        return labelWidth(first, second);
    }

    /**
     * The box's origin measured back from start: the pill's offset in the box of size px, less
     * what width leaves beside the cell (inset). The number's gaps are added by the callers.
     */
    public static float s(float start, float width, float inset, float size, DisplayPosition position, float density) {
        return start + (placementWidth(position) - 56.0F) * size / 120.0F - (width - inset);
    }

    /**
     * Side of the knob square, in units: the largest square that, turned by rotation degrees, fits
     * in length px.
     */
    public static float knobSize(float rotation, float length, float scale) {
        double radians = Math.toRadians(rotation);
        return (float) (length / (Math.abs(Math.cos(radians)) + Math.abs(Math.sin(radians)))) / scale;
    }

    /** The host's transfer label (its stacked SIM labels and number allowance) in whole px. */
    public static int baseLabelWidth(BatteryIslandHost host) {
        float width = host.computeContentWidth(host.hostView.getResources().getDisplayMetrics().density);
        return Float.isFinite(width) ? Math.max(0, (int) Math.ceil(width)) : 0;
    }

    /**
     * The width the host's view gives the transfer, right-aligned: the battery cell (its icon
     * size, at most the view height) and the label beside it. 0 with no label or while hidden.
     */
    public static int computeTransferWidth(BatteryIslandHost host, int labelWidth, int hideCount) {
        if (labelWidth <= 0 || hideCount > 0) {
            return 0;
        }
        ControlCenterSettings settings = host.isSessionHost() ? host.module.sessionSettings() : host.module.controlCenterSettings();
        return Math.min(host.dp(Math.max(1, settings.icons.sizeDp())), host.hostView.getHeight()) + labelWidth;
    }

    /** A velocity rounded to whole pixels per second; NaN cannot be rounded. */
    public static int S(float velocity) {
        return MathUtils.roundToInt(velocity);
    }

    /** The transform of an animated switch: enter for the new content, exit for the old. */
    public static kotlin.Pair combine(EnterTransition enter, ExitTransition exit) {
        return new kotlin.Pair(enter, exit);
    }

    /**
     * Animated content: every state shown so far keeps its place in a box aligned by alignment and
     * shows only while it is the target, so a change of target runs the exit of transitionSpec's
     * transform on the old content and its enter on the new. content takes (state, composer,
     * changed); contentKey and defaults are the caller's.
     */
    public static void themedContent(Object target, Combinable modifier, Evaluator transitionSpec, ContentAlignment alignment, String label,
            Object contentKey, TripleArgLambda content, Composer composer, int changed, int defaults) {
        Object slot = composer.rememberedValue();
        if (slot == Composer.EMPTY) {
            slot = new java.util.ArrayList();
            composer.updateRememberedValue(slot);
        }
        java.util.List states = (java.util.List) slot;
        if (!states.contains(target)) {
            states.add(target);
        }
        kotlin.Pair transform = (kotlin.Pair) transitionSpec.invoke(new TransitionScope());
        BoxHelpers.emit(modifier, ComposeDefaults.specFor((SpecKey) alignment, false), (scope, c, bits) -> {
            Composer inner = (Composer) c;
            for (int i = 0; i < states.size(); i++) {
                Object state = states.get(i);
                inner.startReplaceGroup(i);
                ComposeHelpers.runFadeVisibility(java.util.Objects.equals(state, target), null, (EnterTransition) transform.getFirst(),
                        (ExitTransition) transform.getSecond(), label, EmptyState.wrap(-1938247118, (s, c2, b2) -> content.invoke(state, c2, 0), inner),
                        inner, 0);
                inner.endGroup(false);
            }
            return Unit.INSTANCE;
        }, null, composer, 0);
    }

    /**
     * A surface node measured by policy, its content composed inside. spec, the empty slots and
     * maxConstraints (the constraints the node also gets from its parent) are the caller's.
     */
    public static void layout(Object spec, Object modifier, Object alignment, Object label, int flags, Object state, int mode, Object onSize,
            Object key, long maxConstraints, MeasurePolicy policy, CoroutineScope content, Composer composer, int changed) {
        BoxHelpers.emit(NoOpModifier.INSTANCE, policy, (scope, c, bits) -> content.invoke(c, 0), null, composer, 0);
    }

    /**
     * A page frame: the content fills it, and the bars stand over it, the top bar at its top, the
     * bottom bar, the snackbar host, the action button and the two extra slots at its bottom; the
     * content keeps itself clear of them. Null slots are left out; the flags and shape are the
     * caller's. A restart re-runs it with the same slots (ComposeArgsLambda kind 0).
     */
    public static void render(CoroutineScope topBar, CoroutineScope bottomBar, CoroutineScope snackbarHost, CoroutineScope actionButton, byte flagsA,
            CoroutineScope slotA, byte flagsB, CoroutineScope slotB, ShapeStyle shape, CoroutineScope content, Composer composer, int changed) {
        composer = composer.startRestartGroup(-1219521777);
        BoxHelpers.emit(Sizing.fillSize, ComposeDefaults.specFor(EmptyKey.TOP_START, false), (scope, c, bits) -> {
            Composer inner = (Composer) c;
            content.invoke(inner, 0);
            BoxHelpers.emit(Sizing.fillSize, ColumnLayout.columnMeasurePolicy(ArrangeUtil.arrangeTop, LayoutKeys.rowStart, inner, 0),
                    (s2, c2, b2) -> {
                        Composer bars = (Composer) c2;
                        CoroutineScope[] slots = {topBar, null, bottomBar, snackbarHost, actionButton, slotA, slotB};
                        for (int i = 0; i < slots.length; i++) {
                            bars.startReplaceGroup(i);
                            if (i == 1) {
                                BoxHelpers.box(ScopeModifiers.weighted(ModifierFactory.INSTANCE), bars, 0);
                            } else if (slots[i] != null) {
                                slots[i].invoke(bars, 0);
                            }
                            bars.endGroup(false);
                        }
                        return Unit.INSTANCE;
                    }, null, inner, 0);
            return Unit.INSTANCE;
        }, null, composer, 0);
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            ComposeArgsLambda restart = new ComposeArgsLambda((byte) 0);
            restart.primary = topBar;
            restart.secondary = bottomBar;
            restart.tertiary = snackbarHost;
            restart.quaternary = actionButton;
            restart.flagsA = flagsA;
            restart.slotA = slotA;
            restart.flagsB = flagsB;
            restart.slotB = slotB;
            restart.shape = shape;
            restart.trailing = content;
            scope.updateBlock = restart;
        }
    }

    /**
     * Runs the runtime shader source (cached under tag) over the shape's content after its current
     * effect; uniforms sets the shader's uniforms.
     */
    public static void applyShader(AnimatedShape shape, String tag, String source, Evaluator uniforms) {
        ShaderProgram program = shape.resolve(tag, source);
        uniforms.invoke(program);
        ShaderHandle effect = EffectUtils.createShaderEffect(program);
        shape.renderEffect = shape.renderEffect == null ? effect : EffectUtils.chain(shape.renderEffect, effect);
    }

    /**
     * Starts block, a suspend lambda of (scope, completion), as a new coroutine in scope's context
     * plus context, under a job that is a child of scope's; it is dispatched when the context's
     * dispatcher needs it, else runs at once. Answers the job.
     */
    public static Job launch(CoroutineContext scope, CoroutineContext context, CoroutineScope block, int mask) {
        CoroutineContext combined = context != null ? scope.plus(context) : scope;
        Effects.Launched coroutine = new Effects.Launched(block, combined);
        Object dispatcher = combined.get(EmptyKey.KEY);
        if (dispatcher instanceof Dispatcher && ((Dispatcher) dispatcher).isDispatchNeeded(combined)) {
            ((Dispatcher) dispatcher).dispatch(combined, coroutine::start);
        } else {
            coroutine.start();
        }
        return coroutine.job;
    }

    /**
     * launch in scope, a running coroutine (else no parent), with a start mode: DEFAULT as above,
     * UNDISPATCHED runs the block at once on the caller's thread until it first suspends.
     */
    public static Job launch(ParentScope scope, CoroutineContext context, StartMode mode, CoroutineScope block) {
        CoroutineContext parent = scope instanceof Effects.Launched ? ((Effects.Launched) scope).context : EmptyContext.INSTANCE;
        if (mode == StartMode.DEFAULT) {
            return launch(parent, context, block, 0);
        }
        Effects.Launched coroutine = new Effects.Launched(block, context != null ? parent.plus(context) : parent);
        coroutine.start();
        return coroutine.job;
    }
}
