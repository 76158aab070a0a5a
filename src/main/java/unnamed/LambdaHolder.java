package unnamed;

import android.content.Context;
import android.view.View;

import java.util.List;

/**
 * Kind 0: the node factory of an interop view layout. Each node it makes hosts the view that
 * factory builds from context, in an InteropViewHolder.
 */
public final class LambdaHolder implements NoArgFunction {
    public final byte kind;
    public Context context;
    public ActionFunction factory;
    public ParentComposition parent;
    public StateRegistry font;
    public int compositeKeyHash;
    public View view;

    public LambdaHolder(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        View created = (View) this.factory.invoke(this.context);
        InteropViewHolder holder = new InteropViewHolder(this.context);
        holder.view = created;
        holder.addView(created);
        LayoutNode node = new LayoutNode();
        node.compositeKeyHash = this.compositeKeyHash;
        node.interopViewHolder = holder;
        // The node takes the size the holder measures to under its constraints, and lays the
        // holder out where the node is placed in the owner view.
        node.measurePolicy = new MeasurePolicy() {
            @Override
            public LayoutResult measure(MeasureScope scope, List measurables, long constraints) {
                holder.measure(spec(PackedSizeUtils.minWidth(constraints), PackedSizeUtils.maxWidth(constraints)),
                        spec(PackedSizeUtils.minHeight(constraints), PackedSizeUtils.maxHeight(constraints)));
                int width = holder.getMeasuredWidth();
                int height = holder.getMeasuredHeight();
                return scope.layout(width, height, EmptyLinesMap.INSTANCE, new ActionFunction() {
                    @Override
                    public Object invoke(Object placement) {
                        long origin = node.innerCoordinator.localToRoot(0L);
                        int x = Math.round(Float.intBitsToFloat((int) (origin >> 32)));
                        int y = Math.round(Float.intBitsToFloat((int) origin));
                        holder.layout(x, y, x + width, y + height);
                        return Unit.INSTANCE;
                    }
                });
            }
        };
        return node;
    }

    /** The measure spec of a min..max constraint: exact when they meet, else at most max. */
    static int spec(int min, int max) {
        if (min == max) {
            return View.MeasureSpec.makeMeasureSpec(max, View.MeasureSpec.EXACTLY);
        }
        return max == PackedSizeUtils.INFINITY ? View.MeasureSpec.makeMeasureSpec(min, View.MeasureSpec.UNSPECIFIED)
                : View.MeasureSpec.makeMeasureSpec(max, View.MeasureSpec.AT_MOST);
    }
}
