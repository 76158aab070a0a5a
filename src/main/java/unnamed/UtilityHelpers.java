/*
 * Static helpers for numeric curves and clamping, colour parsing and formatting, system-property
 * parsing, text-range arithmetic, coroutine job queries and saveability checks, plus several
 * composable functions driven by a Composer. The composable functions share one sequence: open a
 * restart group, build a dirty bit mask, then either run the body (reading and writing composer
 * slots, where Slots.EMPTY marks a slot not yet filled) or skip the group, and finally close the
 * group and attach a restart object that captures the arguments. Objects built for later use are
 * published after VarHandle.storeStoreFence, so their field writes are ordered before the store
 * that hands the reference on. No static mutable state is kept; all remembered values live in
 * composer slots.
 */
package unnamed;

import android.content.Context;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.os.Binder;
import android.os.Parcelable;
import android.telephony.TelephonyManager;
import android.text.Layout;
import android.util.Size;
import android.util.SizeF;
import android.util.SparseArray;

import java.io.Serializable;
import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Holds only static helpers apart from the two abstract methods handleEvent and release, which
 * subclasses must implement.
 */
public abstract class UtilityHelpers {

    /**
     * Piecewise-linear lookup on |input| that carries the sign over to the result. xVals must be
     * non-empty and sorted ascending for Arrays.binarySearch, and yVals must be at least as long.
     * Example: xVals {1,2}, yVals {10,30}, input -1.5 gives binarySearch -2, leftIdx 0, t 0.5,
     * result 20, returned as -20.
     */
    public static float interpolateCurve(float input, float[] xVals, float[] yVals) {
        float abs = Math.abs(input);
        float sign = Math.signum(input);
        int index = Arrays.binarySearch(xVals, abs);
        if (index >= 0) {
            return sign * yVals[index];
        }
        // Converts the negative binarySearch result back to the insertion point, so leftIdx is the
        // last x below abs, or -1 when abs is below every x.
        int i = -(index + 1);
        int leftIdx = i - 1;
        // Past the last point the curve continues along the line from the origin through the last
        // point. Example: input 4 with the table above gives 4 * (30 / 2) = 60. input still
        // carries its sign here, so no sign multiply is needed.
        if (leftIdx >= xVals.length - 1) {
            float lastX = xVals[xVals.length - 1];
            float lastY = yVals[xVals.length - 1];
            return lastX == 0.0f ? 0.0f : (input * (lastY / lastX));
        }
        float x0, x1, y0, y1;
        // Below the first point the segment starts at (0, 0), so the curve passes through the
        // origin.
        if (leftIdx == -1) {
            x0 = 0.0f;
            y0 = 0.0f;
            x1 = xVals[0];
            y1 = yVals[0];
        } else {
            x0 = xVals[leftIdx];
            x1 = xVals[leftIdx + 1];
            y0 = yVals[leftIdx];
            y1 = yVals[leftIdx + 1];
        }
        float dx = x1 - x0;
        // Guards against duplicate x values, which would divide by zero; the clamp below keeps t
        // in [0, 1].
        float t = x0 == x1 ? 0.0f : (abs - x0) / dx;
        float clamped = Math.max(0.0f, Math.min(1.0f, t));
        float result = y0 + (y1 - y0) * clamped;
        return sign * result;
    }


    /**
     * clamp01 turns a NaN or infinite fraction into 0, so the result is then start. Example:
     * lerp(10, 20, 1.5) clamps to 1 and returns 20.
     */
    public static final float lerp(float start, float stop, float fraction) {
        return clamp01(fraction) * (stop - start) + start;
    }


    public static final long scaleAlpha(long color, float alphaFactor) {
        // A NaN factor, or one of 1 or more, returns the colour unchanged. Any other factor scales
        // the existing alpha. Example: alpha 0.8 with factor 0.5 becomes 0.4.
        if (Float.isNaN(alphaFactor) || alphaFactor >= 1.0f) {
            return color;
        }
        float a = PackedColor.alpha(color);
        return PackedColor.withAlpha(color, a * alphaFactor);
    }


    public static final void resetDirtyFlag(DeviceStatus deviceStatus) {
        // getClass throws NullPointerException for a null argument. Power saving forces
        // performanceMode off; otherwise the flag is left as it is.
        deviceStatus.getClass();
        if (deviceStatus.powerSaving) {
            deviceStatus.performanceMode = false;
        }
    }


    /**
     * Returns b - sign(p) * b^(2/3) * |p|^(1/3), where p = b - 3*min(|a|, |b/3|), or 0 when a is
     * 0. Example: a 0.5, b 3 gives t 0.5, p 1.5, about 2.080 * 1.145 = 2.381, so about 0.619. With
     * a 1 and b 3, p is 0 and the result is b itself. A negative b makes Math.pow return NaN, and
     * the NaN carries through to the result.
     */
    public static float solveCubicRoot(float a, float b) {
        float absB = Math.abs(a);
        float absP = Math.abs((float) (b * 0.3333333333333333d));
        if (absB <= 0.0f) {
            return 0.0f;
        }
        double t;
        if (absB >= absP) {
            t = absP;
        } else {
            t = absB;
        }
        double p = b - ((3.0d) * t);
        double cbrt = Math.pow(b, 0.6666666666666666d);
        double signP = Math.signum(p);
        double u = cbrt * signP;
        double absPpow = Math.abs(p);
        double cbrtP = Math.pow(absPpow, 0.3333333333333333d);
        double res = b - (u * cbrtP);
        return (float) res;
    }


    /**
     * Accepts "#rgb", "#rrggbb" or the same without '#', with surrounding whitespace allowed, and
     * returns an opaque ARGB int or null for anything else. Example: " #f0a " becomes "ff00aa" and
     * then 0xFFFF00AA.
     */
    public static final Integer parseHexColor(String str) {
        String trimmed;
        if (str != null) {
            int end = str.length() - 1;
            boolean trimmingEnd = false;
            int start = 0;
            // Two-phase trim. Start advances over characters at or below ' ' until a visible one
            // appears, then end moves back. An all-blank string leaves start past end, giving an
            // empty string that fails the length check.
            while (start <= end) {
                boolean isSpace = str.charAt(!trimmingEnd ? start : end) <= ' ';
                if (!trimmingEnd) {
                    if (isSpace) {
                        start++;
                    } else {
                        trimmingEnd = true;
                    }
                } else if (!isSpace) {
                    break;
                } else {
                    end--;
                }
            }
            trimmed = str.subSequence(start, end + 1).toString();
        } else {
            trimmed = null;
        }
        if (trimmed == null) {
            return null;
        }
        if (StringOps.hasPrefix(trimmed, "#")) {
            trimmed = trimmed.substring(1);
        }
        if (trimmed.length() != 3 && trimmed.length() != 6) {
            return null;
        }
        int length = trimmed.length();
        for (int i3 = 0; i3 < length; i3++) {
            char c = trimmed.charAt(i3);
            if (c < '0' || c > '9') {
                if (c < 'a' || c > 'f') {
                    if (c < 'A' || c > 'F') {
                        return null;
                    }
                }
            }
        }
        // Expands shorthand by doubling each digit, as CSS does: "f0a" becomes "ff00aa".
        if (trimmed.length() == 3) {
            trimmed = "" + trimmed.charAt(0) + trimmed.charAt(0) + trimmed.charAt(1) + trimmed.charAt(1) + trimmed.charAt(2) + trimmed.charAt(2);
        }
        MiscOps.checkRadix(16);
        // At most six hex digits fit in an int without overflow. ORing in the top byte sets alpha
        // to full.
        return Integer.valueOf(Integer.parseInt(trimmed, 16) | -16777216);
    }


