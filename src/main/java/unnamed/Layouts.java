package unnamed;

import android.view.MotionEvent;
import android.view.View;

import java.util.List;

/**
 * The column policy under the name the text-replacement screen uses, the layout that composes its
 * content while it measures, and the block modifiers of a layout or a pointer handler.
 */
public final class Layouts {
    private Layouts() {
    }

    public static MeasurePolicy create(VerticalArrangement arrangement, SpecKey alignment, Composer composer, int changed) {
        return ColumnLayout.columnMeasurePolicy(arrangement, alignment, composer, changed);
    }

    /**
     * A layout that composes its content while it measures: measureBlock gets the pass's scope,
     * whose subcompose composes content into slots under this node, and the constraints. Slots the
     * pass did not use are disposed.
     */
    public static void layout(Combinable modifier, TwoArgFunction measureBlock, Composer composer, int changed, int defaults) {
        composer.startReplaceGroup(-511989831);
        Object slot = composer.rememberedValue();
        if (slot == Composer.EMPTY) {
            slot = new LayoutState();
            composer.updateRememberedValue(slot);
        }
        LayoutState state = (LayoutState) slot;
        MeasurePolicy policy = new MeasurePolicy() {
            @Override
            public LayoutResult measure(MeasureScope scope, List measurables, long constraints) {
                if (scope instanceof ValueData) {
                    state.root.root = ((ValueData) scope).layoutNode;
                }
                SubcomposeMeasureScope pass = scope.isLookingAhead() ? state.slot : state.scope;
                pass.density = scope.getDensity();
                pass.fontScale = scope.getFontScale();
                pass.layoutDirection = scope.getLayoutDirection();
                if (pass == state.scope) {
                    state.count = 0;
                } else {
                    state.groupCount = 0;
                }
                LayoutResult result = (LayoutResult) measureBlock.e(pass, constraints);
                if (pass == state.scope) {
                    state.root.applyIndex(state.count);
                }
                return result;
            }
        };
        BoxHelpers.emit((defaults & 1) != 0 || modifier == null ? NoOpModifier.INSTANCE : modifier, policy, null, null, composer, 0);
        composer.endGroup(false);
    }

    /** The layout node a modifier node is attached to. */
    public static LayoutNode requireOwner(Bindable node) {
        LayoutNode owner = ((Frame) node).node.layoutNode;
        if (owner == null) {
            throw new IllegalStateException("Modifier node is not attached to a layout node");
        }
        return owner;
    }

    /**
     * A modifier around one block: kind 0 measures and places the content by block (scope,
     * measurable, constraints); kind 1 hands each touch to block, a pointer-input handler, and
     * leaves the touch to the other handlers.
     */
    public static final class BlockModifier extends ModifierNodeElement {
        public final byte kind;
        public final Object block;

        public BlockModifier(byte kind, Object block) {
            this.kind = kind;
            this.block = block;
        }

        @Override
        public final Frame createNode() {
            Node node = new Node(this.kind);
            updateNode(node);
            return node;
        }

        @Override
        public final void updateNode(Frame node) {
            ((Node) node).block = this.block;
        }

        @Override
        public final boolean equals(Object other) {
            return other instanceof BlockModifier && ((BlockModifier) other).kind == this.kind && ((BlockModifier) other).block == this.block;
        }

        @Override
        public final int hashCode() {
            return this.kind * 31 + System.identityHashCode(this.block);
        }
    }

    /** The node of a BlockModifier. */
    public static final class Node extends Frame implements MeasuringNode, View.OnTouchListener {
        public final byte kind;
        public Object block;

        public Node(byte kind) {
            this.kind = kind;
            this.kindSet = kind == 0 ? 1 | 2 : 1 | 16;
        }

        @Override
        public final MeasureOutcome measure(LayoutMeasureScope scope, MeasurableNode measurable, long constraints) {
            if (this.kind == 0) {
                return (MeasureOutcome) ((TripleArgLambda) this.block).invoke(scope, measurable, constraints);
            }
            Placeable placeable = measurable.measure(constraints);
            return scope.layout(placeable.width, placeable.height, null, new ActionFunction() {
                @Override
                public Object invoke(Object placementScope) {
                    placeable.placeAt(0L, 0.0F, null);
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

        @Override
        public final boolean onTouch(View view, MotionEvent event) {
            if (this.kind == 1) {
                ((CoroutineScope) this.block).invoke(event, null);
            }
            return false;
        }
    }
}
