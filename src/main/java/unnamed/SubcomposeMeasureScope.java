package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Measure scope of subcomposed content: density, font scale and layout direction of the pass. */
public final class SubcomposeMeasureScope implements MeasureContext {
    public LayoutDirection layoutDirection = LayoutDirection.Ltr;
    public float density;
    public float fontScale;
    public boolean lookingAhead;
    /** The subcomposing layout whose pass this scope measures. */
    public LayoutState state;

    @Override
    public final float getDensity() {
        return density;
    }

    @Override
    public final float getFontScale() {
        return fontScale;
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        return layoutDirection;
    }

    @Override
    public final boolean isLookingAhead() {
        return lookingAhead;
    }

    /**
     * Composes content as slot slotId of the layout, with the locals of the layout's place in the
     * composition. The slot is one node under the layout's root, made or moved to this pass's next
     * index, that lays its content out as a box; it comes back to be measured and placed.
     */
    public final List subcompose(Object slotId, final BiCallback content) {
        LayoutState layout = this.state;
        SlotState slots = layout.root;
        LayoutNode root = slots.root;
        KeyOrder order = slots.keyOrder;
        // The pass counters were reset when the pass began, so they give this slot's index.
        int index = this == layout.scope ? layout.count++ : layout.groupCount++;
        int at = order.indexOf(slotId);
        if (at < 0) {
            LayoutNode node = new LayoutNode();
            node.setMeasurePolicy(BoxHelpers.measurePolicy(EmptyKey.defaultAlignment, false));
            root.insertAt(index, node);
            if (order.size == order.items.length) {
                order.items = Arrays.copyOf(order.items, order.size * 2);
            }
            System.arraycopy(order.items, index, order.items, index + 1, order.size - index);
            order.items[index] = slotId;
            order.size++;
        } else if (at != index) {
            root.move(at, index, 1);
            System.arraycopy(order.items, index, order.items, index + 1, at - index);
            order.items[index] = slotId;
        }
        LayoutNode node = (LayoutNode) root.children.content[index];
        SlotHandle handle = (SlotHandle) slots.observers.get(slotId);
        if (handle == null) {
            handle = new SlotHandle();
            handle.composer = new Composer(new ComposeHolder(node));
            slots.observers.put(slotId, handle);
        }
        Object locals = root.compositionLocalMap;
        final CompositionLocalMap provided = locals instanceof CompositionLocalMap ? (CompositionLocalMap) locals : CompositionLocalMap.EMPTY;
        handle.composer.setContent(new BiCallback() {
            @Override
            public Object invoke(Object composer, Object changed) {
                ((Composer) composer).startProviders(provided);
                content.invoke(composer, changed);
                ((Composer) composer).endProviders();
                return Unit.INSTANCE;
            }
        });
        return Collections.singletonList(node);
    }
}