    /**
     * Grows a value that is null, one element, or an ArrayList of elements, so the single-element
     * case never allocates a list. A lone element that is itself an ArrayList is appended to
     * rather than wrapped. Appending null to null leaves null.
     */
    public static final Object appendToList(Object current, Object element) {
        if (current == null) {
            return element;
        }
        if (current instanceof ArrayList) {
            ((ArrayList) current).add(element);
            return current;
        }
        // The first list keeps the earlier element in front, so the order of appends is preserved.
        ArrayList arrayList = new ArrayList(4);
        arrayList.add(current);
        arrayList.add(element);
        return arrayList;
    }


    public static FloatRange createFloatPair(float x, float y) {
        FloatRange pair = new FloatRange();
        pair.start = x;
        pair.end = y;
        // Orders the two field stores before any later store that publishes the returned
        // reference.
        VarHandle.storeStoreFence();
        return pair;
    }

    public static final Object rememberCached(Object[] objArr, NoArgFunction dispatcher2, Composer composer, int i) {
        // Copies the varargs array so the cached entry keeps its own inputs, and remaps the flags.
        // Example: i = 0x10 gives (0x400 & 0x1C00) | 0x180 = 0x580.
        int i2 = i << 6;
        return rememberCachedImpl(Arrays.copyOf(objArr, objArr.length), Pipelines.DEFAULT, dispatcher2, composer, (i2 & 7168) | 384);
    }

    public static final Object rememberCachedImpl(Object[] objArr, SignalIconDrawer pipeline, NoArgFunction dispatcher2, Composer composer, int i) {
        // The slot key is the composer's compound key hash written in base 36. Example: a hash of
        // 1295 gives "zz"; a negative hash gets a leading '-'.
        long stableKey = composer.compoundKeyHash;
        MiscOps.checkRadix(36);
        String stableKey2 = Long.toString(stableKey, 36);
        stableKey2.getClass();
        pipeline.getClass();
        // The registry comes from a composition local and may be null, in which case nothing is
        // restored.
        StateRegistry cacheIndex = (StateRegistry) composer.readLocal(RegistryLocals.REGISTRY);
        Object valueOrCreate = composer.slotValue();
        LayoutHelper composerVar = Slots.EMPTY;
        // Runs only on the first composition of this slot: it restores a saved value through
        // pipeline.secondary, or calls the factory, then stores the entry together with its
        // observer.
        if (valueOrCreate == composerVar) {
            Object cachedMemo = cacheIndex != null ? cacheIndex.restore(stableKey2) : null;
            if (cachedMemo != null) {
                cachedMemo = ((Evaluator) pipeline.secondary).evaluate(cachedMemo);
            }
            Object memo = cachedMemo == null ? dispatcher2.invoke() : cachedMemo;
            CachedEntry entry = new CachedEntry();
            entry.saver = pipeline;
            entry.registry = cacheIndex;
            entry.key = stableKey2;
            entry.value = memo;
            entry.inputs = objArr;
            RegistrationEffect watchObserver = new RegistrationEffect((byte) 27);
            watchObserver.entry = entry;
            VarHandle.storeStoreFence();
            entry.observer = watchObserver;
            VarHandle.storeStoreFence();
            composer.storeSlot(entry);
            valueOrCreate = entry;
        }
        CachedEntry snapshotEntry2 = (CachedEntry) valueOrCreate;
        Object restored;
        // The remembered value is reused only while the inputs match element by element
        // (Arrays.equals). On the first pass they always match, because the entry stores this very
        // array. A null remembered value also makes the factory run again.
        if (Arrays.equals(objArr, snapshotEntry2.inputs)) {
            restored = snapshotEntry2.value;
        } else {
            restored = null;
        }
        Object setup = restored == null ? dispatcher2.invoke() : restored;
        // Uses | rather than || so every change check runs on every pass, keeping the composer's
        // sequence of checks the same whatever the results are.
        boolean hasChanged = composer.isInstanceChanged(snapshotEntry2) | composer.isInstanceChanged(pipeline) | composer.isInstanceChanged(cacheIndex) | composer.isChanged(stableKey2) | composer.isInstanceChanged(setup) | composer.isInstanceChanged(objArr);
        Object valueOrCreate2 = composer.slotValue();
        // Builds a new write observer whenever anything it captures changed, or on the first pass,
        // so the side effect always sees the current value and key.
        if (hasChanged || valueOrCreate2 == composerVar) {
            RegistrationEffect writeObserver = new RegistrationEffect((byte) 2);
            valueOrCreate2 = writeObserver;
            writeObserver.entry = snapshotEntry2;
            writeObserver.saver = pipeline;
            writeObserver.registry = cacheIndex;
            writeObserver.key = stableKey2;
            writeObserver.value = setup;
            writeObserver.inputs = objArr;
            VarHandle.storeStoreFence();
            composer.storeSlot(writeObserver);
        }
        Effects.sideEffect((NoArgFunction) valueOrCreate2, composer);
        return setup;
    }

    /**
     * Same as rememberCached, except that the caller supplies the saver and the flags come from
     * bits 7 to 9 of i. Example: i = 0x80 gives 0x400 | 0x180.
     */
    public static final Object rememberCachedWithFlags(Object[] pipeline, SignalIconDrawer comparators, NoArgFunction dispatcher2, Composer composer, int i) {
        return rememberCachedImpl(
                Arrays.copyOf(pipeline, pipeline.length),
                comparators,
                dispatcher2,
                composer,
                384 | ((i << 3) & 7168));
    }


    public static final Combinable withAlpha(Combinable element, float alpha) {
        // A zero alpha returns the element itself, with no layer added.
        if (alpha == 0.0f) {
            return element;
        }
        return ElementOps.layered(element, 0.0f, 0.0f, alpha, null, false, 1048319);
    }


