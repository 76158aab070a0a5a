// Stand-in for System UI (host program): the mobile signal icon view, with the subscription it
// shows. System UI builds it with constructAndBind, which binds it to its view model. That factory
// and the view's own setVisibleState and onAttachedToWindow are hooked, so they run through the
// host's registry. The MIUI path finds it by its exact class name; only the ColorOS view extends
// it.
package com.android.systemui.statusbar.pipeline.mobile.ui.view;

import android.content.Context;

import com.android.systemui.statusbar.pipeline.mobile.ui.MobileViewLogger;
import com.android.systemui.statusbar.pipeline.mobile.ui.viewmodel.LocationBasedMobileViewModel;
import com.android.systemui.statusbar.pipeline.shared.ui.binder.ModernStatusBarViewBinding;
import com.android.systemui.statusbar.pipeline.shared.ui.view.ModernStatusBarView;

import io.github.libxposed.api.SystemUiHost;
import io.github.libxposed.api.XposedHost;

import java.lang.reflect.Method;

public class ModernStatusBarMobileView extends ModernStatusBarView {
    private static final Method CONSTRUCT_AND_BIND = SystemUiHost.method(ModernStatusBarMobileView.class, "constructAndBind",
            Context.class, MobileViewLogger.class, String.class, LocationBasedMobileViewModel.class);
    private static final Method SET_VISIBLE_STATE = SystemUiHost.method(ModernStatusBarMobileView.class, "setVisibleState", int.class, boolean.class);
    private static final Method ON_ATTACHED = SystemUiHost.method(ModernStatusBarMobileView.class, "onAttachedToWindow");

    /** -1 until a subscription is bound. */
    public int subId = -1;
    /** The bound view model, held while the view lives as System UI's binder holds it. */
    public LocationBasedMobileViewModel viewModel;

    public ModernStatusBarMobileView(Context context, String slot) {
        super(context, slot);
    }

    /** Builds the view for a slot and binds it to the view model's subscription. */
    public static ModernStatusBarMobileView constructAndBind(Context context, MobileViewLogger logger, String slot, LocationBasedMobileViewModel viewModel) {
        return (ModernStatusBarMobileView) XposedHost.invoke(CONSTRUCT_AND_BIND, null, new Object[]{context, logger, slot, viewModel}, a -> {
            ModernStatusBarMobileView view = new ModernStatusBarMobileView((Context) a[0], (String) a[2]);
            view.viewModel = (LocationBasedMobileViewModel) a[3];
            view.subId = view.viewModel.subscriptionId;
            view.binding = new ModernStatusBarViewBinding();
            return view;
        });
    }

    @Override
    public void setVisibleState(int state, boolean animate) {
        XposedHost.invoke(SET_VISIBLE_STATE, this, new Object[]{state, animate}, a -> {
            super.setVisibleState((Integer) a[0], (Boolean) a[1]);
            return null;
        });
    }

    @Override
    protected void onAttachedToWindow() {
        XposedHost.invoke(ON_ATTACHED, this, new Object[0], a -> {
            super.onAttachedToWindow();
            return null;
        });
    }
}
