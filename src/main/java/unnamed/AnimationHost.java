/*
 * One class serving several unrelated roles, fixed at construction: kind records which role, and
 * delegate holds the object that role works on. Each method casts delegate to the one type it
 * needs (an AttachController, ComposeHolder, DpCornerValue, TreeSet, Cursor, ObjectVector or
 * ByteBuffer), so calling a method on an instance built for another role fails with
 * ClassCastException. The no-argument constructor builds the depth-sorted node set that addNode,
 * removeNode and toString use. The Object constructor wraps any delegate under kind 27.
 */
package unnamed;

import android.database.Cursor;
import android.graphics.Matrix;
import android.os.BaseBundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import java.io.IOException;
import java.lang.invoke.VarHandle;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.IdentityHashMap;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.locks.ReadWriteLock;

public class AnimationHost implements CornerSize, MetadataLoader, ValueStore, AlphaApplier, WidthMeasurer {
    public static final StateMarker MARKER = new StateMarker();
    public final byte kind;
    public Object delegate;

    public AnimationHost() {
        // toString relies on kind 11 holding a java.util.TreeSet.
        this.kind = (byte) 11;
        this.delegate = new java.util.TreeSet(ColorMatrices.NODE_COMPARATOR);
    }

    /**
     * Leaves delegate null, so until something assigns it, every delegate-based method fails with
     * NullPointerException.
     */
    public AnimationHost(byte b) {
        this.kind = b;
    }

    public AnimationHost(Object obj) {
        this.kind = 27;
        this.delegate = obj;
    }

    /**
     * Bundles the three request parts into a LabelMeasureHelper that gets its own fresh
     * StateMarker as its lock.
     */
    public AnimationHost(RequestSource source, RequestSpec spec, RequestHelper helper) {
        this.kind = (byte) 0;
        LabelMeasureHelper lazyValue2 = new LabelMeasureHelper();
        lazyValue2.source = source;
        lazyValue2.spec = spec;
        lazyValue2.helper = helper;
        lazyValue2.lock = new StateMarker();
        // The fence orders the LabelMeasureHelper field writes before it becomes visible through delegate.
        VarHandle.storeStoreFence();
        this.delegate = lazyValue2;
    }

    /**
     * Maps the vector (width, 0) from the view to global coordinates and returns the absolute x
     * component. mapVectors ignores translation, so only scale and rotation count. Example: width
     * 100 under a 2x global scale gives 200; under a -1 horizontal scale it gives -100, returned
     * as 100. The matrix and points buffers belong to the AttachController and are reused by every
     * call, so concurrent calls would overwrite each other's values.
     */
    public final float measureWidth(Object obj) {
        View view = (View) obj;
        AttachController attachController = (AttachController) this.delegate;
        // Throws NullPointerException for a null view before any buffer is touched.
        view.getClass();
        Matrix matrix = attachController.matrix;
        // Without the reset, the transform from the previous call would compound into this one,
        // because transformMatrixToGlobal modifies the matrix it is given.
        matrix.reset();
        view.transformMatrixToGlobal(matrix);
        float[] points = attachController.points;
        points[0] = view.getWidth();
        points[1] = 0.0f;
        matrix.mapVectors(points);
        return Math.abs(points[0]);
    }

