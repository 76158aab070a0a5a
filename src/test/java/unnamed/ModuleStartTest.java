package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.BatteryManager;
import android.telephony.ServiceState;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import java.util.List;

import java.util.concurrent.TimeUnit;

import io.github.libxposed.api.SystemUiHost;
import io.github.libxposed.api.XposedHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.CellSignalStrengthLteBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSubscriptionManager;
import org.robolectric.shadows.SignalStrengthBuilder;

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
        // Every capability verifies, AOD through the alternative table (animateFullAod(Z)V).
        assertTrue(XposedHost.logs.contains("Circular: hooks=miui aod=AVAILABLE(verify: aod alternative)"));
        boolean ready = false;
        for (String line : XposedHost.logs) {
            ready |= line.startsWith("Circular: sessionState host=0 draw=true") && line.contains("reason=ready");
        }
        assertTrue(String.join("\n", XposedHost.logs), ready);
        // The battery view ends the row. Merged, the module hides the Wi-Fi and mobile icons left
        // of it (isIconVisible), and with no SIM or Wi-Fi on the device it draws no signal.
        assertTrue(PixelCount.painted(bitmap, bitmap.getWidth() * 95 / 100) > 0);
        int icons = bitmap.getWidth() - Math.round(30 * RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().density);
        assertEquals(0, PixelCount.painted(Bitmap.createBitmap(bitmap, 0, 0, icons, bitmap.getHeight())));
    }

    /**
     * On AOSP the status bar and mobile hooks install, and the painter draws in the (empty) battery
     * view: the ring, and in it the signal that the stand-in's mobile view model holds, level 3 of 0
     * to 4: the signal icon in the centre, and three of the four dots below it lit.
     */
    @Test
    @Config(qualifiers = "xxhdpi")
    public void aospStatusBarDrawsTheIndicator() throws Exception {
        XposedHost.reset();
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
        battery.putExtra(BatteryManager.EXTRA_LEVEL, 64);
        battery.putExtra(BatteryManager.EXTRA_SCALE, 100);
        RuntimeEnvironment.getApplication().sendStickyBroadcast(battery);
        Bitmap bitmap = SystemUiHost.start(RuntimeEnvironment.getApplication(), false,
                () -> ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS));
        assertTrue(String.join("\n", XposedHost.logs),
                XposedHost.logs.stream().anyMatch(line -> line.startsWith("Circular: hooks=aosp statusBar=true mobile=true")));
        // The battery view ends the row, 24 dp square; the stand-in draws nothing in it.
        int size = Math.round(24 * RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().density);
        Bitmap ring = Bitmap.createBitmap(bitmap, bitmap.getWidth() - size, 0, size, size);
        assertTrue(PixelCount.opaque(Bitmap.createBitmap(ring, size * 2 / 5, size * 2 / 5, size / 5, size / 5)) > 0);
        assertTrue(PixelCount.opaque(Bitmap.createBitmap(ring, size / 5, size * 2 / 3, size * 2 / 5, size / 5)) > 0);
        Bitmap fourthDot = Bitmap.createBitmap(ring, size * 2 / 3, size * 2 / 3, size / 7, size / 5);
        assertTrue(PixelCount.painted(fourthDot) > 0);
        assertEquals(0, PixelCount.opaque(fourthDot));
    }

    /**
     * On MIUI with a SIM (default-data subscription 1, in service, LTE level 3 of 0 to 4) the
     * module draws the mobile layer in its ring, in the battery view at the row's end: of the four
     * dots below the ring's centre the first three are lit and the fourth is dim.
     */
    @Test
    @Config(qualifiers = "xxhdpi")
    public void miuiDrawsTheSignalWithASim() throws Exception {
        XposedHost.reset();
        android.app.Application app = RuntimeEnvironment.getApplication();
        ShadowSubscriptionManager.setDefaultDataSubscriptionId(1);
        shadowOf(app.getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfos(
                ShadowSubscriptionManager.SubscriptionInfoBuilder.newBuilder().setId(1).setSimSlotIndex(0).buildSubscriptionInfo());
        TelephonyManager telephony = app.getSystemService(TelephonyManager.class);
        ServiceState service = new ServiceState();
        service.setState(ServiceState.STATE_IN_SERVICE);
        shadowOf(telephony).setServiceState(service);
        shadowOf(telephony).setSignalStrength(SignalStrengthBuilder.newBuilder().setCellSignalStrengths(List.of(
                CellSignalStrengthLteBuilder.newBuilder().setRssi(-60).setRsrp(-90).setRsrq(-8).setRssnr(150).build())).build());
        shadowOf(telephony).setTelephonyManagerForSubscriptionId(1, telephony);
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
        battery.putExtra(BatteryManager.EXTRA_LEVEL, 64);
        battery.putExtra(BatteryManager.EXTRA_SCALE, 100);
        app.sendStickyBroadcast(battery);
        Bitmap bitmap = SystemUiHost.start(app, true, () -> ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS));
        int size = Math.round(24 * app.getResources().getDisplayMetrics().density);
        int width = bitmap.getWidth();
        assertTrue(PixelCount.opaque(Bitmap.createBitmap(bitmap, width - size * 9 / 10, size * 11 / 18, size * 3 / 10, size / 6)) > 0);
        Bitmap fourthDot = Bitmap.createBitmap(bitmap, width - size * 7 / 12, size * 11 / 18, size / 9, size / 9);
        assertTrue(PixelCount.painted(fourthDot) > 0);
        assertEquals(0, PixelCount.opaque(fourthDot));
    }
}
