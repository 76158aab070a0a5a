// Stand-in for the LSPosed host: the callbacks that the host makes on a loaded module.
package io.github.libxposed.api;

public interface XposedModuleInterface {
    /** What the host hands the module when a scoped package is loaded. */
    interface PackageLoadedParam {
        String getPackageName();

        ClassLoader getClassLoader();
    }

    default void onPackageLoaded(PackageLoadedParam param) {
    }
}
