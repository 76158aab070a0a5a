package unnamed;

import android.view.View;

import io.github.libxposed.api.XposedInterface;

/**
 * The interceptor of the alignment (kind 0, owner MotionAlignmentHook) and the signal hooks
 * (owner SignalIconHook): 1 the view model's signal update, 2 ImageView.setImageResource, 3 the
 * native mobile type, 4 a keyguard change, 5 the battery view's AOD state (or the keyguard bar's,
 * from its controller), 6 a mobile view attach.
 */
public final class HookCallback implements XposedInterface.Hooker {
    public final byte kind;
    public Object owner;
    /** Kind 1: the lambda's field that holds the view model; kind 5: the keyguard bar's. */
    public java.lang.reflect.Field field;

    public HookCallback(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object intercept(XposedInterface.Chain chain) throws Throwable {
        if (kind == 0) {
            // The native location update, then the visual copies follow it.
            MotionAlignmentHook alignment = (MotionAlignmentHook) owner;
            Object result = alignment.interceptLayout(chain);
            alignment.module.main.post(alignment.callback);
            return result;
        }
        Object result = chain.proceed();
        SignalIconHook hook = (SignalIconHook) owner;
        Object self = chain.getThisObject();
        switch (kind) {
            case 1:
                hook.onSignalModel(field.get(self));
                break;
            case 2:
                hook.onSignalImage((View) self, (Integer) chain.getArg(0));
                break;
            case 3: {
                // updateMobileTypeLayoutParams(drawable, label, view): the label that System UI
                // shows for the subscription of the mobile view that holds the type view.
                View view = (View) chain.getArg(2);
                while (view != null && !"com.android.systemui.statusbar.pipeline.mobile.ui.view.ModernStatusBarMobileView"
                        .equals(view.getClass().getName())) {
                    view = view.getParent() instanceof View ? (View) view.getParent() : null;
                }
                if (view != null && hook.module.networks != null && hook.module.mobileSubId != null) {
                    hook.module.networks.cacheOperatorName(hook.module.mobileSubId.getInt(view), (String) chain.getArg(1), true);
                }
                break;
            }
            case 4:
                hook.onKeyguardChanged(self);
                break;
            case 5: {
                // setIsAodAnimate(aod) and toggleAodMode(aod) on the battery view; with field,
                // animateFullAod(aod) on the keyguard controller, whose field holds the keyguard
                // bar: the battery view of its host takes the state.
                Object view = self;
                if (field != null) {
                    BatteryIslandHost keyguard = hook.module.keyguards.get(field.get(self));
                    if (keyguard == null) {
                        break;
                    }
                    view = keyguard.hostView;
                }
                hook.module.aodViews.put((View) view, (Boolean) chain.getArg(0));
                BatteryIslandHost host = hook.module.batteries.get(view);
                if (host != null) {
                    host.refresh();
                    host.hostView.invalidate();
                }
                break;
            }
            default:
                hook.scanSignal((View) self, 0);
                break;
        }
        return result;
    }
}
