// Stand-in for the LSPosed host: it loads a module the way the host does and keeps the registry
// of hooked methods. A host-side class calls invoke() from a hooked method, so that the
// interceptors run in the order they were added, and then the original.
package io.github.libxposed.api;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Executable;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class XposedHost {
    /** The original body of a hooked method, run with the arguments the chain ends with. */
    public interface Original {
        Object call(Object[] args) throws Throwable;
    }

    static final Map<Executable, List<XposedInterface.Hooker>> hooks = new HashMap<>();

    public static final List<String> logs = new CopyOnWriteArrayList<>();

    private XposedHost() {
    }

    static synchronized XposedInterface.HookHandle add(Executable method, XposedInterface.Hooker hooker) {
        hooks.computeIfAbsent(method, m -> new CopyOnWriteArrayList<>()).add(hooker);
        return () -> {
            synchronized (XposedHost.class) {
                List<XposedInterface.Hooker> list = hooks.get(method);
                if (list != null) {
                    list.remove(hooker);
                }
            }
        };
    }

    public static synchronized int hookCount(Executable method) {
        List<XposedInterface.Hooker> list = hooks.get(method);
        return list == null ? 0 : list.size();
    }

    public static synchronized void reset() {
        hooks.clear();
        logs.clear();
    }

    /** Calls a hooked method: each interceptor, then the original. */
    public static Object invoke(Executable method, Object thisObject, Object[] args, Original original) {
        List<XposedInterface.Hooker> list;
        synchronized (XposedHost.class) {
            List<XposedInterface.Hooker> found = hooks.get(method);
            list = found == null ? new ArrayList<>() : new ArrayList<>(found);
        }
        return new Call(list, 0, thisObject, args, original).proceed();
    }

    /** Loads the module that java_init.list names and calls its load callback for a package. */
    public static XposedModule load(String packageName, ClassLoader classLoader) throws Exception {
        XposedModule module = null;
        try (InputStream in = XposedHost.class.getClassLoader().getResourceAsStream("META-INF/xposed/java_init.list")) {
            if (in == null) {
                throw new IllegalStateException("META-INF/xposed/java_init.list is missing");
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            for (String line; (line = reader.readLine()) != null; ) {
                line = line.trim();
                if (!line.isEmpty() && !line.startsWith("#")) {
                    module = (XposedModule) Class.forName(line, true, XposedHost.class.getClassLoader())
                            .getDeclaredConstructor().newInstance();
                    break;
                }
            }
        }
        if (module == null) {
            throw new IllegalStateException("java_init.list names no module");
        }
        module.onPackageLoaded(new XposedModuleInterface.PackageLoadedParam() {
            @Override
            public String getPackageName() {
                return packageName;
            }

            @Override
            public ClassLoader getClassLoader() {
                return classLoader;
            }
        });
        return module;
    }

    private static final class Call implements XposedInterface.Chain {
        private final List<XposedInterface.Hooker> hookers;
        private final int index;
        private final Object thisObject;
        private final Object[] args;
        private final Original original;

        Call(List<XposedInterface.Hooker> hookers, int index, Object thisObject, Object[] args, Original original) {
            this.hookers = hookers;
            this.index = index;
            this.thisObject = thisObject;
            this.args = args;
            this.original = original;
        }

        @Override
        public Object getThisObject() {
            return thisObject;
        }

        @Override
        public Object[] getArgs() {
            return args;
        }

        @Override
        public Object getArg(int index) {
            return args[index];
        }

        @Override
        public Object proceed() {
            try {
                if (index < hookers.size()) {
                    return hookers.get(index).intercept(new Call(hookers, index + 1, thisObject, args, original));
                }
                return original.call(args);
            } catch (RuntimeException | Error e) {
                throw e;
            } catch (Throwable t) {
                throw new RuntimeException(t);
            }
        }
    }
}
