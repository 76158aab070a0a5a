package unnamed;

import android.view.ViewGroup;

/**
 * Helpers of the settings app: the content view's layout parameters, the battery pill's fill
 * width, composable row content kept under a key, and the arity check of a function argument.
 */
public abstract class EmptyState {
    /** The content view wraps its content, as a composed activity's content does. */
    public static final ViewGroup.LayoutParams layoutParams =
            new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    /** Pill body (181.3855) and tip (11.339432) of the battery drawing, in its own units. */
    public static final float fullWidth = 192.72493F;

    /** The body's fill for a percentage, clamped to 0..100: 50 gives 96.36, 100 the whole body. */
    public static final float percentToWidth(int percent) {
        return Math.min(181.3855F, fullWidth * Math.max(0, Math.min(100, percent)) / 100.0F);
    }

    /** Row content under key: created once, later compositions hand it the new block. */
    public static final BudgetKey wrap(int key, TripleArgLambda block, Composer composer) {
        composer.startReplaceGroup(key);
        Object value = composer.rememberedValue();
        BudgetKey lambda;
        if (value == Composer.EMPTY) {
            lambda = new BudgetKey(key, true, block);
            composer.updateRememberedValue(lambda);
        } else {
            lambda = (BudgetKey) value;
            lambda.update(block);
        }
        composer.endGroup(false);
        return lambda;
    }

    /** Checks that function is a function of arity arguments before it is cast and called. */
    public static final Object p(int arity, Object function) {
        if (function != null && !(arity == 2 ? function instanceof CoroutineScope : arity == 1 ? function instanceof ActionFunction
                : arity == 3 && function instanceof TripleArgLambda)) {
            throw new ClassCastException(function.getClass().getName() + " cannot be cast to a function of arity " + arity);
        }
        return function;
    }
}