    public static final void setBlendUniform(ShaderProgram shaderProgram, int i, BlendLayer layer, float alpha) {
        // A missing layer writes all zeros, so its colour and amount are zero.
        if (layer == null) {
            shaderProgram.shader.setFloatUniform(HashUtil.withIndex("in_blend", i), 0.0f, 0.0f, 0.0f, 0.0f);
            return;
        }
        long color = layer.color;
        float red = PackedColor.red(color);
        float green = PackedColor.green(color);
        float blue = PackedColor.blue(color);
        // The colour channels are written straight, not premultiplied. Only the fourth component
        // is scaled by the given alpha.
        float alphaValue = PackedColor.alpha(color) * alpha;
        shaderProgram.shader.setFloatUniform(HashUtil.withIndex("in_blend", i), red, green, blue, alphaValue);
    }


    /**
     * Returns the shared empty set for no arguments, an immutable singleton for one, and otherwise
     * a mutable LinkedHashSet. Duplicates collapse to their first occurrence and the first-seen
     * order is kept.
     */
    public static Set setOf(Object... elements) {
        int length = elements.length;
        if (length == 0) {
            return EmptySets.INSTANCE;
        }
        if (length != 1) {
            LinkedHashSet linkedHashSet = new LinkedHashSet(MapSizing.capacityFor(elements.length));
            for (Object element : elements) {
                linkedHashSet.add(element);
            }
            return linkedHashSet;
        }
        Set set = Collections.singleton(elements[0]);
        set.getClass();
        return set;
    }


    public static final SettingsAdapter createFlowProducer(NoArgFunction targetFlow) {
        ProducerBlock producer = new ProducerBlock(targetFlow, null);
        SettingsAdapter flow = new SettingsAdapter((byte) 5);
        flow.target = producer;
        VarHandle.storeStoreFence();
        return flow;
    }

    /**
     * Keeps first and last but replaces the step with 2 or -2 by the sign of the source step; a
     * step of 0 gives -2. Example: IntSpan(0, 10, 1) becomes (0, 10, 2).
     */
    public static SteppedRange toIntProgression(IntSpan range) {
        range.getClass();
        int first = range.first;
        int last = range.last;
        int step = range.step;
        return new SteppedRange(first, last, step > 0 ? 2 : -2);
    }


    /**
     * Returns defaultValue when the property is unset or unreadable; the default is not
     * range-checked. Any other text must be a decimal long within [minValue, maxValue], or
     * IllegalStateException is thrown. Character.digit also accepts non-ASCII decimal digits.
     */
    public static final long getLongProperty(String key, long defaultValue, long minValue, long maxValue) {
        int loaded = SystemProps.loaded;
        Long parsed = null;
        String property = null;
        try {
            property = System.getProperty(key);
        } catch (SecurityException e) {
        }
        if (property == null) {
            return defaultValue;
        }
        MiscOps.checkRadix(10);
        int length = property.length();
        // Accumulates the value as a negative number so that Long.MIN_VALUE can be parsed without overflow.
        parse:
        {
            if (length != 0) {
                int index = 0;
                char first = property.charAt(0);
                long limit = -9223372036854775807L;
                boolean negative;
                // A first character below '0' must be a sign followed by at least one digit. A
                // lone "+" or "-", or any other symbol, leaves parsed null.
                if (first < '0') {
                    negative = true;
                    if (length == 1) {
                        break parse;
                    }
                    if (first != '+') {
                        if (first != '-') {
                            break parse;
                        }
                        // A minus sign lowers the limit by one, so "-9223372036854775808" fits
                        // while its positive form does not.
                        limit = Long.MIN_VALUE;
                        index = 1;
                    } else {
                        negative = false;
                        index = 1;
                    }
                } else {
                    negative = false;
                }
                long result = 0L;
                long limitBeforeMultiply = -256204778801521550L;
                for (; index < length; index++) {
                    int digit = Character.digit((int) property.charAt(index), 10);
                    if (digit < 0) {
                        break parse;
                    }
                    // When result drops below the initial threshold, the threshold is replaced
                    // once by limit / 10 and tested again; a second crossing aborts the parse.
                    if (result < limitBeforeMultiply) {
                        if (limitBeforeMultiply != -256204778801521550L) {
                            break parse;
                        }
                        limitBeforeMultiply = limit / 10L;
                        if (result < limitBeforeMultiply) {
                            break parse;
                        }
                    }
                    long multiplied = result * 10L;
                    // Rejects the digit when subtracting it would go below the limit. Example:
                    // "9223372036854775808" reaches -9223372036854775800, which is below limit +
                    // 8, so it fails.
                    if (multiplied < limit + digit) {
                        break parse;
                    }
                    result = multiplied - digit;
                }
                // Example: "42" accumulates to -42 and is negated to 42, while "-12" stays -12.
                parsed = negative ? result : -result;
            }
        }
        if (parsed == null) {
            throw new IllegalStateException(("System property '" + key + "' has unrecognized value '" + property + "'").toString());
        }
        long value = parsed.longValue();
        if (minValue > value || value > maxValue) {
            throw new IllegalStateException(("System property '" + key + "' should be in range " + minValue + ".." + maxValue + ", but is '" + value + "'").toString());
        }
        return value;
    }


    public static int getIntProperty(int i, int i2, String str) {
        // Arguments are (default, flags, key). The range starts at 1 and ends at Integer.MAX_VALUE
        // when bit 8 of the flags is set, or 2097150 otherwise, so the cast to int cannot overflow
        // for a parsed value.
        return (int) getLongProperty(str, i, 1L, (i2 & 8) != 0 ? Integer.MAX_VALUE : 2097150L);
    }

    /**
     * A single-element list compares the element with itself, so it always takes the first branch.
     * Example: weight 2.0 is returned as 1.5.
     */
    public static final WeightedValue resolveStopsRange(List list) {
        RangeEntry first = (RangeEntry) CollectionUtils.first(list);
        RangeEntry second = (RangeEntry) CollectionUtils.getOrNull(1, list);
        if (second == null) {
            second = first;
        }
        // When the first two entries share a group, the first entry's value is used with its
        // weight scaled by 0.75; otherwise the second entry's value and weight are used unchanged.
        return first.group == second.group ? Results.of(first.value, first.weight * 0.75d) : Results.of(second.value, second.weight);
    }

    public static DrawState createDrawState(HookScope a, Capability b, boolean c, HookStep d) {
        DrawState drawState = new DrawState();
        drawState.priority = a;
        drawState.capability = b;
        drawState.enabled = c;
        drawState.source = d;
        VarHandle.storeStoreFence();
        return drawState;
    }

