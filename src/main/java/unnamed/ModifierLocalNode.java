/*
 * Modifier element that creates and updates a LocalNode carrying a scroll target, three anchors,
 * behaviour and effect specs, a dispatcher, callbacks and a provided local value. getHook builds a
 * fresh node from the element's fields and wires in a LocalMap whose mutable state holds the local
 * value. It also attaches two LocalCallback instances that point back at the node. update copies
 * the fields onto an existing node and writes to the local map only when the local value has
 * changed. equals and hashCode cover the same nine fields, so elements can be matched against
 * earlier ones.
 */
package unnamed;

import java.lang.invoke.VarHandle;

final class ModifierLocalNode extends ModifierNodeElement {
    public ScrollTarget target;
    public AnchorPoint startAnchor;
    public AnchorPoint middleAnchor;
    public AnchorPoint endAnchor;
    public BehaviorSpec behavior;
    public EffectSpec effect;
    public NoArgFunction dispatcher;
    public NodeCallbacks callbacks;
    public LocalValue localValue;

    @Override
    public final Frame getHook() {
        ScrollTarget target = this.target;
        AnchorPoint startAnchor = this.startAnchor;
        AnchorPoint middleAnchor = this.middleAnchor;
        AnchorPoint endAnchor = this.endAnchor;
        BehaviorSpec behavior = this.behavior;
        EffectSpec effect = this.effect;
        LocalValue localValue = this.localValue;
        NoArgFunction dispatcher = this.dispatcher;
        NodeCallbacks callbacks = this.callbacks;
        LocalNode node = new LocalNode();
        node.target = target;
        node.startAnchor = startAnchor;
        node.middleAnchor = middleAnchor;
        node.endAnchor = endAnchor;
        node.behavior = behavior;
        node.effect = effect;
        node.dispatcher = dispatcher;
        node.callbacks = callbacks;
        node.localValue = localValue;
        LocalMap localMap = new LocalMap();
        // The state is created holding null and is fenced before the value is written, so the
        // state object is published before it receives the local value.
        MutableValue state = localMap.state = LayoutUtils.mutableStateOf(null);
        VarHandle.storeStoreFence();
        state.setValue(localValue);
        node.localMap = localMap;
        node.packedState = -9223372034707292160L;
        ConstraintUtils.create(0, 0, 0, 0, 15);
        // Callbacks of kinds 0 and 1 both point back at the new node. Each is fenced before being
        // stored on it.
        LocalCallback firstCallback = new LocalCallback((byte) 0);
        firstCallback.owner = node;
        VarHandle.storeStoreFence();
        node.firstCallback = firstCallback;
        LocalCallback secondCallback = new LocalCallback((byte) 1);
        secondCallback.owner = node;
        VarHandle.storeStoreFence();
        node.secondCallback = secondCallback;
        VarHandle.storeStoreFence();
        return node;
    }

    @Override
    public final void update(Frame frame) {
        // Assumes the frame came from getHook; any other type throws ClassCastException.
        LocalNode node = (LocalNode) frame;
        node.target = this.target;
        LocalMap localMap = node.localMap;
        node.startAnchor = this.startAnchor;
        node.middleAnchor = this.middleAnchor;
        node.endAnchor = this.endAnchor;
        node.behavior = this.behavior;
        node.effect = this.effect;
        LocalValue localValue = this.localValue;
        // Only a changed local value touches the map, so an update with an equal value makes no
        // state write.
        if (!Comparisons.areEqual(node.localValue, localValue)) {
            node.localValue = localValue;
            ViewUtils viewUtils = Comparisons.localKey;
            // Errors are reported when the node holds the empty local map, or when its map lacks
            // the local key.
            if (localMap == LocalMaps.EMPTY) {
                LayoutRuntimeErrors.report("In order to provide locals you must override providedValues: ModifierLocalMap");
            }
            if (!localMap.contains(viewUtils)) {
                LayoutRuntimeErrors.report("Any provided key must be initially provided in the overridden providedValues: ModifierLocalMap property. Key " + viewUtils + " was not found.");
            }
            localMap.state.setValue(localValue);
        }
        node.dispatcher = this.dispatcher;
        node.callbacks = this.callbacks;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ModifierLocalNode)) {
            return false;
        }
        ModifierLocalNode modifierLocalNode = (ModifierLocalNode) obj;
        // The dispatcher is compared by identity while every other field uses areEqual, so two
        // dispatchers that are equal but distinct make the elements unequal.
        return Comparisons.areEqual(modifierLocalNode.target, this.target) && Comparisons.areEqual(modifierLocalNode.startAnchor, this.startAnchor) && Comparisons.areEqual(modifierLocalNode.middleAnchor, this.middleAnchor) && Comparisons.areEqual(modifierLocalNode.endAnchor, this.endAnchor) && Comparisons.areEqual(modifierLocalNode.behavior, this.behavior) && Comparisons.areEqual(modifierLocalNode.effect, this.effect) && Comparisons.areEqual(modifierLocalNode.localValue, this.localValue) && modifierLocalNode.dispatcher == this.dispatcher && Comparisons.areEqual(modifierLocalNode.callbacks, this.callbacks);
    }

    @Override
    public final int hashCode() {
        // Uses the usual multiply-by-31 hash. Only the three anchors are null-checked, so target,
        // behavior, effect, dispatcher, callbacks and localValue must be non-null here.
        int hashCode = this.target.hashCode() * 31;
        AnchorPoint start = this.startAnchor;
        int hashCode2 = (hashCode + (start != null ? start.hashCode() : 0)) * 31;
        AnchorPoint middle = this.middleAnchor;
        int hashCode3 = (hashCode2 + (middle != null ? middle.hashCode() : 0)) * 31;
        AnchorPoint end = this.endAnchor;
        int hashCode4 = (hashCode3 + (end != null ? end.hashCode() : 0)) * 31;
        int hashCode5 = (this.behavior.hashCode() + hashCode4) * 31;
        int hashCode6 = (this.effect.hashCode() + hashCode5) * 31;
        int hashCode7 = (this.dispatcher.hashCode() + hashCode6) * 31;
        int hashCode8 = this.callbacks.hashCode() * 31 + hashCode7;
        return this.localValue.hashCode() + hashCode8;
    }

    public ModifierLocalNode() {
    }
}
