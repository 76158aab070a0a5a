/*
 * Packs many small callbacks into one ActionFunction: the kind byte, fixed at construction,
 * selects a branch in invoke. receiver and argument must be set beforehand to the types that
 * branch casts them to. value is the call's own input. Branches that only act return
 * Unit.INSTANCE, while others return a new state, handle or holder, or null when they cannot
 * proceed. Several branches build helper objects and call storeStoreFence after filling their
 * fields, so those writes are ordered before the object is handed out.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Typeface;

import java.lang.invoke.VarHandle;
import java.util.Iterator;
import java.util.List;

public final class TaggedLambda implements ActionFunction {
    /**
     * Captured inputs whose types depend on kind; a mismatch fails with ClassCastException at the
     * cast in invoke.
     */
    public Object argument;

    /**
     * Kinds 0 to 28 have their own branches; any other value, including negatives, falls to the
     * default branch.
     */
    public final byte kind;
    public Object receiver;

    public TaggedLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0: {
                // The Throwable is ignored: the registration is unsubscribed whether or not a
                // failure occurred.
                Outline owner = (Outline) receiver;
                Subscription registration = (Subscription) argument;
                Throwable failure = (Throwable) value;
                owner.unsubscribe(registration);
                return Unit.INSTANCE;
            }
            case 1: {
                Resources resources = (Resources) receiver;
                GroupMap activeGroups = (GroupMap) argument;
                NodeState node = (NodeState) value;
                // A node whose key has no active group is treated as not visible.
                ScatterEntry group = (ScatterEntry) activeGroups.get(node.key);
                return UiHelpers.shouldSkipNode(node, resources, group != null && group.visible);
            }
            case 2: {
                Scope scope = (Scope) receiver;
                Source movedFrom = (Source) argument;
                Event event = (Event) value;
                // The new state gets a kind-1 action wrapping movedFrom, its own lock and a
                // 16-slot item vector; the event is not read.
                TaggedAction action = new TaggedAction((byte) 1);
                action.receiver = movedFrom;
                VarHandle.storeStoreFence();
                ScopeState state = new ScopeState();
                state.scope = scope;
                state.callback = action;
                state.lock = new Object();
                ScopeItem[] items = new ScopeItem[16];
                state.items = new ItemVector(items);
                VarHandle.storeStoreFence();
                return state;
            }
            case 3: {
                PopupHost layout = (PopupHost) receiver;
                PositionProvider position = (PositionProvider) argument;
                PassScope scope = (PassScope) value;
                // The provider is set before updatePosition so that the update uses it.
                layout.setPositionProvider(position);
                layout.updatePosition();
                return new LayoutHelper((byte) 0);
            }
            case 4: {
                NodeHost parent = (NodeHost) receiver;
                Combinable child = (Combinable) argument;
                Combinable next = (Combinable) value;
                // The incoming value, combined through andThen with the captured child, becomes
                // the parent's new child.
                parent.setChild(next.andThen(child));
                return Unit.INSTANCE;
            }
            case 5: {
                CallbackPair source = (CallbackPair) receiver;
                Request request = (Request) argument;
                PassScope owner = (PassScope) value;
                BackDispatcher dispatcher = source.dispatcher;
                // Registration prefers the direct dispatcher and falls back to the holder's
                // dispatcher. If both are null, a warning is logged and null is returned, with no
                // handle.
                if (dispatcher != null) {
                    BackDispatcher.register(dispatcher, request.callback);
                } else {
                    BackCallback holder = source.holder;
                    if (holder == null) {
                        CoroutineLog.warn("Unreachable");
                        return null;
                    }
                    CallbackOwner callbackOwner = request.owner;
                    // The wrapper copies the owner's enabled flag, is marked attached and is added
                    // to the owner's callbacks before it is registered.
                    CallbackAdapter adapter = new CallbackAdapter(callbackOwner, null);
                    boolean enabled = callbackOwner.enabled;
                    CallbackWrapper wrapper = new CallbackWrapper(adapter, enabled, 0);
                    wrapper.owner = callbackOwner;
                    wrapper.attached = true;
                    VarHandle.storeStoreFence();
                    callbackOwner.callbacks.add(wrapper);
                    BackDispatcher.register(holder.getDispatcher(), wrapper);
                }
                // The kind-0 handle keeps the source and the request together.
                Handle registration = new Handle((byte) 0);
                registration.owner = source;
                registration.item = request;
                VarHandle.storeStoreFence();
                return registration;
            }
            case 6: {
                Placeable route = (Placeable) receiver;
                final Config state = (Config) argument;
                PlacementScope listener = (PlacementScope) value;
                // Placed at the origin, using the layer taken from the config.
                route.placeAt(PlacementScope.pack(0, 0), 0.0F, state.layer);
                return Unit.INSTANCE;
            }
            case 7: {
                AnimationHost exception = (AnimationHost) receiver;
                Subscriber info = (Subscriber) argument;
                Throwable failureCause = (Throwable) value;
                // delegate must hold an ItemVector here.
                ItemVector messenger = (ItemVector) exception.delegate;
                // The failure cause is ignored; the subscriber is removed in every case.
                messenger.remove(info);
                return Unit.INSTANCE;
            }
            case 8: {
                final Toggle animation = (Toggle) receiver;
                final Brush overlay = (Brush) argument;
                DrawScope scope = (DrawScope) value;
                // The content is drawn first. The overlay is drawn only while at least one of the
                // two toggles reads true.
                scope.drawContent();
                if ((Boolean) animation.first.getValue() || (Boolean) animation.second.getValue()) {
                    DrawScope.drawRect(scope, overlay, 0L, 0L, 0.0F, null, 0, 126);
                }
                return Unit.INSTANCE;
            }
            case 9: {
                Resizer viewport = (Resizer) receiver;
                final Axis orientation = (Axis) argument;
                long dimensions = SizeMath.scale(((Measured) value).first, 1.0F);
                SizeDefault defaults = SizeDefaults.DEFAULT;
                // the size is packed as two floats: width in the high bits, height in the low bits
                float viewportSize = Float.intBitsToFloat((int) (orientation == Axis.Vertical ? dimensions & 0xffffffffL : dimensions >> 32));
                viewport.sizer.target.updateSize(viewportSize);
                return Unit.INSTANCE;
            }
            case 10: {
                BlurModifierNode insets = (BlurModifierNode) receiver;
                final Placeable callback = (Placeable) argument;
                PlacementScope msg = (PlacementScope) value;
                // When layered, the child is placed at PackedSize.minus of zero and its measured
                // size, with the overlay node; otherwise it is placed at the origin.
                if (insets.layered) {
                    ActionFunction overlay = insets.overlayNode;
                    callback.placeAt(PackedSize.minus(0L, PlacementScope.pack(callback.measuredWidth, callback.measuredHeight)), 0.0F, overlay);
                } else {
                    PlacementScope.placeAt(msg, callback, 0L);
                }
                return Unit.INSTANCE;
            }
            case 11: {
                Outline task = (Outline) receiver;
                Listener obj = (Listener) argument;
                Throwable throwable = (Throwable) value;
                // As in kind 0, the Throwable is ignored and the listener is unsubscribed.
                task.unsubscribe(obj);
                return Unit.INSTANCE;
            }
            case 12: {
                final FontResolver resource = (FontResolver) receiver;
                final FontSpec request = (FontSpec) argument;
                ActionFunction onSuccess = (ActionFunction) value;
                FamilySpec realFamily = request.family;
                AnimationHost host = resource.host;
                TypefaceHolder cached;
                if (realFamily != null && !(realFamily instanceof FamilySpec)) {
                    cached = null;
                } else {
                    TypefaceLoader loader = (TypefaceLoader) host.delegate;
                    WeightSpec weight = request.weight;
                    int style = request.style;
                    Typeface loaded;
                    // Style 0 maps NORMAL and BOLD to the platform defaults. Any other weight or
                    // style is built from DEFAULT, italic only when style is 1. For example, style
                    // 1 with weight 500 gives an italic 500 face.
                    if (style == 0) {
                        if (Comparisons.areEqual(weight, WeightSpec.NORMAL)) {
                            loaded = Typeface.DEFAULT;
                        } else if (Comparisons.areEqual(weight, WeightSpec.BOLD)) {
                            loaded = Typeface.DEFAULT_BOLD;
                        } else {
                            loaded = Typeface.create(Typeface.DEFAULT, weight.weight, style == 1);
                        }
                    } else {
                        loaded = Typeface.create(Typeface.DEFAULT, weight.weight, style == 1);
                    }
                    // The holder is marked ready before it is returned.
                    cached = new TypefaceHolder();
                    cached.typeface = loaded;
                    cached.ready = true;
                    VarHandle.storeStoreFence();
                }
                if (cached != null) {
                    return cached;
                } else {
                    CoroutineLog.warn("Could not load font");
                    return null;
                }
            }
            case 13: {
                final StateBinding observer = (StateBinding) receiver;
                final Option detail = (Option) argument;
                PassScope dispatch = (PassScope) value;
                // A null observer is allowed: its state is skipped, but a kind-1 handle is still
                // returned.
                if (observer != null) {
                    observer.state.setValue(detail);
                    // Setting a new option restarts the animator from progress 0.
                    observer.animator.setProgress(0.0F);
                }
                Handle matcher = new Handle((byte) 1);
                matcher.owner = observer;
                matcher.item = detail;
                VarHandle.storeStoreFence();
                return matcher;
            }
            case 14: {
                final LayerOutsets outsets = (LayerOutsets) receiver;
                Fraction progress = (Fraction) argument;
                LayerScope dirtyLayer = (LayerScope) value;
                dirtyLayer.applyOutsets(outsets);
                // Clamped to [0, 1] and used for both scales and the alpha; for example, 1.3
                // becomes 1 and -0.2 becomes 0.
                float factor = UtilityHelpers.coerceInFloat(((Number) progress.getValue()).floatValue(), 0.0F, 1.0F);
                dirtyLayer.setScaleX(factor);
                dirtyLayer.setScaleY(factor);
                dirtyLayer.setAlpha(factor);
                return Unit.INSTANCE;
            }
            case 15: {
                final ActionFunction action = (ActionFunction) receiver;
                final LayerOutsets outsets = (LayerOutsets) argument;
                LayerScope dirtyLayer = (LayerScope) value;
                // The action runs first, and the outsets are applied after it.
                action.invoke(dirtyLayer);
                dirtyLayer.applyOutsets(outsets);
                return Unit.INSTANCE;
            }
            case 16: {
                final PopupVisuals group = (PopupVisuals) receiver;
                final GlassShape shape = (GlassShape) argument;
                DrawScope map = (DrawScope) value;
                // The glass is drawn after the content, so it lies over it.
                map.drawContent();
                GlassRenderer.drawGlass(map, shape, group.style, 1.0F);
                return Unit.INSTANCE;
            }
            case 17: {
                final Drawer cacheOwner = (Drawer) receiver;
                StateHolder shader = (MutableValue) argument;
                DrawScope scope = (DrawScope) value;
                Shader readyShader = null;
                // The shader is passed on only when it is non-null and ready; otherwise the draw
                // gets null.
                Shader isReady = (Shader) shader.getValue();
                if (isReady != null && isReady.isReady()) {
                    readyShader = isReady;
                }
                cacheOwner.draw(scope, scope, readyShader, 1.0F);
                // The content is drawn only after the shader, so it lies on top.
                scope.drawContent();
                return Unit.INSTANCE;
            }
            case 18: {
                final NoArgFunction height = (NoArgFunction) receiver;
                final NoArgFunction width = (NoArgFunction) argument;
                LayerScope input = (LayerScope) value;
                float alpha = ((Number) height.get()).floatValue();
                // Only the second supplier's value is clamped. For example, 0.8 times clamp(1.5)
                // gives alpha 0.8, and the first value is used unclamped.
                input.setAlpha((UtilityHelpers.coerceInFloat(((Number) width.get()).floatValue(), 0.0F, 1.0F)) * (alpha));
                return Unit.INSTANCE;
            }
            case 19: {
                Cleanup values = (Cleanup) receiver;
                final ContinuationTask task = (ContinuationTask) argument;
                Throwable throwable = (Throwable) value;
                // Drops the pending task from the handler; the throwable is ignored.
                values.handler.removeCallbacks(task);
                return Unit.INSTANCE;
            }
            case 20: {
                Gate task = (Gate) receiver;
                Registration registration = (Registration) argument;
                PassScope lane = (PassScope) value;
                // After registering, the flag is set to true and a kind-2 handle holding the gate
                // and the registration is returned.
                task.registry.register(registration);
                task.flag.setValue(Boolean.TRUE);
                Handle notification = new Handle((byte) 2);
                notification.owner = task;
                notification.item = registration;
                VarHandle.storeStoreFence();
                return notification;
            }
            case 21: {
                final Placeable painter = (Placeable) receiver;
                final Effect params = (Effect) argument;
                PlacementScope buffer = (PlacementScope) value;
                // The child is placed at the origin through a kind-1 transform carrying the
                // effect.
                Transform renderEffect = new Transform((byte) 1);
                renderEffect.source = params;
                VarHandle.storeStoreFence();
                painter.placeAt(PlacementScope.pack(0, 0), 0.0F, renderEffect);
                return Unit.INSTANCE;
            }
            case 22: {
                ListEntry scope = (ListEntry) receiver;
                EntryKey selection = (EntryKey) argument;
                PassScope entry = (PassScope) value;
                // Builds a kind-4 handle holding the entry and the key; nothing else changes.
                Handle group = new Handle((byte) 4);
                group.owner = scope;
                group.item = selection;
                VarHandle.storeStoreFence();
                return group;
            }
            case 23: {
                final List target = (List) receiver;
                final ListEntry newEntry = (ListEntry) argument;
                PassScope entry = (PassScope) value;
                // add the entry only if no entry with the same id is present
                boolean present = false;
                // An empty list skips the scan. For example, with ids 3 and 5 present, a new entry
                // with id 5 is not added, while id 7 is appended.
                if (target == null || !target.isEmpty()) {
                    Iterator iterator = target.iterator();
                    while (iterator.hasNext()) {
                        if (((ListEntry) iterator.next()).id == newEntry.id) {
                            present = true;
                            break;
                        }
                    }
                }
                if (!present) {
                    target.add(newEntry);
                }
                // The handle wraps the new entry whether or not it was added.
                ListHandle scope = new ListHandle((byte) 6);
                scope.value = newEntry;
                VarHandle.storeStoreFence();
                return scope;
            }
            case 24: {
                EntryKey entry = (EntryKey) receiver;
                final EntryKey selection = (EntryKey) argument;
                PassScope group = (PassScope) value;
                // Builds a kind-3 handle holding both keys; nothing else changes.
                Handle scope = new Handle((byte) 3);
                scope.owner = entry;
                scope.item = selection;
                VarHandle.storeStoreFence();
                return scope;
            }
            case 25: {
                Reactor reactor = (Reactor) receiver;
                Message message = (Message) argument;
                Object notification = (Object) value;
                reactor.dispatch(message, notification);
                return Unit.INSTANCE;
            }
            case 26: {
                final Indicator spec = (Indicator) receiver;
                final Placeable image = (Placeable) argument;
                PlacementScope canvas = (PlacementScope) value;
                // Both paths use 0 px horizontally and the radius in px vertically. Rounded specs
                // use placeRelative, and the others use place with z 0.
                if (spec.rounded) {
                    final float offset = 0f;
                    final int baseline = canvas.toPx(offset);
                    int scale = canvas.toPx(spec.radius);
                    canvas.placeRelative(image, baseline, scale);
                } else {
                    final float thickness = 0f;
                    final int dot = canvas.toPx(thickness);
                    int viewportWidth = canvas.toPx(spec.radius);
                    canvas.place(image, dot, viewportWidth, 0f);
                }
                return Unit.INSTANCE;
            }
            case 27: {
                Scaler outline = (Scaler) receiver;
                final Placeable pass = (Placeable) argument;
                PlacementScope host = (PlacementScope) value;
                // The packed position carries x in its high 32 bits and y in its low 32 bits.
                long minHeight = ((PackedSize) outline.source.invoke(host)).packed;
                // Sized outlines use PlacementScope.place; the others use placeAt with no layer.
                if (outline.sized) {
                    PlacementScope.place(host, pass, (int) (minHeight >> 32), (int) (minHeight & 0xffffffffL));
                } else {
                    pass.placeAt(PlacementScope.pack((int) (minHeight >> 32), (int) (minHeight & 0xffffffffL)), 0.0F, null);
                }
                return Unit.INSTANCE;
            }
            case 28: {
                final Ring layer = (Ring) receiver;
                final Placeable mainBody = (Placeable) argument;
                PlacementScope overlay = (PlacementScope) value;
                // The angle is rounded to an integer by rint, which rounds halves to even. For
                // example, 0.4 and 0.5 give 0 and plain placement, while 1.6 gives 2 and placement
                // through a kind-1 Frozen holding that value.
                float focus = (float) Math.rint(layer.angle);
                if (focus == 0.0f) {
                    overlay.place(mainBody, 0, 0, 0.0f);
                } else {
                    Frozen clipped = new Frozen((byte) 1);
                    clipped.owner = layer;
                    clipped.value = focus;
                    VarHandle.storeStoreFence();
                    mainBody.placeAt(PlacementScope.pack(0, 0), 0.0F, clipped);
                }
                return Unit.INSTANCE;
            }
            default: {
                final Shadow exclusive = (Shadow) receiver;
                final Placeable pins = (Placeable) argument;
                PlacementScope fieldName = (PlacementScope) value;
                boolean enabled = exclusive.enabled;
                float radius = exclusive.radius;
                // Both paths convert the radius and the offset to px for x and y. Enabled shadows
                // use placeRelative, and the others use place with z 0.
                if (enabled) {
                    final int cellWidth = fieldName.toPx(radius);
                    int mapping = fieldName.toPx(exclusive.offset);
                    fieldName.placeRelative(pins, cellWidth, mapping);
                } else {
                    final int saved = fieldName.toPx(radius);
                    int points = fieldName.toPx(exclusive.offset);
                    fieldName.place(pins, saved, points, 0.0f);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
