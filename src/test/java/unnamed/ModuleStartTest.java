package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.telephony.ServiceState;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import java.util.List;

import java.util.concurrent.TimeUnit;

import com.android.systemui.R;
import com.android.systemui.battery.BatteryMeterView;
import com.android.systemui.qs.QSImpl;
import com.android.systemui.statusbar.phone.MiuiHomePrivacyController;
import com.android.systemui.statusbar.pipeline.mobile.ui.binder.MiuiMobileIconBinder;
import com.android.systemui.statusbar.pipeline.mobile.ui.view.ModernStatusBarMobileView;
import com.android.systemui.statusbar.views.MiuiBatteryMeterView;
import com.android.systemui.statusbar.views.MiuiStatusBatteryContainer;
import com.elvetor.circular.data.settings.ConfigProvider;
import com.elvetor.circular.hook.runtime.ModuleMain;
import com.miui.systemui.statusbar.views.MobileTypeDrawable;
import com.oplus.systemui.seamless.FakeType;
import com.oplus.systemui.seamless.widget.StatusBarFakeFrame;

import io.github.libxposed.api.SystemUiHost;
import io.github.libxposed.api.XposedHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.CellSignalStrengthLteBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSubscriptionManager;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.SignalStrengthBuilder;

/** The module loads into the stand-in System UI, installs the MIUI hooks and draws the battery. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ModuleStartTest {
    @Test
    public void loadsIntoSystemUiAndDrawsTheBattery() throws Exception {
        Bitmap bitmap = BatteryRingTest.startAt(64, false);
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
     * to 4 for the SIM in service: three of the four dots below the centre lit, and with no Wi-Fi
     * the SIM's network label in the centre.
     */
    @Test
    @Config(qualifiers = "xxhdpi")
    public void aospStatusBarDrawsTheIndicator() throws Exception {
        withSim(RuntimeEnvironment.getApplication());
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
     * On AOSP the ring holds the Wi-Fi and mobile icons: the stock ones are hidden, so nothing shows
     * left of the battery view. While the shade expands the battery view widens and the module
     * draws the icons there, fading in: each once, so none is opaque yet at 30 %. Expanded, they
     * stand whole at mid-height, two 14 dp squares.
     */
    @Test
    @Config(qualifiers = "xxhdpi")
    public void aospRingHoldsTheIconsAndTheShadeDrawsThemOnce() throws Exception {
        Bitmap bitmap = startWithBattery(SystemUiHost.Oem.AOSP);
        int size = Math.round(24 * RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().density);
        assertEquals(0, PixelCount.painted(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth() - size, bitmap.getHeight())));
        new QSImpl().setQsExpansion(0.3f, 0.3f, 0f, 1f);
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        Bitmap expanding = drawStatusBar();
        Bitmap icons = Bitmap.createBitmap(expanding, 0, 0, expanding.getWidth() - size, expanding.getHeight());
        assertTrue(PixelCount.painted(icons) > 0);
        assertEquals(0, PixelCount.opaque(icons));
        new QSImpl().setQsExpansion(1f, 1f, 0f, 1f);
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        Bitmap expanded = drawStatusBar();
        int icon = Math.round(14 * RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().density);
        assertEquals(2 * icon * icon, PixelCount.opaque(Bitmap.createBitmap(expanded, 0, 0, expanded.getWidth() - size, expanded.getHeight())));
    }

    /**
     * On ColorOS (its classes in System UI) the module takes the oplus path, hooks the fake frame
     * too, and draws its ring in ColorOS's battery view, with the stock icons hidden.
     */
    @Test
    @Config(qualifiers = "xxhdpi")
    public void colorOsStatusBarDrawsTheIndicator() throws Exception {
        Bitmap bitmap = startWithBattery(SystemUiHost.Oem.COLOROS);
        assertTrue(String.join("\n", XposedHost.logs),
                XposedHost.logs.stream().anyMatch(line -> line.startsWith("Circular: hooks=oplus statusBar=true mobile=true")));
        assertEquals(1, XposedHost.hookCount(SystemUiHost.method(StatusBarFakeFrame.class, "setFakeView", View.class, FakeType.class)));
        int size = Math.round(24 * RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().density);
        assertTrue(PixelCount.opaque(bitmap) > 0);
        assertEquals(0, PixelCount.painted(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth() - size, bitmap.getHeight())));
    }

    /**
     * On ColorOS the shade's expansion reaches the module through System UI's state controller: at
     * 60 % the Wi-Fi and mobile icons stand right beside the fading ring, two 14 dp squares (the
     * ColorOS row has no icon spacing); closed again, the bar draws as it did at the start.
     */
    @Test
    @Config(qualifiers = "xxhdpi")
    public void colorOsShadeDrawsTheIconsBesideTheRing() throws Exception {
        Bitmap start = startWithBattery(SystemUiHost.Oem.COLOROS);
        int size = 72;
        int icons = 2 * 42;
        SystemUiHost.expandColorOsShade(0.6f, BatteryRingTest.FRAME);
        Bitmap expanding = drawStatusBar();
        int width = expanding.getWidth();
        assertEquals(icons * 42, PixelCount.opaque(Bitmap.createBitmap(expanding, width - size - icons, 0, icons, size)));
        assertTrue(PixelCount.painted(Bitmap.createBitmap(expanding, width - size, 0, size, size)) > 0);
        SystemUiHost.expandColorOsShade(0f, BatteryRingTest.FRAME);
        assertTrue(drawStatusBar().sameAs(start));
    }

    /**
     * On Samsung the ring replaces the battery drawable (green); on the AOD battery the module
     * steps aside and the drawable shows again.
     */
    @Test
    @Config(qualifiers = "xxhdpi")
    public void samsungRingGivesWayOnTheAodBattery() throws Exception {
        Bitmap bitmap = startWithBattery(SystemUiHost.Oem.SAMSUNG);
        assertTrue(XposedHost.logs.stream().anyMatch(line -> line.startsWith("Circular: hooks=aosp statusBar=true mobile=true")));
        assertTrue(PixelCount.opaque(bitmap) > 0);
        assertEquals(0, PixelCount.ofColor(bitmap, 0xff4caf50));
        BatteryMeterView battery = (BatteryMeterView) SystemUiHost.battery;
        battery.mIsOnAodBattery = true;
        battery.invalidate();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertTrue(PixelCount.ofColor(drawStatusBar(), 0xff4caf50) > 0);
    }

    /** Starts System UI as oem with the battery at 64 %, as the sticky battery broadcast says. */
    static Bitmap startWithBattery(SystemUiHost.Oem oem) throws Exception {
        XposedHost.reset();
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
        battery.putExtra(BatteryManager.EXTRA_LEVEL, 64);
        battery.putExtra(BatteryManager.EXTRA_SCALE, 100);
        RuntimeEnvironment.getApplication().sendStickyBroadcast(battery);
        return SystemUiHost.start(RuntimeEnvironment.getApplication(), oem, () -> ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS));
    }

    /** The MIUI bar's battery container, the icon row and the battery view. */
    static MiuiStatusBatteryContainer miuiContainer() {
        return (MiuiStatusBatteryContainer) SystemUiHost.statusBar.getChildAt(0);
    }

    private static Bitmap drawStatusBar() {
        Bitmap bitmap = Bitmap.createBitmap(SystemUiHost.statusBar.getWidth(), SystemUiHost.statusBar.getHeight(), Bitmap.Config.ARGB_8888);
        SystemUiHost.statusBar.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * On MIUI with a SIM (default-data subscription 1, in service, LTE level 3 of 0 to 4) the
     * module draws the mobile layer in its ring, in the battery view at the row's end: of the four
     * dots below the ring's centre the first three are lit and the fourth is dim.
     */
    @Test
    @Config(qualifiers = "xxhdpi")
    public void miuiDrawsTheSignalWithASim() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        withSim(app);
        Bitmap bitmap = BatteryRingTest.startAt(64, false);
        int size = Math.round(24 * app.getResources().getDisplayMetrics().density);
        int width = bitmap.getWidth();
        assertTrue(PixelCount.opaque(Bitmap.createBitmap(bitmap, width - size * 9 / 10, size * 11 / 18, size * 3 / 10, size / 6)) > 0);
        Bitmap fourthDot = Bitmap.createBitmap(bitmap, width - size / 3, size * 2 / 3, size / 9, size / 9);
        assertTrue(PixelCount.painted(fourthDot) > 0);
        assertEquals(0, PixelCount.opaque(fourthDot));
    }

    /** A SIM on the default-data subscription 1, in service on LTE at level 3 of 0 to 4. */
    static void withSim(Application app) {
        ShadowSubscriptionManager.setDefaultDataSubscriptionId(1);
        shadowOf(app.getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfos(
                ShadowSubscriptionManager.SubscriptionInfoBuilder.newBuilder().setId(1).setSimSlotIndex(0).buildSubscriptionInfo());
        TelephonyManager telephony = app.getSystemService(TelephonyManager.class);
        ServiceState service = new ServiceState();
        service.setState(ServiceState.STATE_IN_SERVICE);
        shadowOf(telephony).setServiceState(service);
        shadowOf(telephony).setDataNetworkType(TelephonyManager.NETWORK_TYPE_LTE);
        shadowOf(telephony).setSignalStrength(SignalStrengthBuilder.newBuilder().setCellSignalStrengths(List.of(
                CellSignalStrengthLteBuilder.newBuilder().setRssi(-60).setRsrp(-90).setRsrq(-8).setRssnr(150).build())).build());
        shadowOf(telephony).setTelephonyManagerForSubscriptionId(1, telephony);
    }

    /**
     * Merged, the icon row gives up the Wi-Fi and mobile icons' room, and the battery view takes
     * the ring's size setting: at 20 dp nothing is drawn outside a 20 dp square at the bar's end,
     * at 24 dp the ring reaches past it.
     */
    @Test
    @Config(qualifiers = "xxhdpi")
    public void miuiRowShrinksAndTheRingFollowsTheSize() throws Exception {
        SharedPreferences prefs = ConfigProvider.settingsStore.getPrefs(RuntimeEnvironment.getApplication());
        int[] outside = new int[2];
        for (int i = 0; i < 2; i++) {
            prefs.edit().putInt("size", 20 + 4 * i).commit();
            Bitmap bitmap = BatteryRingTest.startAt(64, false);
            assertEquals(0, miuiContainer().mStatusIcon.getWidth());
            outside[i] = PixelCount.painted(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth() - 20 * 3, bitmap.getHeight()));
        }
        assertEquals(0, outside[0]);
        assertTrue(outside[1] > 0);
    }

    /**
     * With a SIM and Wi-Fi, the 24 dp ring holds the number and the signal icon, each in its own
     * band: the number on top and the icon in the centre, or, with swap_contents, the other way
     * round.
     */
    @Test
    @Config(qualifiers = "xxhdpi")
    public void swapContentsSwapsTheNumberAndTheSignal() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        withSim(app);
        WifiManager wifi = app.getSystemService(WifiManager.class);
        WifiInfo connection = ShadowWifiInfo.newInstance();
        shadowOf(connection).setSupplicantState(SupplicantState.COMPLETED);
        shadowOf(connection).setRssi(-55);
        shadowOf(wifi).setConnectionInfo(connection);
        wifi.setWifiEnabled(true);
        Bitmap[] rings = new Bitmap[2];
        for (int i = 0; i < 2; i++) {
            ConfigProvider.settingsStore.getPrefs(app).edit().putBoolean("show_percent", true)
                    .putBoolean("swap_contents", i == 1).commit();
            Bitmap bitmap = BatteryRingTest.startAt(64, false);
            rings[i] = Bitmap.createBitmap(bitmap, bitmap.getWidth() - 72, 0, 72, 72);
            // The ring's top band and centre band, between its side arcs.
            assertTrue(PixelCount.opaque(Bitmap.createBitmap(rings[i], 26, 2, 20, 14)) > 0);
            assertTrue(PixelCount.opaque(Bitmap.createBitmap(rings[i], 26, 28, 20, 14)) > 0);
        }
        assertFalse(rings[0].sameAs(rings[1]));
    }

    /**
     * The MIUI battery host through its life: a bad privacy state falls back to the stock views
     * and is retried on the 2 s back-off, not every frame; a detached and re-attached battery
     * draws at once; the next start draws from the start-up cache before the provider is read.
     */
    @Test
    public void miuiHostRetriesReattachesAndRestarts() throws Exception {
        BatteryRingTest.startAt(64, false);
        MiuiStatusBatteryContainer container = miuiContainer();
        View bar = (View) container.getParent();
        container.setPrivacyState(null);
        // The work due now ends: the error is not retried at once, again and again.
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 50 && !main.isIdle(); i++) {
            main.runOneTask();
        }
        assertTrue(main.isIdle());
        BatteryRingTest.FRAME.run();
        assertTrue(container.mStatusIcon.getWidth() > 0);
        container.setPrivacyState(MiuiHomePrivacyController.PrivacyState.COMPLETE_HIDE_PRIVACY);
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertTrue(container.mStatusIcon.getWidth() > 0);
        Bitmap retried = SystemUiHost.draw(bar, BatteryRingTest.FRAME);
        assertEquals(0, container.mStatusIcon.getWidth());
        int icons = bar.getWidth() - Math.round(30 * bar.getResources().getDisplayMetrics().density);
        assertEquals(0, PixelCount.painted(Bitmap.createBitmap(retried, 0, 0, icons, retried.getHeight())));
        View battery = container.getChildAt(1);
        container.removeView(battery);
        BatteryRingTest.FRAME.run();
        container.addView(battery);
        assertTrue(PixelCount.opaque(SystemUiHost.draw(bar, BatteryRingTest.FRAME)) > 0);
        BatteryRingTest.startAt(64, false);
        String first = XposedHost.logs.stream().filter(line -> line.startsWith("Circular: sessionState host=0")).findFirst().orElse("");
        assertTrue(first, first.contains("draw=true"));
    }

    /**
     * The charging island that System UI asks for stays stored, and the battery view that the
     * module draws keeps it off, so the native island is not drawn over the ring.
     */
    @Test
    public void miuiChargingIslandGivesWayToTheDrawnRing() throws Exception {
        BatteryRingTest.startAt(64, true);
        MiuiBatteryMeterView battery = (MiuiBatteryMeterView) SystemUiHost.battery;
        battery.updateIslandShowing(true, false, false);
        assertTrue(battery.mStoreIsAddBatteryIsland);
        assertFalse(battery.mIsAddBatteryIsland);
    }

    /**
     * A SIM removed between starts: after a start with two SIMs, which the start-up cache keeps, a
     * start with one draws as a start with one and no cache.
     */
    @Test
    public void miuiStartAfterASimWasRemovedDrawsOneSim() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        KeyguardControlCenterTest.withTwoSims();
        startWithBattery(SystemUiHost.Oem.MIUI);
        withSim(app);
        Bitmap afterTwo = startWithBattery(SystemUiHost.Oem.MIUI);
        app.createDeviceProtectedStorageContext().getSharedPreferences(ModuleMain.STARTUP_CACHE, Context.MODE_PRIVATE).edit().clear().commit();
        assertTrue(afterTwo.sameAs(startWithBattery(SystemUiHost.Oem.MIUI)));
    }

    /**
     * On MIUI with a SIM on LTE and the app's network type text "5G=5G+;LTE=4G", the module takes
     * System UI's own type label and signal icons, as the battery view describes them: the
     * binder's "5G" is 5G+, and with no label the platform's LTE is 4G; each level icon set on the
     * signal view gives its level over the platform's 3, and the null-signal icon, in no table,
     * gives none by its name.
     */
    @Test
    public void miuiTakesSystemUiTypeLabelAndSignalIcons() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConfigProvider.settingsStore.getPrefs(app).edit().putString("technology_text", "5G=5G+;LTE=4G").commit();
        withSim(app);
        BatteryRingTest.startAt(64, false);
        ViewGroup root = (ViewGroup) ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(WindowManager.class))).getViews().get(0);
        View battery = ((ViewGroup) root.getChildAt(0)).getChildAt(1);
        ModernStatusBarMobileView mobile = (ModernStatusBarMobileView) root.findViewById(R.id.mobile_signal).getParent();
        assertEquals("蜂窝信号 3/4（5G+）", cellularLine(battery));
        for (int level : new int[]{1, 4, -1}) {
            MiuiMobileIconBinder.updateSignalIcon(mobile, level);
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
            assertEquals("蜂窝信号 " + Math.max(0, level) + "/4（5G+）", cellularLine(battery));
        }
        // The mobile view's type view follows its signal view.
        MiuiMobileIconBinder.updateMobileTypeLayoutParams(new MobileTypeDrawable(), "", (ImageView) mobile.getChildAt(1));
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertEquals("蜂窝信号 0/4（4G）", cellularLine(battery));
    }

    /** The cellular line of the battery view's description of the state that it draws. */
    private static String cellularLine(View battery) {
        String text = battery.getContentDescription().toString();
        return text.substring(text.lastIndexOf('\n') + 1);
    }
}
