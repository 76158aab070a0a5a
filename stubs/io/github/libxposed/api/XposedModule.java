// Stand-in for the LSPosed host: the base class of a module. Hooks go into XposedHost's registry,
// and log lines go to android.util.Log and to XposedHost.logs.
package io.github.libxposed.api;

import android.util.Log;

import java.lang.reflect.Executable;

public abstract class XposedModule implements XposedInterface, XposedModuleInterface {
    @Override
    public final HookBuilder hook(Executable method) {
        return hooker -> XposedHost.add(method, hooker);
    }

    @Override
    public final boolean deoptimize(Executable method) {
        return method != null;
    }

    @Override
    public final void log(int priority, String tag, String message) {
        log(priority, tag, message, null);
    }

    @Override
    public final void log(int priority, String tag, String message, Throwable throwable) {
        String line = throwable == null ? message : message + '\n' + Log.getStackTraceString(throwable);
        XposedHost.logs.add(tag + ": " + line);
        Log.println(priority, tag, line);
    }
}