    /**
     * Shrinks the holder's size by the insets on both axes and moves the canvas origin to (left,
     * top), so later drawing lands inside the inset area. Example: a size of 100x50 with insets
     * 10, 5, 10, 5 gives 80x40 and a translation of (10, 5). A negative result is passed to
     * ArgumentChecks.throwIllegalArgument.
     */
    public final void setSizeFromBounds(float left, float top, float right, float bottom) {
        ComposeHolder composeHolder = (ComposeHolder) this.delegate;
        DrawingSurface canvas2 = composeHolder.getCanvas();
        long duration = composeHolder.getSize();
        float width = Float.intBitsToFloat((int) (duration >> 32)) - (left + right);
        long duration2 = composeHolder.getSize();
        float height = Float.intBitsToFloat((int) (duration2 & 4294967295L)) - (top + bottom);
        // packs width into the high and height into the low 32 bits
        long size = (Float.floatToRawIntBits(height) & 4294967295L) | ((Float.floatToRawIntBits(width) & 4294967295L) << 32);
        // The negated >= form also catches NaN, since NaN >= 0 is false.
        if (!(Float.intBitsToFloat((int) (size >> 32)) >= 0.0f) || !(Float.intBitsToFloat((int) (size & 4294967295L)) >= 0.0f)) {
            ArgumentChecks.throwIllegalArgument("Width and height must be greater than or equal to zero");
        }
        composeHolder.setSize(size);
        canvas2.translate(left, top);
    }

    public final void translateBy(float f, float f2) {
        ((ComposeHolder) this.delegate).getCanvas().translate(f, f2);
    }

    /**
     * Hands loading to an executor created for this call and named EmojiCompatInitializer. The
     * LoadTask carries this host, the callback and the executor itself. The fence orders those
     * field writes before the task reaches another thread.
     */
    @Override
    public final void load(EmojiRegistry callback) {
        ThreadPoolExecutor createNamedExecutor = UiHelpers.createNamedExecutor("EmojiCompatInitializer");
        LoadTask loadTask = new LoadTask((byte) 1);
        loadTask.owner = this;
        loadTask.callback = callback;
        loadTask.executor = createNamedExecutor;
        VarHandle.storeStoreFence();
        createNamedExecutor.execute(loadTask);
    }

    /**
     * Ignores its long argument. The result is the stored DpCornerValue size converted from dp by
     * the given density, and a null density throws at getClass.
     */
    @Override
    public final float toPx(long j, DensityUnitConverter density2) {
        density2.getClass();
        return density2.toPxFromDp(((DpCornerValue) this.delegate).size);
    }

    /**
     * Only attached nodes may enter the set. Ordering and duplicate detection come from
     * ColorMatrices.NODE_COMPARATOR, so a node that compares equal to one already present is not
     * added.
     */
    public final void addNode(LayoutNode layoutNode) {
        if (!layoutNode.isAttached()) {
            LayoutRuntimeErrors.throwIllegalState("DepthSortedSet.add called on an unattached node");
        }
        ((java.util.TreeSet) this.delegate).add(layoutNode);
    }

    /**
     * True whenever the cursor has a column of that name, whatever it holds, including SQL NULL.
     */
    @Override
    public final boolean contains(String str) {
        return ((Cursor) this.delegate).getColumnIndex(str) >= 0;
    }

    /**
     * Every continuation is copied into a separate array before any is cancelled, so the
     * cancelling loop never reads requests.content while cancellation runs. count is fixed from
     * the starting size. After all the cancels the vector must be empty, or an illegal-state error
     * is raised.
     */
    public final void cancelPending(CancellationException cancellationException) {
        ObjectVector requests = (ObjectVector) this.delegate;
        int count = requests.size;
        CancellableRequest[] pending = new CancellableRequest[count];
        for (int i2 = 0; i2 < count; i2++) {
            pending[i2] = ((PendingRequest) requests.content[i2]).continuation;
        }
        for (int i3 = 0; i3 < count; i3++) {
            pending[i3].cancel(cancellationException);
        }
        if (requests.size != 0) {
            StateChecks.throwIllegalState("uncancelled requests present");
        }
    }

