package unnamed;

import java.util.List;

/**
 * Kind 4: the measure block of a box whose content knows its constraints. The content is composed
 * at measure time with a scope holding the density and constraints, then measured by the box's
 * measure policy.
 */
public final class BoxContentLambda implements TwoArgFunction {
    public final byte kind;
    public MeasurePolicy measurePolicy;
    public BudgetKey content;

    public BoxContentLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object e(Object scopeArg, Object constraintsArg) {
        SubcomposeMeasureScope scope = (SubcomposeMeasureScope) scopeArg;
        long constraints = ((Long) constraintsArg).longValue();
        final BoxWithConstraintsScopeImpl box = new BoxWithConstraintsScopeImpl();
        box.density = scope;
        box.constraints = constraints;
        final BudgetKey content = this.content;
        List measurables = scope.subcompose(Unit.INSTANCE, new BiCallback() {
            @Override
            public Object invoke(Object composer, Object changed) {
                content.invoke(box, composer, 0);
                return Unit.INSTANCE;
            }
        });
        return this.measurePolicy.measure(scope, measurables, constraints);
    }
}
