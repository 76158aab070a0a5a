package unnamed;

import java.util.List;

/**
 * A coordinator of a layout node: measures, places, draws and hit-tests one stretch of the node's
 * modifier chain, from headNode to tailNode. An outer coordinator belongs to one layout modifier
 * node (its tailNode) and wraps the next coordinator inward; the innermost one
 * (ModifierNodeLayout) measures the node's children. position packs x high and y low, in pixels
 * relative to the coordinator outside it.
 */
public class ValueData extends Placeable implements MeasurableChild, MeasureContext, LayoutMeasureScope {
    public final LayoutNode layoutNode;
    public ValueData wrapped;
    public ValueData wrappedBy;
    public Frame headNode;
    public Frame tailNode;
    public LayoutResult measureResult;
    public long position;
    public float zIndex;
    public ActionFunction layerBlock;
    public boolean shallowPlacing;
    public boolean isPlaced;
    public boolean attached;

    public ValueData(LayoutNode layoutNode) {
        this.layoutNode = layoutNode;
    }

    /** The coordinates of this coordinator; attached while its layout node is attached. */
    public final ValueData getConfig() {
        return this;
    }

    public void ensureDelegate() {
    }

    /** The lookahead delegate; layout modifier coordinators have none. */
    public LookaheadBase getDelegate() {
        return null;
    }

    public final LookaheadBase lookahead() {
        ensureDelegate();
        return getDelegate();
    }

    /** The last node of this coordinator's stretch of the chain. */
    public Frame getCoordinator() {
        return this.tailNode;
    }

    public final LayoutResult getMeasureResult() {
        LayoutResult result = this.measureResult;
        if (result == null) {
            throw new IllegalStateException("Asking for measurement result of unmeasured layout modifier");
        }
        return result;
    }

    public final void setConstraints(long constraints) {
        setMeasurementConstraints(constraints);
    }

    public final void setMeasureResult(LayoutResult result) {
        this.measureResult = result;
        setMeasuredSize(((long) result.width << 32) | (result.height & 4294967295L));
    }

    /** Tells the layout-aware nodes of this stretch the new size. */
    public final void onMeasured() {
        long size = ((long) this.measuredWidth << 32) | (this.measuredHeight & 4294967295L);
        for (Frame node = this.headNode; node != null; node = node.next) {
            if (node instanceof LayoutAware) {
                ((LayoutAware) node).onSizeChanged(size);
            }
            if (node == this.tailNode) {
                break;
            }
        }
    }

    private Object layoutNodeOf() {
        return this.tailNode;
    }

    /** Measures through this coordinator's layout modifier node, which measures wrapped. */
    @Override
    public Placeable measure(long constraints) {
        setConstraints(constraints);
        Object node = layoutNodeOf();
        MeasureOutcome result;
        if (node instanceof MeasuringNode) {
            result = ((MeasuringNode) node).measure(this, this.wrapped, constraints);
        } else if (node instanceof MeasureNode) {
            result = ((MeasureNode) node).measure(this, this.wrapped, constraints);
        } else {
            result = ((Relayoutable) node).measure(this, this.wrapped, constraints);
        }
        setMeasureResult((LayoutResult) result);
        onMeasured();
        return this;
    }

    @Override
    public int minIntrinsicWidth(int height) {
        Object node = layoutNodeOf();
        return node instanceof MeasuringNode ? ((MeasuringNode) node).minIntrinsicWidth(this, this.wrapped, height) : this.wrapped.minIntrinsicWidth(height);
    }

    @Override
    public int minIntrinsicHeight(int width) {
        Object node = layoutNodeOf();
        return node instanceof MeasuringNode ? ((MeasuringNode) node).minIntrinsicHeight(this, this.wrapped, width) : this.wrapped.minIntrinsicHeight(width);
    }

    @Override
    public int maxIntrinsicWidth(int height) {
        Object node = layoutNodeOf();
        return node instanceof MeasuringNode ? ((MeasuringNode) node).maxIntrinsicWidth(this, this.wrapped, height) : this.wrapped.maxIntrinsicWidth(height);
    }

    @Override
    public int maxIntrinsicHeight(int width) {
        Object node = layoutNodeOf();
        return node instanceof MeasuringNode ? ((MeasuringNode) node).maxIntrinsicHeight(this, this.wrapped, width) : this.wrapped.maxIntrinsicHeight(width);
    }

    /** The parent data of this stretch, or of the coordinators inside it. */
    public final Object parentData() {
        return getParentData();
    }

    /** Folds the parent-data nodes of this and every coordinator inside it, innermost first. */
    @Override
    public Object getParentData() {
        ValueData innermost = this;
        while (innermost.wrapped != null) {
            innermost = innermost.wrapped;
        }
        Object data = null;
        for (Frame node = innermost.tailNode; node != null; node = node.parent) {
            if (node instanceof ParentDataNode) {
                data = ((ParentDataNode) node).modifyParentData(data);
            }
            if (node == this.headNode) {
                break;
            }
        }
        return data;
    }