    /**
     * Turns the half-open [i, i2) into a closed span with step 1. Example: (3, 7) becomes 3..6. An
     * i2 of Integer.MIN_VALUE would underflow at i2 - 1, so it returns the shared empty span
     * instead.
     */
    public static IntSpan toIntRange(int i, int i2) {
        if (i2 <= Integer.MIN_VALUE) {
            IntSpan.EMPTY.getClass();
            return IntSpan.EMPTY;
        }
        return new IntSpan(i, i2 - 1, 1);
    }


    /**
     * Returns range A adjusted as if the span B were cut out of the text. Example: A [5,10] with B
     * [2,4] shifts to [3,8], and A [5,10] with B [7,12] trims to [5,7].
     */
    public static final long intersectPacked(long packedA, long packedB) {
        int aStart = TextRangeValue.min(packedA);
        int aStart2 = TextRangeValue.min(packedB);
        int aEnd = TextRangeValue.max(packedA);
        int aEnd2 = TextRangeValue.max(packedA);
        // True when A and B overlap: B starts before A ends and A starts before B ends.
        if (((aStart2 >= aEnd2 ? 0 : 1) & (TextRangeValue.min(packedA) >= TextRangeValue.max(packedB) ? 0 : 1)) != 0) {
            // A lies wholly inside B, so it collapses to the point where B started.
            if (((TextRangeValue.min(packedB) > TextRangeValue.min(packedA) ? 0 : 1) & (TextRangeValue.max(packedA) > TextRangeValue.max(packedB) ? 0 : 1)) != 0) {
                aStart = TextRangeValue.min(packedB);
                aEnd = aStart;
            } else if (((TextRangeValue.min(packedA) <= TextRangeValue.min(packedB) ? 1 : 0) & (TextRangeValue.max(packedB) <= TextRangeValue.max(packedA) ? 1 : 0)) != 0) {
                aEnd -= (TextRangeValue.max(packedB) - TextRangeValue.min(packedB));
            } else {
                int aStart3 = TextRangeValue.min(packedB);
                // B covers A's start, so A moves to B's start and loses the overlapping length.
                if (aStart < TextRangeValue.max(packedB) && aStart3 <= aStart) {
                    aStart = TextRangeValue.min(packedB);
                    aEnd -= (TextRangeValue.max(packedB) - TextRangeValue.min(packedB));
                } else {
                    aEnd = TextRangeValue.min(packedB);
                }
            }
        } else if (aEnd > TextRangeValue.min(packedB)) {
            aStart -= (TextRangeValue.max(packedB) - TextRangeValue.min(packedB));
            aEnd -= (TextRangeValue.max(packedB) - TextRangeValue.min(packedB));
        }
        return TextRangeValue.pack(aStart, aEnd);
    }


    public static int[] copyDistinctPositive(int[] candidate) {
        // Anything but exactly five strictly positive, pairwise-distinct values yields an empty
        // array. Example: {1,2,2,3,4} fails at index 2.
        if (candidate == null || candidate.length != 5) {
            return new int[0];
        }
        for (int index = 0; index < 5; index++) {
            int value = candidate[index];
            if (value <= 0) {
                return new int[0];
            }
            for (int inner = 0; inner < index; inner++) {
                if (candidate[index] == candidate[inner]) {
                    return new int[0];
                }
            }
        }
        // Returns a copy, so later changes to the caller's array do not reach the result.
        return Arrays.copyOf(candidate, candidate.length);
    }


