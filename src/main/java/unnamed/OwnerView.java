package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.Arrays;

/**
 * The view that owns a layout tree. It measures the root node with the view's measure specs, places
 * it at its origin, draws it onto the view's canvas, and hit-tests touches down the tree. Nodes
 * are registered by semantics id while attached.
 */
public final class OwnerView extends ViewGroup implements WindowInfo, FocusInputMode {
    public final LayoutNode root;
    public final SparseArray layoutNodes = new SparseArray();
    public final RectManager rectManager = new RectManager();
    public AutofillController autofillController;
    public final Offset density;
    public final NodeSnapshotObserver snapshotObserver = new NodeSnapshotObserver();
    public final GraphicsContext graphicsContext = new GraphicsContext();
    // Nodes that are registered with the owner while started.
    public final CallbackOwner registry = new CallbackOwner();
    // Posted to run a pending layout pass and redraw.
    public final ViewCallback pendingCallback = () -> {
        if (this.measureRequested) {
            requestLayout();
        }
        invalidate();
    };
    public LayerList dirtyLayers = new LayerList();
    public LayerList pendingDirtyLayers;
    public boolean isDrawingContent;
    public Placeable rootPlaceable;
    public HitResult touchHits;
    public boolean measureRequested = true;
    // A state read while measuring or placing (an animated offset) asks for a new layout pass when
    // it is written.
    public final Runnable relayout;

    public OwnerView(Context context) {
        super(context);
        setWillNotDraw(false);
        setClipChildren(false);
        density = ComposeHelpers.createOffsetPair(context.getResources().getDisplayMetrics().density, context.getResources().getConfiguration().fontScale);
        root = new LayoutNode();
        root.attach(this);
        relayout = () -> onRequestMeasure(root);
    }

    public final GraphicsContext getGraphicsContext() {
        return graphicsContext;
    }

