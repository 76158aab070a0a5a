// Stand-in for System UI (host program): the MIUI mobile icon view model. It holds its interactor,
// its context and the last signal icon resource; the signal icon flow's step (signalIconId$1$1)
// is hooked, so its invokeSuspend runs through the host's registry.
package com.android.systemui.statusbar.pipeline.mobile.ui.viewmodel;

import android.content.Context;

import com.android.systemui.statusbar.pipeline.mobile.domain.interactor.MiuiMobileIconInteractorImpl;

import io.github.libxposed.api.SystemUiHost;
import io.github.libxposed.api.XposedHost;

import java.lang.reflect.Method;

public final class MiuiMobileIconVMImpl {
    public final Context context;
    public final MiuiMobileIconInteractorImpl iconInteractor;
    /** The resource id of the signal icon last shown, 0 before the first. */
    public int lastSignalId;

    public MiuiMobileIconVMImpl(Context context, MiuiMobileIconInteractorImpl iconInteractor) {
        this.context = context;
        this.iconInteractor = iconInteractor;
    }

    /** One step of the signal icon flow: it takes the next icon resource id. */
    public static final class signalIconId$1$1 {
        private static final Method INVOKE_SUSPEND = SystemUiHost.method(signalIconId$1$1.class, "invokeSuspend", Object.class);

        public final MiuiMobileIconVMImpl this$0;

        public signalIconId$1$1(MiuiMobileIconVMImpl model) {
            this$0 = model;
        }

        public Object invokeSuspend(Object result) {
            return XposedHost.invoke(INVOKE_SUSPEND, this, new Object[]{result}, a -> {
                this$0.lastSignalId = (Integer) a[0];
                return a[0];
            });
        }
    }
}
