package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Kind 0 re-runs SimStyles.showStyleItem as its restart block. Kind 1 is the software keyboard
 * controller of view: hide closes the keyboard of its window.
 */
public final class SoftKeyboardOrRestartHandler implements CoroutineScope, ImeActionRunner {
    public final byte kind;
    public String title;
    public String label;
    public NoArgFunction listener;
    public View view;

    public SoftKeyboardOrRestartHandler(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        SimStyles.showStyleItem(title, label, listener, (Composer) composer, 1);
        return Unit.INSTANCE;
    }

    @Override
    public final void hide() {
        InputMethodManager manager = view.getContext().getSystemService(InputMethodManager.class);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
