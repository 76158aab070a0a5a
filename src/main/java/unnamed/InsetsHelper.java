package unnamed;

import android.view.View;

public abstract class InsetsHelper {
    public static void setInsetsListener(View view, InsetsCallback listener) {
        InsetsListenerAdapter adapter = null;
        if (listener != null) { adapter = new InsetsListenerAdapter(view, listener); }
        // Once this tag is set, the view's listener is left as it is, even when a new callback is
        // given.
        if (view.getTag(2131099735) != null) { return; }
        if (adapter != null) { view.setOnApplyWindowInsetsListener(adapter); return; }
        // without a callback, fall back to the listener kept in the view's tag
        view.setOnApplyWindowInsetsListener((View.OnApplyWindowInsetsListener) view.getTag(2131099745));
    }
}
