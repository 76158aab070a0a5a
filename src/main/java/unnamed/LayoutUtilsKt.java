/*
 * Static helpers for a UI layer built on a composable layout runtime. They cover weighted row and
 * column measuring, a flow-row composable whose policies live in the composer's remembered slots,
 * glass-style shader drawing, text edits for word selection and handwriting, packed geometry,
 * easing curves, index checks and a settings-value normalizer. The class holds no fields, so each
 * call works only on its arguments and the objects they reach. A few methods form chains:
 * LayoutGroup forwards to LayoutGroupContent, drawGlassMask and drawGlassShadow set uniforms
 * through setRoundRectUniformsDefault and setRoundRectUniforms, buildSystemUiValue builds offset
 * pairs with createOffsetEntry, computeEdgeOffset validates with isValidRect, and throwIfWrapped
 * and newInstanceOf rethrow through sneakyThrow. Many values travel as a long holding two 32-bit
 * halves, with x or width in the high half and y or height in the low half, stored as float bits
 * or as ints depending on the method.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.graphics.RuntimeShader;
import android.os.Build;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.HandwritingGesture;

import java.io.IOException;
import java.lang.invoke.VarHandle;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Abstract, with only static members and no fields, so it cannot be instantiated and carries
 * nothing between calls.
 */
public abstract class LayoutUtilsKt {
    /**
     * Measures the children from startIndex to endIndex - 1 of one line along a main axis in two
     * passes, then hands the result to the policy for arrangement and placement. Pass one measures
     * each unweighted child against the main-axis space the earlier ones left and records its
     * size. Pass two splits the remaining space among the weighted children by weight and measures
     * them at that size. placeables is both input and output: slots already filled are reused
     * instead of remeasured, and every slot in the range is filled on return.
     */
    public static final MeasureOutcome measureWeighted(
            LinearMeasurePolicy policy,
            int mainAxisMin,
            int crossAxisMin,
            int mainAxisMax,
            int crossAxisMax,
            int spacing,
            MeasureContext context,
            List measurables,
            Placeable[] placeables,
            int startIndex,
            int endIndex,
            int[] crossAxisOffsets,
            int lineIndex
    ) {
        // Held as a long so that (weightedCount - 1) * spacing below is computed in 64 bits and
        // cannot overflow an int.
        long spacingLong = spacing;
        int count = endIndex - startIndex;
        // Indexed relative to startIndex, so entry 0 is the child at startIndex; arrangeMainAxis
        // reads these sizes.
        int[] mainAxisSizes = new int[count];
        int crossAxisSize = 0;
        int weightedCount = 0;
        int fixedSpace = 0;
        int lastSpacing = 0;
        float totalWeight = 0.0f;
        for (int index = startIndex; index < endIndex; index++) {
            MeasurableNode measurable = (MeasurableNode) measurables.get(index);
            float weight = BatteryIndicatorUtils.getValueOrZero(ParentDataUtils.rowColumnData(measurable));
            // Any weight above zero defers the child to the second pass; zero or negative weights
            // are measured now as fixed children.
            if (weight > 0.0f) {
                totalWeight += weight;
                weightedCount++;
            } else {
                // Space that the earlier fixed children and their spacings have not used yet; it
                // goes negative once they overflow mainAxisMax.
                int remaining = mainAxisMax - fixedSpace;
                Placeable placeable = placeables[index];
                if (placeable == null) {
                    // An unbounded main axis stays unbounded; otherwise the child may take at most
                    // what is left, and never less than 0.
                    int maxMain = (mainAxisMax == Integer.MAX_VALUE ? Integer.MAX_VALUE : remaining < 0 ? 0 : remaining);
                    placeable = measurable.measure(policy.createConstraints(0, maxMain, crossAxisMax, false));
                }
                int mainSize = policy.mainAxisSize(placeable);
                int crossSize = policy.crossAxisSize(placeable);
                mainAxisSizes[index - startIndex] = mainSize;
                int left = remaining - mainSize;
                if (left < 0) {
                    left = 0;
                }
                // The spacing after this child shrinks to whatever room is left. Example:
                // mainAxisMax 100, spacing 4 and a first child 30 wide give remaining 100, left 70
                // and lastSpacing 4, so fixedSpace becomes 34.
                lastSpacing = Math.min(spacing, left);
                fixedSpace += mainSize + lastSpacing;
                crossAxisSize = Math.max(crossAxisSize, crossSize);
                placeables[index] = placeable;
            }
        }
        int weightedSpace;
        // With no weighted children, the spacing added after the last fixed child trails nothing,
        // so it is taken back out.
        if (weightedCount == 0) {
            fixedSpace -= lastSpacing;
            weightedSpace = 0;
        } else {
            // Only the gaps between weighted children are added here; the spacing after each fixed
            // child is already inside fixedSpace.
            long weightedSpacing = (weightedCount - 1) * spacingLong;
            // With an unbounded main axis, the weighted children share the space up to mainAxisMin
            // instead. A negative result, from fixed children overflowing, leaves them 0.
            long remainingSpace = (mainAxisMax != Integer.MAX_VALUE ? mainAxisMax : mainAxisMin) - fixedSpace - weightedSpacing;
            if (remainingSpace < 0) {
                remainingSpace = 0;
            }
            // Example: remainingSpace 64 and three children of weight 1 give a weightUnit of
            // 21.33.
            float weightUnit = remainingSpace / totalWeight;
            // Subtracts each child's rounded share, which leaves only the rounding error. In the
            // example each share rounds to 21, so remainingSpace ends at 64 - 63 = 1. Children
            // with weight 0 take round(0) = 0 and change nothing.
            for (int index = startIndex; index < endIndex; index++) {
                remainingSpace -= (long) Math.round(BatteryIndicatorUtils.getValueOrZero(ParentDataUtils.rowColumnData((MeasurableNode) measurables.get(index))) * weightUnit);
            }
            int weightedMain = 0;
            for (int index = startIndex; index < endIndex; index++) {
                if (placeables[index] == null) {
                    MeasurableNode measurable = (MeasurableNode) measurables.get(index);
                    WeightData data = ParentDataUtils.rowColumnData(measurable);
                    float weight = BatteryIndicatorUtils.getValueOrZero(data);
                    if (!(weight > 0.0f)) {
                        Checks.throwIllegalState("All weights <= 0 should have placeables");
                    }
                    // Spread the rounding remainder one pixel at a time over the weighted children.
                    int remainderUnit = Long.signum(remainingSpace);
                    // Continuing the example, the first weighted child gets 21 + 1 = 22 and drops
                    // remainingSpace to 0, so the next two get 21 each and the shares sum back to
                    // 64. A negative remainder takes one pixel off children in the same way.
                    int weightedSize = Math.round(weight * weightUnit) + remainderUnit;
                    remainingSpace -= (long) remainderUnit;
                    int childMainSize = Math.max(0, weightedSize);
                    // With fill set, or with no row/column data at all, the child gets a tight
                    // main-axis size where the minimum equals the maximum. With fill off its
                    // minimum is 0, so it may come out smaller than its share. A share of
                    // Integer.MAX_VALUE never becomes the minimum.
                    Placeable placeable = measurable.measure(policy.createConstraints(((data != null ? data.fill : true) && childMainSize != Integer.MAX_VALUE) ? childMainSize : 0, childMainSize, crossAxisMax, true));
                    int mainSize = policy.mainAxisSize(placeable);
                    int crossSize = policy.crossAxisSize(placeable);
                    mainAxisSizes[index - startIndex] = mainSize;
                    weightedMain += mainSize;
                    crossAxisSize = Math.max(crossAxisSize, crossSize);
                    placeables[index] = placeable;
                }
            }
            // The weighted part is kept between 0 and the room left after the fixed children, so a
            // measured total above mainAxisMax - fixedSpace is cut back.
            weightedSpace = (int) (weightedMain + weightedSpacing);
            int available = mainAxisMax - fixedSpace;
            if (weightedSpace < 0) {
                weightedSpace = 0;
            }
            if (weightedSpace > available) {
                weightedSpace = available;
            }
        }
        int usedSpace = weightedSpace + fixedSpace;
        // The line is never shorter than mainAxisMin, even when its children use less.
        int mainAxisSize = Math.max(usedSpace < 0 ? 0 : usedSpace, mainAxisMin);
        // A negative crossAxisMin counts as 0; otherwise the larger of the tallest child and the
        // minimum wins.
        int crossSize = Math.max(crossAxisSize, Math.max(crossAxisMin, 0));
        int[] positions = new int[count];
        // Fills positions with one main-axis offset per child, in the same relative order as
        // mainAxisSizes.
        policy.arrangeMainAxis(mainAxisSize, mainAxisSizes, positions, context);
        return policy.placeChildren(placeables, context, positions, mainAxisSize, crossSize, crossAxisOffsets, lineIndex, startIndex, endIndex);
    }

