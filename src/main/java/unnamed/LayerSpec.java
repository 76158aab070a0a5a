/*
 * Describes a blur layer as a modifier element: createNode builds a BlurModifierNode and its
 * helper objects, and update pushes a changed spec into an existing node. Both read the same four
 * fields, which also drive equals and hashCode. The window state, tasks, callbacks, cache and
 * shader slots each keep a back-reference to the node, and each is filled in before a store-store
 * fence and only then stored on the node. Shape-dependent wiring is set last in createNode and
 * repeated by update only when the shape differs.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;

final class LayerSpec extends ModifierNodeElement {
    public BlurSource source;
    public LayerShape shape;
    public byte mode;
    public boolean enabled;

    @Override
    public final Frame createNode() {
        BlurSource layerSource = this.source;
        byte layerMode = this.mode;
        LayerShape layerShape = this.shape;
        // Blur parameters are read from the shape once here; update reads them again on every
        // call, so they always follow the current shape.
        ShadowParams blurParams = layerShape.blurParams();
        boolean layerEnabled = this.enabled;
        BlurModifierNode node = new BlurModifierNode();
        node.source = layerSource;
        // These are placeholders: sizeResolver and childNode are replaced at the end of this
        // method.
        node.sizeResolver = ArrangeUtil.defaultSizeResolver;
        node.callback = ArrangeUtil.defaultCallback;
        node.childNode = null;
        node.renderMode = layerMode;
        node.blurParams = blurParams;
        node.attached = layerEnabled;
        WindowState windowState = new WindowState();
        // Replaced by invalidateTask at the end of this method.
        windowState.provider = ArrangeUtil.defaultWindowSource;
        // Packed NaN width and height: no size measured yet.
        windowState.size = 9205357640488583168L;
        WindowStateRef stateRef = new WindowStateRef();
        stateRef.state = windowState;
        // Each store-store fence in this method keeps a helper's field writes ahead of the store
        // that links it, so the helper is never reachable half-built.
        VarHandle.storeStoreFence();
        windowState.ref = stateRef;
        VarHandle.storeStoreFence();
        node.lastWindow = windowState;
        NodeTask invalidateTask = new NodeTask((byte) 0);
        invalidateTask.node = node;
        VarHandle.storeStoreFence();
        node.invalidateTask = invalidateTask;
        NodeCallback contentNode = new NodeCallback((byte) 0);
        contentNode.node = node;
        VarHandle.storeStoreFence();
        node.contentNode = contentNode;
        NodeCallback backdropNode = new NodeCallback((byte) 1);
        backdropNode.node = node;
        VarHandle.storeStoreFence();
        node.backdropNode = backdropNode;
        BlurCache cache = new BlurCache();
        cache.scaleX = 1.0F;
        cache.scaleY = 1.0F;
        cache.size = 9205357640488583168L;
        cache.layoutDirection = Direction.Ltr;
        cache.density = 1.0F;
        cache.outline = new OutlineBuilder();
        cache.matrixValues = new double[14];
        cache.rowWeights = new float[7];
        cache.columnWeights = new float[7];
        cache.rowKernels = new float[8][];
        cache.columnKernels = new float[8][];
        cache.cornerRadii = new float[8];
        cache.vertexData = new float[32];
        // Most last-seen values start at NaN, which compares unequal to every float including
        // itself, while the layer id, color hash and blur radius start at -1.
        cache.cachedLeft = Float.NaN;
        cache.cachedTop = Float.NaN;
        cache.cachedRight = Float.NaN;
        cache.cachedBottom = Float.NaN;
        cache.cachedWidth = Float.NaN;
        cache.cachedHeight = Float.NaN;
        cache.blurRadius = -1.0F;
        cache.lastScaleX = Float.NaN;
        cache.lastScaleY = Float.NaN;
        cache.lastAlpha = Float.NaN;
        cache.lastDensity = Float.NaN;
        cache.lastLeft = Float.NaN;
        cache.lastTop = Float.NaN;
        cache.lastRight = Float.NaN;
        cache.lastBottom = Float.NaN;
        cache.lastTopLeftRadius = Float.NaN;
        cache.lastTopRightRadius = Float.NaN;
        cache.lastBottomRightRadius = Float.NaN;
        cache.lastBottomLeftRadius = Float.NaN;
        cache.lastLayerId = -1;
        cache.lastBlurRadius = Float.NaN;
        cache.lastRefraction = Float.NaN;
        cache.lastDepth = Float.NaN;
        cache.lastDispersion = Float.NaN;
        cache.lastHighlight = Float.NaN;
        cache.bounds = RoundRects.of(0.0F, 0.0F, 0.0F, 0.0F, CornerRadii.ZERO);
        cache.lastOffsetX = Float.NaN;
        cache.lastOffsetY = Float.NaN;
        cache.lastColorHash = -1;
        cache.tintComponents = new float[4];
        cache.saturation = 1.0F;
        cache.node = node;
        VarHandle.storeStoreFence();
        node.cacheState = cache;
        node.drawFunction = new NodeFunction(node, 2);
        node.updateFunction = new NodeFunction(node, 1);
        ShaderSlots slots = new ShaderSlots();
        slots.node = node;
        slots.pending = new ArrayList<>();
        slots.startScale = 1.0F;
        slots.endScale = 1.0F;
        // Each of the two shader slots starts with an empty key and a location and version of -1.
        slots.keys = new String[]{"", ""};
        slots.locations = new int[]{-1, -1};
        slots.versions = new int[]{-1, -1};
        slots.entries = new ShaderEntry[2];
        VarHandle.storeStoreFence();
        node.shaderSlots = slots;
        NodeCallback drawCallback = new NodeCallback((byte) 2);
        drawCallback.node = node;
        VarHandle.storeStoreFence();
        node.drawCallback = drawCallback;
        node.effectHolder = new EffectHolder(null, EffectDefaults.DEFAULT);
        node.layers = ListUtils.newList();
        VarHandle.storeStoreFence();
        // The shape-dependent wiring is the same one update() restores when the shape changes.
        node.flagsHolder = layerShape;
        windowState.provider = invalidateTask;
        node.sizeResolver = contentNode;
        node.childNode = backdropNode;
        return node;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LayerSpec)) {
            return false;
        }
        LayerSpec layerSpec = (LayerSpec) obj;
        return Comparisons.areEqual(this.source, layerSpec.source) && Comparisons.areEqual(this.shape, layerSpec.shape) && this.mode == layerSpec.mode && this.enabled == layerSpec.enabled;
    }

    @Override
    public final void update(Frame frame) {
        // The cast assumes the frame was built by createNode.
        BlurModifierNode blurModifierNode = (BlurModifierNode) frame;
        byte newMode = this.mode;
        LayerShape newShape = this.shape;
        // getClass() here and below serves as a null check, throwing NullPointerException on a
        // null node, source, shape, window or task before anything is stored.
        blurModifierNode.getClass();
        boolean wasEnabled = blurModifierNode.attached;
        boolean nowEnabled = this.enabled;
        // Change flags for mode, enabled state and shape are taken before the node is overwritten;
        // shape uses Comparisons.areEqual against the stored flagsHolder.
        boolean modeChanged = false;
        boolean enabledChanged = wasEnabled != nowEnabled;
        boolean sameShape = Comparisons.areEqual(blurModifierNode.flagsHolder, newShape);
        if (blurModifierNode.renderMode != newMode) {
            modeChanged = true;
        }
        BlurSource newSource = this.source;
        newSource.getClass();
        blurModifierNode.source = newSource;
        // Only a new shape rewires the window provider, size resolver and child node, matching the
        // final wiring in createNode.
        if (!sameShape) {
            newShape.getClass();
            blurModifierNode.flagsHolder = newShape;
            blurModifierNode.lastWindow.getClass();
            NodeTask invalidateTask = blurModifierNode.invalidateTask;
            WindowState lastWindow = blurModifierNode.lastWindow;
            invalidateTask.getClass();
            lastWindow.provider = invalidateTask;
            blurModifierNode.sizeResolver = blurModifierNode.contentNode;
            blurModifierNode.childNode = blurModifierNode.backdropNode;
        }
        blurModifierNode.renderMode = newMode;
        // Blur parameters are refreshed on every update, even when the shape is equal.
        blurModifierNode.blurParams = newShape.blurParams();
        blurModifierNode.attached = nowEnabled;
        // Turning off clears the node's cache before invalidating; turning on invalidates without
        // clearing.
        if (enabledChanged) {
            if (!nowEnabled) {
                blurModifierNode.resetCache();
            }
            LayoutUtilsKt.invalidateNode(blurModifierNode);
        }
        // A disabled node only gets a relayout check and skips the observation below.
        if (!nowEnabled) {
            CapsuleLayoutUtils.relayoutIfNeeded(blurModifierNode);
            return;
        }
        // A new shape or a fresh enable registers a mode 1 NodeTask for snapshot reads; relayout
        // and reset then run only when the node's q flag and isValid are both set.
        if (!sameShape || enabledChanged) {
            if (blurModifierNode.attached) {
                NodeTask task = new NodeTask((byte) 1);
                task.node = blurModifierNode;
                VarHandle.storeStoreFence();
                BatteryIndicatorUtils.observeSnapshotReads(blurModifierNode, task);
                if (blurModifierNode.q && blurModifierNode.isValid) {
                    CapsuleLayoutUtils.relayoutIfNeeded(blurModifierNode);
                    LayoutUtilsKt.resetNode(blurModifierNode);
                    return;
                }
                return;
            }
            return;
        }
        // Otherwise the node is checked for relayout and, when only the render mode changed, also
        // reset: enabled to enabled with the same shape and mode 0 to 1 takes the second branch.
        if (!modeChanged) {
            CapsuleLayoutUtils.relayoutIfNeeded(blurModifierNode);
        } else {
            CapsuleLayoutUtils.relayoutIfNeeded(blurModifierNode);
            LayoutUtilsKt.resetNode(blurModifierNode);
        }
    }

    @Override
    public int hashCode() {
        // Folds source, shape, mode and enabled, the fields equals compares; a null source or
        // shape throws NullPointerException here.
        return Boolean.hashCode(enabled) + HashUtil.hashInt(mode, (shape.hashCode() + (source.hashCode() * 31)) * 31, 31);
    }

    public LayerSpec() {}
}
