/*
 * Keeps five untyped public fields whose meaning depends on how the instance was built, and each
 * group of methods casts them to the types it needs. The annotated-text constructor splits the
 * text into contiguous paragraph ranges and builds one intrinsic-width measurer per range. The
 * byte constructor prepares either path-drawing objects for drawStroke and drawStrokePath (case 6)
 * or a lock, a packed atomic counter and two listener lists for subscribe and drainSubscribers.
 * Other method groups read fields set directly by callers: they animate named views into
 * right-aligned slots, hit-test points on an outline, place carets with bidi awareness on an
 * Android Layout, and copy keyed values into sinks. Fields are cast without checks, so a method
 * only works on an instance whose fields hold the types that method expects.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.text.Layout;
import android.text.TextUtils;
import android.view.View;

import java.text.Bidi;
import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class TextLayoutHolder implements TextIntrinsics {
    /**
     * Holds the lock object, the source text, the view adapter, the outline shape, the drawn Path,
     * the Layout, the backing map, the first packed array or the first split field, depending on
     * the role.
     */
    public Object source;

    /**
     * Holds the placeholder ranges, the recorded start failure (null means none), the active view
     * list, the progress Path, the paragraph end offsets, a map, an int array or the second split
     * field.
     */
    public Object spans;

    /**
     * Holds the min-width lazy, the packed subscriber counter, the placed-view list, the outline x
     * coordinates, the PathMeasure, the per-paragraph Bidi cache or a sink map.
     */
    public Object counter;

    /**
     * Holds the lazy that getMaxIntrinsicWidth reads, the active listener list, the outgoing slot
     * list, the outline y coordinates, the Paint or per-paragraph "Bidi computed" flags.
     */
    public Object slots;

    /**
     * Holds the ParagraphInfo list, the spare listener list, the incoming slot list, the per-point
     * break flags of the outline, the contour length list or the reusable char buffer.
     */
    public Object lines;

    /** As a text field's layout: the layout of its text. */
    public TextLayout result;

    /**
     * Stores the text and placeholders, wires two lazy width computations, flattens the paragraph
     * styles into contiguous non-overlapping ranges, then builds one intrinsics measurer per range
     * with its own substring, clipped span styles and rebased placeholders.
     */
    public TextLayoutHolder(AnnotatedText annotatedText, TextStyleSpec style, List placeholders,
                            DensityUnitConverter density, FontResolver fontFamilyResolver, boolean softWrap,
                            LayoutDirection numberOfLines) {
        source = annotatedText;
        spans = placeholders;
        kotlin.LazyThreadSafetyMode mode = kotlin.LazyThreadSafetyMode.NONE;

        // Both lazies use LazyThreadSafetyMode.NONE, so they do no locking and are meant to be
        // read from a single thread; the lambdas keep a back reference to this holder.
        WidthLambda minWidth = new WidthLambda((byte) 0);
        minWidth.owner = this;
        counter = Util.lazy(mode, minWidth);
        WidthLambda maxWidth = new WidthLambda((byte) 1);
        maxWidth.owner = this;
        slots = Util.lazy(mode, maxWidth);

        ParagraphStyle defaultStyle = style.paragraphStyle;
        AnnotatedText emptyText = AnnotatedTextUtil.EMPTY;
        ArrayList paragraphStyles = annotatedText.paragraphStyles;
        String text = annotatedText.text;
        List empty = EmptyItems.INSTANCE;

        List annotations;
        if (paragraphStyles != null) {
            // With no paragraph styles the list is empty, and the sweep below then produces a
            // single default range covering the whole text.
            annotations = kotlin.collections.CollectionsKt.sortedWith(paragraphStyles, new ComparatorLambda((byte) 6));
        } else {
            annotations = empty;
        }

        // Flattens possibly nested paragraph styles into consecutive, non-overlapping ranges.
        ArrayList intermediateResults = new ArrayList<>();
        // Stack of ranges that are still open, innermost on top; each entry's style is already
        // merged with the enclosing styles.
        RingDeque stack = new RingDeque();
        int last = 0;

        int size = annotations.size();
        for (int i2 = 0; i2 < size; i2++) {
            Range info = (Range) annotations.get(i2);
            ParagraphStyle merged = defaultStyle.merge((ParagraphStyle) info.item);

            int start = info.start;
            int end = info.end;

            // A start greater than its end is rejected through Checks.requireFailed before
            // anything is emitted for that range.
            if (start > end) {
                Checks.requireFailed("Reversed range is not supported");
            }

            // Emits output up to the new range's start. For example, with text length 10, A on
            // [0,10) and B on [2,5), B first emits [0,2) with A's style, and the final drain emits
            // [2,5) with A merged with B and then [5,10) with A.
            while (last < start) {
                if (stack.isEmpty()) {
                    intermediateResults.add(new Range(last, start, defaultStyle));
                    last = start;
                    break;
                }

                Range topInfo = (Range) stack.last();

                int topEnd = topInfo.end;
                Object topStyle = topInfo.item;

                // The new range begins inside the top range, so the top's style is emitted up to
                // the new start; after that last equals start and the loop ends.
                if (start < topEnd) {
                    intermediateResults.add(new Range(last, start, topStyle));
                    last = start;
                    continue;
                }
                // The top range ended before the new start: it is emitted up to its end, and every
                // stacked range ending at the same offset is popped. The next pass may then emit
                // defaultStyle for the gap.
                intermediateResults.add(new Range(last, topEnd, topStyle));
                last = topInfo.end;

                while (!stack.isEmpty() && last == ((Range) stack.last()).end) {
                    stack.removeLast();
                }
            }

            Object top;
            // Peeks at the top slot of the ring buffer directly, giving null when the stack is
            // empty.
            if (stack.isEmpty()) {
                top = null;
            } else {
                Object[] elements = stack.elements;
                int head = stack.head;
                top = elements[stack.wrapIndex(stack.count() - 1 + head)];
            }

            Range injectInfo = (Range) top;
            if (injectInfo != null) {
                int injectEnd = injectInfo.end;
                Object injectStyle = injectInfo.item;
                int injectStart = injectInfo.start;

                // A range with exactly the same bounds as the top replaces it, and the two styles
                // are merged into one entry instead of nesting.
                if (injectStart == start && injectEnd == end) {
                    stack.removeLast();
                    ParagraphStyle combined = ((ParagraphStyle) injectStyle).merge(merged);
                    stack.addLast(new Range(start, end, combined));
                } else if (injectStart == injectEnd) {
                    intermediateResults.add(new Range(injectStart, injectEnd, injectStyle));
                    stack.removeLast();
                    stack.addLast(new Range(start, end, merged));
                } else {
                    // A range that starts inside the top but reaches past its end is a partial
                    // overlap, which is rejected with IllegalArgumentException.
                    if (injectEnd < end) {
                        throw new IllegalArgumentException();
                    }

                    ParagraphStyle combined = ((ParagraphStyle) injectStyle).merge(merged);
                    stack.addLast(new Range(start, end, combined));
                }
            } else {
                stack.addLast(new Range(start, end, merged));
            }
        }

        int end;
        // Closes the ranges still open after the last input, innermost first. Each one emits from
        // last to its end and pops every entry that ends there.
        for (; last <= text.length() && !stack.isEmpty(); last = end) {
            Range item = (Range) stack.last();
            Object itemStyle = item.item;
            end = item.end;
            intermediateResults.add(new Range(last, end, itemStyle));

            while (!stack.isEmpty() && end == ((Range) stack.last()).end) {
                stack.removeLast();
            }
        }
        if (last < text.length()) {
            intermediateResults.add(new Range(last, text.length(), defaultStyle));
        }

        // Empty text with no styles still yields one [0,0) default paragraph, so the paragraph
        // list is never empty.
        if (intermediateResults.isEmpty()) {
            intermediateResults.add(new Range(0, 0, defaultStyle));
        }

        ArrayList textIndexAndParagraph = new ArrayList<>(intermediateResults.size());
        int size3 = intermediateResults.size();
        for (int i2 = 0; i2 < size3; i2++) {
            Range range = (Range) intermediateResults.get(i2);
            int start2 = range.start;
            int end2 = range.end;

            String substring = start2 != end2 ? text.substring(start2, end2) : "";
            // Only the span styles that fall in this range are kept; a null result from the helper
            // becomes the empty list.
            List extracted = AnnotatedTextUtil.spanStylesInRange(annotatedText, start2, end2,
                    new StaticDispatchFunction((byte) 20));
            AnnotatedText paragraphText = new AnnotatedText(substring, extracted == null ? empty : extracted);

            ParagraphStyle itemStyle = (ParagraphStyle) range.item;
            // A paragraph without its own text direction takes the default one.
            if (itemStyle.textDirection == 0) {
                itemStyle = new ParagraphStyle(itemStyle.textAlign, defaultStyle.textDirection,
                        itemStyle.lineHeight, itemStyle.textIndent, itemStyle.platformStyle,
                        itemStyle.lineHeightStyle, itemStyle.lineBreak, itemStyle.hyphens, itemStyle.textMotion);
            }

            // Each paragraph keeps the whole text's span style and gets defaultStyle merged with
            // its own paragraph style.
            TextStyleSpec paragraphStyle = new TextStyleSpec(style.spanStyle, defaultStyle.merge(itemStyle));

            List paragraphSpans = paragraphText.spanStyles;
            List startExtracted = paragraphSpans == null ? empty : paragraphSpans;
            List placeholderAnnotation = (List) this.spans;

            int size4 = placeholderAnnotation.size();
            ArrayList textStack = new ArrayList<>(size4);

            int size5 = placeholderAnnotation.size();
            for (int i3 = 0; i3 < size5; i3++) {
                Range range3 = (Range) placeholderAnnotation.get(i3);

                int start3 = range3.start;
                int end3 = range3.end;

                // A placeholder that touches a paragraph must lie wholly inside it. It is then
                // rebased to the paragraph start, for example [7,8) inside paragraph [5,10)
                // becomes [2,3).
                if (AnnotatedTextUtil.intersects(start2, end2, start3, end3)) {
                    if (start2 > start3 || end3 > end2) {
                        Checks.requireFailed("placeholder can not overlap with paragraph.");
                    }

                    Object placeholder = range3.item;
                    textStack.add(new Range(start3 - start2, end3 - start2, placeholder));
                }
            }

            IntrinsicWidthMeasurer paragraphIntrinsics = Util.createIntrinsics(substring,
                    paragraphStyle,
                    startExtracted,
                    density,
                    fontFamilyResolver,
                    textStack,
                    softWrap,
                    numberOfLines);

            // Records the measurer with the paragraph's offsets in the full text. The list stays
            // in text order and is what hasStaleResolvedFonts scans.
            ParagraphInfo info = new ParagraphInfo();
            info.intrinsics = paragraphIntrinsics;
            info.startIndex = start2;
            info.endIndex = end2;
            textIndexAndParagraph.add(info);
        }

        lines = textIndexAndParagraph;
    }

    /**
     * Registers a subscriber under the lock held in source. A start failure recorded earlier in
     * spans is reported to the new subscriber at once, and Handles.NONE is returned. Only the
     * subscriber that raises the count to 1 runs starter, and it does so after the lock is
     * released. The returned handle carries the generation seen at registration so that it can
     * later be disposed.
     */
    public final Handle subscribe(Subscriber subscriber, Starter starter) {
        IntBox version = new IntBox();
        version.value = -1;
        boolean first;
        synchronized (this.source) {
            Throwable error = (Throwable) this.spans;
            if (error != null) {
                subscriber.onError(error);
                return Handles.NONE;
            }
            AtomicInteger state = (AtomicCounter) this.counter;
            int current;
            int next;
            // A compare-and-set retry loop increments the counter atomically even when another
            // thread changes it between the read and the write.
            do {
                current = state.get();
                next = current + 1;
            } while (!state.compareAndSet(current, next));
            // The low 27 bits count subscribers, the upper bits hold a 4-bit generation.
            first = (0x7ffffff & next) == 1;
            // For example, next = (1 << 27) + 1 gives a count of 1, so this is the first
            // subscriber, and a generation of 1.
            version.value = next >>> 27 & 0xf;
            ((ListenerList) this.slots).add(subscriber);
        }
        // Starting happens outside the lock, so other threads can subscribe while it runs; they
        // see a count above 1 and do not start again.
        if (first && starter != null) {
            try {
                starter.start();
            } catch (Throwable thrown) {
                synchronized (this.source) {
                    // Only the first failure is recorded. Later failures find spans set and change
                    // nothing, which keeps a single error for all subscribers.
                    if ((Throwable) this.spans == null) {
                        this.spans = thrown;
                        ListenerList listeners = (ListenerList) this.slots;
                        Object[] items = listeners.content;
                        int count = listeners.size;
                        for (int i = 0; i < count; i++) {
                            ((Subscriber) items[i]).onError(thrown);
                        }
                        ((ListenerList) this.slots).clear();
                        AtomicInteger state = (AtomicCounter) this.counter;
                        int current;
                        do {
                            current = state.get();
                        } while (!state.compareAndSet(current, ((current >>> 27 & 0xf) + 1 & 0xf) << 27));
                    }
                }
            }
        }
        // The dispose action receives the subscriber, this holder and the generation seen at
        // subscribe; the handle's disposed counter starts at 0.
        DisposeLambda dispose = new DisposeLambda((byte) 0);
        dispose.subscriber = subscriber;
        dispose.owner = this;
        dispose.version = version;
        SubscriptionHandle handle = new SubscriptionHandle();
        handle.action = dispose;
        handle.disposed = new AtomicCounter(0);
        return handle;
    }

    /**
     * Adds each visible incoming view in [from, to) that has no visible same-named view in current
     * as a new slot: null on the outgoing side and the view on the incoming side.
     */
    public final void addUnmatchedIncoming(ArrayList current, ArrayList incoming, int from, int to) {
        for (; from < to; from++) {
            Object item = incoming.get(from);
            if (isVisibleView(item)) {
                AnimationHost adapter = (AnimationHost) this.source;
                View view = (View) item;
                if (indexOfName(current, (String) ((AttachController) adapter.delegate).names.get(view)) < 0) {
                    ((ArrayList) slots).add(null);
                    ((ArrayList) lines).add(item);
                }
            }
        }
    }

    /**
     * Pairs outgoing and incoming views by name and lays the slots out from right to left starting
     * at offset. Outgoing-only slots fade and shrink, incoming-only slots grow and then fade in,
     * and matched pairs take the wider width. Views no longer placed are restored. Any non-finite
     * argument resets everything instead.
     */
    public final void update(ArrayList current, ArrayList incoming, float offset, float spacing, float progress,
            float fadeProgress) {
        ArrayList active = (ArrayList) this.spans;
        ArrayList incomingSlots = (ArrayList) this.lines;
        ArrayList placed = (ArrayList) this.counter;
        ArrayList outgoingSlots = (ArrayList) this.slots;
        AnimationHost adapter = (AnimationHost) this.source;
        if (Float.isFinite(offset) && Float.isFinite(spacing) && Float.isFinite(progress)
                && Float.isFinite(fadeProgress)) {
            placed.clear();
            outgoingSlots.clear();
            incomingSlots.clear();
            int size = current.size();
            int nextIncoming = 0;
            int index = 0;
            // Pairs each current view with the incoming view of the same name.
            while (index < size) {
                Object item = current.get(index);
                index++;
                if (isVisibleView(item)) {
                    View view = (View) item;
                    int match = indexOfName(incoming, (String) ((AttachController) adapter.delegate).names.get(view));
                    // Unmatched incoming views that lie before this match get slots ahead of the
                    // pair. For example, current [a,b] and incoming [x,b] give the slots (a,null),
                    // (null,x), (b,b). A match found before nextIncoming still pairs but inserts
                    // nothing.
                    if (match >= nextIncoming) {
                        addUnmatchedIncoming(current, incoming, nextIncoming, match);
                        nextIncoming = match + 1;
                    }
                    outgoingSlots.add(item);
                    incomingSlots.add(match < 0 ? null : incoming.get(match));
                }
            }
            addUnmatchedIncoming(current, incoming, nextIncoming, incoming.size());
            float clampedProgress = Math.max(0.0F, Math.min(1.0F, progress));
            // Incoming views stay invisible until progress reaches 1, and from then on their alpha
            // follows fadeProgress clamped to [0,1].
            float incomingAlpha = clampedProgress == 1.0F ? Math.max(0.0F, Math.min(1.0F, fadeProgress)) : 0.0F;
            float gap = Math.max(0.0F, spacing);
            // Slots are walked from last to first, and each one moves offset left by its current
            // width plus the gap, so the last slot sits at the rightmost position.
            int slot = outgoingSlots.size() - 1;
            if (slot >= 0) {
                while (true) {
                    int previous = slot - 1;
                    Object outgoing = outgoingSlots.get(slot);
                    Object entering = incomingSlots.get(slot);
                    if (outgoing == null) {
                        // An entering view's width contribution grows with progress; for example,
                        // width 40, gap 8 and progress 0.5 move the offset left by 24.
                        place(offset, incomingAlpha, entering);
                        offset -= (adapter.measureWidth(entering) + gap) * clampedProgress;
                    } else if (entering == null) {
                        // The alpha input progress/0.2 reaches 1 at progress 0.2, while the width
                        // input (progress-0.2)/0.8 runs from 0 at progress 0.2 to 1 at progress 1,
                        // so fading happens before shrinking.
                        float alpha = 1.0F - MathUtil.ease(clampedProgress / 0.2F);
                        float widthFactor = 1.0F - MathUtil.ease((clampedProgress - 0.2F) / 0.8F);
                        place(offset, alpha, outgoing);
                        offset -= (adapter.measureWidth(outgoing) + gap) * widthFactor;
                    } else {
                        // A matched pair shares one position at full alpha, and the slot takes the
                        // wider of the two widths so that neither overlaps its neighbour.
                        float width = Math.max(adapter.measureWidth(outgoing), adapter.measureWidth(entering));
                        place(offset, 1.0F, outgoing);
                        place(offset, 1.0F, entering);
                        offset -= width + gap;
                    }
                    if (previous < 0) {
                        break;
                    }
                    slot = previous;
                }
            }
            // Views that were placed before but not in this pass get their translation and alpha restored.
            Iterator iterator = active.iterator();
            outer: while (iterator.hasNext()) {
                Object item = iterator.next();
                int placedCount = placed.size();
                int i = 0;
                while (i < placedCount) {
                    Object other = placed.get(i);
                    i++;
                    if (other == item) {
                        continue outer;
                    }
                }
                View view = (View) item;
                TranslationState translation =
                        (TranslationState) ((AttachController) adapter.delegate).offsets.remove(view);
                if (translation != null) {
                    translation.restore();
                }
                adapter.applyAlpha(view, 1.0F);
            }
            // The views placed in this pass become the active set that the next update or reset
            // will restore.
            active.clear();
            active.addAll(placed);
            outgoingSlots.clear();
            incomingSlots.clear();
            return;
        }
        // Non-finite input restores every active view rather than placing anything.
        reset();
    }

    /**
     * Tests whether a point lies on the outline. When x coordinates are present, it measures the
     * distance to each polyline segment, skipping segments whose end point carries a break flag.
     * Otherwise it uses an ellipse with two arcs or a scaled pill outline with gaps in its top and
     * bottom edges.
     */
    public final boolean isOnOutline(float x, float y) {
        float[] ys = (float[]) this.slots;
        OutlineShape shape = (OutlineShape) this.source;
        float[] xs = (float[]) this.counter;
        if (xs.length > 0) {
            int length = xs.length;
            for (int i = 1; i < length; i++) {
                if (!((boolean[]) lines)[i]) {
                    float x2 = xs[i];
                    int prev = i - 1;
                    float x1 = xs[prev];
                    float dx = x2 - x1;
                    float y2 = ys[i];
                    float y1 = ys[prev];
                    float dy = y2 - y1;
                    float lengthSquared = dy * dy + dx * dx;
                    // The point is projected onto the segment with t clamped to [0,1], and a
                    // zero-length segment uses t = 0. For example, the segment (0,0)-(1,0) and the
                    // point (0.5,0.003) give t = 0.5 and a distance of 0.003, which is within
                    // 0.005, so the result is true.
                    float t = Math.max(0.0F, Math.min(1.0F,
                            lengthSquared > 0.0F ? ((y - y1) * dy + (x - x1) * dx) / lengthSquared : 0.0F));
                    if (Math.hypot(x - xs[prev] - dx * t, y - ys[prev] - dy * t) <= 0.005F) {
                        return true;
                    }
                }
            }
            return false;
        }
        // Normalises to the unit circle, so the point (centerX + width/2, centerY) gives nx = 1,
        // ny = 0, lies on the ellipse and has angle 0. It must then fall in the arc starting at 90
        // - firstArcOffset or the arc starting at 270 - secondArcOffset.
        if (shape.kind == OutlineKind.CIRCULAR) {
            float nx = (x - shape.centerX) / (shape.width * 0.5F);
            float ny = (y - shape.centerY) / (shape.height * 0.5F);
            if (Math.abs(ny * ny + nx * nx - 1.0F) > 0.0001F) {
                return false;
            }
            float angle = (float) Math.toDegrees(Math.atan2(ny, nx));
            if (!Util.isAngleInArc(angle, 90.0F - shape.firstArcOffset, shape.firstArcSweep)
                    && !Util.isAngleInArc(angle, 270.0F - shape.secondArcOffset, shape.secondArcSweep)) {
                return false;
            }
        } else {
            float scale = shape.scale;
            float px = (x - shape.originX) / scale;
            float py = (y - shape.originY) / scale;
            float radius = shape.cornerRadius;
            // A point counts as on a straight edge when py is about 0 (top) or about height
            // (bottom), px lies between the two corner radii, and px is not strictly inside that
            // edge's gap.
            if ((!(Math.abs(py) <= 0.001F) || !(px >= radius - 0.001F) || !(px <= shape.width - radius + 0.001F)
                    || !(px <= shape.topGapStart + 0.001F) && !(px >= shape.topGapEnd - 0.001F))
                    && (!(Math.abs(py - shape.height) <= 0.001F)
                    || !(px >= radius - 0.001F) || !(px <= shape.width - radius + 0.001F)
                    || !(px <= shape.bottomGapStart + 0.001F) && !(px >= shape.bottomGapEnd - 0.001F))) {
                // Not on a straight edge; check the rounded ends.
                float rightCenter = shape.width - radius;
                // Anything off the straight edges must lie on the circle of the nearer end. The
                // circle is centred at (cornerX, radius) with the given radius, and points
                // strictly between the two end regions fail.
                float cornerX = px >= rightCenter ? rightCenter : radius;
                if (px > radius + 0.001F && px < rightCenter - 0.001F) {
                    return false;
                }
                float cx = (px - cornerX) / radius;
                float cy = (py - radius) / radius;
                if (!(Math.abs(cy * cy + cx * cx - 1.0F) <= 0.0001F)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Alpha at or below 0 draws nothing. Alpha below 1 draws into a layer with alpha round(255 *
     * alpha), for example 0.5 gives 128. The finally blocks restore both the clip save and the
     * layer even if drawing throws.
     */
    public final void drawStroke(Canvas canvas, StrokeSpec spec, int progress, int baseColor, int progressColor,
            float alpha) {
        if (!(alpha <= 0.0F)) {
            int layer;
            if (alpha < 1.0F) {
                layer = canvas.saveLayerAlpha(null, Math.round(255.0F * alpha));
            } else {
                layer = -1;
            }
            try {
                if (spec.enabled && !(spec.opacity <= 0.0F)) {
                    int save = canvas.save();
                    try {
                        if (spec.closed) {
                            float left = spec.clipX;
                            float top = spec.clipY;
                            canvas.clipRect(left, top, spec.clipWidth + left, spec.clipHeight + top);
                        }
                        drawStrokePath(canvas, spec, progress, baseColor, progressColor);
                    } finally {
                        canvas.restoreToCount(save);
                    }
                }
            } finally {
                if (layer >= 0) {
                    canvas.restoreToCount(layer);
                }
            }
        }
    }

    /**
     * Kind 6: strokes contour's outline with progress percent of it in progressColor, fading out
     * as the contour morphs into the battery body (rectBlend); a settled single loop is clipped to
     * the body's rectangle.
     */
    public final void draw(Canvas canvas, ContourBuilder contour, int progress, int baseColor, int progressColor, float alpha) {
        StrokeSpec spec = new StrokeSpec(contour.outputPoints, contour.outputFlags, contour.isFullyMorphed, contour.borderWidth);
        // isValid decides whether anything is drawn, and rectBlend becomes the opacity that
        // drawStroke checks and that drawStrokePath uses to scale the paint alpha.
        spec.enabled = contour.isValid;
        spec.opacity = contour.rectBlend;
        spec.clipX = contour.baseLeft;
        spec.clipY = contour.baseTop;
        spec.clipWidth = contour.baseWidth;
        spec.clipHeight = contour.baseHeight;
        drawStroke(canvas, spec, progress, baseColor, progressColor, alpha);
    }

    /**
     * Rebuilds the path from point pairs, starting a new subpath at each flagged point, and draws
     * it as a translucent base stroke. It then measures each contour and draws the trailing share
     * of total length given by the eased progress in progressColor.
     */
    public final void drawStrokePath(Canvas canvas, StrokeSpec spec, int progress, int baseColor,
            int progressColor) {
        Path progressPath = (Path) this.spans;
        PathMeasure measure = (PathMeasure) this.counter;
        LengthList contours = (LengthList) this.lines;
        Paint paint = (Paint) this.slots;
        Path path = (Path) this.source;
        path.reset();
        int pointCount = spec.points.length / 2;
        int contour = 0;
        for (int p = 0; p < pointCount; p++) {
            int index = p << 1;
            boolean moveTo = spec.moveTo[p];
            float[] points = spec.points;
            if (moveTo) {
                path.moveTo(points[index], points[index + 1]);
            } else {
                path.lineTo(points[index], points[index + 1]);
            }
        }
        if (spec.closed) {
            path.close();
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(spec.strokeWidth);
        boolean highlighted = spec.highlighted;
        // When highlighted or at 0 progress, the base stroke also uses progressColor. Its alpha is
        // 96 when highlighted and 48 otherwise, scaled by opacity.
        if (highlighted || progress == 0) {
            baseColor = progressColor;
        }
        int baseAlpha = highlighted ? 96 : 48;
        paint.setColor(baseColor);
        paint.setAlpha(ColorUtil.scaledAlpha(spec.opacity, baseColor, baseAlpha));
        canvas.drawPath(path, paint);
        measure.setPath(path, false);
        // The length list is emptied before refilling. The do-while records the first contour's
        // length even for an empty path, so count is at least 1.
        contours.count = 0;
        contours.total = 0.0F;
        do {
            contours.add(measure.getLength());
        } while (measure.nextContour());
        float total = contours.total;
        // The unfilled length is measured from the start of the path. At 100 percent it is (1 -
        // easeProgress(1)) * total, and at 0 percent it is (1 - easeProgress(0)) * total.
        float skipped = (1.0F - MathUtil.easeProgress(progress / 100.0F)) * total;
        // setPath is called again to rewind the measure to the first contour, so the copy loop
        // walks the contours in the same order their lengths were recorded.
        measure.setPath(path, false);
        progressPath.reset();
        int count = contours.count;
        // Copies the part of each contour that lies past the skipped length.
        for (; contour < count; contour++) {
            // Each contour contributes from max(0, skipped - startOf(contour)) to its own length,
            // and only when that start lies below the length. Out-of-range indices read a length
            // of 0.
            float start = Math.max(0.0F, skipped - contours.startOf(contour));
            if (start < (contour >= 0 && contour < contours.count ? ((float[]) contours.values)[contour] : 0.0F)) {
                // With startWithMoveTo set to true, each copied piece begins its own subpath
                // rather than joining the previous contour's piece.
                measure.getSegment(start,
                        contour >= 0 && contour < contours.count ? ((float[]) contours.values)[contour] : 0.0F,
                        progressPath, true);
            }
            if (!measure.nextContour()) {
                break;
            }
        }
        paint.setColor(progressColor);
        paint.setAlpha(ColorUtil.scaledAlpha(spec.opacity, progressColor, 255));
        canvas.drawPath(progressPath, paint);
    }

    /**
     * Visibility 0 is View.VISIBLE. The adapter's width must also be finite and positive, so
     * zero-width or NaN-width views are never matched or placed.
     */
    public final boolean isVisibleView(Object item) {
        AnimationHost adapter = (AnimationHost) this.source;
        if (item != null) {
            if (((View) item).getVisibility() == 0) {
                float size = adapter.measureWidth(item);
                if (Float.isFinite(size) && size > 0.0F) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns how far the ellipse point at this angle sits inside the box, but only when that
     * point is on the outline. For example, centre (50,50), radiusX 20, angle 0 and box 0..100
     * give the point (70,50) and an inset of min(70,30,50,50) = 30.
     */
    public final float insetAtAngle(float centerX, float centerY, float radiusX, float radiusY, double angle,
            float left, float top, float right, float bottom) {
        float x = radiusX * (float) Math.cos(angle) + centerX;
        float y = radiusY * (float) Math.sin(angle) + centerY;
        if (isOnOutline(x, y)) {
            return Math.max(0.0F, Math.min(Math.min(x - left, right - x), Math.min(y - top, bottom - y)));
        }
        return 0.0F;
    }

    /**
     * Substituting the ellipse into a*x + b*y = c gives R*cos(theta - phi) = c - a*centerX -
     * b*centerY, with R = hypot(a*radiusX, b*radiusY) and phi = atan2(b*radiusY, a*radiusX). When
     * the normalised value has magnitude above 1 the line misses the ellipse and the result is 0.
     */
    public final float insetAlongLine(float centerX, float centerY, float radiusX, float radiusY, float a, float b,
            float c, float left, float top, float right, float bottom) {
        // Intersections of the ellipse with the line a * x + b * y = c.
        double scaledA = a * radiusX;
        double scaledB = b * radiusY;
        double cosine = (c - a * centerX - b * centerY) / Math.hypot(scaledA, scaledB);
        if (Math.abs(cosine) > 1.0) {
            return 0.0F;
        }
        double base = Math.atan2(scaledB, scaledA);
        // The two solutions phi plus or minus acos(cosine) are the two crossing angles, and the
        // larger inset of the two wins.
        double delta = Math.acos(cosine);
        return Math.max(insetAtAngle(centerX, centerY, radiusX, radiusY, base + delta, left, top, right, bottom),
                insetAtAngle(centerX, centerY, radiusX, radiusY, base - delta, left, top, right, bottom));
    }

    /**
     * Takes the best inset over the four axis points of the ellipse and the crossings with six
     * lines: the vertical and horizontal lines through the box centre, and diagonals through each
     * of the four corners. For example, x - y = left - top passes through (left, top).
     */
    public final float maxInset(float centerX, float centerY, float radiusX, float radiusY, float left, float top,
            float right, float bottom) {
        float best = 0.0F;
        for (int i = 0; i < 4; i++) {
            best = Math.max(best, insetAtAngle(centerX, centerY, radiusX, radiusY, i * Math.PI / 2.0, left, top,
                    right, bottom));
        }
        return Math.max(Math.max(Math.max(Math.max(Math.max(Math.max(best,
                insetAlongLine(centerX, centerY, radiusX, radiusY, 1.0F, 0.0F, (left + right) / 2.0F, left, top,
                        right, bottom)),
                insetAlongLine(centerX, centerY, radiusX, radiusY, 0.0F, 1.0F, (top + bottom) / 2.0F, left, top,
                        right, bottom)),
                insetAlongLine(centerX, centerY, radiusX, radiusY, 1.0F, -1.0F, left - top, left, top, right,
                        bottom)),
                insetAlongLine(centerX, centerY, radiusX, radiusY, 1.0F, 1.0F, left + bottom, left, top, right,
                        bottom)),
                insetAlongLine(centerX, centerY, radiusX, radiusY, 1.0F, 1.0F, right + top, left, top, right,
                        bottom)),
                insetAlongLine(centerX, centerY, radiusX, radiusY, 1.0F, -1.0F, right - bottom, left, top, right,
                        bottom));
    }

    /**
     * Swaps in the spare list before visiting, so subscribers added by the visitor go to the new
     * active list. The count is reset and the generation advanced, for example generation 3 with
     * count 5 becomes 4 << 27. The pending listeners are then visited and cleared, all while
     * holding the lock.
     */
    public final void drainSubscribers(ListenerVisitor visitor) {
        synchronized (source) {
            ListenerList pending = (ListenerList) this.slots;
            this.slots = (ListenerList) lines;
            lines = pending;
            AtomicInteger state = (AtomicCounter) this.counter;
            int current;
            do {
                current = state.get();
            } while (!state.compareAndSet(current, ((current >>> 27 & 0xf) + 1 & 0xf) << 27));
            int size = pending.size;
            for (int i = 0; i < size; i++) {
                visitor.accept(pending.get(i));
            }
            pending.clear();
        }
    }

    /**
     * An offset past its line's end is pulled back to that end before the Layout is asked for the
     * primary or secondary horizontal position.
     */
    public final float getDownstreamHorizontal(int offset, boolean primary) {
        Layout layout = (Layout) this.source;
        int lineEnd = layout.getLineEnd(layout.getLineForOffset(offset));
        if (offset > lineEnd) {
            offset = lineEnd;
        }
        if (primary) {
            return layout.getPrimaryHorizontal(offset);
        }
        return layout.getSecondaryHorizontal(offset);
    }

    /**
     * The result is true as soon as any paragraph measurer reports stale resolved fonts.
     */
    public final boolean hasStaleResolvedFonts() {
        ArrayList paragraphs = (ArrayList) this.lines;
        int size = paragraphs.size();
        for (int i = 0; i < size; i++) {
            if (((ParagraphInfo) paragraphs.get(i)).intrinsics.hasStaleResolvedFonts()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the caret x position. Downstream queries, offsets inside a line and the two text
     * ends use the plain Layout position. An upstream offset at a line boundary is resolved with
     * the paragraph's Bidi runs, so the caret stays next to the run it belongs to visually.
     */
    public final float getHorizontalPosition(int offset, boolean usePrimaryDirection, boolean upstream) {
        ArrayList paragraphEnds = (ArrayList) this.spans;
        Layout layout = (Layout) this.source;
        if (!upstream) {
            return getDownstreamHorizontal(offset, usePrimaryDirection);
        }
        int line = TextLayout.lineForOffset(layout, offset, upstream);
        int lineStart = layout.getLineStart(line);
        int lineEnd = layout.getLineEnd(line);
        if (offset != lineStart && offset != lineEnd) {
            return getDownstreamHorizontal(offset, usePrimaryDirection);
        }
        if (offset == 0 || offset == layout.getText().length()) {
            return getDownstreamHorizontal(offset, usePrimaryDirection);
        }
        Integer key = offset;
        int size = paragraphEnds.size();
        int listSize = paragraphEnds.size();
        if (size < 0) {
            ArgumentChecks.throwIllegalArgument(HashUtil.format("fromIndex (0) is greater than toIndex (", size, ")."));
            return 0.0F;
        }
        if (size > listSize) {
            IndexChecks.outOfRange("toIndex (", size, ") is greater than size (", listSize, ").");
            return 0.0F;
        }
        // Binary search for the paragraph containing the offset.
        int high = size - 1;
        int low = 0;
        int found;
        while (true) {
            if (low > high) {
                found = -(low + 1);
                break;
            }
            found = low + high >>> 1;
            Comparable value = (Comparable) paragraphEnds.get(found);
            int comparison;
            if (value == null) {
                comparison = -1;
            } else {
                comparison = value.compareTo(key);
            }
            if (comparison < 0) {
                low = found + 1;
                continue;
            }
            if (comparison <= 0) {
                break;
            }
            high = found - 1;
        }
        // A hit means the offset equals a paragraph end and maps to the next paragraph; a miss
        // maps to the insertion point. For example, ends [5,12] give paragraph 1 for offset 8
        // (found is -2) and for offset 5 (found is 0).
        int paragraph;
        if (found < 0) {
            paragraph = -(found + 1);
        } else {
            paragraph = found + 1;
        }
        // Upstream, an offset equal to the previous paragraph's end belongs to that earlier
        // paragraph, so offset 5 above resolves to paragraph 0.
        if (upstream && paragraph > 0) {
            int previous = paragraph - 1;
            if (offset == ((Number) paragraphEnds.get(previous)).intValue()) {
                paragraph = previous;
            }
        }
        int paragraphStart = paragraph == 0 ? 0 : ((Number) paragraphEnds.get(paragraph - 1)).intValue();
        boolean paragraphRtl = layout.getParagraphDirection(layout.getLineForOffset(paragraphStart)) == -1;
        // Trailing whitespace is dropped from the line end, so the line Bidi covers only the
        // characters that are actually shown.
        int visibleEnd = lastVisibleOffset(lineEnd, lineStart);
        int lineStartInParagraph = lineStart - paragraphStart;
        int lineEndInParagraph = visibleEnd - paragraphStart;
        ArrayList paragraphBidi = (ArrayList) this.counter;
        boolean[] processed = (boolean[]) this.slots;
        Bidi bidi;
        // Each paragraph's Bidi is computed once and cached. Null is cached when the text needs no
        // bidi handling or forms a single run, so later calls skip the work.
        if (processed[paragraph]) {
            bidi = (Bidi) paragraphBidi.get(paragraph);
        } else {
            int paragraphEnd = ((Number) paragraphEnds.get(paragraph)).intValue();
            int length = paragraphEnd - paragraphStart;
            char[] buffer = (char[]) this.lines;
            if (buffer == null || buffer.length < length) {
                buffer = new char[length];
            }
            TextUtils.getChars(layout.getText(), paragraphStart, paragraphEnd, buffer, 0);
            if (Bidi.requiresBidi(buffer, 0, length)) {
                // 1 and 0 are Bidi.DIRECTION_RIGHT_TO_LEFT and DIRECTION_LEFT_TO_RIGHT, following
                // the paragraph direction that Layout reports.
                int flags = layout.getParagraphDirection(layout.getLineForOffset(paragraphStart)) == -1 ? 1 : 0;
                bidi = new Bidi(buffer, 0, null, 0, length, flags);
                if (bidi.getRunCount() == 1) {
                    bidi = null;
                }
            } else {
                bidi = null;
            }
            paragraphBidi.set(paragraph, bidi);
            processed[paragraph] = true;
            // When a Bidi was built from the cached array the cache is dropped, and when it used a
            // fresh array the old cache is kept. Without a Bidi, the array just used, which may be
            // a larger new one, becomes the cache.
            if (bidi != null) {
                char[] cached = (char[]) this.lines;
                if (buffer == cached) {
                    buffer = null;
                } else {
                    buffer = cached;
                }
            }
            this.lines = buffer;
        }
        // Line Bidi offsets are relative to the line start, so lineStart is added to give run
        // bounds in full-text offsets.
        Bidi lineBidi = bidi != null ? bidi.createLineBidi(lineStartInParagraph, lineEndInParagraph) : null;
        if (lineBidi != null && lineBidi.getRunCount() != 1) {
            int runCount = lineBidi.getRunCount();
            BidiRun[] runs = new BidiRun[runCount];
            for (int r = 0; r < runCount; r++) {
                BidiRun run = new BidiRun();
                run.start = lineBidi.getRunStart(r) + lineStart;
                run.end = lineBidi.getRunLimit(r) + lineStart;
                run.isRtl = lineBidi.getRunLevel(r) % 2 == 1;
                runs[r] = run;
            }
            int levelCount = lineBidi.getRunCount();
            byte[] levels = new byte[levelCount];
            for (int r = 0; r < levelCount; r++) {
                levels[r] = (byte) lineBidi.getRunLevel(r);
            }
            boolean leftSide = false;
            // After visual reordering, runs[0] is the leftmost run on screen and runs[runCount-1]
            // the rightmost, which the edge checks below depend on.
            Bidi.reorderVisually(levels, 0, runs, 0, runCount);
            // At a line start the caret attaches to the side of the run that begins there. The
            // outermost runs map to the line's left or right edge, and otherwise to the start of
            // the neighbouring visual run.
            if (offset == lineStart) {
                int runIndex = 0;
                while (true) {
                    if (runIndex >= runCount) {
                        runIndex = -1;
                        break;
                    }
                    if (runs[runIndex].start == offset) {
                        break;
                    }
                    runIndex++;
                }
                BidiRun run = runs[runIndex];
                if (!usePrimaryDirection && paragraphRtl != run.isRtl) {
                    leftSide = paragraphRtl;
                } else if (!paragraphRtl) {
                    leftSide = true;
                }
                if (runIndex == 0 && leftSide) {
                    return layout.getLineLeft(line);
                }
                if (runIndex == runCount - 1 && !leftSide) {
                    return layout.getLineRight(line);
                }
                if (leftSide) {
                    return layout.getPrimaryHorizontal(runs[runIndex - 1].start);
                }
                return layout.getPrimaryHorizontal(runs[runIndex + 1].start);
            }
            // At a line end, an offset in trailing whitespace is moved back to the last visible
            // character so that it matches a run's end.
            int target = offset > visibleEnd ? lastVisibleOffset(offset, lineStart) : offset;
            int runIndex = 0;
            while (true) {
                if (runIndex >= runCount) {
                    runIndex = -1;
                    break;
                }
                if (runs[runIndex].end == target) {
                    break;
                }
                runIndex++;
            }
            BidiRun run = runs[runIndex];
            if (!usePrimaryDirection && paragraphRtl != run.isRtl) {
                if (!paragraphRtl) {
                    leftSide = true;
                }
            } else {
                leftSide = paragraphRtl;
            }
            if (runIndex == 0 && leftSide) {
                return layout.getLineLeft(line);
            }
            if (runIndex == runCount - 1 && !leftSide) {
                return layout.getLineRight(line);
            }
            if (leftSide) {
                return layout.getPrimaryHorizontal(runs[runIndex - 1].end);
            }
            return layout.getPrimaryHorizontal(runs[runIndex + 1].end);
        }
        // For single-direction lines, for example an LTR paragraph with an LTR first character and
        // primary direction, the flag flips to true, so lineStart maps to the line's left and
        // lineEnd to its right.
        boolean rtlCharAt = layout.isRtlCharAt(lineStart);
        if (usePrimaryDirection || paragraphRtl == rtlCharAt) {
            paragraphRtl = !paragraphRtl;
        }
        if (offset == lineStart ? paragraphRtl : !paragraphRtl) {
            return layout.getLineLeft(line);
        }
        return layout.getLineRight(line);
    }

    /** The box of the char at offset in the field's layout. */
    public final FloatRect getCursorRect(int offset) {
        return result.boundingBox(offset);
    }

    /**
     * Forces the lazy in slots, so the first call computes the width and later calls reuse it.
     */
    public final float getMaxIntrinsicWidth() {
        return ((Number) ((LazyValue) slots).getValue()).floatValue();
    }

    public final String describe() {
        // For the split-line role this joins the third, fourth and fifth fields, for example "c#d
        // e" from "a|b|c|d|e".
        return (String) slots + "#" + (String) counter + " " + (String) lines;
    }

    /**
     * Walks back over trailing whitespace: space, newline, U+1680, U+2000 to U+200A except U+2007,
     * U+205F and U+3000. For example, "ab  " from 0 to 4 gives 2. A line made only of such
     * characters gives lineStart.
     */
    public final int lastVisibleOffset(int offset, int lineStart) {
        for (; offset > lineStart; offset--) {
            char charAt = ((Layout) source).getText().charAt(offset - 1);
            if (charAt != ' ' && charAt != '\n' && charAt != '\u1680'
                    && (charAt < '\u2000' || charAt > '\u200a' || charAt == '\u2007') && charAt != '\u205f'
                    && charAt != '\u3000') {
                return offset;
            }
        }
        return offset;
    }

    /**
     * Returns the index of the first visible view whose name equals the given name, or -1 when the
     * name is null or nothing matches.
     */
    public final int indexOfName(ArrayList views, String name) {
        if (name != null) {
            int size = views.size();
            for (int i = 0; i < size; i++) {
                Object item = views.get(i);
                if (isVisibleView(item)) {
                    AnimationHost adapter = (AnimationHost) this.source;
                    View view = (View) item;
                    if (name.equals((String) ((AttachController) adapter.delegate).names.get(view))) {
                        return i;
                    }
                }
            }
        }
        return -1;
    }

    /**
     * Applies alpha, creates the view's TranslationState on first use, and shifts the view so that
     * its right edge lands at the given window x. The view is recorded in placed once, compared by
     * identity.
     */
    public final void place(float right, float alpha, Object item) {
        ArrayList placed = (ArrayList) this.counter;
        AnimationHost adapter = (AnimationHost) this.source;
        View view = (View) item;
        adapter.applyAlpha(view, alpha);
        AttachController state = (AttachController) adapter.delegate;
        IdentityHashMap offsets = state.offsets;
        TranslationState translation = (TranslationState) offsets.get(view);
        if (translation == null) {
            translation = new TranslationState();
            offsets.put(view, translation);
        }
        // Moves the view so that its right edge in window coordinates lands on the given position.
        Matrix matrix = state.matrix;
        matrix.reset();
        view.transformMatrixToGlobal(matrix);
        float[] points = state.points;
        float width = view.getWidth();
        int i = 0;
        points[0] = width;
        points[1] = 0.0F;
        matrix.mapPoints(points);
        // The delta is added to the current translation, so a right edge mapped to x = 300 with a
        // target of 280 moves the view 20 to the left.
        float delta = right - points[0];
        translation.setTranslation(view, translation.getTranslation(view) + delta);
        int size = placed.size();
        while (i < size) {
            Object other = placed.get(i);
            i++;
            if (other == item) {
                return;
            }
        }
        placed.add(item);
    }

    /**
     * Restores the translation and full alpha of every active view, then empties the active,
     * placed and slot lists, leaving no animation state behind.
     */
    public final void reset() {
        ArrayList active = (ArrayList) this.spans;
        Iterator iterator = active.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            AnimationHost adapter = (AnimationHost) this.source;
            View view = (View) item;
            TranslationState translation =
                    (TranslationState) ((AttachController) adapter.delegate).offsets.remove(view);
            if (translation != null) {
                translation.restore();
            }
            adapter.applyAlpha(view, 1.0F);
        }
        active.clear();
        ((ArrayList) this.counter).clear();
        ((ArrayList) slots).clear();
        ((ArrayList) lines).clear();
    }

    /**
     * Stores the value under its key, then passes it to the sinks registered in counter and slots
     * for that key, if any exist.
     */
    public final void set(Object value, String key) {
        ((LinkedHashMap) source).put(key, value);
        ValueSink sink = (ValueSink) ((LinkedHashMap) this.counter).get(key);
        if (sink != null) {
            sink.setValue(value);
        }
        ValueSink flowSink = (ValueSink) ((LinkedHashMap) slots).get(key);
        if (flowSink != null) {
            flowSink.setValue(value);
        }
    }

    /**
     * Case 6 builds the drawing objects, where 1 is Paint.ANTI_ALIAS_FLAG. Any other value builds
     * the subscriber state with spans left null, meaning no start failure has been recorded yet.
     */
    public TextLayoutHolder(byte b) {
        switch (b) {
            case 6:
                this.source = new Path();
                this.spans = new Path();
                this.counter = new PathMeasure();
                this.slots = new Paint(1);
                this.lines = new LengthList();
                return;
            default:
                this.source = new Object();
                this.counter = new AtomicCounter(0);
                this.slots = new ListenerList();
                this.lines = new ListenerList();
                return;
        }
    }

    /**
     * The incoming map is copied into a new LinkedHashMap, so later writes by set do not reach the
     * caller's map.
     */
    public TextLayoutHolder(Map map) {
        this.source = new LinkedHashMap<>(map);
        this.spans = new LinkedHashMap<>();
        this.counter = new LinkedHashMap<>();
        this.slots = new LinkedHashMap<>();

        SavedStateLambda provider = new SavedStateLambda((byte) 2);
        provider.owner = this;
        this.lines = provider;
    }

    /**
     * The arrays are stored as passed, so changes made by the caller stay visible through this
     * holder.
     */
    public TextLayoutHolder(long[] values, int[] first, int[] second, int[] third, int[] fourth) {
        this.source = values;
        this.spans = first;
        this.counter = second;
        this.slots = third;
        this.lines = fourth;
    }

    public TextLayoutHolder(String line) {
        // Splits the line at every '|' into five fields.
        Pattern pattern = Pattern.compile("\\|");
        Matcher matcher = pattern.matcher(line);
        Collection parts;
        // Empty pieces are kept, including trailing ones, so "a||b|c|d" gives
        // ["a","","b","c","d"]. A line with fewer than five parts fails when the fields are read,
        // and extra parts are ignored.
        if (!matcher.find()) {
            parts = Lists.listOf(line.toString());
        } else {
            ArrayList result = new ArrayList<>(10);
            int index = 0;
            do {
                result.add(line.subSequence(index, matcher.start()).toString());
                index = matcher.end();
            } while (matcher.find());
            result.add(line.subSequence(index, line.length()).toString());
            parts = result;
        }
        String[] fields = (String[]) parts.toArray(new String[0]);
        source = fields[0];
        spans = fields[1];
        // The third part goes to slots and the fourth to counter, which is the order describe
        // prints them in.
        slots = fields[2];
        this.counter = fields[3];
        lines = fields[4];
    }

    /**
     * All fields start null, so callers must assign the ones their methods read, including result
     * for getCursorRect, before calling anything.
     */
    public TextLayoutHolder() {
    }

}
