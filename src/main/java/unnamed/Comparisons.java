package unnamed;

import android.graphics.BlendMode;
import android.graphics.Matrix;
import android.view.View;
import android.view.ViewGroup;
import kotlin.UninitializedPropertyAccessException;

/**
 * Shared static helpers: null-safe equality under its several names, lateinit checks, lazy
 * values, and small conversions used by drawing code.
 */
public final class Comparisons {
    /**
     * What the OEM status bar hooks need on every System UI, in the hookSpecs format
     * (label|kind|class|member|signature).
     */
    public static final String[] motionContract = {
            "motion|field|com.android.systemui.statusbar.pipeline.shared.ui.view.ModernStatusBarView|binding|Lcom/android/systemui/statusbar/pipeline/shared/ui/binder/ModernStatusBarViewBinding;",
            "motion|method|com.android.systemui.statusbar.pipeline.shared.ui.view.ModernStatusBarView|setVisibleState|(IZ)V",
            "motion|method|com.android.systemui.statusbar.pipeline.shared.ui.binder.ModernStatusBarViewBinding|getShouldIconBeVisible|()Z",
            "motion|method|com.android.systemui.statusbar.StatusIconDisplayable|isIconBlocked|()Z",
            "motion|method|com.android.systemui.statusbar.StatusIconDisplayable|getSlot|()Ljava/lang/String;",
            "motion|field|com.android.systemui.statusbar.phone.StatusIconContainer|mIgnoredSlots|Ljava/util/ArrayList;"};
    /**
     * ColorOS: the panel fraction of the System UI state controller and the quick header's views.
     */
    public static final String[] oplusMotionContract = {
            "oplus|method|com.oplus.systemui.statusbar.SysUiStateControllerImpl|notifyExpandFractionChange|(FI)V",
            "oplus|field|com.oplus.systemui.statusbar.SysUiStateControllerImpl|panelExpandFraction|F",
            "oplus|method|com.oplus.systemui.qs.OplusQuickStatusBarHeader|onFinishInflate|()V",
            "oplus|field-subtype|com.oplus.systemui.qs.OplusQuickStatusBarHeader|mBatteryView|android.view.View",
            "oplus|field-subtype|com.oplus.systemui.qs.OplusQuickStatusBarHeader|mIconContainer|android.view.ViewGroup"};
    /**
     * AOSP and Samsung: the shade's expansion, the quick settings expansion and the shade header's
     * views.
     */
    public static final String[] aospMotionContract = {
            "aosp|field|com.android.systemui.statusbar.phone.StatusIconContainer|mIconSpacing|I",
            "aosp|method|com.android.systemui.shade.NotificationPanelViewController|updateExpansionAndVisibility|()V",
            "aosp|field|com.android.systemui.shade.NotificationPanelViewController|mExpandedFraction|F",
            "aosp|method|com.android.systemui.qs.QSImpl|setQsExpansion|(FFFF)V",
            "aosp|method|com.android.systemui.shade.ShadeHeaderController|onViewAttached|()V",
            "aosp|field-subtype|com.android.systemui.shade.ShadeHeaderController|batteryIcon|android.view.View",
            "aosp|field-subtype|com.android.systemui.shade.ShadeHeaderController|iconContainer|android.view.ViewGroup",
            "aosp|field-subtype|com.android.systemui.shade.ShadeHeaderController|header|android.view.View"};
    /**
     * ColorOS fake status bar frame drawn during seamless transitions.
     */
    public static final String[] fakeFrameContract = {
            "fake|field-subtype|com.oplus.systemui.seamless.widget.StatusBarFakeFrame|mView|android.view.View",
            "fake|field|com.oplus.systemui.seamless.widget.StatusBarFakeFrame|type|Lcom/oplus/systemui/seamless/FakeType;",
            "fake|method|com.oplus.systemui.seamless.widget.StatusBarFakeFrame|setFakeView|(Landroid/view/View;Lcom/oplus/systemui/seamless/FakeType;)V",
            "fake|method|com.oplus.systemui.seamless.widget.StatusBarFakeFrame|dispatchDraw|(Landroid/graphics/Canvas;)V"};