    public static final void drawLayered(NoArgFunction content, Combinable modifier, boolean enabled, long tint, float radius, float height, float width, ComposableBlock block, Composer composer, int changed) {
        content.getClass();

        composer.openRestartGroup(-1353030734);
        // Only content and the two sizes are compared. A bit set by an isChanged call means
        // changed, and the paired lower bit means unchanged.
        int dirty = changed | (composer.isInstanceChanged(content) ? 4 : 2) | 0x36db0 | (composer.isFloatChanged(height) ? 1048576 : 524288) | (composer.isFloatChanged(width) ? 8388608 : 4194304);
        boolean resultEnabled = true;
        Combinable resultModifier;

        // When the body runs, the tint argument is replaced by a zero packed colour and the radius
        // by 40 further down. Those replaced values are what the restart object captures.
        if (composer.shouldExecute(dirty & 1, (0x2492493 & dirty) != 38347922)) {
            tint = ElementOps.packColor(0.0f, 0.0f, 0.0f, 0.0f, ColorSpaces.DEFAULT_SPACE);

            Object interactionSlot = composer.slotValue();
            LayoutHelper emptySlot = Slots.EMPTY;
            // The interaction source is created on the first composition only, so press state
            // survives recomposition.
            if (interactionSlot == emptySlot) {
                interactionSlot = InteractionSources.create();
                composer.storeSlot(interactionSlot);
            }
            InteractionSource interactions = (InteractionSource) interactionSlot;
            PressEffects.observe(false, interactions, composer, 54);

            StateHolder contentState = LayoutUtils.rememberMutableState(content, composer);
            Object clickSlot = composer.slotValue();

            resultModifier = Modifiers.instance;
            // The clickable modifier is built and cached on the first composition only. Later
            // passes reuse it, so onClick reaches content only through contentState.
            if (clickSlot == emptySlot) {
                NodeRole role = NodeRole.of(0);
                ClickAction onClick = new ClickAction((byte) 11);
                onClick.state = contentState;
                VarHandle.storeStoreFence();
                Combinable clickableModifier = MiscOps.makeClickable(resultModifier, false, null, role, interactions, onClick, 3);
                composer.storeSlot(clickableModifier);
                clickSlot = clickableModifier;
            }
            Combinable clickModifier = (Combinable) clickSlot;

            Combinable sizedModifier = Sizing.size(resultModifier, width, height);
            radius = 40.0f;
            // Order of the chain: size first, then background, then the cached click handling
            // appended with andThen.
            Combinable backgroundModifier = Backgrounds.withBackground(sizedModifier, tint, 40.0f, composer, 432).andThen(clickModifier);
            MeasurePolicy layoutEngine = ComposeDefaults.specFor(EmptyKey.TOP_START, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalScope localScope = composer.localScope();
            Combinable materializedModifier = Effects.materialize(composer, backgroundModifier);
            composer.openNode();
            // The node is created on the first composition, when the composer is inserting, and
            // reused afterwards. The setters below then update it in the same order on every pass.
            if (composer.inserting) {
                composer.insertNode(LayoutNode.CONSTRUCTOR);
            } else {
                composer.reuseNode();
            }
            NodeUpdates.set(EmptyKey.LAYOUT_SETTER, composer, layoutEngine);
            NodeUpdates.set(EmptyKey.SCOPE_SETTER, composer, localScope);
            NodeUpdates.set(EmptyKey.KEY_SETTER, composer, Integer.valueOf(keyHash));
            NodeUpdates.applyPending(composer);
            NodeUpdates.set(EmptyKey.MODIFIER_SETTER, composer, materializedModifier);
            block.render(composer, 6);
            composer.closeGroup(true);
        } else {
            // On a skipped pass, modifier and enabled keep the caller's values for the restart
            // object.
            composer.skipGroup();
            resultModifier = modifier;
            resultEnabled = enabled;
        }

        RestartScope scopeUpdateScopeParam = composer.closeRestartGroup();
        // A non-null scope means the group can be recomposed alone; the captured arguments let it
        // rerun this function.
        if (scopeUpdateScopeParam != null) {
            DrawLayeredRestart scopeUpdateScope = new DrawLayeredRestart();
            scopeUpdateScope.content = content;
            scopeUpdateScope.modifier = resultModifier;
            scopeUpdateScope.enabled = resultEnabled;
            scopeUpdateScope.tint = tint;
            scopeUpdateScope.radius = radius;
            scopeUpdateScope.height = height;
            scopeUpdateScope.width = width;
            scopeUpdateScope.block = block;
            VarHandle.storeStoreFence();
            scopeUpdateScopeParam.updater = scopeUpdateScope;
        }
    }

    public static final void ThemedContent(Boolean dynamicColor, ColorOverride colorSchemeOverride, OwnerView view, Evaluator contentBlock, Composer composer, int layeredSurfaceParam) {
        Evaluator content = contentBlock;
        composer.openRestartGroup(696924721);

        int $dirty = layeredSurfaceParam;
        // Each argument gets its own changed or unchanged bit only when the caller left its field
        // at 0. The view field always gets the unchanged bit 128 and is never compared.
        if ((layeredSurfaceParam & 0x6) == 0) {
            $dirty |= composer.isInstanceChanged(dynamicColor) ? 4 : 2;
        }
        if ((layeredSurfaceParam & 0x30) == 0) {
            $dirty |= composer.isInstanceChanged(colorSchemeOverride) ? 32 : 16;
        }
        if ((layeredSurfaceParam & 0x180) == 0) {
            $dirty |= 128;
        }
        if ((layeredSurfaceParam & 0xc00) == 0) {
            $dirty |= composer.isInstanceChanged(contentBlock) ? 2048 : 1024;
        }
        // The body can be skipped only when 0x493 masks to 1170 (0x492), meaning the unchanged
        // bits 2, 16, 128 and 1024 are all set and bit 0 is clear.
        if (composer.shouldExecute($dirty & 1, ($dirty & 0x493) != 1170)) {
            composer.openDefaults();
            // With bit 0 set and valid defaults, the passed view is kept; otherwise view is read
            // from the CURRENT_VIEW composition local.
            if ((layeredSurfaceParam & 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipGroup();
            } else {
                view = (OwnerView) composer.readLocal(ViewLocals.CURRENT_VIEW);
            }
            int $dirty2 = $dirty & ~0x380;
            composer.closeDefaults();
            boolean shouldReinit = composer.isChanged(dynamicColor) | composer.isChanged(colorSchemeOverride) | composer.isChanged(view);
            LayoutHelper composerObj = Slots.EMPTY;
            Object jobScope = composer.slotValue();
            // The controller holder is rebuilt when dynamicColor, colorSchemeOverride or view
            // changed, or on the first pass, so it always holds the current view's controller.
            if (shouldReinit || jobScope == composerObj) {
                ViewController colorSchemeManager = view.controller();
                ControllerHolder jobScopeEffect = new ControllerHolder();
                jobScopeEffect.controller = colorSchemeManager;
                VarHandle.storeStoreFence();
                composer.storeSlot(jobScopeEffect);
                jobScope = jobScopeEffect;
            }
            // Moves the content bits down by three into observeContent's third field. Example: the
            // changed bit 2048 becomes 256, which observeContent reads as changed content.
            int $changed$0 = ($dirty2 >> 3) & 0x380;
            observeContent(view, (ControllerHolder) jobScope, content, composer, $changed$0);

        } else {
            composer.skipGroup();
        }
        RestartScope scopeUpdateScopeParam = composer.closeRestartGroup();
        if (scopeUpdateScopeParam != null) {
            RestartLambda scopeUpdateScope = new RestartLambda((byte) 2);
            scopeUpdateScope.first = dynamicColor;
            scopeUpdateScope.second = colorSchemeOverride;
            scopeUpdateScope.third = view;
            scopeUpdateScope.fourth = contentBlock;
            scopeUpdateScope.flags = layeredSurfaceParam;
            VarHandle.storeStoreFence();
            scopeUpdateScopeParam.updater = scopeUpdateScope;
        }
    }


    public static final void observeContent(OwnerView jobScope, ControllerHolder jobScopeEffect, Evaluator contentBlock, Composer composer, int $dirty) {
        composer.openRestartGroup(228371534);
        int $dirty2 = $dirty;
        if (($dirty & 0x6) == 0) {
            $dirty2 |= composer.isInstanceChanged(jobScope) ? 4 : 2;
        }
        if (($dirty & 0x30) == 0) {
            $dirty2 |= composer.isInstanceChanged(jobScopeEffect) ? 32 : 16;
        }
        if (($dirty & 0x180) == 0) {
            $dirty2 |= composer.isInstanceChanged(contentBlock) ? 256 : 128;
        }
        // Skipping needs 0x93 to mask to 146 (0x92), meaning the unchanged bits 2, 16 and 128 are
        // all set and bit 0 is clear.
        if (composer.shouldExecute($dirty2 & 1, ($dirty2 & 0x93) != 146)) {
            // Content counts as changed only when its field holds exactly the changed bit 256.
            boolean $changed$0 = ($dirty2 & 0x380) == 256;
            boolean shouldReinit = composer.isInstanceChanged(jobScopeEffect) | $changed$0 | composer.isInstanceChanged(jobScope);
            LayoutHelper composerObj = Slots.EMPTY;
            Object coroutineBlock = composer.slotValue();
            // The launcher block is rebuilt when the view, holder or content changed, or on the
            // first pass, so Effects.launch always receives a block that captures current values.
            if (shouldReinit || coroutineBlock == composerObj) {
                ContentLauncher coroutine = new ContentLauncher((byte) 12);
                coroutine.view = jobScope;
                coroutine.holder = jobScopeEffect;
                coroutine.content = contentBlock;
                VarHandle.storeStoreFence();
                composer.storeSlot(coroutine);
                coroutineBlock = coroutine;
            }

            Effects.launch(jobScope, jobScopeEffect, (Evaluator) coroutineBlock, composer);
        } else {
            composer.skipGroup();
        }
        RestartScope scopeUpdateScopeParam = composer.closeRestartGroup();
        if (scopeUpdateScopeParam != null) {
            ObserveRestart scopeUpdateScope = new ObserveRestart((byte) 5);
            scopeUpdateScope.view = jobScope;
            scopeUpdateScope.holder = jobScopeEffect;
            scopeUpdateScope.content = contentBlock;
            scopeUpdateScope.flags = $dirty;
            VarHandle.storeStoreFence();
            scopeUpdateScopeParam.updater = scopeUpdateScope;
        }
    }


    /** A new state holding value. */
    public static final MutableValue stateOf(Object value) {
        return new MutableValue(value);
    }

    /**
     * Counts at most the first two modem slots whose SIM state is neither unknown (0) nor absent
     * (1) in TelephonyManager, and needs two such slots. A missing telephony service gives false,
     * but any thrown error gives true.
     */
    public static final boolean hasDualSim(Context context) {
        context.getClass();
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
            if (telephonyManager == null) {
                return false;
            }
            int i = 0;
            int modemCount = Math.min(2, telephonyManager.getActiveModemCount());
            for (int i2 = 0; i2 < modemCount; i2++) {
                int simState = telephonyManager.getSimState(i2);
                if (simState != 1 && simState != 0) {
                    i++;
                }
            }
            return i >= 2;
        } catch (Throwable unused) {
            return true;
        }
    }


    /**
     * Returns true for Parcelable, Serializable, Binder, Size, SizeF and SparseArray values, but
     * false for a FunctionObject that is also Serializable. A null argument gives false.
     */
    public static final boolean isUnsavable(Object obj) {
        if (obj instanceof SnapshotStateHolder) {
            SnapshotStateHolder mutableState = (SnapshotStateHolder) obj;
            EmptyKey policy = mutableState.policy();
            // A state holder with one of the three listed policies gives true when its value is
            // null or itself passes this check recursively. Any other holder gives false.
            if (policy == EmptyKey.STRUCTURAL_POLICY || policy == EmptyKey.REFERENTIAL_POLICY || policy == EmptyKey.NEVER_EQUAL_POLICY) {
                Object value = mutableState.getValue();
                if (value == null || isUnsavable(value)) {
                    return true;
                }
            }
            return false;
        }
        if (!(obj instanceof FunctionObject) || !(obj instanceof Serializable)) {
            if (!(obj instanceof Parcelable) && !(obj instanceof Serializable) && !(obj instanceof Binder) && !(obj instanceof Size) && !(obj instanceof SizeF)) {
                return obj instanceof SparseArray;
            }
            return true;
        }
        return false;
    }


    /**
     * Maps NaN and both infinities to 0, so even positive infinity yields 0 rather than 1.
     */
    public static final float clamp01(float v) {
        return Float.isFinite(v) ? Math.max(0f, Math.min(1f, v)) : 0f;
    }


    /**
     * Inclusive bounds; an inverted range throws. A NaN value fails both comparisons and is
     * returned as NaN.
     */
    public static double coerceInDouble(double v, double minf, double maxf) {
        if (minf > maxf) throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maxf + " is less than minimum " + minf + '.');
        if (v < minf) return minf;
        if (v > maxf) return maxf;
        return v;
    }

