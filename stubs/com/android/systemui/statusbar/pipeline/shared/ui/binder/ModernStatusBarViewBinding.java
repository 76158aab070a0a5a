// Stand-in for System UI (host program): what the binder of a modern status bar icon tells its
// view; here only whether the icon should be visible.
package com.android.systemui.statusbar.pipeline.shared.ui.binder;

public final class ModernStatusBarViewBinding {
    public boolean shouldIconBeVisible = true;

    public boolean getShouldIconBeVisible() {
        return shouldIconBeVisible;
    }
}