    /**
     * Fast out, slow in: the standard motion curve.
     */
    public static final EasingSupport standardEasing = Easings.standard;

    /**
     * Key of the modifier local that scroll targets provide.
     */
    public static final ViewUtils localKey = new ViewUtils((byte) 1);

    private Comparisons() {
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static boolean equal(Object first, Object second) {
        return areEqual(first, second);
    }

    public static boolean equalsSafe(Object first, Object second) {
        return areEqual(first, second);
    }

    public static boolean isEqual(Object first, Object second) {
        return areEqual(first, second);
    }

    public static boolean isSameClass(Class first, Class second) {
        return areEqual(first, second);
    }

    public static boolean isSameHost(BatteryIslandHost first, BatteryIslandHost second) {
        return areEqual(first, second);
    }

    public static int compare(int first, int second) {
        return Integer.compare(first, second);
    }

    public static void throwUninitialized(String propertyName) {
        throw new UninitializedPropertyAccessException("lateinit property " + propertyName + " has not been initialized");
    }

    /**
     * A value computed by initializer on first read and kept after that.
     */
    public static LazyValue lazy(NoArgFunction initializer) {
        AtomicLazy lazy = new AtomicLazy();
        lazy.initializer = initializer;
        lazy.e = LayoutHelper.instance;
        return lazy;
    }

    /**
     * A value computed on first read by compute from the composition locals of the composition
     * being composed then, and kept after that.
     */
    public static LazyValue lazy(Evaluator compute) {
        return lazy(new NoArgFunction() {
            @Override
            public Object invoke() {
                Composer composer = Composer.active;
                return compute.invoke(composer != null ? composer.getCurrentCompositionLocalScope() : null);
            }
        });
    }

    /**
     * Blend mode for a blend mode code: codes 0 to 28 follow BlendMode's order (CLEAR, SRC, DST,
     * SRC_OVER, ...), anything else is SRC_OVER.
     */
    public static BlendMode toBlendMode(int mode) {
        BlendMode[] modes = BlendMode.values();
        return mode >= 0 && mode < modes.length ? modes[mode] : BlendMode.SRC_OVER;
    }

    public static void getValues(Matrix matrix, float[] values) {
        matrix.getValues(values);
    }

    /** Paint blend mode codes (BlendMode's order) of the glass blend layers' modes. */
    private static final int[] LAYER_BLEND_MODES = {3, 16, 12, 21, 20, 15, 28, 18, 19};

    /**
     * A glass surface: modifier drawn as glass of style (its shadow replaced by shadow) in shape at
     * alpha, the layers of material (checkedMaterial while checked) blended over it, and the
     * outline in stroke, strokeWidth dp wide; a tap runs onClick while enabled. contentModifier is
     * added inside, then content composed in the box. The tint, selection and tri-state are the
     * caller's.
     */
    public static void popupContent(Combinable modifier, boolean enabled, float alpha, NoArgFunction onClick, GlassStyle style,
            PopupMaterial material, PopupMaterial checkedMaterial, long tint, GlassShape shape, float strokeWidth,
            PopupStroke stroke, GlassShadow shadow, Combinable contentModifier, boolean checked, SelectionState selection,
            Boolean state, Composition content, Composer composer, int changed, int changedFlags) {
        GlassStyle glass = shadow == null ? style : new GlassStyle(style.blend, style.inner, style.edge, style.reflect, style.light,
                shadow, style.background, style.blur);
        PopupMaterial layers = checked && checkedMaterial != null ? checkedMaterial : material;
        Combinable surface = ModifierFactory.decorate(modifier != null ? modifier : NoOpModifier.INSTANCE, new ActionFunction() {
            @Override
            public Object invoke(Object scopeArg) {
                DrawScope scope = (DrawScope) scopeArg;
                GlassRenderer.drawGlass(scope, shape, glass, alpha);
                if (layers != null) {
                    PathWrapper path = ShapeBase.pathOf(shape.create(scope.getSize(), scope.getLayoutDirection(), scope));
                    for (BlendLayer layer : new BlendLayer[]{layers.firstLayer, layers.secondLayer, layers.thirdLayer}) {
                        if (layer != null) {
                            PaintWrapper paint = new PaintWrapper();
                            paint.setColor(layer.color);
                            paint.setBlendMode(LAYER_BLEND_MODES[layer.mode.ordinal()]);
                            scope.canvasState.context.canvas.drawPath(path, paint);
                        }
                    }
                }
                if (stroke != null) {
                    NetworkMonitor.drawOutline(scope, shape, stroke, strokeWidth * scope.getDensity());
                }
                return Unit.INSTANCE;
            }
        });
        if (enabled && onClick != null) {
            surface = MiscOps.makeClickable(surface, true, null, null, null, onClick, 0);
        }
        Combinable box = contentModifier != null ? surface.andThen(contentModifier) : surface;
        if (content == null) {
            BoxHelpers.box(box, composer, 0);
        } else {
            BoxHelpers.emit(box, ComposeDefaults.specFor(UiKeys.topKey, false), (scope, c, bits) -> content.invoke(c, 0), null, composer, 0);
        }
    }

    public static float scaleOffset(float offset, float scale) {
        return offset * scale;
    }

    /**
     * Half-width of the outline gap around a dot row that sits offsetY off the edge: the row's
     * half span plus where a circle of the dot's clearance (radius, spacing and half the stroke)
     * still cuts the edge, within limit and maxLimit. A row moved off by the whole clearance
     * leaves no gap (0).
     */
    public static float clampArcOffset(float limit, float maxLimit, float halfSpan, float radius, float strokeHalf, float offsetY, float spacing) {
        float reach = radius + spacing + strokeHalf;
        float dy = Math.abs(offsetY);
        if (!(dy < reach)) {
            return 0.0F;
        }
        float cut = halfSpan + (float) Math.sqrt(reach * reach - dy * dy);
        return Math.max(0.0F, Math.min(Math.min(limit, maxLimit), cut));
    }

    /**
     * Fill alpha of dot index of a signal row: opaque while index is below the bar count, faint
     * after it.
     */
    public static int encodeIndex(int bars, int index) {
        return bars > index ? 255 : 48;
    }

    /**
     * How the status bar icon of class className shows in host's icon container: VISIBLE when one
     * such icon is displayed, Hidden when there are such icons but none is displayed, UNAVAILABLE
     * when there is none or reading the icons fails.
     */
    public static VisibilityState getVisibilityState(BatteryIslandHost host, String className) {
        try {
            ViewGroup container = host.iconContainer;
            boolean found = false;
            for (int i = 0; i < container.getChildCount(); i++) {
                View child = container.getChildAt(i);
                if (className.equals(child.getClass().getName())) {
                    if (host.shouldDisplayChild(child)) {
                        return VisibilityState.VISIBLE;
                    }
                    found = true;
                }
            }
            return found ? VisibilityState.Hidden : VisibilityState.UNAVAILABLE;
        } catch (ReflectiveOperationException | RuntimeException e) {
            return VisibilityState.UNAVAILABLE;
        }
    }

    /**
     * Insets that take the larger of first and second on every edge.
     */
    public static MaxCombinedMeasure combine(WindowEdgeInsets first, WindowEdgeInsets second) {
        MaxCombinedMeasure combined = new MaxCombinedMeasure();
        combined.firstMeasure = first;
        combined.secondMeasure = second;
        return combined;
    }

    /**
     * The padding, in dp, that insets ask for at the composition's density and layout direction.
     */
    public static EdgeMeasures measure(MaxCombinedMeasure insets, Composer composer) {
        DensityUnitConverter density = (DensityUnitConverter) composer.consume(CompositionLocals.density);
        LayoutDirection direction = (LayoutDirection) composer.consume(CompositionLocals.layoutDirection);
        int left = insets.c(density, direction);
        int right = insets.d(density, direction);
        boolean ltr = direction == LayoutDirection.Ltr;
        return new EdgeValues(density.intToDp(ltr ? left : right), density.intToDp(insets.a(density)),
                density.intToDp(ltr ? right : left), density.intToDp(insets.b(density)));
    }

    /**
     * Animation over durationMillis along easing, starting at once. defaults marks the arguments
     * left out: bit 4 the easing, which is then the standard curve.
     */
    public static DurationSpec tween(int durationMillis, Object easing, int defaults) {
        return new DurationSpec(durationMillis, 0, (defaults & 4) != 0 ? null : (Easing) easing);
    }

    public static DurationSpec tweenSpec(int durationMillis, Object easing, int defaults) {
        return tween(durationMillis, easing, defaults);
    }

    /**
     * Spring animation. defaults marks the arguments left out: bit 1 the damping ratio (then 1, no
     * bounce), bit 2 the stiffness (then 1500), bit 4 the visibility threshold (then none).
     */
    public static FloatSpec spring(float dampingRatio, float stiffness, Object visibilityThreshold, int defaults) {
        return new FloatSpec((defaults & 1) != 0 ? 1.0F : dampingRatio, (defaults & 2) != 0 ? 1500.0F : stiffness,
                (defaults & 4) != 0 ? null : visibilityThreshold);
    }

    /**
     * Runs content with values provided to the composition locals they name; content's change
     * flags are the bits of changed above its first slot.
     */
    public static void provideValues(ProvidedEntry[] values, CoroutineScope content, Composer composer, int changed) {
        composer.startProviders(values);
        content.invoke(composer, (changed >> 3) & 0xe);
        composer.endProviders();
    }

    /**
     * A modifier local whose value, where nothing provides one, comes from defaultFactory.
     */
    public static ValueSpec specOf(NoArgFunction defaultFactory) {
        return new ValueSpec(defaultFactory);
    }

    /** modifier with its content clipped to shape. */
    public static Combinable clip(Combinable modifier, ShapeSpec shape) {
        return UiKit.drawWith(modifier, new ActionFunction() {
            @Override
            public Object invoke(Object scopeArg) {
                DrawScope scope = (DrawScope) scopeArg;
                android.graphics.Canvas canvas = scope.getCanvas().canvas.canvas;
                canvas.save();
                canvas.clipPath(ShapeBase.pathOf(shape.create(scope.getSize(), scope.getLayoutDirection(), scope)).path);
                scope.drawContent();
                canvas.restore();
                return Unit.INSTANCE;
            }
        });
    }

    /** modifier measured and placed by block (scope, measurable, constraints). */
    public static Combinable layout(Combinable modifier, BiLambda block) {
        return modifier.andThen(new Layouts.BlockModifier((byte) 0, block));
    }

    /** A modifier that hands each touch on its content to handler. */
    public static Combinable pointerInput(PointerInput handler) {
        return NoOpModifier.INSTANCE.andThen(new Layouts.BlockModifier((byte) 1, handler));
    }

    /** A back handler: while enabled, a back gesture runs the latest onBack instead of leaving. */
    public static void render(boolean enabled, NoArgFunction onBack, Composer composer, int changed) {
        StateHolder latest = SharedUtils.rememberUpdatedState(onBack, composer);
        Object state = composer.rememberedValue();
        if (state == Composer.EMPTY) {
            NavigationHostState created = new NavigationHostState();
            created.c = new MutableValue(new CallbackAdapter(new CallbackOwner(), null));
            state = created;
            composer.updateRememberedValue(state);
        }
        Object onCompleted = composer.rememberedValue();
        if (onCompleted == Composer.EMPTY) {
            onCompleted = new NoArgCallback() {
                @Override
                public Object invoke() {
                    return ((NoArgFunction) latest.getValue()).invoke();
                }
            };
            composer.updateRememberedValue(onCompleted);
        }
        CapsuleLayoutUtils.renderCardOverlay((NavigationHostState) state, enabled, null, (NoArgCallback) onCompleted, composer, 0, 4);
    }
}
