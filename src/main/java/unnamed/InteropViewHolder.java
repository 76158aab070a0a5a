package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Hosts an Android view inside a layout node. reuseCallback runs when the node is reused while
 * its view is still attached here.
 */
public final class InteropViewHolder extends FrameLayout {
    public View view;
    public Runnable reuseCallback;

    public InteropViewHolder(Context context) {
        super(context);
    }
}
