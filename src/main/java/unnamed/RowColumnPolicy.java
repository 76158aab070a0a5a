package unnamed;

import java.util.List;

/**
 * The measure policy of a row (horizontal) or a column: children measured along the main axis,
 * weighted ones sharing what is left (LayoutUtilsKt.measureWeighted), placed by the arrangement
 * and aligned on the cross axis by the alignment's vertical bias (row) or horizontal bias (column).
 */
public final class RowColumnPolicy extends MeasurePolicy implements LinearMeasurePolicy {
    public final boolean horizontal;
    public final HorizontalArrangement horizontalArrangement;
    public final VerticalArrangement verticalArrangement;
    public final SpecKey crossAlignment;

    public RowColumnPolicy(boolean horizontal, HorizontalArrangement horizontalArrangement, VerticalArrangement verticalArrangement,
            SpecKey crossAlignment) {
        this.horizontal = horizontal;
        this.horizontalArrangement = horizontalArrangement;
        this.verticalArrangement = verticalArrangement;
        this.crossAlignment = crossAlignment;
    }

    @Override
    public final LayoutResult measure(MeasureScope scope, List measurables, long constraints) {
        MeasureContext context = scope instanceof MeasureContext ? (MeasureContext) scope : contextOf(scope);
        int mainMin = horizontal ? PackedSizeUtils.minWidth(constraints) : PackedSizeUtils.minHeight(constraints);
        int mainMax = horizontal ? PackedSizeUtils.maxWidth(constraints) : PackedSizeUtils.maxHeight(constraints);
        int crossMin = horizontal ? PackedSizeUtils.minHeight(constraints) : PackedSizeUtils.minWidth(constraints);
        int crossMax = horizontal ? PackedSizeUtils.maxHeight(constraints) : PackedSizeUtils.maxWidth(constraints);
        float spacing = horizontal ? horizontalArrangement.spacing() : verticalArrangement.spacing();
        int size = measurables.size();
        return (LayoutResult) LayoutUtilsKt.measureWeighted(this, mainMin, crossMin, mainMax, crossMax, scope.roundToPx(spacing),
                context, measurables, new Placeable[size], 0, size, null, 0);
    }

    @Override
    public final long createConstraints(int mainAxisMin, int mainAxisMax, int crossAxisMax, boolean weighted) {
        return horizontal ? PackedSizeUtils.create(mainAxisMin, mainAxisMax, 0, crossAxisMax)
                : PackedSizeUtils.create(0, crossAxisMax, mainAxisMin, mainAxisMax);
    }

    @Override
    public final int mainAxisSize(Placeable placeable) {
        return horizontal ? placeable.width : placeable.height;
    }

    @Override
    public final int crossAxisSize(Placeable placeable) {
        return horizontal ? placeable.height : placeable.width;
    }

    @Override
    public final void arrangeMainAxis(int mainAxisSize, int[] childSizes, int[] positions, MeasureContext context) {
        if (horizontal) {
            horizontalArrangement.arrange(context, mainAxisSize, childSizes, context.getLayoutDirection(), positions);
        } else {
            verticalArrangement.arrangeRtl(context, mainAxisSize, childSizes, positions);
        }
    }

    @Override
    public final MeasureOutcome placeChildren(Placeable[] placeables, MeasureContext context, int[] positions, int mainAxisSize,
            int crossAxisSize, int[] crossAxisOffsets, int lineIndex, int startIndex, int endIndex) {
        int width = horizontal ? mainAxisSize : crossAxisSize;
        int height = horizontal ? crossAxisSize : mainAxisSize;
        LayoutDirection direction = context.getLayoutDirection();
        return context.layout(width, height, EmptyLinesMap.INSTANCE, new ActionFunction() {
            @Override
            public Object invoke(Object scopeArg) {
                PlacementScope scope = (PlacementScope) scopeArg;
                for (int index = startIndex; index < endIndex; index++) {
                    Placeable placeable = placeables[index];
                    int main = positions[index - startIndex];
                    if (horizontal) {
                        PlacementScope.place(scope, placeable, main, crossAlignment.align(placeable.height, crossAxisSize));
                    } else {
                        long size = (long) placeable.width << 32 | placeable.height & 0xffffffffL;
                        long space = (long) crossAxisSize << 32 | placeable.height & 0xffffffffL;
                        PlacementScope.place(scope, placeable, (int) (crossAlignment.place(size, space, direction) >> 32), main);
                    }
                }
                return Unit.INSTANCE;
            }
        });
    }

    /** scope as a MeasureContext, for the lookahead scopes that are only MeasureScopes. */
    private static MeasureContext contextOf(MeasureScope scope) {
        return new MeasureContext() {
            @Override
            public float getDensity() {
                return scope.getDensity();
            }

            @Override
            public float getFontScale() {
                return scope.getFontScale();
            }

            @Override
            public LayoutDirection getLayoutDirection() {
                return scope.getLayoutDirection();
            }

            @Override
            public boolean isLookingAhead() {
                return scope.isLookingAhead();
            }

            @Override
            public LayoutResult layout(int width, int height, Object alignmentLines, Object placementBlock) {
                return scope.layout(width, height, alignmentLines, placementBlock);
            }
        };
    }
}
