package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * The host view of composed content. Once attached to a window it creates an owner view with the
 * layout tree and composes the content into the tree's root; later content is composed again into
 * the same tree.
 */
public final class ComposeView extends ViewGroup {
    public MutableValue contentState;
    public Object parentContext;
    public OwnerView owner;
    public Composer composer;

    public ComposeView(Context context) {
        super(context);
        setClipChildren(false);
    }

    /** The composition to join; null composes on its own. */
    public final void setParentCompositionContext(Object parentContext) {
        this.parentContext = parentContext;
    }

    public final void setContent(CoroutineScope content) {
        contentState.setValue(content);
        if (isAttachedToWindow()) {
            compose();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        compose();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (composer != null) {
            composer.dispose();
            composer = null;
        }
    }

    public final void compose() {
        Object content = contentState.getValue();
        if (content == null) {
            return;
        }
        if (owner == null) {
            owner = new OwnerView(getContext());
            addView(owner, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (composer == null) {
            composer = new Composer(new ComposeHolder(owner.root));
        }
        RestartLambda root = new RestartLambda((byte) 0);
        root.holder = owner;
        root.content = content;
        composer.setContent(root);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(widthMeasureSpec, heightMeasureSpec);
            width = Math.max(width, child.getMeasuredWidth());
            height = Math.max(height, child.getMeasuredHeight());
        }
        setMeasuredDimension(View.resolveSize(width, widthMeasureSpec), View.resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(0, 0, child.getMeasuredWidth(), child.getMeasuredHeight());
        }
    }
}
