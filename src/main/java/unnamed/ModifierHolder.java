package unnamed;

import java.util.List;

/** The measure policy of content with no layout of its own: children stack at the top start. */
public final class ModifierHolder extends MeasurePolicy {
    public static final ModifierHolder DEFAULT = new ModifierHolder();

    @Override
    public final LayoutResult measure(MeasureScope scope, List measurables, long constraints) {
        return ComposeDefaults.specFor(UiKeys.alignKey, false).measure(scope, measurables, constraints);
    }
}
