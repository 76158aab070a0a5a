package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.BatteryManager;

import java.util.concurrent.TimeUnit;

import io.github.libxposed.api.SystemUiHost;
import io.github.libxposed.api.XposedHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** The module loads into the stand-in System UI, installs the MIUI hooks and draws the battery. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ModuleStartTest {
    @Test
    public void loadsIntoSystemUiAndDrawsTheBattery() throws Exception {
        XposedHost.reset();
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
        battery.putExtra(BatteryManager.EXTRA_LEVEL, 64);
        battery.putExtra(BatteryManager.EXTRA_SCALE, 100);
        RuntimeEnvironment.getApplication().sendStickyBroadcast(battery);
        Bitmap bitmap = SystemUiHost.start(RuntimeEnvironment.getApplication(), true,
                () -> ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS));
        assertEquals(24 * RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().density, bitmap.getHeight(), 1.0);
        assertTrue(XposedHost.logs.contains("Circular: hooks=miui "));
        boolean ready = false;
        for (String line : XposedHost.logs) {
            ready |= line.startsWith("Circular: sessionState host=0 draw=true") && line.contains("reason=ready");
        }
        assertTrue(String.join("\n", XposedHost.logs), ready);
        // The battery view ends the row; the stand-in icons left of it draw nothing there.
        assertTrue(PixelCount.painted(bitmap, bitmap.getWidth() * 95 / 100) > 0);
    }
}