    /**
     * A child with weight exactly 0 is measured against constraints, its placeable goes to
     * onMeasured, and its measured width and height are then read. Any other weight skips
     * measuring. Such a child is only asked for its max intrinsic height under an unbounded width,
     * and then for its min intrinsic width at that height.
     */
    public static final void placeItem(MeasurableNode measurable, FlowPolicy policy, long constraints, Evaluator onMeasured) {
        float weight = BatteryIndicatorUtils.getValueOrZero(ParentDataUtils.rowColumnData(measurable));
        if (weight == 0.0f) {
            ParentDataUtils.rowColumnData(measurable);
            Placeable placeable = measurable.measure(constraints);
            onMeasured.invoke(placeable);
            placeable.measuredWidth();
            placeable.measuredHeight();
            return;
        }
        measurable.minIntrinsicWidth(measurable.maxIntrinsicHeight(Integer.MAX_VALUE));
    }

    /**
     * Looks the method up only among those declared on cls itself, not inherited ones, and turns
     * off access checks so that private methods can be invoked. A missing method throws
     * NoSuchMethodException.
     */
    public static Method findDeclaredMethod(Class cls, String name, Class... parameterTypes) throws NoSuchMethodException {
        Method declaredMethod = cls.getDeclaredMethod(name, Arrays.copyOf(parameterTypes, parameterTypes.length));
        declaredMethod.setAccessible(true);
        return declaredMethod;
    }

    /**
     * Returns how far a rectangle must move vertically to stay at least the gap away from another
     * rectangle it overlaps horizontally. The push fades out as progress advances and as the two
     * drift apart sideways within falloff. The result is 0 or negative when above is true, meaning
     * move up, and 0 or positive otherwise. It is 0 for an invalid rectangle, a non-finite or
     * negative gap, or an empty range.
     */
    public static final float computeEdgeOffset(
            float left,
            float top,
            float right,
            float bottom,
            float otherLeft,
            float otherTop,
            float otherRight,
            float otherBottom,
            float spacing,
            float falloff,
            boolean above,
            float available,
            float maxSpacing,
            float progress
    ) {
        // visibility is 1 at progress 0 and 0 at progress 1; both gap and falloff scale with it.
        float visibility = 1.0f - Clamping.clampProgress(progress);
        // Once visibility reaches 0, only rectangles that still overlap horizontally go on; their
        // gap is then 0 and range falls to its 0.0001 floor.
        if (visibility != 0.0f || !(right <= otherLeft) && !(left >= otherRight)) {
            float gap = spacing * visibility;
            float range = Math.max(0.0001f, falloff * visibility);
            // A finite, non-negative maxSpacing caps the gap and takes precedence over available.
            // Only without it does a positive available cap the gap at half of available and range
            // at what remains.
            if (Float.isFinite(maxSpacing) && maxSpacing >= 0.0f) {
                gap = Math.min(gap, maxSpacing);
            } else if (Float.isFinite(available) && available > 0.0f) {
                float min = Math.min(gap, available / 2.0f);
                gap = min;
                range = Math.min(range, available - min);
            }
            if (isValidRect(left, top, right, bottom) && isValidRect(otherLeft, otherTop, otherRight, otherBottom) && Float.isFinite(gap) && !(gap < 0.0f) && Float.isFinite(range) && !(range <= 0.0f)) {
                // The horizontal distance beyond the gap, divided by range, fades strength from 1
                // to 0. Example: spacing 10, falloff 20, progress 0, right 50 and otherLeft 55
                // give 55 - 10 - 50 = -5, which counts as 0, so strength is 1. With otherLeft 70,
                // a distance of 10 over a range of 20 gives strength 0.5.
                float strength = 1.0f - Clamping.clampFraction(Math.max(0.0f, Math.max(otherLeft - gap - right, left - otherRight - gap)) / range);
                if (above) {
                    // Continuing the example, bottom 100, otherTop 105 and gap 10 give min(0, -5)
                    // * 1 = -5, a shift of 5 upward.
                    return Math.min(0.0f, otherTop - gap - bottom) * strength;
                }
                return Math.max(0.0f, otherBottom + gap - top) * strength;
            }
            return 0.0f;
        }
        return 0.0f;
    }

    /**
     * The cast throws ClassCastException when obj is not a View; a missing parent, or a parent
     * that is not a View, yields null.
     */
    public static View getParentView(Object obj) {
        ViewParent parent = ((View) obj).getParent();
        return parent instanceof View ? (View) parent : null;
    }

    /**
     * Turns a word range into edits that delete it: the cursor is collapsed to the range end and
     * the range's length is deleted before it. With adjustWhitespace set, the range first grows
     * over adjoining non-newline whitespace on one side. Both edits go to consumer in one batch,
     * in order.
     */
    public static void selectWordAt(long range, AnnotatedText text, boolean adjustWhitespace, EditConsumer consumer) {
        if (adjustWhitespace) {
            long emptyRange = TextRangeValue.zero;
            // The range packs start in the high 32 bits and end in the low 32 bits.
            int start = (int) (range >> 32);
            int end = (int) (4294967295L & range);
            // 10 is '\n', used when there is no character on that side
            int codePointAtEnd = 10;
            int codePointBefore = start > 0 ? Character.codePointBefore(text, start) : 10;
            if (end < text.text.length()) {
                codePointAtEnd = Character.codePointAt(text, end);
            }
            // With whitespace before the word and whitespace or punctuation after it, the start
            // walks back over all non-newline whitespace, stopping at index 0. Example: "foo bar
            // baz" with "bar" at [4,7) takes the space at 3 and stops at 'o', giving [3,7), so "
            // bar" is removed and "foo baz" remains.
            if (CodePoints.isWhitespaceExceptNewline(codePointBefore) && (CodePoints.isWhitespace(codePointAtEnd) || CodePoints.isPunctuation(codePointAtEnd))) {
                do {
                    start -= Character.charCount(codePointBefore);
                    if (start == 0) {
                        break;
                    } else {
                        codePointBefore = Character.codePointBefore(text, start);
                    }
                } while (CodePoints.isWhitespaceExceptNewline(codePointBefore));
                range = TextRangeValue.pack(start, end);
            } else if (CodePoints.isWhitespaceExceptNewline(codePointAtEnd) && (CodePoints.isWhitespace(codePointBefore) || CodePoints.isPunctuation(codePointBefore))) {
                do {
                    end += Character.charCount(codePointAtEnd);
                    if (end == text.text.length()) {
                        break;
                    } else {
                        codePointAtEnd = Character.codePointAt(text, end);
                    }
                } while (CodePoints.isWhitespaceExceptNewline(codePointAtEnd));
                range = TextRangeValue.pack(start, end);
            }
        }
        EditOperation[] operations = new EditOperation[2];
        // Both selection ends sit at the range end, so the delete that follows removes the
        // characters before it.
        int cursor = (int) (4294967295L & range);
        operations[0] = new SetSelectionCommand(cursor, cursor);
        // Paired with 0 after the cursor, so nothing past the range end is touched.
        int length = TextRangeValue.length(range);
        operations[1] = new DeleteSurroundingEdit(length, 0);
        EditBatch batch = new EditBatch();
        batch.operations = operations;
        // Makes the stores into batch visible before it is handed to consumer.
        VarHandle.storeStoreFence();
        consumer.accept(batch);
    }

