/*
 * One class serves several unrelated jobs, chosen by which constructor and methods are used: a
 * kind byte plus two untyped slots, primary and secondary, that each method casts to the types it
 * needs. Drawing methods use them as a path renderer or path and a Paint. The saved-state methods
 * expect a SavedStateRegistryImpl in primary. sortAndDispatch keeps a queue of layout nodes and a
 * reusable array, and feeds dispatchRecursively. The remaining methods delegate to or lazily cache
 * system services, a flow, a slot table, a matcher or maps. Calling a method that does not match
 * what was stored fails on its cast.
 */
package unnamed;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.view.View;
import android.view.autofill.AutofillId;
import android.view.autofill.AutofillManager;
import android.view.contentcapture.ContentCaptureSession;
import android.view.inputmethod.InputMethodManager;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

public final class SignalIconDrawer implements ValueSaver, ColdFlow, GroupSlotData, ub1 {

    /**
     * toString formats kinds 3 and 16 specially; the constructors shown set 4 and 25.
     */
    public final byte kind;
    public Object primary;
    public Object secondary;

    public static final String[] RSSI_TRACKER_NAMES = {
            "systemui-tracker",
            "miui-rssi",
            "platform-rssi"
    };

    /**
     * Kind 4 is the battery-drawing setup: a SliderPathRenderer in primary and an anti-aliased
     * Paint (flag 1) in secondary, which is what drawBattery casts them to.
     */
    public SignalIconDrawer() {
        this.kind = 4;
        this.primary = new SliderPathRenderer();
        this.secondary = new Paint(1);
    }

    /**
     * Both slots start null; the caller must fill them before calling any method that casts them.
     */
    public SignalIconDrawer(byte kind) {
        this.kind = kind;
    }

    /**
     * Kind 25 pairs an upstream flow with a context, which c() casts back when it collects.
     */
    public SignalIconDrawer(ColdFlow delegate, KeyedContext context) {
        this.kind = 25;
        this.primary = delegate;
        this.secondary = context;
    }

    /**
     * Depth-first walk. A detached node is skipped together with its whole subtree. The bit-256
     * visits run only when the node is idle and the other four checks pass.
     */
    public static void dispatchRecursively(LayoutNode nodeIncludingItems) {
        if (!nodeIncludingItems.isAttached()) {
            return;
        }
        if ((nodeIncludingItems.nodeState.stage == LayoutStage.Idle)
                && !nodeIncludingItems.nodeState.layoutPending
                && !nodeIncludingItems.measurePending
                && !nodeIncludingItems.deactivated
                && nodeIncludingItems.isPlaced()) {
            Frame frame = nodeIncludingItems.nodeChain.head;
            // The frame chain is walked only when the head's childKindSet shows that some frame
            // from here on carries bit 256.
            if ((frame.childKindSet & 256) != 0) {
                while (frame != null) {
                    if ((frame.kindSet & 256) != 0) {
                        Frame delegate = frame;
                        NodeVector stack = null;
                        // Depth-first walk of one frame's delegation tree: delegate is the node
                        // being visited and stack holds siblings still pending.
                        while (delegate != null) {
                            if (delegate instanceof SemanticsNode) {
                                SemanticsNode observer = (SemanticsNode) delegate;
                                // Each SemanticsNode met receives the coordinator that the node
                                // chain maps that frame to.
                                observer.onSourceChanged(nodeIncludingItems.nodeChain.coordinatorOf(delegate));
                            } else if ((delegate.kindSet & 256) != 0 && (delegate instanceof DelegatingFrame)) {
                                // i counts the delegate's children that carry bit 256.
                                int i = 0;
                                for (Frame child = ((DelegatingFrame) delegate).delegate; child != null; child = child.next) {
                                    if ((child.kindSet & 256) != 0) {
                                        i++;
                                        if (i == 1) {
                                            delegate = child;
                                        } else {
                                            // The stack is created only once a second matching
                                            // child appears, so a single chain of delegates
                                            // allocates nothing.
                                            if (stack == null) {
                                                stack = new NodeVector(new Frame[16]);
                                            }
                                            // The first match, held in delegate, is pushed before
                                            // the second. For children A, B and C, A is held, then
                                            // A, B and C are pushed, and C is popped first.
                                            if (delegate != null) {
                                                stack.add(delegate);
                                                delegate = null;
                                            }
                                            stack.add(child);
                                        }
                                    }
                                }
                                // A single matching child is visited directly, without the stack.
                                if (i == 1) {
                                    continue;
                                }
                            }
                            // Popping the last pushed frame continues the walk; an empty or absent
                            // stack ends it with null.
                            delegate = stack == null || stack.isEmpty() ? null : (Frame) stack.removeAt(stack.size - 1);
                        }
                    }
                    // The walk stops at the first frame after which no frame carries bit 256.
                    if ((frame.childKindSet & 256) != 0) {
                        frame = frame.next;
                    } else {
                        break;
                    }
                }
            }
        }

        // Cleared before visiting children; sortAndDispatch dispatches only nodes whose
        // needsOnPositionedDispatch is still set.
        nodeIncludingItems.passState.needsOnPositionedDispatch = false;

        // Children are visited even when this node failed the idle checks; only a detached node
        // cuts off its subtree. Recursion depth equals the tree depth.
        NodeVector children = nodeIncludingItems.getChildren();
        int index = 0;
        int size = children.size;
        if (size > 0) {
            Object[] items = children.content;
            do {
                dispatchRecursively((LayoutNode) items[index]);
                index++;
            } while (index < size);
        }
    }

