package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.concurrent.TimeUnit;

import com.elvetor.circular.data.settings.ConfigProvider;
import com.elvetor.circular.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** The settings app starts, lays out and draws its Compose content and the live preview. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    @Test
    public void startsAndDrawsTheSettings() {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            ShadowLooper.idleMainLooper();
            ViewGroup content = controller.get().findViewById(android.R.id.content);
            assertTrue(content.getChildCount() > 0);
            View root = content.getChildAt(0);
            assertTrue(root instanceof ComposeView);
            assertTrue(root.getWidth() > 0 && root.getHeight() > 0);
            Bitmap bitmap = draw(root);
            // The page stands on the theme's opaque background, and its title (top left) reads on it.
            int background = bitmap.getPixel(1, 1);
            assertEquals(0xFF, background >>> 24);
            assertTrue(contrast(bitmap, root.getWidth() / 2, 48, background) > 0.5F);
            // The preview page shows the live preview: it draws the icons and caption over its card.
            CircularPreviewView preview = find(root);
            assertNotNull(preview);
            assertTrue(preview.getWidth() > 0 && preview.getHeight() > 0);
            Bitmap card = draw(preview);
            assertTrue(contrast(card, card.getWidth(), card.getHeight(), card.getPixel(card.getWidth() / 2, 2)) > 0.5F);
            // Leaving the page and coming back shows a live preview again.
            controller.get().settings.pageState.setIntValue(3);
            ShadowLooper.idleMainLooper();
            assertNull(find(root));
            controller.get().settings.pageState.setIntValue(0);
            ShadowLooper.idleMainLooper();
            assertNotNull(find(root));
            // The tab bar stays at the bottom of the window on the display page, which is taller
            // than the window; a tap on its middle tab opens the appearance page.
            controller.get().settings.pageState.setIntValue(2);
            ShadowLooper.idleMainLooper();
            long time = SystemClock.uptimeMillis();
            for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                root.dispatchTouchEvent(MotionEvent.obtain(time, time, action, root.getWidth() / 2.0F, root.getHeight() - 24.0F, 0));
            }
            ShadowLooper.idleMainLooper();
            assertEquals(1, controller.get().settings.pageState.getIntValue());
        }
    }

    /** A tap on the preview switches its background and keeps the choice. */
    @Test
    public void tapSwitchesThePreviewBackground() {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            ShadowLooper.idleMainLooper();
            CircularPreviewView preview = find(controller.get().findViewById(android.R.id.content));
            int before = draw(preview).getPixel(preview.getWidth() / 2, 2);
            boolean dark = preview.themeState.dark;
            preview.performClick();
            assertEquals(!dark, preview.themeState.dark);
            assertEquals(!dark, controller.get().settings.prefs.getBoolean("preview_dark", dark));
            assertFalse(before == draw(preview).getPixel(preview.getWidth() / 2, 2));
        }
    }

    /**
     * On the appearance page, the row 电量与布局 opens its sub-page; there a tap on a switch and a
     * drag of a slider write their prefs and publish them to System UI, and the page follows.
     */
    @Test
    public void subPageSwitchAndSliderWriteTheirPrefs() {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            ThemeSettings settings = controller.get().settings;
            View root = ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0);
            settings.pageState.setIntValue(1);
            ShadowLooper.idleMainLooper();
            touch(root, 150, 348);
            assertEquals(SettingsPage.BATTERY_LAYOUT, settings.selectedPage.getValue());
            // Each change is published to System UI, which observes the provider's URI.
            int[] published = observe(controller.get());
            // The switch of 显示电量数字 is off; a tap on its thumb turns it on, and the thumb moves to the end.
            assertFalse(draw(root).getPixel(270, 83) == 0xFFFFFFFF);
            touch(root, 250, 83);
            assertTrue(settings.prefs.getBoolean("show_percent", false));
            assertEquals(1, published[0]);
            assertEquals(0xFFFFFFFF, draw(root).getPixel(270, 83));
            // Dragging the thumb of 数字大小 to the left lowers the number's scale.
            int scale = settings.prefs.getInt("percent_scale_v2", 0);
            touch(root, 122, 191, 102, 191, 82, 191, 62, 191);
            assertTrue(settings.prefs.getInt("percent_scale_v2", 0) < scale);
            assertEquals(2, published[0]);
        }
    }

    /**
     * The appearance page scrolls to its theme mode row, below the window; the choice 浅色 is kept
     * in app_theme, and the page turns light with the chosen label readable on its fill.
     */
    @Test
    public void themeModeChoiceTurnsTheAppLight() {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            ThemeSettings settings = controller.get().settings;
            View root = ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0);
            settings.pageState.setIntValue(1);
            ShadowLooper.idleMainLooper();
            for (int drag = 0; drag < 2; drag++) {
                touch(root, 150, 380, 150, 360, 150, 40, 150, 40);
            }
            touch(root, 160, 242);
            assertEquals("LIGHT", settings.modePrefs.getString("mode", null));
            Bitmap page = draw(root);
            assertTrue(luminance(page.getPixel(1, 1)) > 0.5F);
            Bitmap choice = Bitmap.createBitmap(page, 124, 228, 72, 28);
            assertTrue(contrast(choice, 72, 28, choice.getPixel(2, 14)) > 0.5F);
        }
    }

    /** On the preview page, the switch 合并显示 writes mode (2 on, 0 off) and publishes it. */
    @Test
    public void mergedDisplaySwitchWritesAndPublishesMode() {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            ThemeSettings settings = controller.get().settings;
            View root = ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0);
            int[] published = observe(controller.get());
            touch(root, 260, 362);
            assertEquals(0, settings.prefs.getInt("mode", -1));
            touch(root, 260, 362);
            assertEquals(2, settings.prefs.getInt("mode", -1));
            assertEquals(2, published[0]);
        }
    }

    /**
     * The scene editor below the preview: the battery slider and 充电 change the preview and are
     * kept as scene_state, so a new start shows them; a garbled scene_state gives the sample scene.
     */
    @Test
    public void sceneEditsChangeThePreviewAndSurviveARestart() {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            View root = ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0);
            CircularPreviewView preview = find(root);
            Bitmap before = draw(preview);
            touch(root, 150, 380, 150, 360, 150, 100, 150, 100);
            draw(root);
            touch(root, 252, 210, 232, 210, 150, 210, 100, 210);
            touch(root, 260, 290);
            assertFalse(before.sameAs(draw(preview)));
            assertTrue(controller.get().settings.prefs.getString("scene_state", "").startsWith("2;54,1,"));
        }
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            DeviceStatus scene = controller.get().settings.sceneConfig;
            assertEquals(54, scene.batteryLevel);
            assertTrue(scene.charging);
            controller.get().settings.prefs.edit().putString("scene_state", "2;x").commit();
        }
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            assertEquals(91, controller.get().settings.sceneConfig.batteryLevel);
        }
    }

    /**
     * While 展开动画 is held, the preview draws the expansion at its value; on release both ease back
     * to 0. The preview's frame loop runs on while it is held, so only the next tasks run then.
     */
    @Test
    public void expandAnimationSliderMovesThePreview() {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            ThemeSettings settings = controller.get().settings;
            View root = ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0);
            CircularPreviewView preview = find(root);
            Bitmap before = draw(preview);
            draw(root);
            long time = SystemClock.uptimeMillis();
            for (float x : new float[]{48, 68, 200}) {
                root.dispatchTouchEvent(MotionEvent.obtain(time, time, x == 48 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, 284, 0));
            }
            for (int task = 0; task < 4; task++) {
                Shadows.shadowOf(Looper.getMainLooper()).runOneTask();
            }
            assertTrue(settings.sceneStore.chargeProgress > 0.5F);
            assertFalse(before.sameAs(draw(preview)));
            root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 200, 284, 0));
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            assertEquals(0.0F, settings.sceneStore.chargeProgress, 0.0F);
            assertTrue(before.sameAs(draw(preview)));
        }
    }

    /**
     * On the display page, the shade switches write keep_merged_shade and stacked_shade exclusively,
     * and two placements of 电池电量数字 write battery_number_placement; the provider's row reads each.
     */
    @Test
    public void shadeSwitchesAndNumberPlacementReachTheProvider() {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            View root = ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0);
            controller.get().settings.pageState.setIntValue(2);
            ShadowLooper.idleMainLooper();
            touch(root, 150, 380, 150, 360, 150, 40, 150, 40);
            int[] published = observe(controller.get());
            ConfigProvider provider = Robolectric.setupContentProvider(ConfigProvider.class, "io.github.exampledev.circular.config");
            touch(root, 260, 87);
            assertEquals("1,0", row(provider, "keep_merged_shade") + "," + row(provider, "stacked_shade"));
            touch(root, 260, 179);
            assertEquals("0,1", row(provider, "keep_merged_shade") + "," + row(provider, "stacked_shade"));
            touch(root, 75, 295);
            assertEquals(0, row(provider, "battery_number_placement"));
            touch(root, 245, 295);
            assertEquals(2, row(provider, "battery_number_placement"));
            assertEquals(4, published[0]);
        }
    }

    /** Counts the publishes to System UI, which observes the provider's URI. */
    static int[] observe(MainActivity activity) {
        int[] published = {0};
        activity.getContentResolver().registerContentObserver(ConfigProvider.settingsUri, false, new ContentObserver(null) {
            @Override
            public void onChange(boolean selfChange) {
                published[0]++;
            }
        });
        return published;
    }

    static int row(ConfigProvider provider, String key) {
        try (Cursor cursor = provider.query(ConfigProvider.settingsUri, null, null, null, null)) {
            cursor.moveToFirst();
            return cursor.getInt(cursor.getColumnIndex(key));
        }
    }

    /** A touch down at the first point, through the others, up at the last; a tap is one point. */
    static void touch(View root, float... xy) {
        long time = SystemClock.uptimeMillis();
        for (int i = -2; i < xy.length; i += 2) {
            int at = Math.max(i, 0);
            int action = i < 0 ? MotionEvent.ACTION_DOWN : at == xy.length - 2 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            root.dispatchTouchEvent(MotionEvent.obtain(time, time + at * 8L, action, xy[at], xy[at + 1], 0));
        }
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
    }

    static Bitmap draw(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    static CircularPreviewView find(View view) {
        if (view instanceof CircularPreviewView) {
            return (CircularPreviewView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                CircularPreviewView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The largest luminance difference from background in the top left width by height. */
    static float contrast(Bitmap bitmap, int width, int height, int background) {
        float most = 0.0F;
        for (int y = 0; y < Math.min(height, bitmap.getHeight()); y++) {
            for (int x = 0; x < Math.min(width, bitmap.getWidth()); x++) {
                int pixel = bitmap.getPixel(x, y);
                if ((pixel >>> 24) == 0xFF) {
                    most = Math.max(most, Math.abs(luminance(pixel) - luminance(background)));
                }
            }
        }
        return most;
    }

    static float luminance(int color) {
        return (0.299F * (color >> 16 & 0xFF) + 0.587F * (color >> 8 & 0xFF) + 0.114F * (color & 0xFF)) / 255.0F;
    }
}