    /**
     * Adds an int offset to each float half of a packed float pair; the delta halves are read as
     * plain ints, not float bits. Example: offset (1.5f, 2.0f) and delta (3, -1) give (4.5f,
     * 1.0f), repacked as float bits.
     */
    public static final long addPackedOffsets(long offset, long delta) {
        return ((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (offset >> 32)) + ((int) (delta >> 32))) << 32) | (Float.floatToRawIntBits(Float.intBitsToFloat((int) (4294967295L & offset)) + ((int) (delta & 4294967295L))) & 4294967295L);
    }

    /**
     * Rounds each float half to the nearest int and packs the ints themselves, not float bits, so
     * the result is an int pair. Example: (2.5f, -1.4f) becomes (3, -1).
     */
    public static final long roundPackedOffset(long offset) {
        return ((long) Math.round(Float.intBitsToFloat((int) (offset >> 32))) << 32) | (Math.round(Float.intBitsToFloat((int) (offset & 4294967295L))) & 4294967295L);
    }

    /**
     * Marks the bound SIM present and registered, and in service only when z is false; the
     * dual-SIM and other-SIM fields are left as they were. getClass() throws NullPointerException
     * for a null deviceStatus.
     */
    public static final void configureDrawFlags(DeviceStatus deviceStatus, boolean z) {
        deviceStatus.getClass();
        deviceStatus.hasSim = true;
        deviceStatus.boundSimRegistered = true;
        deviceStatus.boundSimInService = !z;
    }

    /**
     * Marks the bound SIM present, registered and in service, and gives it level 4 only when its
     * level is negative, so a level already set survives. With z set, the other SIM is set up the
     * same way and dualSim is turned on.
     */
    public static final void configureBorderFlags(DeviceStatus deviceStatus, boolean z) {
        deviceStatus.getClass();
        deviceStatus.hasSim = true;
        deviceStatus.boundSimRegistered = true;
        deviceStatus.boundSimInService = true;
        if (deviceStatus.boundSimLevel < 0) {
            deviceStatus.boundSimLevel = 4;
        }
        if (z) {
            deviceStatus.dualSim = true;
            deviceStatus.otherSimRegistered = true;
            deviceStatus.otherSimInService = true;
            if (deviceStatus.otherSimLevel < 0) {
                deviceStatus.otherSimLevel = 4;
                return;
            }
            return;
        }
        // In single-SIM mode, the other SIM's flags are cleared and otherSimLevel is
        // reset to -1.
        deviceStatus.dualSim = false;
        deviceStatus.otherSimRegistered = false;
        deviceStatus.otherSimInService = false;
        deviceStatus.otherSimLevel = -1;
    }

    /**
     * Pushes a rounded rectangle's size, four corner radii and smoothing into the shader's
     * uniforms; size packs width and height as float bits. Radii are resolved to pixels for that
     * size and density, clamped to half the shorter side, and divided by scale, like the size. The
     * uniform names must match those declared by the shader source.
     */
    public static final void setRoundRectUniforms(ShaderHolder holder, ShapeBase shape, LayoutDirection direction, long size, DensityUnitConverter density, float smoothing, float scale) {
        direction.getClass();
        int widthBits = (int) (size >> 32);
        int heightBits = (int) (size & 4294967295L);
        // Example: a 200 x 80 size gives maxRadius 40, so a 60 px corner is drawn as 40. With
        // scale 2 that corner becomes 20 and in_size becomes 100 x 40.
        float maxRadius = Math.min(Float.intBitsToFloat(widthBits), Float.intBitsToFloat(heightBits)) * 0.5f;
        // In right-to-left layouts start and end swap, so in_radii always lists physical corners:
        // top-left, top-right, bottom-right, bottom-left.
        boolean ltr = direction == LayoutDirection.Ltr;
        float topStart = shape.topStart.toPx(size, density);
        float topEnd = shape.topEnd.toPx(size, density);
        float bottomEnd = shape.bottomEnd.toPx(size, density);
        float bottomStart = shape.bottomStart.toPx(size, density);
        float width = Float.intBitsToFloat(widthBits) / scale;
        float height = Float.intBitsToFloat(heightBits) / scale;
        RuntimeShader runtimeShader = holder.shader;
        runtimeShader.setFloatUniform("in_size", width, height);
        runtimeShader.setFloatUniform("in_radii",
                Clamping.clamp(ltr ? topStart : topEnd, 0.0f, maxRadius) / scale,
                Clamping.clamp(ltr ? topEnd : topStart, 0.0f, maxRadius) / scale,
                Clamping.clamp(ltr ? bottomEnd : bottomStart, 0.0f, maxRadius) / scale,
                Clamping.clamp(ltr ? bottomStart : bottomEnd, 0.0f, maxRadius) / scale);
        // Smoothing outside 0..1 is clamped.
        runtimeShader.setFloatUniform("in_smoothing", Clamping.clamp(smoothing, 0.0f, 1.0f));
    }

    /**
     * Uses the shape's own smoothing and a scale of 1, so the uniforms stay in pixels. A null
     * glassShape or direction throws NullPointerException through getClass().
     */
    public static void setRoundRectUniformsDefault(ShaderHolder holder, GlassShape glassShape, LayoutDirection direction, long size, DensityUnitConverter density) {
        glassShape.getClass();
        direction.getClass();
        setRoundRectUniforms(holder, glassShape, direction, size, density, glassShape.smoothing, 1.0f);
    }

    /**
     * Computes 1 - (1 - t)^4 on the clamped progress. Example: t = 0.5 gives 1 - 0.0625 = 0.9375.
     */
    public static final float easeOutQuart(float f) {
        float inverse = 1.0f - Clamping.clampProgress(f);
        float squared = inverse * inverse;
        return 1.0f - (squared * squared);
    }

    /**
     * Width goes into the high 32 bits and height into the low 32 bits, both as float bits; an
     * inverted rect packs negative sizes.
     */
    public static final long packRectSize(FloatRect rect) {
        float width = rect.right - rect.left;
        float height = rect.bottom - rect.top;
        return (Float.floatToRawIntBits(height) & 4294967295L) | ((long) Float.floatToRawIntBits(width) << 32);
    }

    /**
     * Computes 1 - (1 - t)^3; t = 0.5 gives 0.875.
     */
    public static final float easeOutCubic(float f) {
        float inverse = 1.0f - Clamping.clampProgress(f);
        return 1.0f - ((inverse * inverse) * inverse);
    }

    /**
     * Feeds the quadratic ease-out 1 - (1 - t)^2 into easeOutCubic. Example: t = 0.5 gives 0.75,
     * then 1 - 0.25^3 = 0.984375.
     */
    public static final float easeOutSmooth(float f) {
        float inverse = 1.0f - Clamping.clampProgress(f);
        return easeOutCubic(Clamping.clampFraction(1.0f - (inverse * inverse)));
    }

    /**
     * A result slot can carry either a value or a FailureResult. A FailureResult makes this throw
     * its stored exception unchanged, checked or not, while any other value returns quietly.
     */
    public static final void throwIfWrapped(Object obj) {
        if (obj instanceof FailureResult) {
            throw sneakyThrow(((FailureResult) obj).exception);
        }
    }

    /**
     * Hands the current MotionEvent to evaluator as if the pointer origin were at offset,
     * optionally as a cancel, then restores the event. offset packs x and y as float bits. A null
     * MotionEvent is rejected through CoroutineLog.throwIllegalArgument.
     */
    public static final void applyPointerEvent(GestureTypeResolver gestureTypeResolver, long offset, Evaluator evaluator, boolean cancel) {
        MotionEvent event = gestureTypeResolver.getMotionEvent();
        if (event != null) {
            // The original action is saved so the event can be restored after a cancel rewrite.
            int action = event.getAction();
            if (cancel) {
                // MotionEvent.ACTION_CANCEL
                event.setAction(3);
            }
            int xBits = (int) (offset >> 32);
            float x = Float.intBitsToFloat(xBits);
            int yBits = (int) (offset & 4294967295L);
            float y = Float.intBitsToFloat(yBits);
            // Shifting by -offset expresses coordinates relative to offset: a touch at (150, 80)
            // with offset (100, 50) reaches evaluator as (50, 30).
            event.offsetLocation(-x, -y);
            evaluator.invoke(event);
            // The shared event leaves this call with its original location and action.
            event.offsetLocation(Float.intBitsToFloat(xBits), Float.intBitsToFloat(yBits));
            event.setAction(action);
            return;
        }
        CoroutineLog.throwIllegalArgument("The PointerEvent receiver cannot have a null MotionEvent.");
    }

    /** The changed flags that a restart block passes to its next run (Compose's updateChangedFlags). */
    public static final int updateChangedFlags(int flags) {
        // Each parameter owns a 3-bit group. Within a group, the middle bit is set when either
        // upper bit was set, and the top bit stays only when both were. Example per group: 100
        // becomes 010, 110 stays 110 and 010 stays 010. The low bit of each group and bits 30 and
        // 31 pass through untouched.
        int middleBits = 0x12492492 & flags;
        int highBits = 0x24924924 & flags;
        return flags & 0xc9249249 | (highBits >> 1 | middleBits) | middleBits << 1 & highBits;
    }

    /**
     * Composable entry point that runs LayoutGroupContent with a top item alignment and the
     * default overflow, then registers itself for restart. The forwarded call takes those fixed
     * values and the given modifier, arrangements and content.
     */
    public static final void LayoutGroup(
            Combinable modifier,
            HorizontalArrangement horizontalArrangement,
            VerticalArrangement verticalArrangement,
            VerticalAlignment itemAlignment,
            int maxItemsInEachRow,
            int maxLines,
            ComposableBlock content,
            Composer composer,
            int changed
    ) {
        composer.startRestartGroup(-1303174015);
        // Sets both flag bits in the groups of the fourth, fifth and sixth parameters
        // (itemAlignment, maxItemsInEachRow, maxLines), which this function never compares.
        int dirty = changed | 0x36c00;
        // The body runs when forced or when the masked flags call for it; otherwise the whole
        // group is skipped and its earlier output kept.
        if (composer.shouldExecute(dirty & 1, (0x92493 & dirty) != 599186)) {
            // The restart lambda below captures itemAlignment as overwritten here.
            itemAlignment = EmptyKey.TOP_ALIGNMENT;
            FlowOverflow overflow = FlowOverflow.DEFAULT;
            LayoutGroupContent(modifier, horizontalArrangement, verticalArrangement, itemAlignment, overflow, content, composer, 12807606);
            // maxItemsInEachRow and maxLines are likewise recorded as Integer.MAX_VALUE for the
            // restart; on the skip path the incoming values are captured unchanged.
            maxItemsInEachRow = Integer.MAX_VALUE;
            maxLines = Integer.MAX_VALUE;
        } else {
            composer.skipToGroupEnd();
        }
        // A non-null scope gets a lambda carrying every argument, so recomposition can rerun this
        // function with the same inputs. The fence publishes the lambda's fields before
        // updateBlock exposes it.
        RecomposeHandle scope = composer.endRestartGroup();
        if (scope != null) {
            FlowRowRestartLambda restart = new FlowRowRestartLambda((byte) 1);
            restart.modifier = modifier;
            restart.horizontalArrangement = horizontalArrangement;
            restart.verticalArrangement = verticalArrangement;
            restart.itemAlignment = itemAlignment;
            restart.maxItemsInEachRow = maxItemsInEachRow;
            restart.maxLines = maxLines;
            restart.content = content;
            VarHandle.storeStoreFence();
            scope.updateBlock = restart;
        }
    }

    /**
     * Emits one layout node that lays out content as a flow row. For each parameter it works out
     * whether it changed, then recreates four remembered objects only when their inputs changed:
     * the overflow state, the flow policy (built from the arrangements, the alignment and the
     * overflow state), the content list, and the measure policy wrapping the flow policy. The node
     * receives the measure policy, composition locals, key hash and modifier, and its children
     * come from the remembered content list.
     */
    public static final void LayoutGroupContent(
            Combinable modifier,
            HorizontalArrangement horizontalArrangement,
            VerticalArrangement verticalArrangement,
            VerticalAlignment itemAlignment,
            FlowOverflow overflow,
            ComposableBlock content,
            Composer composer,
            int changed
    ) {
        composer.startRestartGroup(-1956591841);
        // changed carries 3 bits per parameter, starting at bit 1. A group the caller left at 0 is
        // filled here by asking the composer: 4 when the value differs from the last composition
        // and 2 when it is the same. modifier uses bits 1 and 2, and each later parameter sits
        // three bits higher.
        int dirty = (changed & 6) == 0 ? (composer.changed(modifier) ? 4 : 2) | changed : changed;
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(horizontalArrangement) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(verticalArrangement) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(itemAlignment) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            // These two groups compare the constant Integer.MAX_VALUE, so once it is stored they
            // report no change.
            dirty |= composer.changedValue(Integer.MAX_VALUE) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changedValue(Integer.MAX_VALUE) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            // Bit 0x200000 of changed selects an identity check through changedInstance instead of
            // changed for overflow.
            dirty |= ((changed & 0x200000) == 0 ? composer.changed(overflow) : composer.changedInstance(overflow)) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= composer.changedInstance(content) ? 8388608 : 4194304;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x492493) != 4793490)) {
            // Between startDefaults and endDefaults, a forced run (bit 0 set) with valid defaults
            // skips to the end of the defaults group.
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.isDefaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            int overflowBits = 0x380000 & dirty ^ 0x180000;
            boolean overflowChanged = overflowBits > 1048576 && composer.changed(overflow) || (dirty & 0x180000) == 1048576;
            // rememberedValue reads the next remembered slot, so the four remember blocks below
            // must keep this order and count on every composition, or each would read another's
            // value. EMPTY marks a slot that was never written.
            Object rememberedState = composer.rememberedValue();
            LayoutHelper empty = Sentinels.EMPTY;
            if (overflowChanged || rememberedState == empty) {
                OverflowType type = overflow.type;
                OverflowState created = new OverflowState();
                rememberedState = created;
                created.type = type;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(rememberedState);
            }
            OverflowState overflowState = (OverflowState) rememberedState;
            // Moves the flag groups down one parameter so that horizontalArrangement lines up at
            // bits 1 to 3, matching the masks below.
            int shifted = dirty >> 3 & 0xfffe | 0x40000;
            // The policy is rebuilt if an arrangement, the alignment, either constant slot or the
            // overflow state changed; each term trusts a known flag and asks the composer only
            // when the flag is uncertain. The non-short-circuit | makes every composer.changed
            // call run each time, keeping the composer's comparison slots in step.
            boolean policyChanged = ((shifted & 0xe ^ 6) > 4 && composer.changed(horizontalArrangement) || (shifted & 6) == 4)
                    | ((shifted & 0x70 ^ 0x30) > 32 && composer.changed(verticalArrangement) || (shifted & 0x30) == 32)
                    | ((shifted & 0x380 ^ 0x180) > 256 && composer.changed(itemAlignment) || (shifted & 0x180) == 256)
                    | ((shifted & 0x1c00 ^ 0xc00) > 2048 && composer.changedValue(Integer.MAX_VALUE) || (shifted & 0xc00) == 2048)
                    | ((0xe000 & shifted ^ 0x6000) > 16384 && composer.changedValue(Integer.MAX_VALUE) || (shifted & 0x6000) == 16384)
                    | composer.changed(overflowState);
            Object rememberedPolicy = composer.rememberedValue();
            if (policyChanged || rememberedPolicy == empty) {
                // Spacing is read once from each arrangement. The new FlowPolicy holds both
                // values, a vertical cross-axis alignment wrapping itemAlignment, and the shared
                // overflow state.
                float mainAxisSpacing = horizontalArrangement.spacing();
                VerticalCrossAlignment crossAlignment = new VerticalCrossAlignment();
                crossAlignment.alignment = itemAlignment;
                VarHandle.storeStoreFence();
                float crossAxisSpacing = verticalArrangement.spacing();
                FlowPolicy created = new FlowPolicy();
                created.horizontalArrangement = horizontalArrangement;
                created.verticalArrangement = verticalArrangement;
                created.mainAxisSpacing = mainAxisSpacing;
                created.crossAxisAlignment = crossAlignment;
                created.crossAxisSpacing = crossAxisSpacing;
                created.overflowState = overflowState;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(created);
                rememberedPolicy = created;
            }
            FlowPolicy policy = (FlowPolicy) rememberedPolicy;
            // The content list is rebuilt when overflow or content changed, or when the second
            // Integer.MAX_VALUE slot reports a change.
            int contentChanged = (overflowBits > 1048576 && composer.changed(overflow) || (dirty & 0x180000) == 1048576 ? 1 : 0)
                    | ((0x1c00000 & dirty) == 8388608 ? 1 : 0) | ((dirty & 0x70000) == 131072 ? 1 : 0);
            Object rememberedList = composer.rememberedValue();
            if (contentChanged != 0 || rememberedList == empty) {
                ArrayList list = new ArrayList<>();
                rememberedList = list;
                ItemContentLambda itemContent = new ItemContentLambda((byte) 1);
                itemContent.content = content;
                VarHandle.storeStoreFence();
                // The list holds one composable block that runs content.
                list.add(new ComposableBlock(-1192950673, true, itemContent));
                overflow.getClass();
                overflow.type.ordinal();
                composer.updateRememberedValue(rememberedList);
            }
            List contentList = (List) rememberedList;
            // Wraps the list in a single block that becomes the node's children; this block is
            // created on every run, not remembered.
            ListContentLambda listContent = new ListContentLambda((byte) 16);
            listContent.items = contentList;
            VarHandle.storeStoreFence();
            ComposableBlock combinedContent = new ComposableBlock(1271844412, true, listContent);
            // The measure policy is replaced only when a different FlowPolicy arrives, so an
            // unchanged policy keeps the same measure policy across compositions.
            boolean measureChanged = composer.changed(policy);
            Object rememberedMeasure = composer.rememberedValue();
            if (measureChanged || rememberedMeasure == empty) {
                FlowRowMeasurePolicy created = new FlowRowMeasurePolicy();
                rememberedMeasure = created;
                created.policy = policy;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(rememberedMeasure);
            }
            MeasurePolicy measurePolicy = (MeasurePolicy) rememberedMeasure;
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalsMap locals = composer.currentLocals();
            Combinable materialized = Strings.materialize(composer, modifier);
            // A fresh node is created while inserting; otherwise the existing node is reused, and
            // the setters below apply only changed values.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNode.FACTORY);
            } else {
                composer.useNode();
            }
            Updater.set(EmptyKey.SET_MEASURE_POLICY, composer, measurePolicy);
            Updater.set(EmptyKey.SET_LOCALS, composer, locals);
            Updater.set(EmptyKey.SET_KEY_HASH, composer, Integer.valueOf(hashCode));
            Updater.reconcile(composer);
            Updater.set(EmptyKey.SET_MODIFIER, composer, materialized);
            // Children are emitted inside the node, between startReusableNode and endNode.
            combinedContent.invoke(composer, 0);
            composer.endNode(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeHandle scope = composer.endRestartGroup();
        if (scope != null) {
            ComposeLambdaCaller composeLambdaCaller = new ComposeLambdaCaller((byte) 3);
            composeLambdaCaller.modifier = modifier;
            composeLambdaCaller.horizontalArrangement = horizontalArrangement;
            composeLambdaCaller.verticalArrangement = verticalArrangement;
            composeLambdaCaller.itemAlignment = itemAlignment;
            composeLambdaCaller.overflow = overflow;
            composeLambdaCaller.content = content;
            // The incoming changed flags are stored, not dirty, so a rerun recomputes each
            // comparison.
            composeLambdaCaller.changedFlags = changed;
            VarHandle.storeStoreFence();
            scope.updateBlock = composeLambdaCaller;
        }
    }

    /**
     * Creates a platform bitmap of the given size, converting config through ConversionUtils and
     * mapping the library color space to a platform ColorSpace. Known spaces map to their
     * ColorSpace.Named entry by equality, and OK_LAB only from API 36. Any other space is rebuilt
     * as a ColorSpace.Rgb from its name, primaries and white point, and a null space falls back to
     * sRGB.
     */
    public static BitmapImage createBitmap(int width, int height, int config) {
        RgbSpaceModel colorSpace = KnownColorSpaces.SRGB;
        ConversionUtils.toBitmapConfig(config);
        Bitmap.Config bitmapConfig = ConversionUtils.toBitmapConfig(config);
        ColorSpace space;
        resolved: {
            if (Intrinsics.areEqual(colorSpace, colorSpace)) {
                space = ColorSpace.get(ColorSpace.Named.SRGB);
            } else if (Intrinsics.areEqual(colorSpace, KnownColorSpaces.ACES)) {
                space = ColorSpace.get(ColorSpace.Named.ACES);
            } else if (Intrinsics.areEqual(colorSpace, KnownColorSpaces.ACESCG)) {
                space = ColorSpace.get(ColorSpace.Named.ACESCG);
            } else if (Intrinsics.areEqual(colorSpace, KnownColorSpaces.ADOBE_RGB)) {
                space = ColorSpace.get(ColorSpace.Named.ADOBE_RGB);
            } else if (Intrinsics.areEqual(colorSpace, KnownColorSpaces.BT2020)) {
                space = ColorSpace.get(ColorSpace.Named.BT2020);
            } else if (Intrinsics.areEqual(colorSpace, KnownColorSpaces.BT709)) {
                space = ColorSpace.get(ColorSpace.Named.BT709);
            } else if (Intrinsics.areEqual(colorSpace, KnownColorSpaces.CIE_LAB)) {
                space = ColorSpace.get(ColorSpace.Named.CIE_LAB);
            } else if (Intrinsics.areEqual(colorSpace, KnownColorSpaces.CIE_XYZ)) {
                space = ColorSpace.get(ColorSpace.Named.CIE_XYZ);
            } else if (Intrinsics.areEqual(colorSpace, KnownColorSpaces.DCI_P3)) {
                space = ColorSpace.get(ColorSpace.Named.DCI_P3);
            } else if (Intrinsics.areEqual(colorSpace, KnownColorSpaces.DISPLAY_P3)) {
                space = ColorSpace.get(ColorSpace.Named.DISPLAY_P3);
            } else if (Intrinsics.areEqual(colorSpace, KnownColorSpaces.EXTENDED_SRGB)) {
                space = ColorSpace.get(ColorSpace.Named.EXTENDED_SRGB);
            } else if (Intrinsics.areEqual(colorSpace, KnownColorSpaces.LINEAR_EXTENDED_SRGB)) {
                space = ColorSpace.get(ColorSpace.Named.LINEAR_EXTENDED_SRGB);
            } else if (Intrinsics.areEqual(colorSpace, KnownColorSpaces.LINEAR_SRGB)) {
                space = ColorSpace.get(ColorSpace.Named.LINEAR_SRGB);
            } else if (Intrinsics.areEqual(colorSpace, KnownColorSpaces.NTSC_1953)) {
                space = ColorSpace.get(ColorSpace.Named.NTSC_1953);
            } else if (Intrinsics.areEqual(colorSpace, KnownColorSpaces.PRO_PHOTO_RGB)) {
                space = ColorSpace.get(ColorSpace.Named.PRO_PHOTO_RGB);
            } else if (Intrinsics.areEqual(colorSpace, KnownColorSpaces.SMPTE_C)) {
                space = ColorSpace.get(ColorSpace.Named.SMPTE_C);
            } else {
                boolean isHlg = Intrinsics.areEqual(colorSpace, KnownColorSpaces.BT2020_HLG);
                ColorSpace.Rgb.TransferParameters parameters = null;
                // The BT2020 HLG and PQ entries go through a null check, so a missed match drops
                // to the later fallbacks.
                if (isHlg) {
                    space = ColorSpace.get(ColorSpace.Named.BT2020_HLG);
                } else if (Intrinsics.areEqual(colorSpace, KnownColorSpaces.BT2020_PQ)) {
                    space = ColorSpace.get(ColorSpace.Named.BT2020_PQ);
                } else {
                    space = null;
                }
                if (space == null) {
                    // ColorSpace.Named.OK_LAB is looked up only from API 36; on older levels, or
                    // on a missed match, the space is built from its parameters. The labeled break
                    // leaves the whole lookup once OK_LAB is found.
                    if (Build.VERSION.SDK_INT >= 36) {
                        if (Intrinsics.areEqual(colorSpace, KnownColorSpaces.OK_LAB)) {
                            space = ColorSpace.get(ColorSpace.Named.OK_LAB);
                        } else {
                            space = null;
                        }
                        if (space != null) {
                            break resolved;
                        }
                    }
                    if (colorSpace != null) {
                        String name = colorSpace.name;
                        float[] whitePoint = colorSpace.whitePoint.getXyz();
                        TransferParams transfer = colorSpace.transferParameters;
                        // A parametric transfer function, when present, is copied into platform
                        // TransferParameters coefficient by coefficient.
                        if (transfer != null) {
                            parameters = new ColorSpace.Rgb.TransferParameters(transfer.coefA, transfer.coefB, transfer.coefC, transfer.coefD, transfer.coefE, transfer.coefF, transfer.gamma);
                        }
                        float[] transform = colorSpace.transform;
                        ColorSpace.Rgb rgb;
                        if (parameters != null) {
                            float[] primaries = colorSpace.primaries;
                            rgb = new ColorSpace.Rgb(name, primaries, whitePoint, parameters);
                            // A transform whose first entry is NaN counts as absent. A given
                            // transform that differs from the one derived from the primaries
                            // replaces them.
                            if (!Float.isNaN(transform[0]) && !Arrays.equals(rgb.getTransform(), transform)) {
                                space = new ColorSpace.Rgb(name, transform, parameters);
                            } else {
                                space = rgb;
                            }
                        } else {
                            // Without parametric parameters, the space's OETF and EOTF functions
                            // are wrapped as operators, together with its value range.
                            float[] primaries = colorSpace.primaries;
                            TransferOperatorAdapter oetf = new TransferOperatorAdapter((byte) 0);
                            oetf.function = colorSpace.oetf;
                            VarHandle.storeStoreFence();
                            TransferOperatorAdapter eotf = new TransferOperatorAdapter((byte) 1);
                            eotf.function = colorSpace.eotf;
                            VarHandle.storeStoreFence();
                            rgb = new ColorSpace.Rgb(name, primaries, whitePoint, oetf, eotf, colorSpace.minValue, colorSpace.maxValue);
                            space = rgb;
                        }
                    } else {
                        space = ColorSpace.get(ColorSpace.Named.SRGB);
                    }
                }
            }
        }
        // hasAlpha is passed as true, so the bitmap is created with an alpha channel in the
        // resolved space.
        Bitmap bitmap = Bitmap.createBitmap(null, width, height, bitmapConfig, true, space);
        return new BitmapImage(bitmap);
    }

    /**
     * Builds a FrameState wired to evaluator, with a holder that points back to it, a new mutation
     * queue, and three mutable boolean states that start false. The fences publish each object's
     * fields before it is exposed.
     */
    public static final FrameState createState(Evaluator evaluator) {
        FrameState frameState = new FrameState();
        frameState.handler = evaluator;
        HolderState holderState = new HolderState();
        holderState.owner = frameState;
        VarHandle.storeStoreFence();
        frameState.holder = holderState;
        frameState.queue = new MutationQueue();
        Boolean bool = Boolean.FALSE;
        frameState.firstFlag = LayoutUtils.mutableStateOf(bool);
        frameState.secondFlag = LayoutUtils.mutableStateOf(bool);
        frameState.thirdFlag = LayoutUtils.mutableStateOf(bool);
        VarHandle.storeStoreFence();
        return frameState;
    }

    /**
     * Appends obj using the first rule that fits: evaluator's result when evaluator is given, then
     * obj as a CharSequence, then as a single char, else its toString().
     */
    public static void appendFormatted(StringBuilder sb, Object obj, Evaluator evaluator) {
        if (evaluator != null) {
            sb.append((CharSequence) evaluator.invoke(obj));
        } else if (obj == null ? true : obj instanceof CharSequence) {
            sb.append((CharSequence) obj);
        } else if (obj instanceof Character) {
            sb.append(((Character) obj).charValue());
        } else {
            sb.append((CharSequence) obj.toString());
        }
    }

    /**
     * Returns composition when it is a CompositionState. A null value fails the instanceof test
     * and raises the "Inconsistent composition" runtime error.
     */
    public static final CompositionState checkComposition(CompositionState composition) {
        if (composition instanceof CompositionState) {
            return composition;
        }
        ComposeErrors.runtimeError("Inconsistent composition");
        CoroutineLog.throwUnreachable();
        return null;
    }

    /**
     * Accepts 0 to size - 1. Example: size 3 allows 0, 1 and 2, and rejects 3 and -1.
     */
    public static final void checkIndex(int index, int size) {
        if (index < 0 || index >= size) {
            CoroutineLog.throwIndexOutOfBounds("index: " + index + ", size: " + size);
        }
    }

    /**
     * Accepts 0 to size, with the end position included: size 3 allows 3 but not 4.
     */
    public static final void checkPositionIndex(int index, int size) {
        if (index < 0 || index > size) {
            CoroutineLog.throwIndexOutOfBounds("index: " + index + ", size: " + size);
        }
    }

    /**
     * Bounds outside 0..size throw IndexOutOfBoundsException directly, while in-bounds but
     * reversed ones fail through throwIllegalArgument. Example with size 5: (1, 3) and the empty
     * (2, 2) pass, (3, 1) is reversed, and (-1, 2) and (0, 6) are out of bounds.
     */
    public static final void checkRange(int fromIndex, int toIndex, int size) {
        if (fromIndex >= 0 && toIndex <= size) {
            if (fromIndex <= toIndex) {
                return;
            }
            CoroutineLog.throwIllegalArgument("fromIndex: " + fromIndex + " > toIndex: " + toIndex);
            return;
        }
        throw new IndexOutOfBoundsException("fromIndex: " + fromIndex + ", toIndex: " + toIndex + ", size: " + size);
    }

    /**
     * Checks whether a root-space position falls inside the node's rectangle, edges included. A
     * detached node or a detached outer coordinator answers false.
     */
    public static final boolean isPointInBounds(TreeNode treeNode, long position) {
        if (treeNode.node.isAttached) {
            ValueData coordinator = ContextUtil.requireLayoutNode(treeNode).nodeChain.outerCoordinator;
            if (coordinator.tailNode.isAttached) {
                // Local (0, 0) mapped to root coordinates is the node's top-left corner.
                long origin = coordinator.localToRoot(0L);
                float originX = Float.intBitsToFloat((int) (origin >> 32));
                float originY = Float.intBitsToFloat((int) (origin & 4294967295L));
                // packed size: width in the high 32 bits, height in the low 32 bits
                long size = treeNode.timestamp;
                float bottom = ((int) size) + originY;
                float x = Float.intBitsToFloat((int) (position >> 32));
                // Example: origin (10, 20) and size 100 x 50 accept x in 10..110 and y in 20..70.
                if (originX <= x && x <= ((int) (size >> 32)) + originX) {
                    float y = Float.intBitsToFloat((int) (position & 4294967295L));
                    if (originY <= y && y <= bottom) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Builds a bundle from value and halfKey and adds value / 2 under fullKey. Integer division
     * rounds toward zero, so 7 gives 3 and -7 gives -3.
     */
    public static MapBundle createOffsetEntry(int value, String halfKey, String fullKey) {
        MapBundle bundle = new MapBundle(value, halfKey);
        bundle.map.put(fullKey, value / 2);
        return bundle;
    }

    /**
     * getClass() rejects a null throwable with NullPointerException, and the fence publishes the
     * stored exception before the wrapper is returned.
     */
    public static final FailureResult wrapThrowable(Throwable th) {
        th.getClass();
        FailureResult failure = new FailureResult();
        failure.exception = th;
        VarHandle.storeStoreFence();
        return failure;
    }

    /**
     * Creates cls through its declared no-argument constructor, which must be public. A missing
     * constructor and instantiation or access failures go through throwCreationFailure, while a
     * non-public constructor throws RuntimeException directly.
     */
    public static ScopedModel newInstanceOf(Class cls) {
        Constructor<?> declaredConstructor;
        try {
            declaredConstructor = cls.getDeclaredConstructor(new Class[0]);
        } catch (NoSuchMethodException e) {
            CoroutineLog.throwCreationFailure("Cannot create an instance of ", cls, e);
            return null;
        }
        if (!Modifier.isPublic(declaredConstructor.getModifiers())) {
            throw new RuntimeException("Cannot create an instance of " + cls);
        }
        try {
            return (ScopedModel) declaredConstructor.newInstance(new Object[0]);
        } catch (InstantiationException e) {
            CoroutineLog.throwCreationFailure("Cannot create an instance of ", cls, e);
            return null;
        } catch (IllegalAccessException e) {
            CoroutineLog.throwCreationFailure("Cannot create an instance of ", cls, e);
            return null;
        } catch (InvocationTargetException e) {
            // An exception thrown by the constructor arrives wrapped in InvocationTargetException
            // and is rethrown as that wrapper, unchecked, not as its cause.
            throw sneakyThrow(e);
        }
    }

    /**
     * Fills the draw area with the mask shader shaped by glassShape; an area with zero or negative
     * width or height draws nothing.
     */
    public static final void drawGlassMask(DrawScope drawScope, GlassShape glassShape) {
        glassShape.getClass();
        if (Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) <= 0.0f || Float.intBitsToFloat((int) (drawScope.getSize() & 4294967295L)) <= 0.0f) {
            return;
        }
        // The holder is fetched by name from a shared state, so repeated draws overwrite the
        // uniforms of the same shader.
        ShaderHolder holder = ShaderUniforms.DEFAULT_SHADER_STATE.getOrCreate("MiuixGlassMask", GlassShaderSources.MASK);
        setRoundRectUniformsDefault(holder, glassShape, drawScope.getLayoutDirection(), drawScope.getSize(), drawScope);
        DrawScope.drawRect(drawScope, holder.brush, 0L, 0L, 0.0f, null, 6, 62);
    }

    /**
     * Draws a shadow of glassShape through a shader that takes the rounded-rect uniforms plus
     * shadow offset, shape and color. Nothing is drawn when alpha is 0 or less or the canvas has
     * no area.
     */
    public static final void drawGlassShadow(DrawScope drawScope, GlassShape glassShape, GlassShadow glassShadow, float alpha) {
        CanvasState canvasState = drawScope.canvasState;
        glassShape.getClass();
        glassShadow.getClass();
        if (alpha <= 0.0f || Float.intBitsToFloat((int) (canvasState.getSize() >> 32)) <= 0.0f || Float.intBitsToFloat((int) (canvasState.getSize() & 4294967295L)) <= 0.0f) {
            return;
        }
        ShaderHolder holder = ShaderUniforms.DEFAULT_SHADER_STATE.getOrCreate("MiuixGlassShadow", GlassShaderSources.SHADOW);
        float density = canvasState.getDensity();
        GlassStyle style = ThemeColors.lightTheme;
        // Shadow sizes scale by density / 3. Example: density 3 gives a unit of 1, so radius 8
        // stays 8 px, while density 2 turns it into 5.33 px.
        float unit = density / 3.0f;
        float radius = glassShadow.radius * unit;
        // A radius below 1 px is raised to 1.
        if (radius < 1.0f) {
            radius = 1.0f;
        }
        // The horizontal offset is always 0; only offsetY moves the shadow.
        float offsetX = 0.0f * unit;
        float offsetY = glassShadow.offsetY * unit;
        setRoundRectUniformsDefault(holder, glassShape, drawScope.getLayoutDirection(), canvasState.getSize(), drawScope);
        RuntimeShader runtimeShader = holder.shader;
        runtimeShader.setFloatUniform("in_shadowOffset", offsetX, offsetY);
        runtimeShader.setFloatUniform("in_shadowShape", radius, 0.5f);
        long color = glassShadow.color;
        // The shadow color's own alpha is multiplied by alpha, so alpha 0.5 halves it.
        runtimeShader.setFloatUniform("in_shadowColor", Colors.red(color), Colors.green(color), Colors.blue(color), PackedColor.alpha(color) * alpha);
        RuntimeShaderBrush brush = holder.brush;
        // The shadow rect grows by the blur radius on every side.
        long topLeft = ((long) Float.floatToRawIntBits(offsetX + (-radius)) << 32) | (Float.floatToRawIntBits((-radius) + offsetY) & 4294967295L);
        // Example: a 100 x 40 canvas with radius 8 and offsetY 4 draws from (-8, -4) at a size of
        // 116 x 56.
        float width = Float.intBitsToFloat((int) (canvasState.getSize() >> 32)) + (radius * 2.0f);
        float height = Float.intBitsToFloat((int) (canvasState.getSize() & 4294967295L)) + (radius * 2.0f);
        DrawScope.drawRect(drawScope, brush, topLeft, ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 4294967295L), 0.0f, null, 0, 120);
    }

    /**
     * Wraps enumArr in a Registry and publishes it with a fence.
     */
    public static final Registry createEnumArrayHolder(Enum[] enumArr) {
        Registry registry = new Registry(enumArr);
        VarHandle.storeStoreFence();
        return registry;
    }

    /**
     * When the gesture carries fallback text, commits it with cursor position 1 and returns 5.
     * Without fallback text nothing is committed and 3 is returned.
     */
    public static int handleHandwritingGesture(HandwritingGesture handwritingGesture, EditConsumer consumer) {
        String fallbackText = handwritingGesture.getFallbackText();
        if (fallbackText == null) {
            return 3;
        }
        consumer.accept(new CommitTextEdit(fallbackText, 1));
        return 5;
    }

    /**
     * True only for finite edges with positive width and height; (0, 0, 0, 10) fails because right
     * equals left.
     */
    public static boolean isValidRect(float left, float top, float right, float bottom) {
        return Float.isFinite(left) && Float.isFinite(top) && Float.isFinite(right) && Float.isFinite(bottom) && right > left && bottom > top;
    }

    /**
     * Picks between a lighter and a darker tone for contrast against tone at the target ratio, and
     * returns the chosen tone rather than a color. A missing lighter tone becomes 100 and a
     * missing darker one becomes 0.
     */
    public static double chooseContrastColor(double tone, double ratio) {
        Double lighter = UiHelpers.lighterTone(tone, ratio);
        double lighterTone = lighter != null ? lighter.doubleValue() : 100.0d;
        Double darker = UiHelpers.darkerTone(tone, ratio);
        double darkerTone = darker != null ? darker.doubleValue() : 0.0d;
        double lighterRatio = UiHelpers.contrastRatio(lighterTone, tone);
        double darkerRatio = UiHelpers.contrastRatio(darkerTone, tone);
        // For tones rounding below 60, the lighter tone wins unless three things hold: it misses
        // the ratio, the darker one contrasts more, and the two are not nearly tied (within 0.1
        // while both miss the ratio).
        if (ColorMatrices.roundTone(tone) < 60) {
            boolean negligibleDifference = Math.abs(lighterRatio - darkerRatio) < 0.1d && lighterRatio < ratio && darkerRatio < ratio;
            if (!(lighterRatio >= ratio) && !(lighterRatio >= darkerRatio) && !negligibleDifference) {
                return darkerTone;
            }
        } else if (darkerRatio >= ratio || darkerRatio >= lighterRatio) {
            return darkerTone;
        }
        return lighterTone;
    }

    /**
     * Returns textOffsetMapper unchanged when it was built for matching inputs, otherwise a new
     * one. A match needs the same direction, an equal resolved style, equal density values, the
     * same fontResolver instance and equal fontSettings.
     */
    public static TextOffsetMapper rememberTextParams(TextOffsetMapper textOffsetMapper, LayoutDirection direction, TextStyleSpec style, DensityUnitConverter density2, FontResolver fontResolver, FontSettings fontSettings) {
        if (textOffsetMapper != null) {
            if (direction == textOffsetMapper.layoutDirection && ComposeHelpers.resolveDefaults(style, direction).equals(textOffsetMapper.fontFamilyStyle) && density2.getDensity() == textOffsetMapper.density.getDensity() && fontResolver == textOffsetMapper.constraints && Intrinsics.areEqual(fontSettings, textOffsetMapper.textMeasurer)) {
                return textOffsetMapper;
            }
        }
        TextStyleSpec resolved = ComposeHelpers.resolveDefaults(style, direction);
        Offset densityValue = ComposeHelpers.createOffsetPair(density2.getDensity(), density2.getFontScale());
        TextOffsetMapper created = new TextOffsetMapper();
        created.layoutDirection = direction;
        created.fontFamilyStyle = resolved;
        created.density = densityValue;
        created.constraints = fontResolver;
        created.textMeasurer = fontSettings;
        created.textStyle = ComposeHelpers.resolveDefaults(resolved, direction);
        // slope and baseOffset start as NaN on every new mapper.
        created.slope = Float.NaN;
        created.baseOffset = Float.NaN;
        VarHandle.storeStoreFence();
        return created;
    }

    /**
     * Halves both float halves: (100, 40) becomes (50, 20).
     */
    public static final long halvePackedSize(long size) {
        return (Float.floatToRawIntBits(Float.intBitsToFloat((int) (size & 4294967295L)) / 2.0f) & 4294967295L) | ((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (size >> 32)) / 2.0f) << 32);
    }

    /**
     * Normalizes a settings value for key and returns it in a bundle. Content-offset keys return
     * at once with a paired entry. Other keys have their value clamped or made opaque, and v2 keys
     * also get a legacy entry. Unknown keys pass through unchanged, and a null key throws
     * NullPointerException.
     */
    public static MapBundle buildSystemUiValue(String key, int value) {
        key.getClass();
        switch (key) {
            // Whichever key of an offset pair arrives, the bundle is built from the clamped value
            // and the "_half_px" key, and half of that value goes under the matching "_px" key.
            // Input on a "_half_px" key is clamped with clampHalfOffset, and input on a "_px" key
            // with clampOffset.
            case "center_content_offset_x_half_px": {
                ContentOffsetSpec spec = ContentOffsetSpec.INSTANCE;
                return createOffsetEntry(ContextUtil.clampHalfOffset(value), key, "center_content_offset_x_px");
            }
            case "center_content_offset_x_px": {
                ContentOffsetSpec spec = ContentOffsetSpec.INSTANCE;
                return createOffsetEntry(ContextUtil.clampOffset(value), "center_content_offset_x_half_px", key);
            }
            case "center_content_offset_y_px": {
                ContentOffsetSpec spec = ContentOffsetSpec.INSTANCE;
                return createOffsetEntry(ContextUtil.clampOffset(value), "center_content_offset_y_half_px", key);
            }
            case "top_content_offset_x_px": {
                ContentOffsetSpec spec = ContentOffsetSpec.INSTANCE;
                return createOffsetEntry(ContextUtil.clampOffset(value), "top_content_offset_x_half_px", key);
            }
            case "top_content_offset_y_px": {
                ContentOffsetSpec spec = ContentOffsetSpec.INSTANCE;
                return createOffsetEntry(ContextUtil.clampOffset(value), "top_content_offset_y_half_px", key);
            }
            case "bottom_content_offset_x_half_px": {
                ContentOffsetSpec spec = ContentOffsetSpec.INSTANCE;
                return createOffsetEntry(ContextUtil.clampHalfOffset(value), key, "bottom_content_offset_x_px");
            }
            case "top_content_offset_x_half_px": {
                ContentOffsetSpec spec = ContentOffsetSpec.INSTANCE;
                return createOffsetEntry(ContextUtil.clampHalfOffset(value), key, "top_content_offset_x_px");
            }
            case "bottom_content_offset_x_px": {
                ContentOffsetSpec spec = ContentOffsetSpec.INSTANCE;
                return createOffsetEntry(ContextUtil.clampOffset(value), "bottom_content_offset_x_half_px", key);
            }
            case "bottom_content_offset_y_px": {
                ContentOffsetSpec spec = ContentOffsetSpec.INSTANCE;
                return createOffsetEntry(ContextUtil.clampOffset(value), "bottom_content_offset_y_half_px", key);
            }
            case "center_content_offset_y_half_px": {
                ContentOffsetSpec spec = ContentOffsetSpec.INSTANCE;
                return createOffsetEntry(ContextUtil.clampHalfOffset(value), key, "center_content_offset_y_px");
            }
            case "bottom_content_offset_y_half_px": {
                ContentOffsetSpec spec = ContentOffsetSpec.INSTANCE;
                return createOffsetEntry(ContextUtil.clampHalfOffset(value), key, "bottom_content_offset_y_px");
            }
            case "top_content_offset_y_half_px": {
                ContentOffsetSpec spec = ContentOffsetSpec.INSTANCE;
                return createOffsetEntry(ContextUtil.clampHalfOffset(value), key, "top_content_offset_y_px");
            }
            default:
                break;
        }
        // Colors are forced opaque; other values are clamped to their valid ranges.
        switch (key) {
            case "performance_color":
                // OR-ing with 0xff000000 sets the alpha byte to full while keeping the color bits:
                // 0x00336699 becomes 0xff336699.
                value |= 0xff000000;
                break;
            case "wifi_weight":
                value = UiHelpers.clampWeight(value);
                break;
            case "low_color":
                value |= 0xff000000;
                break;
            case "low_battery_threshold":
                value = UiHelpers.clampPercent(value);
                break;
            case "technology_weight_v2":
                value = UiHelpers.clampWeight(value);
                break;
            case "saver_color":
                value |= 0xff000000;
                break;
            case "mode":
                value = UiHelpers.toFlagValue(value);
                break;
            case "size":
                value = UiHelpers.clampDisplayLevel(value);
                break;
            case "wifi_scale":
                value = UiHelpers.clampScalePercent(value);
                break;
            case "technology_scale_v2":
                value = UiHelpers.clampScalePercent(value);
                break;
            case "weight_v2":
                value = UiHelpers.clampWeight(value);
                break;
            case "charge_color":
                value |= 0xff000000;
                break;
            case "percent_scale_v2":
                value = ContextUtil.clampPercentScale(value);
                break;
            case "percent_weight_v2":
                value = ContextUtil.clampPercentWeight(value);
                break;
            default:
                break;
        }
        MapBundle bundle = new MapBundle(value, key);
        // The v2 keys also write their legacy counterparts.
        switch (key) {
            case "technology_weight_v2":
                bundle.map.put("technology_weight", UiHelpers.scaleWeightUp(value));
                return bundle;
            case "technology_scale_v2":
                // The legacy scale is 1.2 times the clamped v2 value, rounded and clamped again; a
                // clamped 50 gives 60 before the final clamp.
                bundle.map.put("technology_scale", UiHelpers.clampScalePercent(Math.round(UiHelpers.clampScalePercent(value) * 1.2f)));
                return bundle;
            case "weight_v2":
                bundle.map.put("weight", UiHelpers.scaleWeightUp(value));
                return bundle;
            case "percent_weight_v2":
                // Same scheme with a factor of 1.3: a clamped 40 gives 52 before the final clamp.
                bundle.map.put("percent_weight", ContextUtil.clampPercentWeight(Math.round(ContextUtil.clampPercentWeight(value) * 1.3f)));
                return bundle;
            default:
                break;
        }
        return bundle;
    }

    public static final void invalidateNode(Frame node) {
        ContextUtil.requireLayoutNode(node).invalidateMeasurements();
    }

    public static final void resetNode(Frame node) {
        ContextUtil.requireLayoutNode(node).requestRemeasure(false);
    }

    /**
     * True when the entry's semantics config holds the capability key, whatever its value.
     */
    public static final boolean hasCapability(SemanticsEntry entry) {
        return entry.getConfig().props.containsKey(PropertyKeys.CAPABILITY_KEY);
    }

    /**
     * The event key packs the key code in its high 32 bits; the low half is ignored.
     */
    public static final boolean isKeyCode(int keyCode, KeyEvent keyEvent) {
        return (int) (LayerUtils.getKey(keyEvent) >> 32) == keyCode;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure makes the cast to T a no-op, so thrown leaves unchanged and Java sees no
        // checked exception. The RuntimeException return type lets callers write throw
        // sneakyThrow(e), so flow analysis knows the call never returns.
        throw (T) thrown;
    }
}
