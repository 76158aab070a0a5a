package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

/** Reads the running package's version. */
public final class PackageVersionReader {
    public static final PackageVersionReader INSTANCE = new PackageVersionReader();

    private PackageVersionReader() {
    }

    /** The version code of context's package, or 0 when the package manager does not know it. */
    public int versionCode(Context context) {
        try {
            return (int) context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