    public static float coerceInFloat(float v, float minf, float maxf) {
        if (minf > maxf) throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maxf + " is less than minimum " + minf + '.');
        if (v < minf) return minf;
        if (v > maxf) return maxf;
        return v;
    }


    /**
     * Same inclusive clamp for ints, with an inverted range throwing IllegalArgumentException.
     */
    public static int coerceInInt(int v, int minf, int maxf) {
        if (minf > maxf) throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maxf + " is less than minimum " + minf + '.');
        if (v >= minf) return v < maxf ? v : maxf;
        return minf;
    }

    /**
     * Clamps into a symmetric band. Example: Long.MIN_VALUE becomes -4611686018427387903.
     */
    public static long clampToSafeLong(long l) {
        if (l < -4611686018427387903L) {
            return -4611686018427387903L;
        }
        if (l > 4611686018427387903L) {
            return 4611686018427387903L;
        }
        return l;
    }


    public static final Object collectSuspending(FlowSource dispatcher, TwoArgFunction listener, TypedElement lifecycle) {
        int init = FlowDefaults.INIT;
        CollectBlock block = new CollectBlock(listener, null);
        OverflowMode overflow = OverflowMode.SUSPEND;
        EmptyContext context = EmptyContext.INSTANCE;
        // Wraps the listener in a flow operator that suspends on overflow, fuses it with the empty
        // context, and collects into a collector that drops every item.
        Object result = new FlowOperator(block, dispatcher, context, -2, overflow)
                .fuse(EmptyContext.INSTANCE, 0, overflow)
                .collectInto(DiscardingCollector.INSTANCE, lifecycle);
        CoroutineStateMarkers suspended = CoroutineStateMarkers.COROUTINE_SUSPENDED;
        UnitAlias done = UnitAlias.a;
        // Any result except the suspension marker collapses to the done value, so callers see only
        // those two outcomes.
        if (result != suspended) {
            result = done;
        }
        if (result == suspended) {
            return result;
        }
        return done;
    }


    public static final void drawBlendShader(AnimatedShape glSurfaceView, PopupMaterial backgroundDrawable, float ambientLightLuminance, String fragmentShader) {
        backgroundDrawable.getClass();
        BlendLayer blendLayer0 = backgroundDrawable.firstLayer;
        BlendLayer blendLayer1 = backgroundDrawable.secondLayer;
        BlendLayer blendLayer2 = backgroundDrawable.thirdLayer;

        // Layer 0 is always counted and the other two only when present, so this is a count, not
        // the highest layer index. Example: with layer 1 missing and layer 2 present it is 2.
        int activeLayerCount = (blendLayer1 != null ? 1 : 0) + 1 + (blendLayer2 != null ? 1 : 0);
        float luminanceClamped = coerceInFloat(ambientLightLuminance, 0.0f, 1.0f);

        BlendUniforms resolvedRecomposerSrc = new BlendUniforms();
        resolvedRecomposerSrc.layer0 = blendLayer0;
        resolvedRecomposerSrc.amount = luminanceClamped;
        resolvedRecomposerSrc.layer1 = blendLayer1;
        resolvedRecomposerSrc.layer2 = blendLayer2;
        resolvedRecomposerSrc.layerCount = activeLayerCount;
        VarHandle.storeStoreFence();

        // The shader turns each pixel into straight colour, applies up to three layers by mode,
        // then premultiplies again. A pixel with zero alpha is returned unchanged to avoid
        // dividing by zero.
        ColorMatrices.applyShader(glSurfaceView, fragmentShader, "\nuniform shader child;\n\nuniform float4 in_blend0;     // layer 0 colour, straight; w = amount\nuniform float4 in_blend1;     // layer 1\nuniform float4 in_blend2;     // layer 2\nuniform float4 in_blendMode;  // mode of layers 0..2; w = how many layers are live\n\nconst float3 kLumWeights = float3(0.3, 0.59, 0.11);\n\nfloat lumOf(float3 c) {\n    return dot(c, kLumWeights);\n}\n\n// Pulls a colour back inside the unit cube without moving its luminance, which is what keeps a\n// non-separable blend from clipping to a different tone than it computed.\nfloat3 clipColor(float3 c) {\n    float l = lumOf(c);\n    float n = min(min(c.r, c.g), c.b);\n    float x = max(max(c.r, c.g), c.b);\n    if (n < 0.0) c = l + (c - l) * l / max(l - n, 0.0001);\n    if (x > 1.0) c = l + (c - l) * (1.0 - l) / max(x - l, 0.0001);\n    return c;\n}\n\nfloat3 setLum(float3 c, float l) {\n    return clipColor(c + (l - lumOf(c)));\n}\n\nfloat softLightChannel(float d, float s) {\n    float dd = (d <= 0.25) ? ((16.0 * d - 12.0) * d + 4.0) * d : sqrt(d);\n    return (s <= 0.5)\n        ? d - (1.0 - 2.0 * s) * d * (1.0 - d)\n        : d + (2.0 * s - 1.0) * (dd - d);\n}\n\nfloat3 blendLayer(float3 d, float4 layer, float mode) {\n    float3 s = layer.rgb;\n    float a = layer.a;\n    int m = int(mode + 0.5);\n    float3 b;\n    if (m == 1) {\n        // plus darker: subtractive, so it floors the backdrop instead of greying it\n        return clamp(d - a * (1.0 - s), 0.0, 1.0);\n    } else if (m == 2) {\n        // plus lighter\n        return clamp(d + a * s, 0.0, 1.0);\n    } else if (m == 3) {\n        b = float3(\n            softLightChannel(d.r, s.r),\n            softLightChannel(d.g, s.g),\n            softLightChannel(d.b, s.b)\n        );\n    } else if (m == 4) {\n        // hard light: the layer decides\n        b = mix(1.0 - 2.0 * (1.0 - s) * (1.0 - d), 2.0 * s * d, step(s, float3(0.5)));\n    } else if (m == 5) {\n        // overlay: the backdrop decides\n        b = mix(1.0 - 2.0 * (1.0 - d) * (1.0 - s), 2.0 * d * s, step(d, float3(0.5)));\n    } else if (m == 6) {\n        b = setLum(d, lumOf(s));\n    } else if (m == 7) {\n        b = min(float3(1.0), d / max(1.0 - s, float3(0.0001)));\n    } else if (m == 8) {\n        b = 1.0 - min(float3(1.0), (1.0 - d) / max(s, float3(0.0001)));\n    } else {\n        b = s;\n    }\n    return clamp(mix(d, b, a), 0.0, 1.0);\n}\n\nhalf4 main(float2 coord) {\n    half4 src = child.eval(coord);\n    float a = float(src.a);\n    if (a <= 0.0) return src;\n    float3 d = float3(src.rgb) / a;\n    d = blendLayer(d, in_blend0, in_blendMode.x);\n    if (in_blendMode.w > 1.5) d = blendLayer(d, in_blend1, in_blendMode.y);\n    if (in_blendMode.w > 2.5) d = blendLayer(d, in_blend2, in_blendMode.z);\n    return half4(half3(d * a), src.a);\n}\n", resolvedRecomposerSrc);
    }

    public static boolean isWifiConnected(WifiInfo wifiInfoOrNull) {
        boolean connected = false;
        // Only the COMPLETED supplicant state counts as connected; a null info object gives false.
        if (wifiInfoOrNull != null) {
            SupplicantState state = wifiInfoOrNull.getSupplicantState();
            if (state == SupplicantState.COMPLETED) {
                connected = true;
            }
        }
        return connected;
    }


    /**
     * Computes 3t² − 2t³ on the clamped input. Example: x 0.25 gives 0.0625 * 2.5 = 0.15625.
     */
    public static final float smoothStep(float x) {
        float t = clamp01(x);
        return (t * t) * (3.0f - (t * 2.0f));
    }


    public static final void checkJobActive(KeyedContext contextChecked) {
        TaskJob job = (TaskJob) contextChecked.m(EmptyKey.JOB_KEY);
        // A context without a job never throws; only a job that is present and no longer running
        // does.
        boolean jobCancelled = (job != null && !job.isRunning());
        if (jobCancelled) {
            throw job.cancellationError();
        }
    }

    public static final String unsavableMessage(Object value) {
        return value + " cannot be saved using the current SaveableStateRegistry. The default implementation only supports types which can be stored inside the Bundle. Please consider implementing a custom Saver for this class and pass it to rememberSaveable().";
    }


    public static final float toFloatValue(OpacityLevel opacityLevel) {
        // Maps declaration order directly to 0 to 8, so reordering OpacityLevel constants changes
        // these values.
        switch (opacityLevel.ordinal()) {
            case 0:
                return 0.0f;
            case 1:
                return 1.0f;
            case 2:
                return 2.0f;
            case 3:
                return 3.0f;
            case 4:
                return 4.0f;
            case 5:
                return 5.0f;
            case 6:
                return 6.0f;
            case 7:
                return 7.0f;
            case 8:
                return 8.0f;
            default:
                CoroutineLog.noMatchingBranch();
                return 0.0f;
        }
    }


    public static final TaskJob getCurrentJob(KeyedContext contextJob) {
        TaskJob job = (TaskJob) contextJob.m(EmptyKey.JOB_KEY);
        // Returns null only if CoroutineLog.fail returns normally.
        if (job != null) {
            return job;
        }
        CoroutineLog.fail(contextJob, "Current context doesn't contain Job in it: ");
        return null;
    }

    public static final int getAdjustedLine(Layout layout, int offset, boolean z) {
        if (offset <= 0) {
            return 0;
        }
        if (offset >= layout.getText().length()) {
            return layout.getLineCount() - 1;
        }
        int line = layout.getLineForOffset(offset);
        int lineStart = layout.getLineStart(line);
        int lineEnd = layout.getLineEnd(line);
        if (lineStart == offset) {
            if (z) {
                return line - 1;
            }
            return line;
        }
        if (lineEnd != offset) {
            return line;
        }
        // At a line's end offset, z keeps the current line and otherwise moves to the next one.
        if (z) {
            return line;
        }
        return line + 1;
    }


    public static final Object getValueOrNull(ScopeNode node, ScopeKey key) {
        Object valueById = node.values.lookup(key);
        if (valueById == null) return null;
        return valueById;
    }

    public static final String toHexColorString(int colorInt) {
        // Drops the alpha byte, and Locale.ROOT keeps the digits ASCII upper case. Example:
        // 0x80FF0000 gives "#FF0000".
        int rgb = colorInt & 16777215;
        String formatted = String.format(Locale.ROOT, "#%06X", Arrays.copyOf(new Object[]{Integer.valueOf(rgb)}, 1));
        return formatted;
    }


    public static long getDefaultContentColor(Composer composer) {
        composer.openReplaceGroup(1005537840);
        ColorTheme surfaceVariant = (ColorTheme) composer.readLocal(ThemeModes.LOCAL);

        int i;
        if (surfaceVariant == null) {
            i = -1;
        } else {
            // A missing theme maps to -1, which falls through to the luminance branch.
            i = SwitchMaps.$SwitchMap$unnamed$ColorTheme[surfaceVariant.ordinal()];
        }

        long color;
        // Switch-map cases 1 to 3 take the palette accent; every other theme picks between two
        // fixed packed colours by the background's luminance.
        if (i == 1 || i == 2 || i == 3) {
            composer.openReplaceGroup(1005539807);
            color = ((Palette) composer.readLocal(PaletteLocals.PALETTE)).accent();
            composer.closeGroup(false);
        } else {
            if (ElementOps.luminance(((Palette) composer.readLocal(PaletteLocals.PALETTE)).background()) < 0.5F) {
                // Each branch opens and closes its own replace group with a distinct key, so the
                // composer sees a different group when the branch taken changes.
                composer.openReplaceGroup(1005542301);
                composer.closeGroup(false);
                color = -4294967296L;
            } else {
                composer.openReplaceGroup(1005543197);
                composer.closeGroup(false);
                color = -72057594037927936L;
            }
        }

        composer.closeGroup(false);
        return color;
    }


    /**
     * Jobs of type HandlerInstallingJob install the handler themselves. Any other job gets it wrapped in an
     * ActionHandler, with runsOnCancel passed as the flag for firing on cancellation.
     */
    public static final Detachable invokeOnJobCompletion(TaskJob parentJob, boolean invokeImmediately, CompletionNode action) {
        if (parentJob instanceof HandlerInstallingJob) {
            return ((HandlerInstallingJob) parentJob).installHandler(invokeImmediately, action);
        }
        return parentJob.addCompletionHandler(action.runsOnCancel(), invokeImmediately, new ActionHandler(1, action, CompletionNode.class, "invoke", "invoke(Ljava/lang/Throwable;)V", 0, (byte) 16));
    }


    public static final boolean isJobActive(KeyedContext context) {
        TaskJob job = (TaskJob) context.m(EmptyKey.JOB_KEY);
        // A context with no job counts as active.
        if (job != null) return job.isRunning();
        return true;
    }


    public static final boolean isIdentityMatrix(float[] vector) {
        // Arrays shorter than 16 return false, and only the first 16 entries are checked. Exact
        // float comparison means -0.0f also matches 0.0f.
        if (vector.length < 16) return false;
        return vector[0] == 1.0f && vector[1] == 0.0f && vector[2] == 0.0f && vector[3] == 0.0f && vector[4] == 0.0f && vector[5] == 1.0f && vector[6] == 0.0f && vector[7] == 0.0f && vector[8] == 0.0f && vector[9] == 0.0f && vector[10] == 1.0f && vector[11] == 0.0f && vector[12] == 0.0f && vector[13] == 0.0f && vector[14] == 0.0f && vector[15] == 1.0f;
    }

    public abstract void handleEvent(CoroutineLog context);

    public abstract void release();

    /**
     * The app's page host: the page frame of ThemeComponents.TabItem, titled with the open sub-page
     * or the selected page, whose glass tab bar (ThemeComponents.tabs) selects a page
     * (controller.pageState). A sub-page, or a page that is no tab (about, the last of tabs), shows
     * the back icon; else the top bar links to the last page. Its controls take the primary colour
     * role: a choice row's selected segment is drawn in the accent. Over the frame stands the open
     * notice or dialog (ContentLambda.overlay).
     */
    public static final void navigationHost(ThemeSettings controller, List tabs, ComposableBlock content, Composer composer, int changed) {
        composer.startReplaceGroup(-1331425040);
        // When no sub-page is open, page must be a valid index into tabs, because its label is
        // read directly.
        int page = controller.pageState.getIntValue();
        Page shown = (Page) controller.selectedPage.getValue();
        ThemeComponents.TabItem(shown != null ? shown.title() : ((GlassNavigationItem) tabs.get(page)).label, page, null, new Evaluator() {
            @Override
            public Object invoke(Object item) {
                // Selecting a tab closes any open sub-page first. An item not in tabs makes
                // indexOf store -1.
                controller.setSelectedPage(null);
                controller.pageState.setIntValue(tabs.indexOf(item));
                return Unit.INSTANCE;
            }
        }, shown != null || page >= ThemeComponents.tabs.size(), new NoArgFunction() {
            @Override
            public Object invoke() {
                // Back goes up one level: from an open sub-page to its page, otherwise to the
                // first tab.
                if (controller.selectedPage.getValue() != null) {
                    controller.setSelectedPage(null);
                } else {
                    controller.pageState.setIntValue(0);
                }
                return Unit.INSTANCE;
            }
        }, ColorTheme.PRIMARY, new NoArgFunction() {
            @Override
            public Object invoke() {
                // Jumps to the last entry of tabs; an empty list would store -1.
                controller.pageState.setIntValue(tabs.size() - 1);
                return Unit.INSTANCE;
            }
        }, content, (c, b) -> {
            ContentLambda.overlay(controller, (Composer) c);
            return Unit.INSTANCE;
        }, composer, 0);
        composer.endGroup(false);
    }

    /** modifier, drawn rotated by degrees about its centre. */
    public static final Combinable rotate(Combinable modifier, float degrees) {
        // The block sets rotationZ each time the layer is configured, using the captured degrees.
        return ModifierFactory.graphicsLayer(modifier, new Block() {
            @Override
            public Object invoke(Object layer) {
                ((LayerScope) layer).rotationZ = degrees;
                return Unit.INSTANCE;
            }
        });
    }
}
