package unnamed;

import static org.robolectric.Shadows.shadowOf;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.BatteryManager;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import com.elvetor.circular.data.settings.ConfigProvider;
import io.github.libxposed.api.SystemUiHost;
import io.github.libxposed.api.XposedHost;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSubscriptionManager;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "xxhdpi")
public class ScratchTest {
    static void save(Bitmap b0, String name) throws Exception {
        Bitmap b = Bitmap.createBitmap(b0, b0.getWidth() - 200, 0, 200, b0.getHeight());
        int s = 3;
        Bitmap big = Bitmap.createBitmap(b.getWidth() * s, b.getHeight() * s, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(big);
        c.drawColor(0xFF202040);
        c.drawBitmap(Bitmap.createScaledBitmap(b, b.getWidth() * s, b.getHeight() * s, false), 0, 0, null);
        big.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("/tmp/scratch/" + name + ".png"));
    }
    static void run(String tag, int sims, int rssi, boolean stacked, boolean keep) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        if (sims > 0) ModuleStartTest.withSim(app);
        if (sims > 1) {
            shadowOf(app.getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfos(
                ShadowSubscriptionManager.SubscriptionInfoBuilder.newBuilder().setId(1).setSimSlotIndex(0).buildSubscriptionInfo(),
                ShadowSubscriptionManager.SubscriptionInfoBuilder.newBuilder().setId(2).setSimSlotIndex(1).buildSubscriptionInfo());
            shadowOf(app.getSystemService(TelephonyManager.class)).setTelephonyManagerForSubscriptionId(2, app.getSystemService(TelephonyManager.class));
        }
        WifiSignalTest.withWifi(app, rssi);
        XposedHost.reset();
        ConfigProvider.settingsStore.getPrefs(app).edit().putBoolean("stacked_shade", stacked).putBoolean("keep_merged_shade", keep).commit();
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
        battery.putExtra(BatteryManager.EXTRA_LEVEL, 64);
        battery.putExtra(BatteryManager.EXTRA_SCALE, 100);
        app.sendStickyBroadcast(battery);
        SystemUiHost.MiuiPanels panels = SystemUiHost.startMiuiPanels(app, () -> ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS));
        int i = 0;
        for (float e : new float[]{0, 0.25f, 0.5f, 0.75f, 1, 0.5f, 0}) {
            panels.expandControlCenter(e);
            save(SystemUiHost.draw(panels.controlCenter, panels.frame), tag + "-cc-" + (i) + "-" + e);
            save(SystemUiHost.draw(SystemUiHost.statusBar, panels.frame), tag + "-sb-" + (i++) + "-" + e);
            System.out.println("AT " + e);
            XposedHost.logs.forEach(l -> System.out.println("  " + l.replaceAll("compat=.*", "")));
            XposedHost.logs.clear();
        }
        System.out.println("CC " + panels.controlCenter.getWidth() + "x" + panels.controlCenter.getHeight());
    }
    @Test public void a() throws Exception { run("s2w55", 2, -55, true, false); }
    @Test public void b() throws Exception { run("s1w85", 1, -85, true, false); }
    @Test public void c() throws Exception { run("s2w85", 2, -85, true, false); }
    @Test public void f() throws Exception { run("s1nowifi", 1, 0, true, false); }
    @Test public void g() throws Exception { ModuleStartTest.withSim(RuntimeEnvironment.getApplication()); run("s1nowifiB", 1, 0, true, false); }
    @Test public void d() throws Exception { run("s1off", 1, -85, false, false); }
    @Test public void e() throws Exception { run("s2keep", 2, -55, true, true); }
}
