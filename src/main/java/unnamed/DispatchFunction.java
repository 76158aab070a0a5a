/*
 * Packs many small one-argument behaviours into one Evaluator class: the kind byte given at
 * construction picks the branch, and target, set afterwards, is the captured input. evaluate reads
 * both fields, casts target and the argument to the types that branch expects, and returns either
 * a computed value or the shared unit result. The branches cover collection and map string
 * rendering, context delivery, alignment-line collection up a chain of inner nodes, layer alpha,
 * scale and blur, edit-command logging, packed size arithmetic and removing a handle from a
 * pending request. Branch 12 builds a fresh instance of itself to recurse into pending nodes.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.os.CancellationSignal;

import java.lang.invoke.VarHandle;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Reflection;

/**
 * Single-argument function whose behaviour is picked by {@code kind}; {@code target} holds the
 * captured value it works on.
 */
public final class DispatchFunction implements Evaluator {
    /**
     * Selects the branch in evaluate. Values 0 to 28 have their own case, and any other value
     * falls to the default branch.
     */
    public final byte kind;
    /**
     * Captured input for the chosen branch. It must be set before evaluate runs and must have the
     * type that branch casts it to, or the cast throws ClassCastException.
     */
    public Object target;

    public DispatchFunction(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object evaluate(Object obj) {
        byte kind = this.kind;
        // Stays null unless branch 22 creates a blur effect, so passing it on clears any effect
        // the layer had.
        ShaderHandle effect = null;
        boolean defaultResult = true;
        UnitResult unit = UnitResult.INSTANCE;
        Object captured = this.target;
        // Loop index used by branch 19 and by the registrant search in the default branch.
        int i = 0;
        switch (kind) {
            case 0:
                // A self reference is replaced by a marker, so printing a collection that contains
                // itself does not recurse forever.
                return obj == (BaseCollection) captured ? "(this Collection)" : String.valueOf(obj);
            case 1:
                BaseMap baseMap = (BaseMap) captured;
                Map.Entry entry = (Map.Entry) obj;
                // Fails fast with NullPointerException on a null entry.
                entry.getClass();
                Object key = entry.getKey();
                // Key and value are each compared by identity with the captured map. For example,
                // an entry mapping the map to 1 renders as "(this Map)=1".
                if (key == baseMap) {
                    key = "(this Map)";
                }
                StringBuilder sb = new StringBuilder(String.valueOf(key));
                sb.append('=');
                Object value = entry.getValue();
                if (value == baseMap) {
                    value = "(this Map)";
                }
                sb.append(value);
                return sb.toString();
            case 2:
                ContextHost contextHost = (ContextHost) captured;
                HostTarget hostTarget = (HostTarget) obj;
                // Read for its side effect; the value itself is unused.
                Configuration configuration = (Configuration) contextHost.configurationState.getValue();
                ContextSink contextSink = contextHost.contextSink;
                Context context = (Context) contextHost.contextState.getValue();
                // Falls back to the composition-local context when the state holds none.
                if (context == null) {
                    context = (Context) CompositionLocals.currentValueOf(contextHost, PlatformLocals.context);
                }
                contextSink.apply(hostTarget, context);
                return unit;
            case 3:
                LineAggregator aggregator = (LineAggregator) captured;
                LineOwner lineOwner = (LineOwner) obj;
                // An owner whose place order is Integer.MAX_VALUE is skipped entirely and
                // contributes no lines.
                if (lineOwner.placeOrder() != Integer.MAX_VALUE) {
                    if (lineOwner.lines().dirty) {
                        // While the aggregator's owner is placing, the child is marked as placing
                        // for its own layout, and afterwards its earlier flag is restored.
                        if (aggregator.owner.isPlacing()) {
                            boolean placing = lineOwner.isPlacing();
                            lineOwner.setPlacing(true);
                            lineOwner.layoutChildren();
                            lineOwner.setPlacing(placing);
                        } else {
                            lineOwner.layoutChildren();
                        }
                    }
                    // Each line the owner reports is added at its recorded position, tagged with
                    // the owner's inner node.
                    for (Map.Entry lineEntry : (Set<Map.Entry>) lineOwner.lines().lineMap.entrySet()) {
                        aggregator.addLine((ContentHolder) lineEntry.getKey(), ((Number) lineEntry.getValue()).intValue(), lineOwner.innerNode());
                    }
                    ChainNode chainNode = lineOwner.innerNode().outer;
                    chainNode.getClass();
                    // Walks outward from the parent of the owner's inner node until it reaches the
                    // aggregator's own inner node, re-adding every line recorded at each node in
                    // between. getClass throws if the chain ends before that node.
                    while (!chainNode.equals(aggregator.owner.innerNode())) {
                        for (ContentHolder holder : (Set<ContentHolder>) aggregator.linesOf(chainNode).keySet()) {
                            aggregator.addLine(holder, aggregator.positionOf(chainNode, holder), chainNode);
                        }
                        chainNode = chainNode.outer;
                        chainNode.getClass();
                    }
                }
                return unit;
            case 4:
                DistanceSpec distanceSpec = (DistanceSpec) captured;
                // Converts the captured distance amount to pixels using the density scope passed
                // in.
                return ((DensityScope) obj).toPixels(distanceSpec.amount);
            case 5:
                return ((ValueMapper) captured).map(((ScopeNode) obj).data);
            case 6:
                CursorState cursorState = (CursorState) captured;
                PropertyReceiver receiver = (PropertyReceiver) obj;
                PropertyKey handleKey = HandleKeys.handleInfo;
                HandleKind handleKind = HandleKind.Cursor;
                long position = cursorState.position();
                HandleAnchor anchor = HandleAnchor.Middle;
                // Publishes a cursor handle at the current cursor position, anchored in the
                // middle, with the boolean flag set.
                receiver.set(handleKey, new HandleInfo(handleKind, position, anchor, true));
                return unit;
            case 7:
                ((LayoutElement) captured).applyDensity((DensityUnitConverter) obj);
                return unit;
            case 8:
                return Comparisons.areEqual(obj, captured);
            case 9:
                ActionSource actionSource = (ActionSource) captured;
                ActionInput actionInput = (ActionInput) obj;
                // Wraps the captured source in a new action of kind 3. The input argument plays no
                // part in the result.
                TaggedAction action = new TaggedAction((byte) 3);
                action.source = actionSource;
                // The store-store fence orders the field write before the new object is returned,
                // so a reader on another thread sees the field set. The same pattern recurs below.
                VarHandle.storeStoreFence();
                return action;
            case 10:
                Frame frame = (Frame) captured;
                PointerInput pointerInput = (PointerInput) obj;
                // The pointer-handling coroutine is launched only while the frame is attached;
                // otherwise the input is dropped.
                if (frame.isAttached) {
                    ColorMatrices.launch(frame.coroutineScope(), null, new SuspendBlock(frame, pointerInput, null, (byte) 4), 3);
                }
                return unit;
            case 11:
                // Cancels the captured signal only when a throwable is passed. A null cause leaves
                // the signal alone.
                if (((Throwable) obj) != null) {
                    ((CancellationSignal) captured).cancel();
                }
                return unit;
            case 12:
                TraversalTarget traversalTarget = (TraversalTarget) captured;
                TraversableNode traversable = (TraversableNode) obj;
                // A detached node skips its own subtree but lets the traversal continue elsewhere.
                if (!traversable.node.isAttached) {
                    return TraversalResult.SkipSubtreeAndContinueTraversal;
                }
                TraversableNode pending = traversable.pendingNode;
                if (pending != null) {
                    // Recurses through a fresh instance of the same kind with the same target. It
                    // visits the pending node and, only if that returns ContinueTraversal, its
                    // children.
                    DispatchFunction dispatchFunction = new DispatchFunction((byte) 12);
                    dispatchFunction.target = traversalTarget;
                    VarHandle.storeStoreFence();
                    if (dispatchFunction.evaluate(pending) == TraversalResult.ContinueTraversal) {
                        Traversals.traverseChildren(pending, dispatchFunction);
                    }
                }
                // Pending node and data are cleared after the visit, so a later traversal does not
                // repeat them.
                traversable.pendingNode = null;
                traversable.pendingData = null;
                return TraversalResult.ContinueTraversal;
            case 13:
                MatchFunction matchFunction = (MatchFunction) captured;
                TreeElement element = (TreeElement) obj;
                // Elements that are not matchable always pass with true. Matchable ones get the
                // captured predicate's result.
                return element instanceof MatchableElement ? ((Boolean) matchFunction.apply(element)).booleanValue() : defaultResult;
            case 14:
                EditOperation current = (EditOperation) captured;
                EditOperation edit = (EditOperation) obj;
                // The edit that is identical to the captured current one is marked with " > ", and
                // all others get three spaces so the columns line up.
                String str = current == edit ? " > " : "   ";
                if (edit instanceof CommitTextEdit) {
                    // Only the text length is logged, never the text itself.
                    StringBuilder sb2 = new StringBuilder("CommitTextCommand(text.length=");
                    CommitTextEdit commitEdit = (CommitTextEdit) edit;
                    sb2.append(commitEdit.text.text.length());
                    sb2.append(", newCursorPosition=");
                    sb2.append(commitEdit.newCursorPosition);
                    sb2.append(')');
                    return str.concat(sb2.toString());
                }
                if (edit instanceof SetComposingTextEdit) {
                    StringBuilder sb3 = new StringBuilder("SetComposingTextCommand(text.length=");
                    SetComposingTextEdit composingEdit = (SetComposingTextEdit) edit;
                    sb3.append(composingEdit.text.text.length());
                    sb3.append(", newCursorPosition=");
                    sb3.append(composingEdit.newCursorPosition);
                    sb3.append(')');
                    return str.concat(sb3.toString());
                }
                if (edit instanceof ComposingRegionEdit) {
                    return str.concat(edit.toString());
                }
                if (edit instanceof DeleteSurroundingEdit) {
                    return str.concat(edit.toString());
                }
                if (edit instanceof DeleteCodePointsEdit) {
                    return str.concat(edit.toString());
                }
                if (edit instanceof SetSelectionCommand) {
                    return str.concat(edit.toString());
                }
                if (edit instanceof FinishComposingEdit) {
                    return str.concat("FinishComposingTextCommand()");
                }
                if (edit instanceof DeleteAllEdit) {
                    return str.concat("DeleteAllCommand()");
                }
                // Any other edit type is named by its Kotlin simple name, or by a placeholder when
                // the class has none, as with an anonymous class.
                String className = Reflection.getOrCreateKotlinClass(edit.getClass()).getSimpleName();
                return str.concat("Unknown EditCommand: ".concat(className == null ? "{anonymous EditCommand}" : className));
            case 15:
                // Passes the upper 32-bit half of the packed size through the captured transform
                // and returns an offset with the result in the upper half and zero in the lower.
                // For example, upper value 100 mapped to 40 yields 40L << 32.
                return PackedOffset.of((long) ((Number) ((IntTransform) captured).transform((int) (((PackedSize) obj).packed >> 32))).intValue() << 32);
            case 16:
                IntCallback callback = (IntCallback) captured;
                long packedSize = ((PackedSize) obj).packed;
                // Reports the lower 32-bit half to the callback, then returns a size that keeps
                // the upper half and zeroes the lower. For example, packed (10L << 32 | 20) calls
                // back with 20 and returns 10L << 32.
                callback.call((int) (packedSize & 0xffffffffL));
                return PackedSize.of((long) (int) (packedSize >> 32) << 32 | Integer.valueOf(0).intValue() & 0xffffffffL);
            case 17:
                IntCallback callback2 = (IntCallback) captured;
                long packedSize2 = ((PackedSize) obj).packed;
                callback2.call((int) (packedSize2 & 0xffffffffL));
                return PackedSize.of((long) (int) (packedSize2 >> 32) << 32 | Integer.valueOf(0).intValue() & 0xffffffffL);
            case 18:
                // Same computation as branch 15: the transformed upper half becomes the offset's
                // upper half.
                return PackedOffset.of((long) ((Number) ((IntTransform) captured).transform((int) (((PackedSize) obj).packed >> 32))).intValue() << 32);
            case 19:
                ArrayVector vector = (ArrayVector) captured;
                EffectScope effectScope = (EffectScope) obj;
                Object[] items = vector.content;
                int size = vector.size;
                // Releases the first size items of the captured vector in index order. Slots
                // beyond size are not touched.
                while (i < size) {
                    ((Releasable) items[i]).release();
                    i++;
                }
                return unit;
            case 20:
                LayoutResolver resolver = (LayoutResolver) captured;
                LayoutRequest request = (LayoutRequest) obj;
                RequestSpec spec = request.spec;
                int lower = request.lower;
                int upper = request.upper;
                // Resolves a copy of the request with the same spec and bounds but a null first
                // field, and returns only the value of the result.
                return resolver.resolve(new LayoutRequest(null, spec, lower, upper)).value;
            case 21:
                FadeState fadeState = (FadeState) captured;
                LayerScope layerScope = (LayerScope) obj;
                layerScope.getClass();
                // Alpha follows the fade progress clamped to the range 0 to 1, so progress that
                // overshoots never produces an alpha out of range.
                layerScope.setAlpha(UtilityHelpers.coerceInFloat(((Number) fadeState.progress.getValue()).floatValue(), 0.0f, 1.0f));
                return unit;
            case 22:
                AnimationValue animationValue = (AnimationValue) captured;
                LayerScope layerScope2 = (LayerScope) obj;
                layerScope2.getClass();
                float scale = ((Number) animationValue.current()).floatValue();
                // Alpha rises linearly from 0 at scale 0.6 to 1 at scale 1.0. For example, scale
                // 0.8 gives 0.2 / 0.4 = 0.5, and any scale below 0.6 clamps to 0.
                float alpha = UtilityHelpers.coerceInFloat((scale - 0.6f) / 0.39999998f, 0.0f, 1.0f);
                layerScope2.setScaleX(scale);
                layerScope2.setScaleY(scale);
                layerScope2.setAlpha(alpha);
                // Blur grows as alpha falls, up to 18 density-scaled units at alpha 0. For
                // example, alpha 0.5 at density 2 gives (0.5 × 18) × 2 = 18.
                float blurRadius = layerScope2.density() * ((1.0f - alpha) * 18.0f + 0.0f);
                // A radius of 0.5 or less creates no effect, leaving null so the layer ends up
                // without blur.
                if (blurRadius > 0.5f) {
                    effect = BatteryIndicatorUtils.createEffect(blurRadius, blurRadius);
                }
                layerScope2.setEffect(effect);
                return unit;
            case 23:
                DrawDelegate drawDelegate = (DrawDelegate) captured;
                ToggleTarget toggleTarget = (ToggleTarget) obj;
                toggleTarget.getClass();
                // The target is enabled exactly when a draw delegate was captured.
                toggleTarget.setEnabled(drawDelegate != null);
                return unit;
            case 24:
                Brush fillSource = (Brush) captured;
                DrawScope canvasScope = (DrawScope) obj;
                canvasScope.getClass();
                // Fills from offset zero across the whole scope size with the captured brush. The
                // remaining arguments are passed as given.
                DrawScope.drawRect(canvasScope, fillSource, 0L, canvasScope.getSize(), 0.0f, null, 0, 122);
                return unit;
            case 25:
                Resumable resumable = (ResumableTask) captured;
                // The guard is a shared static flag, so across all instances only the first call
                // to win the compare-and-set resumes its task; every later call does nothing.
                if (OnceGuard.started.compareAndSet(false, true)) {
                    resumable.resume(unit);
                }
                return unit;
            case 26:
                LayerNode layerNode = (LayerNode) captured;
                DrawScope canvasScope2 = (DrawScope) obj;
                DrawingSurface canvas = canvasScope2.getCanvas().canvas();
                DrawDelegate delegate = layerNode.drawDelegate;
                // Nothing is drawn when the layer node has no delegate.
                if (delegate != null) {
                    delegate.draw(canvas, (ShadowCache) canvasScope2.getCanvas().layer);
                }
                return unit;
            case 27:
                VGroup brushUpdater = (VGroup) captured;
                DelegatingHandler brushTarget = (DelegatingHandler) obj;
                // The brush is updated first, and only then is the optional listener told about
                // the same target.
                brushUpdater.updateBrushFrom(brushTarget);
                Evaluator listener = brushUpdater.listener;
                if (listener != null) {
                    listener.evaluate(brushTarget);
                }
                return unit;
            case 28:
                ColorProvider tint = (ColorProvider) captured;
                DrawCacheScope cacheScope = (DrawCacheScope) obj;
                cacheScope.getClass();
                LayerProvider layerProvider = cacheScope.layerProvider;
                layerProvider.getClass();
                // Records the content into a new graphics layer sized to the scope. The recording
                // action captures the current layout direction plus the recorder's density and
                // earlier direction.
                ShadowCache layer = ((GraphicsContext) layerProvider.current()).createLayer();
                RecordBlock recordBlock = new RecordBlock((byte) 3);
                LayoutDirection layoutDirection = cacheScope.params.getLayoutDirection();
                long layerSize = SizeUtils.toIntSize(cacheScope.params.getSize());
                LayerRecorder recorder = cacheScope.recorder;
                recorder.getClass();
                DrawParams drawParams = recorder.state.params;
                DensityUnitConverter density = drawParams.getDensity();
                LayoutDirection previousDirection = drawParams.getLayoutDirection();
                RecordAction recordAction = new RecordAction((byte) 2);
                recordAction.block = recordBlock;
                recordAction.recorder = recorder;
                recordAction.scope = cacheScope;
                recordAction.direction = layoutDirection;
                recordAction.density = density;
                recordAction.previousDirection = previousDirection;
                VarHandle.storeStoreFence();
                recorder.record(layer, layerSize, recordAction);
                // A non-null tint attaches a blend-mode colour filter to the whole layer, built
                // from the tint's colour and blend mode 5. A null tint leaves the layer
                // unfiltered.
                if (tint != null) {
                    long color = tint.color();
                    int argb = ColorConversions.toArgb(color);
                    BlendMode mode = Comparisons.toBlendMode(5);
                    BlendModeColorFilter filter = new BlendModeColorFilter(argb, mode);
                    ColorFilterData blendFilter = new ColorFilterData();
                    blendFilter.colorFilter = filter;
                    blendFilter.color = color;
                    blendFilter.blendMode = 5;
                    VarHandle.storeStoreFence();
                    layer.setFilter(blendFilter);
                }
                LayerDraw layerDraw = new LayerDraw((byte) 1);
                layerDraw.layer = layer;
                VarHandle.storeStoreFence();
                // The scope wraps drawing of the recorded layer into the returned draw result.
                return cacheScope.drawWith(layerDraw);
            default:
                // Default branch detaches a handle. It closes the handle's connection if one is
                // open, removes the first equal entry from the pending request's registrants, and
                // signals when none remain.
                PendingRequest pendingRequest = (PendingRequest) captured;
                ConnectionHandle handle = (ConnectionHandle) (Handle) obj;
                ActiveConnection connection = handle.connection;
                if (connection != null) {
                    connection.closeConnection();
                    handle.connection = null;
                }
                ArrayVector registrants = pendingRequest.registrants;
                Object[] entries = registrants.content;
                int count = registrants.size;
                // Linear search for the first registrant equal to the handle. i ends at -1 when
                // there is no match, and then nothing is removed.
                while (true) {
                    if (i >= count) {
                        i = -1;
                        break;
                    }
                    if (Comparisons.areEqual((Registrant) entries[i], handle)) {
                        break;
                    }
                    i++;
                }
                if (i >= 0) {
                    registrants.removeAt(i);
                }
                // The empty callback also fires when the handle was not found but the list was
                // already empty.
                if (registrants.size == 0) {
                    pendingRequest.emptyListener.onEmpty();
                }
                return unit;
        }
    }
}