    /**
     * Returns a state telling whether emoji support is ready. If the registry already reports load
     * state 1, the answer is fixed at once: a constant true state when the editor info carries the
     * emoji metadata version key, otherwise the shared false state. In any other case it returns a
     * mutable state that starts at false. It also registers a ComposeHolder callback holding this
     * host, the registry and that state, to run on the main looper.
     */
    public final ValueState ensureInitialized() {
        boolean hasMetadata;
        EmojiRegistry emoji = EmojiRegistry.get();
        int state = emoji.getLoadState();
        if (state == 1) {
            EditorInfo editorInfo = new EditorInfo();
            emoji.updateEditorInfo(editorInfo);
            BaseBundle extras = editorInfo.extras;
            if (extras != null) {
                hasMetadata = extras.containsKey("android.support.text.emoji.emojiCompat_metadataVersion");
            } else {
                hasMetadata = false;
            }
            if (!hasMetadata) {
                return ComposeHelpers.falseState;
            }
            return new ConstantState(true);
        }
        MutableValue loaded = LayoutUtils.mutableStateOf(Boolean.FALSE);
        ComposeHolder composeHolder = new ComposeHolder();
        composeHolder.primary = this;
        composeHolder.secondary = emoji;
        composeHolder.tertiary = loaded;
        VarHandle.storeStoreFence();
        // Handler.createAsync posts asynchronous messages, which sync barriers on the main looper
        // do not hold back.
        Handler handler = Handler.createAsync(Looper.getMainLooper());
        Objects.requireNonNull(handler);
        ExecutorAdapter executor = new ExecutorAdapter((byte) 2);
        executor.target = handler;
        VarHandle.storeStoreFence();
        CallbackRegistration registration = new CallbackRegistration();
        registration.callback = composeHolder;
        registration.executor = executor;
        ((ReadWriteLock) emoji.initLock).writeLock().lock();
        try {
            if (emoji.loadState == 1) {
                CallbackDispatch dispatch = new CallbackDispatch((byte) 0);
                dispatch.registration = registration;
                VarHandle.storeStoreFence();
                executor.execute(dispatch);
            } else {
                if (emoji.loadState == 2) {
                    new IllegalStateException("Initialization failed prior to registering this callback, please add an initialization callback to the EmojiCompat.Config instead to see the cause.");
                    CallbackDispatch failedDispatch = new CallbackDispatch((byte) 1);
                    failedDispatch.registration = registration;
                    VarHandle.storeStoreFence();
                    executor.execute(failedDispatch);
                } else {
                    emoji.initCallbacks.add(registration);
                }
            }
            // The returned object is the same state the callback holds.
            return loaded;
        } finally {
            ((ReadWriteLock) emoji.initLock).writeLock().unlock();
        }
    }

    /**
     * A missing column and a NULL value both yield the empty string, so callers cannot tell them
     * from a stored empty string.
     */
    @Override
    public final String getString(String str) {
        Cursor cursor = (Cursor) this.delegate;
        int columnIndex = cursor.getColumnIndex(str);
        if (columnIndex < 0) {
            return "";
        }
        if (cursor.isNull(columnIndex)) {
            return "";
        }
        return cursor.getString(columnIndex);
    }

    /**
     * A missing or NULL column returns the default z. Otherwise any nonzero integer counts as
     * true, so 2 gives true and 0 gives false.
     */
    @Override
    public final boolean getBoolean(String str, boolean z) {
        Cursor cursor = (Cursor) this.delegate;
        int columnIndex = cursor.getColumnIndex(str);
        if (columnIndex < 0) {
            return z;
        }
        if (cursor.isNull(columnIndex)) {
            return z;
        }
        return cursor.getInt(columnIndex) != 0;
    }

    /**
     * A missing or NULL column returns the default i instead of the cursor's value.
     */
    @Override
    public final int getInt(String str, int i) {
        Cursor cursor = (Cursor) this.delegate;
        int columnIndex = cursor.getColumnIndex(str);
        if (columnIndex < 0) {
            return i;
        }
        if (cursor.isNull(columnIndex)) {
            return i;
        }
        return cursor.getInt(columnIndex);
    }

