package unnamed;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.BatteryManager;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import com.elvetor.circular.data.settings.ConfigProvider;
import com.elvetor.circular.ui.activity.MainActivity;

import io.github.libxposed.api.SystemUiHost;
import io.github.libxposed.api.XposedHost;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The starter of both programs (README, "Start"): main(app) or main(module). Robolectric, the
 * Android host here, runs code only through its JUnit runner, so each start is a runner method;
 * it checks nothing, and surefire runs only the *Test classes, so mvn test does not run it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    /** The System UI stand-ins that the module starts in. */
    static final SystemUiHost.Oem[] SYSTEM_UIS = SystemUiHost.Oem.values();

    public static void main(String[] args) {
        Result result = new JUnitCore().run(Request.method(Start.class, args[0]));
        for (Failure failure : result.getFailures()) {
            failure.getException().printStackTrace();
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * Starts MainActivity as the launcher does, lets the main looper run, writes the window to
     * target/start/app.png and prints the settings row that ConfigProvider serves.
     */
    @Test
    public void app() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(app, app.getPackageName() + ".Launcher").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        View window = activity.getWindow().getDecorView();
        Bitmap shown = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(shown));
        write(shown, "app");
        try (Cursor row = app.getContentResolver().query(ConfigProvider.settingsUri, null, null, null, null)) {
            row.moveToFirst();
            for (int i = 0; i < row.getColumnCount(); i++) {
                System.out.println(row.getColumnName(i) + "=" + row.getString(i));
            }
        }
    }

    /**
     * Loads the module into each System UI stand-in through SystemUiHost, writes each drawn
     * status bar to target/start/module-NAME.png and prints the host's log lines.
     */
    @Test
    @Config(qualifiers = "xxhdpi")
    public void module() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The device's battery, as it announces it: 64 %, on battery.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 64)
                .putExtra(BatteryManager.EXTRA_SCALE, 100));
        for (SystemUiHost.Oem systemUi : SYSTEM_UIS) {
            String name = systemUi.name().toLowerCase(java.util.Locale.ROOT);
            XposedHost.reset();
            Bitmap bar = SystemUiHost.start(app, systemUi, () -> ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS));
            // The bar is drawn in white for a dark wallpaper: it is written over black.
            Bitmap shown = Bitmap.createBitmap(bar.getWidth(), bar.getHeight(), Bitmap.Config.ARGB_8888);
            shown.eraseColor(Color.BLACK);
            new Canvas(shown).drawBitmap(bar, 0, 0, null);
            write(shown, "module-" + name);
            System.out.println("== " + name);
            XposedHost.logs.forEach(System.out::println);
        }
    }

    private static void write(Bitmap bitmap, String name) throws IOException {
        File file = new File("target/start/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote " + file);
    }
}
