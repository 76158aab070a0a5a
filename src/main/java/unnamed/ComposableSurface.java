/*
 * Composable body that builds a surface when the Composer says it must run, and otherwise only
 * skips to the group end. It reads hardware acceleration, theme, density, layout direction and
 * constraints from the Composer. It remembers two int states and one boolean state across
 * recompositions and derives four edge paddings from them. Everything is then copied into a
 * SurfaceContent, which ColorMatrices.layout draws with a fade transition. The fields are copied
 * into locals first, so the content gets the values of this invocation.
 */
package unnamed;

import android.view.View;

import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.WeakHashMap;

public final class ComposableSurface implements BiCallback {
    public CoroutineScope owner;
    public boolean enabled;
    public String label;
    public CoroutineScope shapeSource;
    public NoArgFunction colorSource;
    public NoArgFunction contentSource;
    public int level;
    public List items;
    public Evaluator style;

    @Override
    public final Object invoke(Object composer, Object changed) {
        CoroutineScope owner = this.owner;
        boolean enabled = this.enabled;
        String label = this.label;
        CoroutineScope shapeSource = this.shapeSource;
        NoArgFunction colorSource = this.colorSource;
        NoArgFunction contentSource = this.contentSource;
        int level = this.level;
        List items = this.items;
        Evaluator style = this.style;
        // changed arrives boxed as an Integer. Bit 0 is passed on, and the second argument is true
        // unless the low two bits equal 2.
        int changed1 = (Integer) changed;
        if (((Composer) composer).shouldExecute(changed1 & 1, (changed1 & 3) != 2)) {
            ((Composer) composer).startGroup(-1281537395);
            boolean isHardwareAccelerated = ((View) ((Composer) composer).consume(ViewLocals.view)).isHardwareAccelerated();
            ((Composer) composer).endGroup(false);
            // Two theme brushes are built from the same flag. The first goes to content.brush and
            // the second to content.altBrush.
            ThemeBrush brush = ThemeComponents.themeBrush(isHardwareAccelerated, (Composer) composer);
            ThemeBrush themeBrush2 = ThemeComponents.themeBrush(isHardwareAccelerated, (Composer) composer);
            DensityUnitConverter local = (DensityUnitConverter) ((Composer) composer).consume(CompositionLocals.density);
            LayoutDirection layoutDirection = (LayoutDirection) ((Composer) composer).consume(CompositionLocals.layoutDirection);
            WeakHashMap insetViews = InsetsRegistry.views;
            // Combines the current theme's color scheme, typography and shapes into one measure.
            // The measure is used here for the edge metrics and is also passed on to the content.
            MaxCombinedMeasure composite = Comparisons.combine(Comparisons.combine(ThemeLocals.current((Composer) composer).colorScheme, ThemeLocals.current((Composer) composer).typography), ThemeLocals.current((Composer) composer).shapes);
            EdgeMeasures surfaceMetrics = Comparisons.measure(composite, (Composer) composer);
            // Read before the paddings because it decides how the bottom padding is computed.
            boolean expanded = (Boolean) ThemeLocals.current((Composer) composer).animation.expanded.getValue();
            ((Composer) composer).startGroup(-1281518255);
            // The theme animation dimension is converted through the current density. It is used
            // as the bottom padding only when expanded is true.
            float desktopPadding = local.intToDp(ThemeLocals.current((Composer) composer).animation.dimens().dp);
            ((Composer) composer).endGroup(false);
            Composer cache = (Composer) composer;
            // Remember pattern: on the first composition the empty sentinel comes back, so
            // IntState(0) is created and stored. Later compositions get the same instance back.
            // The three remember blocks run in a fixed order, which is how each one finds its own
            // value again.
            Object contentPadding = cache.rememberedValue();
            LayoutHelper composableHolder = SlotDefaults.empty;
            if (contentPadding == composableHolder) {
                contentPadding = new IntState(0);
                cache.updateRememberedValue(contentPadding);
            }
            // A positive value replaces the default top padding; 0 means it is not set yet.
            IntStateHolder height = (IntStateHolder) contentPadding;
            cache = (Composer) composer;
            Object contentPadding2 = cache.rememberedValue();
            if (contentPadding2 == composableHolder) {
                contentPadding2 = new IntState(0);
                cache.updateRememberedValue(contentPadding2);
            }
            IntStateHolder width = (IntStateHolder) contentPadding2;
            cache = (Composer) composer;
            Object mutableValue = cache.rememberedValue();
            if (mutableValue == composableHolder) {
                // The boolean state starts as false and reaches the content as content.state.
                mutableValue = LayoutUtils.mutableStateOf(Boolean.FALSE);
                cache.updateRememberedValue(mutableValue);
            }
            MutableValue expandedState = (MutableValue) mutableValue;
            // The start padding follows the layout direction: for Ltr it is the start edge,
            // otherwise the end edge. The end padding mirrors this.
            float yValue = layoutDirection == LayoutDirection.Ltr ? surfaceMetrics.startEdge(layoutDirection) : surfaceMetrics.endEdge(layoutDirection);
            // Top padding is the remembered height in dp if it is positive, otherwise the top edge
            // plus 52. For example, height 0 with a top edge of 24 gives 76.
            float xValue2 = height.getIntValue() > 0 ? local.intToDp(height.getIntValue()) : (surfaceMetrics.topEdge() + 52.0F + 0.0F);
            float yValue2 = layoutDirection == LayoutDirection.Ltr ? surfaceMetrics.endEdge(layoutDirection) : surfaceMetrics.startEdge(layoutDirection);
            // Bottom padding is the desktop padding when expanded. Otherwise it is the remembered
            // width in dp if positive, else the bottom edge plus 90; a bottom edge of 16 gives
            // 106.
            float xValue = expanded ? desktopPadding : (width.getIntValue() > 0 ? local.intToDp(width.getIntValue()) : (surfaceMetrics.bottomEdge() + 90.0F + 0.0F));
            // Built from the four values in the order they were computed above.
            EdgeValues maxWidth = new EdgeValues(yValue, xValue2, yValue2, xValue);
            EnterTransition transitionSpec = Transitions.fade;
            // The current constraints are passed to layout packed into one long.
            long maxWidth2 = ((ConstraintValues) ((Composer) composer).consume(ConstraintLocals.constraints)).packed();
            ContentBuilder measurePolicy = new ContentBuilder();
            SurfaceContent content = new SurfaceContent();
            content.altBrush = themeBrush2;
            content.brush = brush;
            content.owner = owner;
            content.edges = maxWidth;
            content.isExpanded = expanded;
            content.measure = composite;
            content.hardwareAccelerated = isHardwareAccelerated;
            content.enabled = enabled;
            content.label = label;
            content.shapeSource = shapeSource;
            content.state = expandedState;
            content.topState = height;
            content.colorSource = colorSource;
            content.contentSource = contentSource;
            content.bottomState = width;
            content.level = level;
            content.items = items;
            content.style = style;
            // The store-store fence keeps the field writes to content from being reordered after
            // the later stores that hand the object to the lambda.
            VarHandle.storeStoreFence();
            // Key -1720310656 identifies the composable lambda across recompositions. The trailing
            // 6 is the changed-flags value given to layout.
            ColorMatrices.layout(transitionSpec, null, null, null, 0, null, 0, null, null, maxWidth2, measurePolicy, LambdaFactory.composableLambda(-1720310656, content, (Composer) composer), (Composer) composer, 6);
        } else {
            ((Composer) composer).skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
