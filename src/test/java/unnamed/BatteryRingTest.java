package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.BatteryManager;
import android.view.View;

import java.util.concurrent.TimeUnit;

import com.android.systemui.statusbar.views.MiuiBatteryMeterView;
import com.elvetor.circular.data.settings.ConfigProvider;
import io.github.libxposed.api.SystemUiHost;
import io.github.libxposed.api.XposedHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The module's battery ring on MIUI shows its level fill, which grows with the level, also while
 * charging, the level number as the settings say, and the status colours.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BatteryRingTest {
    static final Runnable FRAME = () -> ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);

    /** Opaque pixels of the status bar at a battery level; the faint track counts not. */
    private static int opaqueAt(int level, boolean charging) throws Exception {
        return PixelCount.opaque(startAt(level, charging));
    }

    /** Starts the MIUI status bar at a battery level and returns its drawing. */
    static Bitmap startAt(int level, boolean charging) throws Exception {
        XposedHost.reset();
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
        battery.putExtra(BatteryManager.EXTRA_LEVEL, level);
        battery.putExtra(BatteryManager.EXTRA_SCALE, 100);
        battery.putExtra(BatteryManager.EXTRA_STATUS, charging
                ? BatteryManager.BATTERY_STATUS_CHARGING : BatteryManager.BATTERY_STATUS_DISCHARGING);
        RuntimeEnvironment.getApplication().sendStickyBroadcast(battery);
        return SystemUiHost.start(RuntimeEnvironment.getApplication(), true, FRAME);
    }

    @Test
    public void levelFillFollowsTheLevel() throws Exception {
        int low = opaqueAt(32, false);
        int high = opaqueAt(64, false);
        assertTrue(low + " < " + high, low < high);
        // Charging fills in the charge colour (status colours are on by default).
        int charging = opaqueAt(64, true);
        assertTrue(low + " < " + charging, low < charging);
    }

    @Test
    public void numberFollowsTheShowPercentSetting() throws Exception {
        SharedPreferences prefs = ConfigProvider.settingsStore.getPrefs(RuntimeEnvironment.getApplication());
        prefs.edit().putBoolean("show_percent", false).commit();
        int hidden = opaqueAt(64, false);
        prefs.edit().putBoolean("show_percent", true).commit();
        int shown = opaqueAt(64, false);
        assertTrue(hidden + " < " + shown, hidden < shown);
    }

    /** Performance mode, from the battery view's callback, draws the ring in the performance colour. */
    @Test
    public void performanceModeTintsTheRing() throws Exception {
        int performance = 0xFF2F80ED;
        ConfigProvider.settingsStore.getPrefs(RuntimeEnvironment.getApplication()).edit()
                .putInt("performance_color", performance).commit();
        Bitmap plain = startAt(64, false);
        ((MiuiBatteryMeterView) ModuleStartTest.miuiContainer().getChildAt(1)).onPerformanceModeChanged(true);
        Bitmap tinted = SystemUiHost.draw((View) ModuleStartTest.miuiContainer().getParent(), FRAME);
        assertEquals(0, PixelCount.ofColor(plain, performance));
        assertTrue(PixelCount.ofColor(tinted, performance) > 0);
    }
}
