/*
 * NoArgFunction whose kind byte, fixed at construction, picks one of three behaviours over the
 * flag, first and second fields, which the caller sets before run. Kind 0 styles an activity
 * window's system bars, kind 1 computes a scale from two animated values, and any other kind may
 * remove an entry from a work registry.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

public final class FlagPairLambda implements NoArgFunction {
    public final byte kind;

    public boolean flag;

    public Object first;

    public Object second;

    public FlagPairLambda(final byte b) {
        this.kind = b;
    }

    @Override
    public final Object run() {
        switch (this.kind) {
            case 0:
                Activity activity = (Activity) this.first;
                View view = (View) this.second;
                boolean isDark = this.flag;
                // A null activity or window skips all styling, but Unit is still returned.
                if (activity != null) {
                    Window window = activity.getWindow();
                    if (window != null) {
                        new SettingsAdapter(view);
                        // Each call passes the same value as both appearance and mask, so a light
                        // theme (flag false) sets the light-bar bit and a dark theme clears it.
                        WindowInsetsController insetsController = window.getInsetsController();
                        // 8 and 16: light status bar and light navigation bar appearance
                        insetsController.setSystemBarsAppearance(!isDark ? 8 : 0, 8);
                        insetsController.setSystemBarsAppearance(!isDark ? 16 : 0, 16);
                        window.setNavigationBarContrastEnforced(false);
                    }
                }
                return UnitResult.INSTANCE;
            case 1:
                boolean isEnabled = this.flag;
                AnimatedValue firstValue = (AnimatedValue) this.first;
                AnimatedValue secondValue = (AnimatedValue) this.second;
                float scale = 1.0f;
                // When the flag is false the scale stays 1. Otherwise first at 1 and second at 0
                // gives 1.0, while first at 0 and second at 1 gives 0.8 × 0.8 = 0.64.
                if (isEnabled) {
                    float base = ((Number) firstValue.value()).floatValue() * 0.2f + 0.8f;
                    scale = (1.0f - ((Number) secondValue.value()).floatValue() * 0.2f) * base;
                }
                return scale;
            default:
                boolean shouldRemove = this.flag;
                SignalIconDrawer drawer = (SignalIconDrawer) this.first;
                String key = (String) this.second;
                // Removal happens under the registry's lock; a false flag leaves the registry
                // untouched.
                if (shouldRemove) {
                    WorkRegistry registry = (WorkRegistry) drawer.primary;
                    synchronized (registry.lock) {
                        WorkEntry entry = (WorkEntry) registry.entries.remove(key);
                    }
                }
                return UnitResult.INSTANCE;
        }
    }
}
