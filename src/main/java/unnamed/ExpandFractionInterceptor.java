package unnamed;

import io.github.libxposed.api.XposedInterface;

/**
 * Reads the panel expansion after the hooked update: kind 0 notifyExpandFractionChange of the
 * ColorOS state controller, kind 1 updateExpansionAndVisibility of the AOSP panel.
 */
public final class ExpandFractionInterceptor implements XposedInterface.Hooker {
    public final byte kind;
    public StatusBarHooks hooks;
    public java.lang.reflect.Field fractionField;

    public ExpandFractionInterceptor(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object intercept(XposedInterface.Chain chain) throws Throwable {
        Object result = chain.proceed();
        hooks.setExpandFraction(fractionField.getFloat(chain.getThisObject()));
        return result;
    }
}
