package unnamed;

import android.view.View;
import android.view.WindowInsets;

/** Platform inset listener that hands a view's insets to a compat callback. */
public final class InsetsListenerAdapter implements View.OnApplyWindowInsetsListener {
    public final View view;
    public final InsetsCallback callback;

    public InsetsListenerAdapter(View view, InsetsCallback callback) {
        this.view = view;
        this.callback = callback;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        InsetsCompat result = callback.onApplyWindowInsets(v, InsetsCompat.wrap(v, insets));
        return result.toWindowInsets();
    }
}
