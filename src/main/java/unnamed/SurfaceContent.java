package unnamed;

import java.util.List;

/**
 * The body of the glass tab bar (ThemeComponents.TabItem): one tab per item, the one at level
 * filled; a tap hands the item to style. The brushes, edges and measured states are the bar's
 * look and size, kept for its surface.
 */
public final class SurfaceContent implements CoroutineScope {
    public ThemeBrush brush;
    public ThemeBrush altBrush;
    public Modifier2 owner;
    public Modifier2 shapeSource;
    public EdgeValues edges;
    public boolean isExpanded;
    public MaxCombinedMeasure measure;
    public boolean hardwareAccelerated;
    public boolean enabled;
    public String label;
    public MutableValue state;
    public IntStateHolder topState;
    public IntStateHolder bottomState;
    public Dispatcher2 colorSource;
    public Dispatcher2 contentSource;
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
        for (int index = 0; index < items.size(); index++) {
            GlassNavigationItem item = (GlassNavigationItem) items.get(index);
            composer.startReplaceGroup(index);
            ThemedComponents.shapedButton(item.label, enabled, index == level, new Dispatcher2() {
                @Override
                public Object invoke() {
                    style.invoke(item);
                    return Unit.INSTANCE;
                }
            }, composer, 0, 0);
            composer.endGroup(false);
        }
        return Unit.INSTANCE;
    }
}
