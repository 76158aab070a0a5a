package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * The node of a BlockElement; kind picks its role (0 draw behind, 1 graphics layer, 2 toggle),
 * and kindSet holds only that role's kind.
 */
public final class BlockNode extends Frame implements EffectNode, MeasuringNode, View.OnTouchListener {
    public final byte kind;
    public Object block;
    public boolean value;
    public boolean pressed;

    public BlockNode(byte kind) {
        this.kind = kind;
        this.kindSet = kind == 0 ? 1 | 4 : kind == 1 ? 1 | 2 : 1 | 16;
    }

    @Override
    public final void draw(DrawScope scope) {
        if (this.kind == 0) {
            ((ActionFunction) this.block).invoke(scope);
        }
        scope.drawContent();
    }

    @Override
    public final MeasureOutcome measure(LayoutMeasureScope scope, MeasurableNode measurable, long constraints) {
        final Placeable placeable = measurable.measure(constraints);
        return scope.layout(placeable.width, placeable.height, null, new ActionFunction() {
            @Override
            public Object invoke(Object placementScope) {
                placeable.placeAt(0L, 0.0f, kind == 1 ? (ActionFunction) block : null);
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicScope scope, MeasurableNode measurable, int height) {
        return measurable.minIntrinsicWidth(height);
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicScope scope, MeasurableNode measurable, int width) {
        return measurable.minIntrinsicHeight(width);
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicScope scope, MeasurableNode measurable, int height) {
        return measurable.maxIntrinsicWidth(height);
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicScope scope, MeasurableNode measurable, int width) {
        return measurable.maxIntrinsicHeight(width);
    }

    /** A toggle takes a down and, on the matching up, hands the toggled value to block. */
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (this.kind != 2) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                this.pressed = true;
                return true;
            case MotionEvent.ACTION_UP:
                if (this.pressed) {
                    this.pressed = false;
                    ((Evaluator) this.block).invoke(Boolean.valueOf(!this.value));
                    return true;
                }
                return false;
            case MotionEvent.ACTION_CANCEL:
                this.pressed = false;
                return true;
            default:
                // Moves are left to a drag or scroll around it.
                return false;
        }
    }
}
