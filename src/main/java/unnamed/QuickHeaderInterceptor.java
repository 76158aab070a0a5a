package unnamed;

import android.view.View;
import android.view.ViewGroup;

import io.github.libxposed.api.XposedInterface;

/**
 * After the ColorOS quick settings header inflates, its battery view is anchored to the header.
 */
public final class QuickHeaderInterceptor implements XposedInterface.Hooker {
    public StatusBarHooks hooks;
    public java.lang.reflect.Field batteryViewField;
    public java.lang.reflect.Field iconContainerField;

    @Override
    public final Object intercept(XposedInterface.Chain chain) throws Throwable {
        Object result = chain.proceed();
        Object header = chain.getThisObject();
        Object battery = batteryViewField.get(header);
        Object container = iconContainerField.get(header);
        if (battery instanceof View && container instanceof ViewGroup) {
            hooks.onIconReparent((View) battery, (ViewGroup) container, (View) header);
        }
        return result;
    }
}