    /** Opens a URI (a String) in the app that handles it. */
    public final Evaluator getUriHandler() {
        return new Evaluator() {
            @Override
            public Object invoke(Object uri) {
                getContext().startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse((String) uri)).addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK));
                return Unit.INSTANCE;
            }
        };
    }

    /** Plays a sound effect constant (an Integer) of SoundEffectConstants. */
    public final Evaluator getSoundEffect() {
        return new Evaluator() {
            @Override
            public Object invoke(Object effect) {
                playSoundEffect((Integer) effect);
                return Unit.INSTANCE;
            }
        };
    }

    public final NodeSnapshotObserver getSnapshotObserver() {
        return snapshotObserver;
    }

    public final SparseArray getLayoutNodeMap() {
        return layoutNodes;
    }

    public final RectManager getRectManager() {
        return rectManager;
    }

    /** Autofill stays off for this view, so there is no controller. */
    public final AutofillController getAutofillController() {
        return autofillController;
    }

    /** An image of the view as drawn now. */
    public final ViewController controller() {
        return new ViewController() {
            @Override
            public Bitmap getBitmap() {
                Bitmap bitmap = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
                draw(new Canvas(bitmap));
                return bitmap;
            }
        };
    }

    /** A node that hosts an Android view puts its holder among this view's children. */
    public final void onAttach(LayoutNode node) {
        layoutNodes.put(node.semanticsId, node);
        if (node.interopViewHolder != null) {
            addView(node.interopViewHolder);
        }
    }

    public final void onDetach(LayoutNode node) {
        layoutNodes.remove(node.semanticsId);
        rectManager.remove(node);
        if (node.interopViewHolder != null) {
            removeView(node.interopViewHolder);
        }
    }

    public final void onRequestMeasure(LayoutNode node) {
        measureRequested = true;
        requestLayout();
        invalidate();
    }

    /** After composition applied its node changes, a pending measure gets a layout pass. */
    public final void onEndApplyChanges() {
        if (measureRequested) {
            requestLayout();
        }
        invalidate();
    }

    @Override
    public final boolean isWindowFocused() {
        return hasWindowFocus();
    }

    /** A layer moved or resized at the given depth; the view redraws. */
    public final void notifyLayer(float depth) {
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int minWidth = View.MeasureSpec.getMode(widthMeasureSpec) == View.MeasureSpec.EXACTLY ? View.MeasureSpec.getSize(widthMeasureSpec) : 0;
        int maxWidth = View.MeasureSpec.getMode(widthMeasureSpec) == View.MeasureSpec.UNSPECIFIED ? PackedSizeUtils.INFINITY : View.MeasureSpec.getSize(widthMeasureSpec);
        int minHeight = View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.EXACTLY ? View.MeasureSpec.getSize(heightMeasureSpec) : 0;
        int maxHeight = View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.UNSPECIFIED ? PackedSizeUtils.INFINITY : View.MeasureSpec.getSize(heightMeasureSpec);
        long constraints = PackedSizeUtils.create(minWidth, maxWidth, minHeight, maxHeight);
        rootPlaceable = (Placeable) SnapshotOps.observeReads(relayout, new NoArgFunction() {
            @Override
            public Object invoke() {
                return root.measure(constraints);
            }
        });
        measureRequested = false;
        setMeasuredDimension(rootPlaceable.width, rootPlaceable.height);
        // Holders of Android views are measured and laid out by their nodes.
        for (int i = 0; i < getChildCount(); i++) {
            if (!(getChildAt(i) instanceof InteropViewHolder)) {
                getChildAt(i).measure(widthMeasureSpec, heightMeasureSpec);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (rootPlaceable != null) {
            SnapshotOps.observeReads(relayout, new NoArgFunction() {
                @Override
                public Object invoke() {
                    rootPlaceable.placeAt(0L, 0.0F, null);
                    return Unit.INSTANCE;
                }
            });
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!(child instanceof InteropViewHolder)) {
                child.layout(0, 0, child.getMeasuredWidth(), child.getMeasuredHeight());
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        isDrawingContent = true;
        // Layers dirtied before this draw are recorded again first.
        LayerList dirty = dirtyLayers;
        for (int i = 0; i < dirty.size(); i++) {
            dirty.get(i).flushDirty();
        }
        root.draw(new DrawCanvas(canvas));
        dirty.clear();
        isDrawingContent = false;
        if (pendingDirtyLayers != null) {
            dirtyLayers = pendingDirtyLayers;
            pendingDirtyLayers = null;
        }
        super.dispatchDraw(canvas);
    }

    /** A hosted Android view is drawn by its node, in the tree's order (ValueData.drawInner). */
    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        return !(child instanceof InteropViewHolder) && super.drawChild(canvas, child, drawingTime);
    }

    /** Hits of a touch down, outermost node first, tested against pointer-input nodes. */
    public final HitResult hitTest(float x, float y) {
        HitResult result = new HitResult();
        long position = ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xffffffffL);
        new HitTestSource((byte) 0).hitTestChild(root, position, result, 1, true);
        return result;
    }

    /**
     * A touch stream goes to the nodes hit by its down event, until it ends; the view takes the
     * stream when the down hits any of them. A hosted Android view that the down reaches (nothing
     * lies over it) takes the stream first.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || touchHits == null) {
            touchHits = hitTest(event.getX(), event.getY());
        }
        HitResult result = touchHits;
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touchHits = null;
        }
        if (Arrays.stream(result.values, 0, result.size).anyMatch(hit -> hit instanceof InteropViewHolder) && super.dispatchTouchEvent(event)) {
            return true;
        }
        boolean handled = false;
        for (int i = result.size - 1; i >= 0; i--) {
            Object hit = result.values[i];
            // Pointer-input nodes take the event as touch listeners, innermost first; a down goes to
            // every one of them.
            if (hit instanceof View.OnTouchListener && ((View.OnTouchListener) hit).onTouch(this, event)) {
                handled = true;
                if (action == MotionEvent.ACTION_DOWN) {
                    continue;
                }
                // An outer node that takes a move (a scroll) ends the stream of the nodes inside it.
                if (action == MotionEvent.ACTION_MOVE && i < result.size - 1) {
                    MotionEvent cancel = MotionEvent.obtain(event);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    for (int j = i + 1; j < result.size; j++) {
                        if (result.values[j] instanceof View.OnTouchListener) {
                            ((View.OnTouchListener) result.values[j]).onTouch(this, cancel);
                        }
                    }
                    cancel.recycle();
                    result.size = i + 1;
                }
                break;
            }
        }
        return handled || action == MotionEvent.ACTION_DOWN && result.size > 0;
    }
}
