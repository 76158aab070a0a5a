package unnamed;

import java.util.List;

/** Measure policy that measures in a lookahead-aware context and has no intrinsics. */
public abstract class LayoutPolicyBase extends MeasurePolicy {
    public LayoutPolicyBase(String noIntrinsicsMessage) {
        super(noIntrinsicsMessage);
    }

    public abstract LayoutResult measure(MeasureContext context, List measurables, long constraints);

    @Override
    public final LayoutResult measure(MeasureScope scope, List measurables, long constraints) {
        return measure((MeasureContext) scope, measurables, constraints);
    }
}
