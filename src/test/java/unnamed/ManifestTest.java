package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** System UI finds the settings through the provider's authority; the launcher alias is toggled. */
@RunWith(RobolectricTestRunner.class)
public class ManifestTest {
    @Test
    public void providerAndLauncherAreRegisteredUnderTheAppPackage() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("io.github.example.circular", context.getPackageName());
        PackageManager pm = context.getPackageManager();
        ProviderInfo provider = pm.resolveContentProvider("io.github.exampledev.circular.config", 0);
        assertNotNull(provider);
        assertEquals("com.elvetor.circular.data.settings.ConfigProvider", provider.name);
        assertTrue(provider.exported);
        ActivityInfo launcher = pm.getActivityInfo(
                new ComponentName(context, context.getPackageName() + ".Launcher"), 0);
        assertEquals("com.elvetor.circular.ui.activity.MainActivity", launcher.targetActivity);
    }
}
