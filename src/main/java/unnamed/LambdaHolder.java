package unnamed;

import android.content.Context;
import android.view.View;

/**
 * Kind 0: the node factory of an interop view layout. Each node it makes hosts the view that
 * factory builds from context, in an InteropViewHolder.
 */
public final class LambdaHolder implements Dispatcher2 {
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
        return node;
    }
}
