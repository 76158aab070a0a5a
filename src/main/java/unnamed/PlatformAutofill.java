package unnamed;

import android.view.View;
import android.view.autofill.AutofillManager;

/**
 * The platform autofill service, told which virtual views of an owner are visible.
 */
public final class PlatformAutofill {
    public final AutofillManager manager;

    public PlatformAutofill(AutofillManager manager) {
        this.manager = manager;
    }

    public final void notifyVisibilityChanged(View view, int semanticsId, boolean visible) {
        this.manager.notifyViewVisibilityChanged(view, semanticsId, visible);
    }
}
