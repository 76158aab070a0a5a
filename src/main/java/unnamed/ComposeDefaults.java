/*
 * Emits a layout node for composable content and supplies the box measure and placement helpers it
 * uses. ProvideContent opens a restart group and creates or reuses a LayoutNode. It sets the
 * node's measure policy, locals, modifier and key hash, then registers a RestartLambda so the
 * group can be rerun with the same content. Two maps built at class load hold a BoxMeasurePolicy
 * per alignment key, one map for each min-intrinsics setting. specFor reads them, and
 * placeWithLookup positions a measured child using the alignment it resolves.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public abstract class ComposeDefaults {
    /**
     * Built with true; specFor reads this map when isMinIntrinsics is true and negativeSpecs
     * otherwise.
     */
    public static final ListenerMap positiveSpecs = createSpecMap(true);
    public static final ListenerMap negativeSpecs = createSpecMap(false);
    public static final ModifierHolder defaultModifier = ModifierHolder.DEFAULT;

    public static final void ProvideContent(Combinable content, Composer composer, int changed) {
        composer.startRestartGroup(-211209833);
        // Bit value 4 is added when the composer reports content as changed, and 2 when it does
        // not. With changed 0 and unchanged content, dirty is 2, so (dirty & 3) != 2 is false.
        int dirty = changed | (composer.changed(content) ? 4 : 2);
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            int uniqueKey = Long.hashCode(composer.compoundKeyHash);
            Combinable combinableWrapContent = ModifierWrapping.wrapContent(composer, content);
            ScopeMarker compositionLocalContext = composer.captureScope();
            composer.startReusableNode();
            // Inserting builds a new node from LayoutNode.FACTORY; otherwise the node already in
            // the slot is reused before the updates below are applied.
            if (composer.inserting) {
                composer.createNode(LayoutNode.FACTORY);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(UiKeys.measurePolicySetter, composer, ComposeDefaults.defaultModifier);
            NodeUpdates.set(UiKeys.localsSetter, composer, compositionLocalContext);
            NodeUpdates.syncNode(composer);
            NodeUpdates.set(UiKeys.modifierSetter, composer, combinableWrapContent);
            Integer keyHash = uniqueKey;
            NodeUpdates.set(UiKeys.keyHashSetter, composer, keyHash);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            RestartLambda restartLambda = new RestartLambda((byte) 6);
            restartLambda.content = content;
            // The store-store fence orders the write of content before the lambda is published
            // through updateBlock, so a reader of updateBlock does not see the lambda without its
            // content.
            VarHandle.storeStoreFence();
            endRestartGroup.updateBlock = restartLambda;
        }
    }

    // One spec per alignment, all sharing the same min-intrinsics setting
    public static final ListenerMap createSpecMap(boolean isMinIntrinsics) {
        ListenerMap mutableMapOf = new ListenerMap(9);
        SpecKey alignKey = UiKeys.alignKey;
        mutableMapOf.put(alignKey, new BoxMeasurePolicy(alignKey, isMinIntrinsics));
        SpecKey fillKey = UiKeys.fillKey;
        mutableMapOf.put(fillKey, new BoxMeasurePolicy(fillKey, isMinIntrinsics));
        SpecKey startKey = UiKeys.startKey;
        mutableMapOf.put(startKey, new BoxMeasurePolicy(startKey, isMinIntrinsics));
        SpecKey endKey = UiKeys.endKey;
        mutableMapOf.put(endKey, new BoxMeasurePolicy(endKey, isMinIntrinsics));
        SpecKey topKey = UiKeys.topKey;
        mutableMapOf.put(topKey, new BoxMeasurePolicy(topKey, isMinIntrinsics));
        SpecKey bottomKey = UiKeys.bottomKey;
        mutableMapOf.put(bottomKey, new BoxMeasurePolicy(bottomKey, isMinIntrinsics));
        SpecKey leftKey = UiKeys.leftKey;
        mutableMapOf.put(leftKey, new BoxMeasurePolicy(leftKey, isMinIntrinsics));
        SpecKey rightKey = UiKeys.rightKey;
        mutableMapOf.put(rightKey, new BoxMeasurePolicy(rightKey, isMinIntrinsics));
        SpecKey centerKey = UiKeys.centerKey;
        mutableMapOf.put(centerKey, new BoxMeasurePolicy(centerKey, isMinIntrinsics));
        return mutableMapOf;
    }

    public static final MeasurePolicy specFor(SpecKey specKey, boolean isMinIntrinsics) {
        MeasurePolicy specPolicy = (MeasurePolicy) (isMinIntrinsics ? positiveSpecs : negativeSpecs).get(specKey);
        // Keys outside the nine prebuilt ones get a new policy on every call instead of a shared
        // instance.
        return specPolicy == null ? new BoxMeasurePolicy(specKey, isMinIntrinsics) : specPolicy;
    }

    public static final void placeWithLookup(PlacementScope placeScope, Placeable placeable, Measurable modifierNode, LayoutDirection direction, int width, int height, Alignment specKey) {
        Object tag = modifierNode.getParentData();
        // Parent data of any other type is ignored, as if the node had none.
        BoxChildData placeLookup = tag instanceof BoxChildData ? (BoxChildData) tag : null;
        // A lookup carried by the node overrides the given alignment
        Placer placer;
        if (placeLookup == null || (placer = placeLookup.lookup) == null) {
            placer = specKey;
        }
        // Width goes in the high 32 bits and height in the low 32; masking stops a negative height
        // from sign-extending over the width. Width 10 and height 20 pack to 0x0000000A00000014,
        // and space packs the same way.
        long size = ((long) placeable.measuredWidth << 32) | (placeable.measuredHeight & 0xffffffffL);
        long space = ((long) width << 32) | (height & 0xffffffffL);
        PlacementScope.placeAt(placeScope, placeable, placer.place(size, space, direction));
    }
}