    /**
     * Adds a provider under key while holding the registry lock. A key already present throws
     * IllegalArgumentException, and the existing entry is kept.
     */
    public final void registerSavedStateProvider(String key, SavedStateProvider provider) {
        provider.getClass();
        SavedStateRegistryImpl registry = (SavedStateRegistryImpl) this.primary;
        synchronized (registry.lock) {
            boolean absent = !registry.providers.containsKey(key);
            if (!absent) {
                throw new IllegalArgumentException("SavedStateProvider with the given key is already registered");
            }
            registry.providers.put(key, provider);
        }
    }

    /**
     * Replaces secondary with the set of activeKeys (duplicates collapse) and removes every
     * primary map entry whose Integer key is not among them. For example, keys {1,3} against map
     * keys 1, 2 and 3 leave 1 and 3.
     */
    public final void removeEntriesNotIn(int[] activeKeys) {
        this.secondary = new HashSet();
        for (int i : activeKeys) {
            HashSet hashSet = (HashSet) this.secondary;
            hashSet.getClass();
            hashSet.add(Integer.valueOf(i));
        }
        Iterator it = ((HashMap) this.primary).entrySet().iterator();
        while (true) {
            if (it.hasNext()) {
                Object next = it.next();
                next.getClass();
                Object key = ((Map.Entry) next).getKey();
                key.getClass();
                int entryKey = ((Number) key).intValue();
                int length = activeKeys.length;
                int found = 0;
                for (int index = 0; index < length; index++) {
                    int activeKey = activeKeys[index];
                    if (activeKey == entryKey) {
                        found = 1;
                    }
                }
                if (found == 0) {
                    // Removing through the iterator keeps the ongoing entrySet iteration valid.
                    it.remove();
                }
            } else {
                return;
            }
        }
    }

    /**
     * Needs savingAllowed. The first call creates a RecreatorStateProvider, registers it under the
     * Restarter key and keeps it in secondary, so later calls reuse it instead of registering
     * again.
     */
    public final void registerRestarter() {
        if (((SavedStateRegistryImpl) this.primary).savingAllowed) {
            RecreatorStateProvider restarter = (RecreatorStateProvider) this.secondary;
            if (restarter == null) {
                restarter = new RecreatorStateProvider();
                restarter.classNames = new LinkedHashSet();
                registerSavedStateProvider("androidx.savedstate.Restarter", restarter);
                VarHandle.storeStoreFence();
            }
            this.secondary = restarter;
            try {
                // hl0 must have a no-argument constructor; if it has none, the
                // NoSuchMethodException becomes an IllegalArgumentException before the class name
                // is recorded.
                hl0.class.getDeclaredConstructor(new Class[0]);
            } catch (NoSuchMethodException e) {
                throw new IllegalArgumentException("Class " + hl0.class.getSimpleName() + " must have default constructor in order to be automatically recreated", e);
            }
            RecreatorStateProvider current = (RecreatorStateProvider) this.secondary;
            if (current != null) {
                String name = hl0.class.getName();
                // classNames is a LinkedHashSet, so repeated calls store the name once and keep
                // insertion order.
                current.classNames.add(name);
            }
            return;
        }
        // When saving is not allowed nothing is registered and CoroutineLog.l receives the
        // message.
        CoroutineLog.l("Can not perform this action after onSaveInstanceState");
    }

    @Override
    public final Object a(SaverScope scope, Object value) {
        // Saver behaviour is delegated entirely to the TwoArgFunction held in primary.
        return ((TwoArgFunction) this.primary).e(scope, value);
    }

