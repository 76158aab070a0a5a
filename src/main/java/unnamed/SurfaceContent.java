package unnamed;

import java.util.List;

/**
 * The body of the app's page frame (ThemeComponents.TabItem), run through the scaffold
 * (ColorMatrices.render): the page (owner) fills the frame on the theme's background, kept clear of
 * the bars by edges, and scrolls when it is taller; the top bar shows the back icon while enabled
 * (a tap runs contentSource), the title (label) and, while not enabled, a link to colorSource (the
 * last page); the glass tab bar (brush) at the bottom has one tab per item, the one at level
 * filled, and a tap hands the item to style. The bars' measured heights go to topState and
 * bottomState. Over all of it, shapeSource: the open notice or dialog (ContentLambda.overlay).
 */
public final class SurfaceContent implements CoroutineScope {
    public ThemeBrush brush;
    public ThemeBrush altBrush;
    public CoroutineScope owner;
    public CoroutineScope shapeSource;
    public EdgeValues edges;
    public boolean isExpanded;
    public MaxCombinedMeasure measure;
    public boolean hardwareAccelerated;
    public boolean enabled;
    public String label;
    public MutableValue state;
    public IntStateHolder topState;
    public IntStateHolder bottomState;
    public NoArgFunction colorSource;
    public NoArgFunction contentSource;
    public int level;
    public List items;
    public Evaluator style;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        EdgeMeasures insets = Comparisons.measure(measure, composer);
        CoroutineScope page = (c, b) -> {
            Composer inner = (Composer) c;
            long background = ((Palette) inner.consume(Palettes.LOCAL)).background();
            // Each page (by its title) scrolls from its top.
            boolean newPage = inner.changed(label);
            Object scroll = inner.rememberedValue();
            if (newPage || scroll == Composer.EMPTY) {
                scroll = new MutableFloatState(0.0F);
                inner.updateRememberedValue(scroll);
            }
            // The bottom edge pads the scrolled content, so that its end scrolls clear of the tab bar.
            Combinable frame = ArrangeUtil.paddingEdges(Draggables.verticalScroll(ArrangeUtil.paddingEdges(
                    Backgrounds.withBackground(Sizing.fillSize, background, 0.0F, inner, 0), edges.start + 16.0F, edges.top, edges.end + 16.0F, 0.0F, 0),
                    (MutableFloatState) scroll), 0.0F, 0.0F, 0.0F, edges.bottom, 0);
            BoxHelpers.emit(frame, ColumnLayout.columnMeasurePolicy(ArrangeUtil.spacedBy(12.0F), EmptyKey.startAlignment, inner, 0),
                    (s, c2, b2) -> owner.invoke(c2, 0), SubtitleData.COLUMN, inner, 0);
            return Unit.INSTANCE;
        };
        CoroutineScope topBar = (c, b) -> {
            Composer inner = (Composer) c;
            Combinable bar = ArrangeUtil.paddingEdges(Sizing.fillWidth.andThen(new SizeObserver(topState)), insets.startEdge(LayoutDirection.Ltr) + 16.0F,
                    insets.topEdge() + 12.0F, insets.endEdge(LayoutDirection.Ltr) + 16.0F, 12.0F, 0);
            BoxHelpers.emit(bar, RowPolicies.rowPolicy(ArrangeUtil.spacedBy(12.0F), UiKeys.endKey, inner, 0), (s, c2, b2) -> {
                Composer row = (Composer) c2;
                row.startReplaceGroup(enabled ? 1 : 0);
                if (enabled) {
                    BoxHelpers.emit(MiscOps.makeClickable(NoOpModifier.INSTANCE, true, null, null, null, contentSource, 0),
                            ComposeDefaults.specFor(UiKeys.topKey, false), (s3, c3, b3) -> {
                                ThemeComponents.BackButtonIcon((Composer) c3, 0);
                                return Unit.INSTANCE;
                            }, null, row, 0);
                }
                row.endGroup(false);
                BoxHelpers.emit(ScopeModifiers.weighted(ModifierFactory.INSTANCE), ComposeDefaults.specFor(UiKeys.alignKey, false), (s3, c3, b3) -> {
                    ThemedComponents.titleText(label, null, (Composer) c3, 0, 2);
                    return Unit.INSTANCE;
                }, null, row, 0);
                row.startReplaceGroup(enabled ? 0 : 1);
                if (!enabled) {
                    TextStyleSpec labelStyle = ((TypographySet) row.consume(TextThemes.LOCAL)).labelStyle();
                    long accent = ((Palette) row.consume(Palettes.LOCAL)).accent();
                    BoxHelpers.emit(MiscOps.makeClickable(NoOpModifier.INSTANCE, true, null, null, null, colorSource, 0),
                            ComposeDefaults.specFor(UiKeys.topKey, false), (s3, c3, b3) -> {
                                TextComponent.text(((GlassNavigationItem) NavigationItems.items.get(NavigationItems.items.size() - 1)).label, null, accent,
                                        0L, null, 0L, null, 0L, 0, false, 0, 0, null, labelStyle, (Composer) c3, 0, 0, 131066);
                                return Unit.INSTANCE;
                            }, null, row, 0);
                }
                row.endGroup(false);
                return Unit.INSTANCE;
            }, null, inner, 0);
            return Unit.INSTANCE;
        };
        CoroutineScope tabBar = (c, b) -> {
            Composer inner = (Composer) c;
            Palette palette = (Palette) inner.consume(Palettes.LOCAL);
            ButtonColors filled = ButtonDefaults.filledColors(inner);
            TextStyleSpec labelStyle = ((TypographySet) inner.consume(TextThemes.LOCAL)).labelStyle();
            // The bar stands on the background, tinted by the glass brush (none without hardware
            // acceleration).
            Combinable bar = Sizing.fillWidth.andThen(new SizeObserver(bottomState))
                    .andThen(new ColoredElement(palette.background(), null, ThemedComponents.defaultShape, 2));
            if (brush != null) {
                bar = bar.andThen(new ColoredElement(0L, brush, ThemedComponents.defaultShape, 1));
            }
            bar = ArrangeUtil.paddingEdges(bar, insets.startEdge(LayoutDirection.Ltr) + 8.0F, 8.0F, insets.endEdge(LayoutDirection.Ltr) + 8.0F,
                    insets.bottomEdge() + 8.0F, 0);
            BoxHelpers.emit(bar, RowPolicies.rowPolicy(ArrangeUtil.spacedBy(8.0F), UiKeys.endKey, inner, 0), (s, c2, b2) -> {
                Composer row = (Composer) c2;
                for (int index = 0; index < items.size(); index++) {
                    GlassNavigationItem item = (GlassNavigationItem) items.get(index);
                    boolean selected = index == level;
                    long color = selected ? filled.contentColor : palette.textColor();
                    Combinable tab = ScopeModifiers.weighted(ModifierFactory.INSTANCE);
                    if (selected) {
                        tab = Backgrounds.withBackground(tab, filled.containerColor, 20.0F, row, 0);
                    }
                    tab = ArrangeUtil.padding(MiscOps.makeClickable(tab, true, item.contentDescription, null, null, new NoArgFunction() {
                        @Override
                        public Object invoke() {
                            style.invoke(item);
                            return Unit.INSTANCE;
                        }
                    }, 0), 6.0F);
                    row.startReplaceGroup(index);
                    BoxHelpers.emit(tab, ColumnLayout.columnMeasurePolicy(ArrangeUtil.spacedBy(2.0F), UiKeys.fillKey, row, 0), (s3, c3, b3) -> {
                        Composer cell = (Composer) c3;
                        GlassIconRendererKt.GlassIconRenderer(item.icon, null, Sizing.squareSize(NoOpModifier.INSTANCE, 24.0F), color, cell, 0);
                        TextComponent.text(item.label, null, color, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, labelStyle, cell, 0, 0, 131066);
                        return Unit.INSTANCE;
                    }, SubtitleData.COLUMN, row, 0);
                    row.endGroup(false);
                }
                return Unit.INSTANCE;
            }, null, inner, 0);
            return Unit.INSTANCE;
        };
        ColorMatrices.render(topBar, tabBar, null, null, (byte) 0, null, (byte) 0, null, null, page, composer, 0);
        shapeSource.invoke(composer, 0);
        return Unit.INSTANCE;
    }
}