    /**
     * While f is below 1, each view gets an AlphaState, keyed by reference identity rather than
     * equals. Each such call creates the entry if it is absent and sets alpha through it. A value
     * of 1 or more restores alpha through the stored state and drops the entry; with no entry it
     * does nothing.
     */
    public final void applyAlpha(View view, float f) {
        view.getClass();
        IdentityHashMap identityHashMap = ((AttachController) this.delegate).alphaStates;
        AlphaState alphaState = (AlphaState) identityHashMap.get(view);
        if (f < 1.0f) {
            if (alphaState == null) {
                alphaState = new AlphaState();
                identityHashMap.put(view, alphaState);
            }
            float alpha = view.getAlpha();
            float base = alphaState.baseAlpha(alpha);
            // The factor f - 1 is negative here. Example: alpha 1.0, base 0.2 and f 0.5 pass an
            // offset of 0.8 × -0.5 = -0.4 to blend.
            view.setAlpha(alphaState.blend(alpha, (alpha - base) * (f - 1.0f)));
            return;
        }
        if (alphaState != null) {
            view.setAlpha(alphaState.restore(view.getAlpha()));
            identityHashMap.remove(view);
        }
    }

    /**
     * Same attachment rule as addNode. Returns false when no node comparing equal is in the set.
     */
    public final boolean removeNode(LayoutNode layoutNode) {
        if (!layoutNode.isAttached()) {
            LayoutRuntimeErrors.throwIllegalState("DepthSortedSet.remove called on an unattached node");
        }
        return ((java.util.TreeSet) this.delegate).remove(layoutNode);
    }

    /**
     * Resumes with Unit each continuation in the index range that toIntRange(0, size) yields,
     * first to last inclusive, then empties the vector. An empty range, where first exceeds last,
     * skips the loop but still clears the vector.
     */
    public final void resetAll() {
        ObjectVector requests = (ObjectVector) this.delegate;
        IntSpan intRange = UtilityHelpers.toIntRange(0, requests.size);
        int i = intRange.first;
        int last = intRange.last;
        if (i <= last) {
            while (true) {
                ((PendingRequest) requests.content[i]).continuation.resume(Unit.INSTANCE);
                if (i == last) {
                    break;
                } else {
                    i++;
                }
            }
        }
        requests.clear();
    }

    /**
     * Scales the canvas about the pivot packed in j, with x in the high 32 bits and y in the low
     * 32 bits: move to the pivot, scale, then move back. Example: pivot (50, 50) with scale 2
     * keeps (50, 50) fixed and sends (60, 50) to (70, 50).
     */
    public final void applyPivotTransform(float f, float f2, long j) {
        DrawingSurface canvas2 = ((ComposeHolder) this.delegate).getCanvas();
        float pivotX = Float.intBitsToFloat((int) (j >> 32));
        float pivotY = Float.intBitsToFloat((int) (j & 4294967295L));
        canvas2.translate(pivotX, pivotY);
        canvas2.scale(f, f2);
        canvas2.translate(-Float.intBitsToFloat((int) (j >> 32)), -Float.intBitsToFloat((int) (j & 4294967295L)));
    }

    /**
     * Advances the buffer position by i. A negative count throws IOException, and a position past
     * the limit makes Buffer.position throw IllegalArgumentException.
     */
    public final void skipBytes(int i) throws IOException {
        if (i < 0) {
            throw new IOException(HashUtil.format("Cannot skip negative amount: ", i));
        }
        ByteBuffer byteBuffer = (ByteBuffer) this.delegate;
        ((Buffer) byteBuffer).position(byteBuffer.position() + i);
    }

    /**
     * Kind 11 prints the node set's contents and kind 22 a fixed label. Every other kind uses
     * Object's default class-and-hash form.
     */
    @Override
    public final String toString() {
        byte b = this.kind;
        if (b == 11) {
            return ((java.util.TreeSet) this.delegate).toString();
        }
        if (b != 22) {
            return super.toString();
        }
        return "MeasuredCorner";
    }
}
