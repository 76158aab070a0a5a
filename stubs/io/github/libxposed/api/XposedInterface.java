// Stand-in for the LSPosed host: the libxposed API as this module calls it. No registry serves
// the API, so this file holds only the members that the module's code uses.
package io.github.libxposed.api;

import java.lang.reflect.Executable;

public interface XposedInterface {
    /** One call of a hooked method, as an interceptor sees it. */
    interface Chain {
        Object getThisObject();

        Object[] getArgs();

        Object getArg(int index);

        /** Runs the next interceptor, then the original, with the current arguments. */
        Object proceed();
    }

    /** An interceptor: it runs around every call of the hooked method. */
    interface Hooker {
        Object intercept(Chain chain) throws Throwable;
    }

    interface HookBuilder {
        HookHandle intercept(Hooker hooker);
    }

    interface HookHandle {
        void unhook();
    }

    HookBuilder hook(Executable method);

    boolean deoptimize(Executable method);

    void log(int priority, String tag, String message);

    void log(int priority, String tag, String message, Throwable throwable);
}
