package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.view.View;

import com.elvetor.circular.data.settings.ConfigProvider;
import com.elvetor.circular.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowWifiInfo;

import io.github.libxposed.api.SystemUiHost;

/** A connected Wi-Fi takes the ring's centre, its arcs following the RSSI; else the network label. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WifiSignalTest {
    /** Wi-Fi on and connected at rssi dBm, or off for 0. */
    static void withWifi(Application app, int rssi) {
        WifiManager wifi = app.getSystemService(WifiManager.class);
        WifiInfo connection = ShadowWifiInfo.newInstance();
        shadowOf(connection).setSupplicantState(rssi == 0 ? SupplicantState.DISCONNECTED : SupplicantState.COMPLETED);
        shadowOf(connection).setRssi(rssi);
        shadowOf(wifi).setConnectionInfo(connection);
        wifi.setWifiEnabled(rssi != 0);
    }

    /** Opaque pixels of the ring's centre, below the number, at the 24 dp ring's end of the bar. */
    private static int centre(SystemUiHost.Oem oem, boolean sim, int rssi) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The SIM stays for the rest of the test.
        if (sim) {
            ModuleStartTest.withSim(app);
        }
        withWifi(app, rssi);
        Bitmap bar = ModuleStartTest.startWithBattery(oem);
        return PixelCount.opaque(Bitmap.createBitmap(bar, bar.getWidth() - 54, 22, 36, 26));
    }

    /**
     * On MIUI and AOSP the Wi-Fi glyph stands in the ring's centre: at -55 dBm all three parts
     * opaque, at -85 dBm fewer (level 1 of 0 to 3). With Wi-Fi off the centre shows the SIM's
     * network label, and without a SIM nothing.
     */
    @Test
    @Config(qualifiers = "xxhdpi")
    public void miuiRingShowsTheWifiLevelOrTheLabel() throws Exception {
        ringShowsTheWifiLevelOrTheLabel(SystemUiHost.Oem.MIUI);
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void aospRingShowsTheWifiLevelOrTheLabel() throws Exception {
        ringShowsTheWifiLevelOrTheLabel(SystemUiHost.Oem.AOSP);
    }

    private static void ringShowsTheWifiLevelOrTheLabel(SystemUiHost.Oem oem) throws Exception {
        assertEquals(0, centre(oem, false, 0));
        int strong = centre(oem, false, -55);
        int weak = centre(oem, false, -85);
        assertTrue(weak + " < " + strong, 0 < weak && weak < strong);
        assertTrue(centre(oem, true, 0) > 0);
    }

    /**
     * DUO with two SIMs and mobile data on: a connected Wi-Fi's glyph stands in the ring's centre
     * (its top arc at rows 22-26), the SIMs' two dot rows below it; once Wi-Fi goes off the glyph
     * fades, the dot rows move up between the number and System UI's label, which shows in the
     * bottom gap, as a start with Wi-Fi off draws it.
     */
    @Test
    @Config(qualifiers = "xxhdpi")
    public void miuiDuoShowsTheWifiGlyphOrTheNetworkLabel() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConfigProvider.settingsStore.getPrefs(app).edit().putBoolean("duo_dual", true).commit();
        KeyguardControlCenterTest.withTwoSims();
        shadowOf(app.getSystemService(TelephonyManager.class)).setDataEnabled(true);
        withWifi(app, -55);
        Bitmap bar = ModuleStartTest.startWithBattery(SystemUiHost.Oem.MIUI);
        assertTrue(band(bar, 22, 5) > 0);
        assertTrue(band(bar, 48, 14) > 0);
        assertEquals(0, band(bar, 62, 10));
        withWifi(app, 0);
        app.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION));
        Bitmap off = SystemUiHost.draw(SystemUiHost.statusBar, BatteryRingTest.FRAME);
        assertEquals(0, band(off, 22, 5));
        assertTrue(band(off, 27, 14) > 0);
        assertTrue(band(off, 62, 10) > 0);
        assertTrue(off.sameAs(ModuleStartTest.startWithBattery(SystemUiHost.Oem.MIUI)));
    }

    /** Opaque pixels of the ring's rows from top, height high, at the 24 dp ring's end of the bar. */
    private static int band(Bitmap bar, int top, int height) {
        return PixelCount.opaque(Bitmap.createBitmap(bar, bar.getWidth() - 54, top, 36, height));
    }

    /**
     * The control center's battery, opening with two SIMs in the stacked shade, holds the Wi-Fi
     * glyph at its level too: -55 and -85 dBm draw differently.
     */
    @Test
    @Config(qualifiers = "xxhdpi")
    public void controlCenterShowsTheWifiLevel() throws Exception {
        KeyguardControlCenterTest.withTwoSims();
        int[] opaque = new int[2];
        for (int i = 0; i < 2; i++) {
            withWifi(RuntimeEnvironment.getApplication(), i == 0 ? -55 : -85);
            SystemUiHost.MiuiPanels panels = KeyguardControlCenterTest.start(true, false);
            panels.expandControlCenter(0.75f);
            opaque[i] = PixelCount.opaque(SystemUiHost.draw(panels.controlCenter, panels.frame));
        }
        assertTrue(opaque[0] + " " + opaque[1], opaque[0] != opaque[1]);
    }

    /**
     * Bright pixels (white parts over the dark card) of the live preview's ring for a scene, 28 px
     * wide, from top: 62 the centre (8 high, the glyph's top arc over DUO's dot rows without
     * Wi-Fi), 86 below it, 40 above the ring (8 high).
     */
    private static int previewCentre(String scene, int top, int height) {
        ConfigProvider.settingsStore.getPrefs(RuntimeEnvironment.getApplication()).edit().putString("scene_state", scene).commit();
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            return bright(MainActivityTest.draw(MainActivityTest.find(MainActivityTest.previewPage(controller))), top, height);
        }
    }

    private static int bright(Bitmap preview, int top, int height) {
        Bitmap centre = Bitmap.createBitmap(preview, 84, top, 28, height);
        int bright = 0;
        for (int y = 0; y < centre.getHeight(); y++) {
            for (int x = 0; x < centre.getWidth(); x++) {
                bright += MainActivityTest.luminance(centre.getPixel(x, y)) > 0.7F ? 1 : 0;
            }
        }
        return bright;
    }

    /**
     * The app's preview draws its scene (scene_state, one SIM in service on 5G) the same way: Wi-Fi
     * at level 3 or 1 as its glyph, Wi-Fi off as the label 5G, and without a SIM nothing. With two
     * SIMs in DUO (on a device with two) the same: the glyph at its level, or the label below; and
     * the number as the settings show it.
     */
    @Test
    public void previewShowsTheScenesWifiLevelOrTheLabel() {
        // A first start writes the default settings.
        Robolectric.buildActivity(MainActivity.class).setup().close();
        int strong = previewCentre("2;64,0,0,0,1,3,1,3,-1,1,0,1,0,0,5G,0,0", 62, 24);
        int weak = previewCentre("2;64,0,0,0,1,1,1,3,-1,1,0,1,0,0,5G,0,0", 62, 24);
        int label = previewCentre("2;64,0,0,0,0,3,1,3,-1,1,0,1,0,0,5G,0,0", 62, 24);
        assertTrue(weak + " < " + strong, 0 < weak && weak < strong);
        assertTrue(label > 0);
        assertEquals(0, previewCentre("2;64,0,0,0,0,3,1,3,-1,0,0,0,0,0,,0,0", 62, 24));
        TelephonyManager telephony = RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class);
        shadowOf(telephony).setActiveModemCount(2);
        shadowOf(telephony).setSimState(0, TelephonyManager.SIM_STATE_READY);
        shadowOf(telephony).setSimState(1, TelephonyManager.SIM_STATE_READY);
        ConfigProvider.settingsStore.getPrefs(RuntimeEnvironment.getApplication()).edit().putBoolean("duo_dual", true).commit();
        strong = previewCentre("2;64,0,0,0,1,3,1,3,3,1,1,1,0,0,5G,0,0", 62, 24);
        weak = previewCentre("2;64,0,0,0,1,1,1,3,3,1,1,1,0,0,5G,0,0", 62, 24);
        assertTrue(weak + " < " + strong, 0 < weak && weak < strong);
        assertEquals(0, previewCentre("2;64,0,0,0,0,3,1,3,3,1,1,1,0,0,5G,0,0", 62, 8));
        assertTrue(previewCentre("2;64,0,0,0,0,3,1,3,3,1,1,1,0,0,5G,0,0", 86, 24) > 0);
        // Wi-Fi switched off in the scene editor, two rows down the page: the label takes over;
        // switched on again, the glyph at the scene's level, as a start draws it.
        previewCentre("2;64,0,0,0,1,3,1,3,3,1,1,1,0,0,5G,0,0", 62, 24);
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            View root = MainActivityTest.previewPage(controller);
            for (int scroll = 0; scroll < 2; scroll++) {
                MainActivityTest.touch(root, 150, 380, 150, 360, 150, 100, 150, 100);
            }
            MainActivityTest.touch(root, 260, 269);
            Bitmap preview = MainActivityTest.draw(MainActivityTest.find(root));
            assertEquals(0, bright(preview, 62, 8));
            assertTrue(bright(preview, 86, 24) > 0);
            MainActivityTest.touch(root, 260, 269);
            assertEquals(strong, bright(MainActivityTest.draw(MainActivityTest.find(root)), 62, 24));
        }
        // With show_percent on, the number stands in the ring's top gap, its top above the ring, as
        // in the bar.
        ConfigProvider.settingsStore.getPrefs(RuntimeEnvironment.getApplication()).edit().putBoolean("show_percent", true).commit();
        assertTrue(previewCentre("2;64,0,0,0,1,3,1,3,3,1,1,1,0,0,5G,0,0", 40, 8) > 0);
    }
}