    /** Places this coordinator, then places what its measure result placed inside it. */
    @Override
    public void placeAt(long position, float zIndex, ActionFunction layerBlock) {
        placeSelf(position, zIndex, layerBlock);
        if (!this.shallowPlacing) {
            getMeasureResult().flush();
        }
    }

    /** Records the position and tells the position-aware nodes of this stretch. */
    public final void placeSelf(long position, float zIndex, ActionFunction layerBlock) {
        this.position = position;
        this.zIndex = zIndex;
        this.layerBlock = layerBlock;
        this.isPlaced = true;
        for (Frame node = this.headNode; node != null; node = node.next) {
            if (node instanceof SemanticsNode && node.isAttached) {
                ((SemanticsNode) node).onSourceChanged(this);
            }
            if (node == this.tailNode) {
                break;
            }
        }
    }

    public int readAlignmentLine(ContentHolder alignmentLine) {
        Integer value = (Integer) getMeasureResult().getMap().get(alignmentLine);
        return value != null ? value : Integer.MIN_VALUE;
    }

    /** The drawing of this coordinator changed: the owner view draws again. */
    public final void g1() {
        OwnerView owner = this.layoutNode.owner;
        if (owner != null) {
            owner.invalidate();
        }
    }

    public final boolean isAttached() {
        return this.attached;
    }

    /** The measured size: width in the high, height in the low 32 bits. */
    public final long getSize() {
        return ((long) this.measuredWidth << 32) | (this.measuredHeight & 4294967295L);
    }