    /**
     * Commands run in list order against buffer EditorState. Commands applied before a failure stay
     * applied.
     */
    public final TextFieldValue applyEditCommands(List list) {
        // Holds the command being applied, so the error report can point at the one that threw.
        EditOperation command = null;
        try {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                command = (EditOperation) list.get(i);
                command.apply((EditorState) this.secondary);
            }
        } catch (Exception e) {
            // The message records buffer length, composition and selection at the moment of
            // failure, then lists the whole batch; the original exception is kept as the cause.
            StringBuilder sb = new StringBuilder();
            int length = ((EditorState) this.secondary).buffer.length();
            TextRangeValue composition = ((EditorState) this.secondary).composition();
            EditorState buffer = (EditorState) this.secondary;
            String selection = TextRangeValue.format(TextRangeValue.pack(buffer.selectionStart, buffer.selectionEnd));
            sb.append("Error while applying EditCommand batch to buffer (length=" + length + ", composition=" + composition + ", selection=" + selection + "):");
            sb.append('\n');
            // The formatter is given the failing command so the listing can single it out.
            DispatchFunction formatter = new DispatchFunction((byte) 14);
            formatter.target = command;
            VarHandle.storeStoreFence();
            CollectionUtils.u0(list, sb, formatter, 60);
            String message = sb.toString();
            throw new RuntimeException(message, e);
        }
        EditorState buffer = (EditorState) this.secondary;
        buffer.getClass();
        AnnotatedText text = new AnnotatedText(buffer.buffer.toString());
        EditorState current = (EditorState) this.secondary;
        long range = TextRangeValue.pack(current.selectionStart, current.selectionEnd);
        TextRangeValue boxedRange = TextRangeValue.box(range);
        // Orientation follows the previous value in primary. If that selection was reversed, the
        // new one is rebuilt as (max, min), so buffer selection 2..5 becomes 5..2. Otherwise it is
        // kept as is.
        boolean keepRange = !TextRangeValue.isReversed(((TextFieldValue) this.primary).selection);
        if (!keepRange) {
            boxedRange = null;
        }
        long selectionRange = boxedRange != null ? boxedRange.packedValue : TextRangeValue.pack(TextRangeValue.max(range), TextRangeValue.min(range));
        TextRangeValue composition = ((EditorState) this.secondary).composition();
        TextFieldValue value = new TextFieldValue(text, selectionRange, composition);
        // The new value replaces primary, so the next batch takes its orientation from this
        // result.
        this.primary = value;
        return value;
    }

    @Override
    public final Object c(FlowCollector collector, Continuation2 continuation) {
        // Returns COROUTINE_SUSPENDED unchanged so the caller suspends; any other result from the
        // source becomes UnitAlias.a.
        kotlin.jvm.internal.Ref.ObjectRef ref = new kotlin.jvm.internal.Ref.ObjectRef();
        CollectibleFlow source = (xh) this.primary;
        u71 target = (u71) this.secondary;
        DistinctFlowCollector action = new DistinctFlowCollector((byte) 0);
        action.lastValue = ref;
        action.downstream = collector;
        action.g = target;
        VarHandle.storeStoreFence();
        // The source flow in primary is collected through a DistinctFlowCollector that forwards to
        // the caller's collector.
        Object result = source.c(action, continuation);
        return result == CoroutineStateMarkers.COROUTINE_SUSPENDED ? result : UnitAlias.a;
    }

    @Override
    public final List e(Integer num) {
        // The delegate's list is always fetched, with a null argument.
        List result = ((GroupSlotData) this.primary).e(null);
        SlotTableReader table = (SlotTableReader) this.secondary;
        int group = table.currentGroup;
        // With no current group (negative index) only the delegate's list is returned.
        if (group < 0) {
            return result;
        }
        // Entries for the current group are read starting at that group's slot start and then
        // combined with the delegate's list.
        List extra = ArrangeUtil.t(table, num, group, table.slotStart(table.groupFields, group));
        return CollectionUtils.x0(extra, result);
    }

    @Override
    public final boolean f() {
        return ((GroupSlotData) this.primary).f();
    }

    /**
     * primary holds patterns and secondary the results at the same indices. A case-insensitive
     * match wins first, then a "*" entry; otherwise the input comes back unchanged. A null input
     * yields "".
     */
    public final String mapName(String str) {
        ArrayList arrayList = (ArrayList) this.secondary;
        ArrayList arrayList2 = (ArrayList) this.primary;
        if (str == null) {
            return "";
        }
        int size = arrayList2.size();
        // Null patterns never match in this pass.
        for (int i = 0; i < size; i++) {
            String str2 = (String) arrayList2.get(i);
            if (str2 == null ? false : str2.equalsIgnoreCase(str)) {
                return (String) arrayList.get(i);
            }
        }
        int size2 = arrayList2.size();
        // Wildcards are checked only after every exact match fails, so an exact entry listed after
        // "*" still takes priority.
        for (int i = 0; i < size2; i++) {
            if ("*".equals(arrayList2.get(i))) {
                return (String) arrayList.get(i);
            }
        }
        return str;
    }

    /**
     * Only valid after performRestore has run. Each key can be consumed once: it is removed from
     * the restored bundle, so a second call returns null.
     */
    public final Bundle consumeRestoredState(String key) {
        SavedStateRegistryImpl registry = (SavedStateRegistryImpl) this.primary;
        if (!registry.restored) {
            CoroutineLog.l("You can 'consumeRestoredStateForKey' only after the corresponding component has moved to the 'CREATED' state");
            return null;
        }
        Bundle bundle = registry.restoredState;
        if (bundle == null) {
            return null;
        }
        Bundle restored = bundle.containsKey(key) ? FlowOperators.F(key, bundle) : null;
        bundle.remove(key);
        // Once every key has been consumed the restored bundle is dropped altogether, which
        // performSave then sees as null.
        if (bundle.isEmpty()) {
            registry.restoredState = null;
        }
        return restored;
    }

    /**
     * Drains the pending queue in primary, dispatching each queued node whose flag is still set;
     * secondary caches the scratch array between calls.
     */
    public final void sortAndDispatch() {
        NodeVector pending = (NodeVector) this.primary;
        // Only the live range 0..size is sorted, with DeepestFirstNodeComparator.d.
        Arrays.sort(pending.content, 0, pending.size, DeepestFirstNodeComparator.d);
        int count = pending.size;
        LayoutNode[] nodes = (LayoutNode[]) this.secondary;
        // The cached array is reused when large enough; otherwise a new one of at least 16 slots
        // is made. For example, 20 pending nodes allocate 20 slots.
        if (nodes == null || nodes.length < count) {
            nodes = new LayoutNode[Math.max(16, count)];
        }
        // The cache is cleared while dispatching, so a nested call cannot reuse and overwrite the
        // array being walked.
        this.secondary = null;
        for (int i = 0; i < count; i++) {
            nodes[i] = (LayoutNode) pending.content[i];
        }
        // Clearing the queue before dispatch lets nodes queued during dispatch wait for the next
        // call.
        pending.clear();
        // Nodes are dispatched from the end of the sorted order back to its start.
        int index = count - 1;
        if (index >= 0) {
            while (true) {
                LayoutNode node = nodes[index];
                node.getClass();
                // A node already reached through an ancestor's dispatchRecursively has the flag
                // cleared and is skipped here.
                if (node.passState.needsOnPositionedDispatch) {
                    dispatchRecursively(node);
                }
                // Slots are nulled as they are used, so the cached array keeps no node alive.
                nodes[index] = null;
                if (index <= 0) {
                    break;
                } else {
                    index--;
                }
            }
        }
        // Leaves the array cached again for the next call.
        this.secondary = nodes;
    }

    /**
     * Draws two rows of four dots, one row per SIM, with primary as the Paint and secondary as the
     * Path used by drawCross. The row for the primary SIM comes first.
     */
    public final void drawCircleGrid(Canvas canvas, DeviceStatus notchState, int grayColor, float scale, float alpha, float centerY, int behavior) {
        boolean showCross;
        int level;
        Paint paint = (Paint) this.primary;
        notchState.getClass();
        // When the caller's behavior carries FLAG_SKIP_DOTS nothing is drawn.
        if ((behavior & NetworkSignalDrawable.FLAG_SKIP_DOTS) != 0) {
            return;
        }
        boolean networkReady = notchState.isNetworkReady();
        boolean powerOptimized = notchState.isPowerOptimized();
        // Levels are ordered so row 0 always shows the primary SIM's level.
        int firstLevel = notchState.isPrimarySim() ? notchState.boundSimLevel : notchState.otherSimLevel;
        int secondLevel = notchState.isPrimarySim() ? notchState.otherSimLevel : notchState.boundSimLevel;
        // A row is active only with a SIM present, its radio on, in service and airplane mode off.
        boolean firstRowActive = notchState.firstHasSim() && notchState.firstRadioOn() && notchState.firstInService() && !notchState.airplaneMode;
        boolean secondRowActive = notchState.secondHasSim() && notchState.secondRadioOn() && notchState.secondInService() && !notchState.airplaneMode;
        // Dot radius scales with scale; at scale 1 it is 4.9.
        float dotRadius = scale * 4.9f;
        for (int row = 0; row < 2; row++) {
            // Row 0 shows a cross when networkReady is true, row 1 when powerOptimized is true.
            float rowY = LayoutUtils.computeBlendValue(centerY, scale, row);
            if (row == 0) {
                showCross = networkReady;
            } else {
                showCross = powerOptimized;
            }
            if (row > 0) {
                level = secondLevel;
            } else {
                level = firstLevel;
            }
            boolean active = row > 0 ? secondRowActive : firstRowActive;
            for (int column = 0; column < 4; column++) {
                float dotX = LayoutUtils.computeTierOffset(scale, column);
                // Dots covered by the cross are skipped.
                if (!showCross || !(Math.min(CapsuleLayoutUtils.distanceToSegment(dotX, rowY, 56.0f, rowY - 4.0f, 64.0f, rowY + 4.0f), CapsuleLayoutUtils.distanceToSegment(dotX, rowY, 64.0f, rowY - 4.0f, 56.0f, rowY + 4.0f)) <= (Math.max(0.01f, scale) * 4.0f / 2.0f) + dotRadius)) {
                    paint.setColor(grayColor);
                    // Dots below the clamped level are drawn at 255 and the rest at 48. With level
                    // 2 on an active row, columns 0 and 1 are full and columns 2 and 3 dim. An
                    // inactive row is dim throughout.
                    paint.setAlpha(UiHelpers.computeAlphaBlend(alpha, grayColor, (active && column < Math.max(0, Math.min(4, level))) ? 255 : 48));
                    paint.setStyle(Paint.Style.FILL);
                    canvas.drawCircle(dotX, rowY, dotRadius, paint);
                }
            }
            // The cross is centred at x = 60 and spans 56..64, the same segments used above to
            // skip dots lying under it.
            if (showCross) {
                drawCross(canvas, grayColor, 60.0f, rowY, scale, alpha);
            }
        }
    }

    /**
     * Turns the animation phase in metrics into the layer values that drawBattery expects, then
     * draws.
     */
    public final void drawBatteryState(Canvas canvas, OutlinePathGeometry pillGeometry, AnimationStateMachine metrics, int level, int primaryColor, int secondaryColor, float offsetX, float offsetY, float coverRadiusPx) {
        float lowerLeftOpacity;
        float reduceValue;
        pillGeometry.getClass();
        metrics.getClass();
        RingPhase ringPhase = metrics.phase;
        RingPhase restorePhase = RingPhase.REAL_BATTERY_RESTORE;
        boolean showRealRestore = ringPhase == restorePhase;
        float restoreValue = metrics.getRestoreValue();
        RingPhase currentPhase = metrics.phase;
        boolean restoring = currentPhase == restorePhase;
        // Only PATH_TO_LOWER_LEFT gives the partial track full opacity; in the restore phase the
        // opacity is forced to 0 further down.
        if (currentPhase != RingPhase.PATH_TO_LOWER_LEFT) {
            if (currentPhase == restorePhase) {
                lowerLeftOpacity = 1.0f - UtilityHelpers.clamp01(metrics.restoreAlpha);
            } else {
                lowerLeftOpacity = 0.0f;
            }
        } else {
            lowerLeftOpacity = 1.0f;
        }
        float opacity = restoring ? 0.0f : lowerLeftOpacity;
        // The level becomes a fraction in 0..1: 80 gives 0.8, while negative or above 100 clamp to
        // 0 or 1.
        float levelFraction = UtilityHelpers.clamp01(Math.max(0, level) / 100.0f);
        // During restore the fill grows with restoreAlpha, so level 80 at restoreAlpha 0.5 fills
        // 0.4. In the two handoff phases it is empty, and otherwise it shows the full level
        // fraction.
        if (metrics.phase == restorePhase) {
            reduceValue = UtilityHelpers.clamp01(metrics.restoreAlpha) * levelFraction;
        } else if (metrics.phase == RingPhase.WAITING_FOR_HANDOFF || metrics.phase == RingPhase.PATH_TO_LOWER_LEFT) {
            reduceValue = 0.0f;
        } else {
            reduceValue = levelFraction;
        }
        // The moving dot appears in exactly the phases in which the fill is empty.
        boolean showReducedRing = metrics.phase == RingPhase.WAITING_FOR_HANDOFF || metrics.phase == RingPhase.PATH_TO_LOWER_LEFT;
        drawBattery(canvas, pillGeometry, level, primaryColor, secondaryColor, offsetX, offsetY, coverRadiusPx, showRealRestore, restoreValue, opacity, reduceValue, showReducedRing, metrics.restoreFraction);
    }

    /**
     * Draws an X of half-size 4 around the centre into the shared Path, reset first so earlier
     * shapes are not redrawn.
     */
    public final void drawCross(Canvas canvas, int color, float centerX, float centerY, float scale, float alpha) {
        Path path = (Path) this.secondary;
        path.reset();
        float left = centerX - 4.0f;
        float top = centerY - 4.0f;
        path.moveTo(left, top);
        float right = centerX + 4.0f;
        float bottom = centerY + 4.0f;
        path.lineTo(right, bottom);
        path.moveTo(right, top);
        path.lineTo(left, bottom);
        Paint paint = (Paint) this.primary;
        paint.setColor(color);
        // The cross is drawn at a fixed base alpha of 128 blended with the caller's alpha.
        paint.setAlpha(UiHelpers.computeAlphaBlend(alpha, color, 128));
        paint.setStyle(Paint.Style.STROKE);
        // Stroke width matches the dot rows' cross allowance, 4 × scale. The shared Paint is left
        // in STROKE style afterwards.
        paint.setStrokeWidth(scale * 4.0f);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        canvas.drawPath(path, paint);
    }

    /**
     * Draws up to four layers along the pill path: the full track, a partial track from 0 to
     * originalRestoreValue, a filled segment ending at 1, and a dot at a path position.
     */
    public final void drawBattery(Canvas canvas, OutlinePathGeometry pillGeometry, int level, int primaryColor, int secondaryColor, float offsetX, float offsetY, float coverRadiusPx, boolean originalShowRealRestore, float originalRestoreValue, float originalOpacity, float reduceRestoreValue, boolean showReducedRing, float showScannerRestoreDotFactor) {
        SliderPathRenderer pathPainter = (SliderPathRenderer) this.primary;
        float[] point = pathPainter.position;
        Paint paintFillPainter = (Paint) this.secondary;
        // A non-positive radius or a path with no length draws nothing.
        if (coverRadiusPx <= 0.0f) {
            return;
        }
        pathPainter.setShape(pillGeometry);
        if (!pathPainter.hasLength()) {
            return;
        }
        paintFillPainter.setStyle(Paint.Style.STROKE);
        paintFillPainter.setStrokeCap(Paint.Cap.ROUND);
        paintFillPainter.setStrokeJoin(Paint.Join.ROUND);
        // Stroke width is in path units, because the canvas is scaled by coverRadiusPx before
        // drawing.
        paintFillPainter.setStrokeWidth(pillGeometry.rotation);
        boolean capsule = pillGeometry.shapeType == ShapeType.CAPSULE;
        // Capsules and an empty battery draw the track in secondaryColor.
        if (capsule || level == 0) {
            primaryColor = secondaryColor;
        }
        // Track alpha is 48, or 96 for a capsule.
        int baseAlpha = 48;
        if (capsule) {
            baseAlpha = 96;
        }
        // The save/translate/scale is undone in finally, so an exception while drawing cannot
        // leave the canvas transformed.
        int saveCount = canvas.save();
        try {
            canvas.translate(offsetX, offsetY);
            // The geometry is in unit coordinates and is scaled up to coverRadiusPx.
            canvas.scale(coverRadiusPx, coverRadiusPx);
            if (originalShowRealRestore) {
                paintFillPainter.setColor(primaryColor);
                paintFillPainter.setAlpha(UiHelpers.computeAlphaBlend(1.0f, primaryColor, baseAlpha));
                if (pathPainter.hasLength()) {
                    canvas.drawPath(pathPainter.path, paintFillPainter);
                }
            }
            if (originalOpacity > 0.0f) {
                paintFillPainter.setColor(primaryColor);
                paintFillPainter.setAlpha(UiHelpers.computeAlphaBlend(1.0f * originalOpacity, primaryColor, baseAlpha));
                // The partial track runs from the path start to the clamped restore value, with
                // alpha scaled by originalOpacity.
                pathPainter.drawSegments(canvas, 0.0f, UtilityHelpers.clamp01(originalRestoreValue), paintFillPainter);
            }
            if (reduceRestoreValue > 0.0f) {
                paintFillPainter.setColor(secondaryColor);
                paintFillPainter.setAlpha(UiHelpers.computeAlphaBlend(1.0f, secondaryColor, (int) (255 * 1.0f)));
                // The fill is anchored at the path end: a reduce value of 0.3 covers positions
                // 0.7..1.
                pathPainter.drawSegments(canvas, 1.0f - UtilityHelpers.clamp01(reduceRestoreValue), 1.0f, paintFillPainter);
            }
            if (showReducedRing) {
                paintFillPainter.setStyle(Paint.Style.FILL);
                paintFillPainter.setColor(secondaryColor);
                paintFillPainter.setAlpha(UiHelpers.computeAlphaBlend(1.0f, secondaryColor, (int) (255 * 1.0f)));
                // updateTangent writes the position for the given fraction into point, which gives
                // the dot's centre.
                pathPainter.updateTangent(showScannerRestoreDotFactor);
                float dotX = point[0];
                pathPainter.updateTangent(showScannerRestoreDotFactor);
                // The dot's diameter equals the stroke width.
                canvas.drawCircle(dotX, point[1], pillGeometry.rotation / 2.0f, paintFillPainter);
            }
        } finally {
            canvas.restoreToCount(saveCount);
            // The Paint is always returned to FILL style for its next user.
            paintFillPainter.setStyle(Paint.Style.FILL);
        }
    }

    /**
     * Draws the battery through the morph state and fades it as a whole using morphProgress.
     */
    public final void drawLayered(Canvas canvas, OutlinePathGeometry pillGeometry, AnimationStateMachine metrics, int level, int primaryColor, int secondaryColor, float offsetX, float offsetY, float coverRadiusPx) {
        int saveCount;
        pillGeometry.getClass();
        metrics.getClass();
        MorphState morphState = metrics.morph;
        float layerAlpha = morphState.morphProgress;
        // At zero or negative progress nothing is drawn.
        if (layerAlpha <= 0.0f) {
            return;
        }
        if (layerAlpha < 1.0f) {
            // Partial progress draws into an offscreen layer of alpha round(p × 255); 0.5 gives
            // 128.
            saveCount = canvas.saveLayerAlpha(null, Math.round(layerAlpha * 255.0f));
        } else {
            // -1 marks that no layer was pushed, so finally restores nothing.
            saveCount = -1;
        }
        try {
            // The fill is the level fraction scaled by focusAlpha; level 50 at focusAlpha 0.5
            // gives 0.25.
            drawBattery(canvas, pillGeometry, level, primaryColor, secondaryColor, offsetX, offsetY, coverRadiusPx, morphState.restoring, morphState.restoreValue, morphState.restoreAlphaValue, UtilityHelpers.clamp01(level / 100.0f) * morphState.focusAlpha, morphState.handoff, morphState.batteryValue);
        } finally {
            if (saveCount >= 0) {
                canvas.restoreToCount(saveCount);
            }
        }
    }

    /**
     * Looks up the clipboard service from the Context in primary on first use and caches it in
     * secondary.
     */
    public final ClipboardManager getClipboardManager() {
        ClipboardManager clipboardManager = (ClipboardManager) this.secondary;
        if (clipboardManager == null) {
            Object systemService = ((Context) this.primary).getSystemService("clipboard");
            systemService.getClass();
            ClipboardManager clipboardManager2 = (ClipboardManager) systemService;
            this.secondary = clipboardManager2;
            return clipboardManager2;
        }
        return clipboardManager;
    }

    public final InputMethodManager getInputMethodManager() {
        return (InputMethodManager) ((LazyAccessor) this.secondary).getValue();
    }

    public final rp0 getLazyTarget() {
        return (rp0) ((LazyProvider) this.secondary).getValue();
    }

    /**
     * The manager is cached only when the lookup succeeds. A null lookup is reported through
     * CoroutineLog.l and null is returned, so the next call tries again.
     */
    public final AutofillManager getAutofillManager() {
        AutofillManager autofillManager = (AutofillManager) this.secondary;
        if (autofillManager == null) {
            AutofillManager autofillManager2 = (AutofillManager) ((Context) this.primary).getSystemService(AutofillManager.class);
            if (autofillManager2 != null) {
                this.secondary = autofillManager2;
                return autofillManager2;
            }
            CoroutineLog.l("Could not locate AutofillManager from context");
            return null;
        }
        return autofillManager;
    }

    public final IntSpan currentMatchRange() {
        Matcher matcher = (Matcher) this.primary;
        // Matcher.start and end need a prior successful match, or they throw
        // IllegalStateException.
        return UtilityHelpers.toIntRange(matcher.start(), matcher.end());
    }

    @Override
    public final String toString() {
        // Kind 3 reads as an animation result and kind 16 prints the primary map; any other kind
        // uses Object.toString.
        switch (this.kind) {
            case 3: {
                AnimationEndReason endReason = (AnimationEndReason) this.secondary;
                AnimationState endState = (AnimationState) this.primary;
                return "AnimationResult(endReason=" + endReason + ", endState=" + endState + ")";
            }
            case 16: {
                String string = ((HashMap) this.primary).toString();
                string.getClass();
                return string;
            }
            default:
                return super.toString();
        }
    }

    /**
     * The lookup holds the registry lock, the same lock that guards registration.
     */
    public final SavedStateProvider getSavedStateProvider(String key) {
        SavedStateRegistryImpl registry = (SavedStateRegistryImpl) this.primary;
        SavedStateProvider provider;
        synchronized (registry.lock) {
            provider = (SavedStateProvider) registry.providers.get(key);
        }
        return provider;
    }

    /**
     * The int id is boxed to an Integer key. A cached name is returned only when marked valid and
     * non-empty; otherwise the result is null.
     */
    public final String getNameForId(int subId) {
        OperatorEntry cachedOperatorName = (OperatorEntry) ((HashMap) this.primary).get(subId);
        if (cachedOperatorName != null) {
            String str = cachedOperatorName.name;
            if (cachedOperatorName.valid && str.length() != 0) {
                return str;
            }
        }
        return null;
    }

    /**
     * Builds a virtual child id under the host view's autofill id through the
     * ContentCaptureSession in secondary.
     */
    public final AutofillId createAutofillId(long virtualId) {
        return ((ContentCaptureSession) this.secondary).newAutofillId((AutofillId) AndroidUtils.createAutofillTag((View) this.primary).delegate, virtualId);
    }

    public final void notifyVisibility(View view, int virtualId, boolean isVisible) {
        getAutofillManager().notifyViewVisibilityChanged(view, virtualId, isVisible);
    }

    /**
     * Attaches the registry if needed and accepts restored state only while the owner is below
     * STARTED.
     */
    public final void performRestore(Bundle savedState) {
        SavedStateRegistryImpl registry = (SavedStateRegistryImpl) this.primary;
        LifecycleOwner owner = registry.lifecycleOwner;
        if (!registry.attached) {
            registry.attach();
        }
        if (owner.g().state.compareTo(LifecycleState.STARTED) < 0) {
            // Restoration happens once; a second call goes to CoroutineLog.l and changes nothing.
            if (!registry.restored) {
                // Only the nested bundle under the registry key is kept; a missing bundle or key
                // restores null while still marking the registry restored.
                registry.restoredState = savedState != null && savedState.containsKey("androidx.lifecycle.BundlableSavedStateRegistry.key") ? FlowOperators.F("androidx.lifecycle.BundlableSavedStateRegistry.key", savedState) : null;
                registry.restored = true;
                return;
            }
            CoroutineLog.l("SavedStateRegistry was already restored.");
            return;
        }
        // Calls made at STARTED or later go to CoroutineLog.n with the current state.
        CoroutineLog.n(owner.g().state, "performRestore cannot be called when owner is ");
    }

    /**
     * Builds one bundle holding every provider's state, keyed by provider key, and puts it into
     * outBundle under the registry key.
     */
    public final void performSave(Bundle outBundle) {
        SavedStateRegistryImpl registry = (SavedStateRegistryImpl) this.primary;
        Bundle saved = ListUtils.s(Arrays.copyOf(new kotlin.Pair[0], 0));
        // Restored entries not yet consumed are copied first, so a provider with the same key
        // overwrites them with current state.
        Bundle restored = registry.restoredState;
        if (restored != null) {
            saved.putAll(restored);
        }
        // Providers are read under the registry lock so none is added mid-scan.
        synchronized (registry.lock) {
            MutableScatterMap providers = registry.providers;
            Object[] keys = providers.keys;
            Object[] values = providers.values;
            long[] metadata = providers.metadata;
            // The metadata array is scanned in groups of eight slots, one long per group.
            int lastGroup = metadata.length - 2;
            if (lastGroup >= 0) {
                int group = 0;
                while (true) {
                    long word = metadata[group];
                    // Only groups holding at least one occupied slot are scanned.
                    if ((((~word) << 7) & word & (-9187201950435737472L)) != -9187201950435737472L) {
                        // Every group before the last scans 8 slots. For the last group, group -
                        // lastGroup is 0, so the expression gives 7.
                        int slotCount = 8 - ((~(group - lastGroup)) >>> 31);
                        for (int slot = 0; slot < slotCount; slot++) {
                            // A metadata byte below 128 marks an occupied slot whose key and value
                            // are read.
                            if ((255 & word) < 128) {
                                // Each group covers 8 slots, so slot index = group × 8 + slot.
                                int index = (group << 3) + slot;
                                Object keyObject = keys[index];
                                SavedStateProvider provider = (SavedStateProvider) values[index];
                                String key = (String) keyObject;
                                // Each provider's current Bundle is requested at save time.
                                Bundle providerState = provider.a();
                                key.getClass();
                                saved.putBundle(key, providerState);
                            }
                            // Shifting exposes the next slot's metadata byte in the low 8 bits.
                            word >>= 8;
                        }
                        // A group scanned with fewer than 8 slots is the last one, so the scan
                        // ends.
                        if (slotCount != 8) {
                            break;
                        }
                    }
                    if (group == lastGroup) {
                        break;
                    } else {
                        group++;
                    }
                }
            }
        }
        // An empty result adds nothing to outBundle.
        if (!saved.isEmpty()) {
            outBundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", saved);
        }
    }
}
