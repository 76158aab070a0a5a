/*
 * Measures subcomposed content by first copying the context's layout direction, density and font
 * scale into the state's scope. It then calls the subcomposer with constraints converted by
 * PackedSizeUtils.toConstraints. Lookahead passes, and passes where the root has no content, pass
 * the scope and report layoutState.count in a kind-1 result. Other passes pass the slot and report
 * groupCount in a kind-0 result. Either result holds the state and the subcomposer's output as
 * both measureResult and delegate.
 */
package unnamed;

import java.util.List;

public final class LayoutMeasurePolicy extends LayoutPolicyBase {
    public final LayoutState layoutState;
    public final TwoArgFunction subcomposer;

    public LayoutMeasurePolicy(LayoutState layoutState, TwoArgFunction subcomposer, String tag) {
        super(tag);
        this.layoutState = layoutState;
        this.subcomposer = subcomposer;
    }

    @Override
    public final LayoutResult measure(MeasureContext context, List measurables, long constraints) {
        SubcomposeMeasureScope scope = this.layoutState.scope;
        scope.layoutDirection = context.getLayoutDirection();
        scope.density = context.getDensity();
        scope.fontScale = context.getFontScale();
        boolean isPrefetch = context.isLookahead();
        if ((isPrefetch) || !(this.layoutState.root.content != null)) {
            // The counter is reset first so that the count read after the call covers only this
            // pass.
            this.layoutState.count = 0;
            LayoutResult measureResult = (LayoutResult) this.subcomposer.e(this.layoutState.scope, PackedSizeUtils.toConstraints(constraints));
            int count = this.layoutState.count;
            LayoutResult result = new LayoutResult((byte) 1);
            result.state = this.layoutState;
            result.count = count;
            result.measureResult = measureResult;
            result.delegate = measureResult;
            return result;
        }
        this.layoutState.groupCount = 0;
        LayoutResult measureResult = (LayoutResult) this.subcomposer.e(this.layoutState.slot, PackedSizeUtils.toConstraints(constraints));
        int groupCount = this.layoutState.groupCount;
        LayoutResult result = new LayoutResult((byte) 0);
        result.state = this.layoutState;
        result.count = groupCount;
        result.measureResult = measureResult;
        result.delegate = measureResult;
        return result;
    }
}
