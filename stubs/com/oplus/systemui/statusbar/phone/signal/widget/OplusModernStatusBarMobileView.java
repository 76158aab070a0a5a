// Stand-in for System UI (host program): the ColorOS mobile signal icon view, with its coordinate
// offset.
package com.oplus.systemui.statusbar.phone.signal.widget;

import android.content.Context;

import com.android.systemui.statusbar.pipeline.mobile.ui.view.ModernStatusBarMobileView;

public final class OplusModernStatusBarMobileView extends ModernStatusBarMobileView {
    public OplusModernStatusBarMobileView(Context context, String slot) {
        super(context, slot);
    }

    /** The view's horizontal offset, as its coordinates are read. */
    public float getTransXForCoord() {
        return getTranslationX();
    }
}
