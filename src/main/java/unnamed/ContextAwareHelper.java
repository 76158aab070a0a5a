package unnamed;

import android.os.Bundle;

/** Restores the result registry from saved state once the activity's context is available. */
public final class ContextAwareHelper {
    public ComponentActivity activity;

    public final void onContextAvailable(ComponentActivity context) {
        ComponentActivity activity = this.activity;
        Object saved = activity.savedStateBinding.savedState.consumeRestored("android:support:activity-result");
        if (saved instanceof Bundle) {
            activity.resultRegistry.onRestoreInstanceState((Bundle) saved);
        }
    }
}
