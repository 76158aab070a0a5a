package unnamed;

import android.view.View;
import android.view.ViewGroup;

import io.github.libxposed.api.XposedInterface;

/**
 * After the AOSP shade header controller attaches, its battery icon is anchored to the header.
 */
public final class ShadeHeaderInterceptor implements XposedInterface.Hooker {
    public StatusBarHooks hooks;
    public java.lang.reflect.Field batteryIconField;
    public java.lang.reflect.Field iconContainerField;
    public java.lang.reflect.Field headerField;

    @Override
    public final Object intercept(XposedInterface.Chain chain) throws Throwable {
        Object result = chain.proceed();
        Object controller = chain.getThisObject();
        Object battery = batteryIconField.get(controller);
        Object container = iconContainerField.get(controller);
        Object header = headerField.get(controller);
        if (battery instanceof View && container instanceof ViewGroup && header instanceof View) {
            hooks.onIconReparent((View) battery, (ViewGroup) container, (View) header);
        }
        return result;
    }
}