    /** Where position (packed floats) in source lies in this coordinator's space. */
    public final long localPositionOf(ValueData source, long position) {
        long point = source.localToRoot(position);
        long origin = localToRoot(0L);
        float x = Float.intBitsToFloat((int) (point >> 32)) - Float.intBitsToFloat((int) (origin >> 32));
        float y = Float.intBitsToFloat((int) (point & 4294967295L)) - Float.intBitsToFloat((int) (origin & 4294967295L));
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 4294967295L);
    }

    /** local packs float x high and float y low; the result is in the root's coordinates. */
    public final long localToRoot(long local) {
        float x = Float.intBitsToFloat((int) (local >> 32));
        float y = Float.intBitsToFloat((int) (local & 4294967295L));
        ValueData coordinator = this;
        while (coordinator != null) {
            x += (int) (coordinator.position >> 32);
            y += (int) coordinator.position;
            if (coordinator.wrappedBy != null) {
                coordinator = coordinator.wrappedBy;
            } else {
                LayoutNode parent = coordinator.layoutNode.parent;
                coordinator = parent != null ? parent.innerCoordinator : null;
            }
        }
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 4294967295L);
    }

    /** position packs float x and y in this coordinator's space. */
    public final boolean isPointerInBounds(long position) {
        float x = Float.intBitsToFloat((int) (position >> 32));
        float y = Float.intBitsToFloat((int) (position & 4294967295L));
        return x >= 0.0f && y >= 0.0f && x < this.measuredWidth && y < this.measuredHeight;
    }

    /** The smallest touch target, 48 dp square, as packed float pixels. */
    public final long minimumTouchTargetSize() {
        float size = toPxFromDp(48.0f);
        return ((long) Float.floatToRawIntBits(size) << 32) | (Float.floatToRawIntBits(size) & 4294967295L);
    }

    /**
     * How far position lies outside this coordinator, when the minimum touch target reaches it;
     * infinity when it does not.
     */
    public final float touchTargetDistance(long position, long minimumSize) {
        float horizontal = Math.max(0.0f, Float.intBitsToFloat((int) (minimumSize >> 32)) - this.measuredWidth) / 2.0f;
        float vertical = Math.max(0.0f, Float.intBitsToFloat((int) (minimumSize & 4294967295L)) - this.measuredHeight) / 2.0f;
        if (horizontal <= 0.0f && vertical <= 0.0f) {
            return Float.POSITIVE_INFINITY;
        }
        float x = Float.intBitsToFloat((int) (position >> 32));
        float y = Float.intBitsToFloat((int) (position & 4294967295L));
        float dx = Math.max(0.0f, x < 0.0f ? -x : x - this.measuredWidth);
        float dy = Math.max(0.0f, y < 0.0f ? -y : y - this.measuredHeight);
        if (dx > horizontal || dy > vertical) {
            return Float.POSITIVE_INFINITY;
        }
        return dx * dx + dy * dy;
    }

    /**
     * Hit-tests position (packed floats, in the space outside this coordinator): a hit on a node
     * of the kind the source looks for is pushed, then the test continues inward.
     */
    public final void hitTest(HitTestSource source, long position, HitResult result, int pointerType, boolean isTouchEvent) {
        float x = Float.intBitsToFloat((int) (position >> 32)) - (int) (this.position >> 32);
        float y = Float.intBitsToFloat((int) (position & 4294967295L)) - (int) this.position;
        long local = ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 4294967295L);
        int mask = source.kind == 0 ? 16 : 8;
        Object hit = null;
        for (Frame node = this.headNode; node != null; node = node.next) {
            if ((node.kindSet & mask) != 0) {
                hit = node;
                break;
            }
            if (node == this.tailNode) {
                break;
            }
        }
        // A hosted Android view is a hit of its own: it takes the touches that reach it (OwnerView).
        if (hit == null && source.kind == 0 && this.wrapped == null) {
            hit = this.layoutNode.interopViewHolder;
        }
        if (hit == null || !isPointerInBounds(local)) {
            hitTestChildren(source, local, result, pointerType, isTouchEvent);
            return;
        }
        // In its layer, so that the first sibling hit (the topmost) ends the search of its siblings.
        int previous = result.push(hit, -1.0f, true, false);
        hitTestChildren(source, local, result, pointerType, isTouchEvent);
        result.index = previous;
    }

    public void hitTestChildren(HitTestSource source, long position, HitResult result, int pointerType, boolean isTouchEvent) {
        this.wrapped.hitTest(source, position, result, pointerType, isTouchEvent);
    }

    /**
     * Draws this stretch at its position: each draw node draws around what lies beneath it, down to
     * the coordinators inside and finally the children.
     */
    public final void draw(DrawingSurface canvas) {
        float x = (int) (this.position >> 32);
        float y = (int) this.position;
        ActionFunction layerBlock = this.layerBlock;
        if (layerBlock == null) {
            canvas.translate(x, y);
            drawFrom(this.headNode, canvas);
            canvas.translate(-x, -y);
            return;
        }
        // The layer's offset, rotation and scale apply around the centre; alpha and clip cover
        // the layout's bounds.
        LayerScope layer = new LayerScope();
        layer.densityOf = this;
        layerBlock.invoke(layer);
        android.graphics.Canvas platform = ((DrawCanvas) canvas).canvas;
        int saveCount = platform.save();
        float width = this.measuredWidth;
        float height = this.measuredHeight;
        platform.translate(x + layer.offsetX, y + layer.offsetY);
        platform.rotate(layer.rotationZ, width / 2.0f, height / 2.0f);
        platform.scale(layer.scaleX, layer.scaleY, width / 2.0f, height / 2.0f);
        if (layer.clip) {
            platform.clipRect(0.0f, 0.0f, width, height);
        }
        if (layer.alpha < 1.0f) {
            platform.saveLayerAlpha(0.0f, 0.0f, width, height, Math.round(Math.max(0.0f, layer.alpha) * 255.0f));
        }
        drawFrom(this.headNode, canvas);
        platform.restoreToCount(saveCount);
    }

    private void drawFrom(Frame start, final DrawingSurface canvas) {
        for (Frame node = start; node != null; node = node.next) {
            if (node instanceof EffectNode) {
                final Frame next = node == this.tailNode ? null : node.next;
                CanvasState state = new CanvasState();
                state.set((DrawCanvas) canvas, ((long) Float.floatToRawIntBits(this.measuredWidth) << 32) | (Float.floatToRawIntBits(this.measuredHeight) & 4294967295L), this, getLayoutDirection());
                DrawScope scope = new DrawScope(state);
                scope.content = new Runnable() {
                    @Override
                    public void run() {
                        drawFrom(next, canvas);
                    }
                };
                ((EffectNode) node).draw(scope);
                return;
            }
            if (node == this.tailNode) {
                break;
            }
        }
        drawInner(canvas);
    }

    /**
     * Draws what lies inside this stretch: the next coordinator inward, or the hosted Android view
     * and the placed children, so that what comes later in the tree draws over the view.
     */
    public final void drawInner(DrawingSurface canvas) {
        if (this.wrapped != null) {
            this.wrapped.draw(canvas);
            return;
        }
        if (this.layoutNode.interopViewHolder != null) {
            this.layoutNode.interopViewHolder.draw(((DrawCanvas) canvas).canvas);
        }
        NodeVector children = this.layoutNode.children;
        for (int index = 0; index < children.size; index++) {
            LayoutNode child = (LayoutNode) children.content[index];
            if (child.isPlaced()) {
                child.draw(canvas);
            }
        }
    }

    @Override
    public final float getDensity() {
        return this.layoutNode.density.getDensity();
    }

    @Override
    public final float getFontScale() {
        return this.layoutNode.density.getFontScale();
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        return this.layoutNode.layoutDirection;
    }

    /** The children of a layout node, as its measure policy takes them. */
    public final List children() {
        return this.layoutNode.getChildMeasurables();
    }
}
