package unnamed;

import android.widget.TextView;

import com.elvetor.circular.hook.runtime.ModuleMain;

import io.github.libxposed.api.XposedInterface;

/**
 * Kind 0 sits on a panel's onExpansionChanged(float) and hands the level to the hooker, enabled
 * telling the control center from the notification shade. Kind 1 sits on the battery view's level,
 * charge, state and tint callbacks; a tint callback (colorUpdate) records the native label colour,
 * which makes the host draw.
 */
public final class ColorInterceptor implements XposedInterface.Hooker {
    public final byte kind;
    public BatteryIslandHooker owner;
    public boolean enabled;
    public boolean colorUpdate;

    public ColorInterceptor(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object intercept(XposedInterface.Chain chain) throws Throwable {
        Object result = chain.proceed();
        if (kind == 0) {
            owner.applyControlLevel((Float) chain.getArg(0), enabled);
            return result;
        }
        ModuleMain module = owner.module;
        android.view.View view = (android.view.View) chain.getThisObject();
        BatteryIslandHost host = module.batteries.get(view);
        if (host == null) {
            return result;
        }
        if (colorUpdate && module.batteryText != null) {
            Object label = module.batteryText.get(view);
            module.nativeBatteryTints.put(view, label instanceof TextView ? ((TextView) label).getCurrentTextColor() : -1);
        }
        host.refresh();
        view.invalidate();
        return result;
    }
}
