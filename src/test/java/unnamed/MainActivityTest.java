package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperColors;
import android.app.WallpaperManager;
import android.content.Intent;
import android.app.Activity;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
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
            // The AI notice over the first page is dismissed first (aiNoticeStaysDismissedWhenTicked).
            controller.get().settings.dismissAiNotice(false);
            ShadowLooper.idleMainLooper();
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
            View root = appearancePage(controller);
            touch(root, 150, 372);
            assertEquals(SettingsPage.BATTERY_LAYOUT, settings.selectedPage.getValue());
            // Each change is published to System UI, which observes the provider's URI.
            int[] published = observePublishes(controller.get());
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
            View root = appearancePage(controller);
            for (int drag = 0; drag < 2; drag++) {
                touch(root, 150, 380, 150, 360, 150, 40, 150, 40);
            }
            touch(root, 160, 262);
            assertEquals("LIGHT", settings.modePrefs.getString("mode", null));
            Bitmap page = draw(root);
            assertTrue(luminance(page.getPixel(1, 1)) > 0.5F);
            Bitmap choice = Bitmap.createBitmap(page, 124, 250, 72, 28);
            assertTrue(contrast(choice, 72, 28, choice.getPixel(2, 14)) > 0.5F);
        }
    }

    /** The wallpaper's colours as the system gives them: a red main colour. */
    @Implements(WallpaperManager.class)
    public static final class RedWallpaper {
        @Implementation
        protected WallpaperColors getWallpaperColors(int which) {
            return new WallpaperColors(Color.valueOf(0xFFE53935), null, null);
        }
    }

    /**
     * Without two SIMs the style row shows the dual-SIM hint; with two it offers four styles, each
     * label whole in its segment.
     */
    @Test
    public void dualSimStylesShowTheHintOrFourWholeLabels() {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            Bitmap page = draw(appearancePage(controller));
            // The hint's middle lies over the gap between the two segments.
            assertTrue(contrast(Bitmap.createBitmap(page, 128, 126, 64, 20), 64, 20, page.getPixel(1, 1)) > 0.3F);
        }
        TelephonyManager telephony = RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class);
        Shadows.shadowOf(telephony).setActiveModemCount(2);
        Shadows.shadowOf(telephony).setSimState(0, TelephonyManager.SIM_STATE_READY);
        Shadows.shadowOf(telephony).setSimState(1, TelephonyManager.SIM_STATE_READY);
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            Bitmap page = draw(appearancePage(controller));
            // The four segments share the row from x 36 to 284; each CJK label is four characters wide.
            for (int segment = 0; segment < 3; segment++) {
                assertTrue(inkWidth(Bitmap.createBitmap(page, 36 + segment * 63, 128, 56, 36)) >= 44);
            }
        }
    }

    /**
     * On a fresh start the AI notice dims the first page, its title too. 知道了 dismisses it, and
     * the next start shows it again; with 不再显示 ticked, it stays dismissed.
     */
    @Test
    public void aiNoticeStaysDismissedWhenTicked() {
        for (int start = 0; start < 3; start++) {
            try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
                ShadowLooper.idleMainLooper();
                View root = ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0);
                Bitmap page = draw(root);
                assertEquals(start < 2, contrast(page, root.getWidth() / 2, 48, page.getPixel(1, 1)) < 0.5F);
                if (start < 2) {
                    if (start == 1) {
                        touch(root, 41, 224);
                    }
                    touch(root, 160, 285);
                    page = draw(root);
                    assertTrue(contrast(page, root.getWidth() / 2, 48, page.getPixel(1, 1)) > 0.5F);
                }
            }
        }
    }

    /** 参考与开源说明 on the about page lists the credits; a tap on one opens its address. */
    @Test
    public void creditsOpenTheirAddresses() {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            ThemeSettings settings = controller.get().settings;
            View root = ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0);
            settings.pageState.setIntValue(3);
            ShadowLooper.idleMainLooper();
            touch(root, 150, 345);
            assertEquals(SettingsPage.CREDITS, settings.selectedPage.getValue());
            touch(root, 80, 74);
            Intent opened = shadowOf(controller.get()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals("https://github.com/libxposed/api", opened.getDataString());
        }
    }

    /**
     * On the appearance page, dynamic colour (turned on, it turns custom colour on) seeds the app's
     * colours from the wallpaper, custom colour from the key colour, and a palette style and a
     * preset swatch change them again: the accent of the tab bar follows each; the selected palette
     * style stands out from the others in the dark theme.
     */
    @Test
    @Config(shadows = RedWallpaper.class)
    public void customDynamicAndPaletteStyleColourTheApp() {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            ThemeSettings settings = controller.get().settings;
            View root = ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0);
            settings.pageState.setIntValue(1);
            ShadowLooper.idleMainLooper();
            for (int drag = 0; drag < 3; drag++) {
                touch(root, 150, 380, 150, 360, 150, 40, 150, 40);
            }
            int standard = draw(root).getPixel(120, 440);
            touch(root, 260, 82);
            touch(root, 260, 82);
            assertTrue(settings.modePrefs.getBoolean("custom_color", false));
            int wallpaper = draw(root).getPixel(120, 440);
            touch(root, 260, 82);
            assertFalse(settings.modePrefs.getBoolean("dynamic_color", true));
            int key = draw(root).getPixel(120, 440);
            touch(root, 245, 333);
            assertEquals("FruitSalad", settings.modePrefs.getString("palette_style", null));
            Bitmap page = draw(root);
            assertTrue(Math.abs(luminance(page.getPixel(209, 333)) - luminance(page.getPixel(124, 333))) > 0.3F);
            touch(root, 150, 380, 150, 360, 150, 40, 150, 40);
            touch(root, 92, 214);
            assertEquals(0xFF8062D6, settings.modePrefs.getInt("key_color", 0));
            int[] accents = {standard, wallpaper, key, page.getPixel(120, 440), draw(root).getPixel(120, 440)};
            for (int i = 1; i < accents.length; i++) {
                int a = accents[i - 1];
                int b = accents[i];
                assertTrue(Math.abs((a >> 16 & 0xFF) - (b >> 16 & 0xFF)) + Math.abs((a >> 8 & 0xFF) - (b >> 8 & 0xFF)) + Math.abs((a & 0xFF) - (b & 0xFF)) > 48);
            }
        }
    }

    /**
     * 重启系统界面, at the end of the display page, opens the confirm dialog; 取消 closes it, and
     * 授权并重启 runs su (stubs/bin/su, a rooted device) off the main thread, the running state shown
     * meanwhile, then comes back to the page with no failure dialog.
     */
    @Test
    public void restartsSystemUiThroughRoot() throws InterruptedException {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            ThemeSettings settings = controller.get().settings;
            View root = displayPageEnd(controller);
            touch(root, 160, 359);
            assertEquals(true, settings.restartConfirm.getValue());
            touch(root, 93, 279);
            assertEquals(false, settings.restartConfirm.getValue());
            touch(root, 160, 359);
            // The tap is left to its click alone here: the main looper runs su's answer later.
            long time = SystemClock.uptimeMillis();
            for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                root.dispatchTouchEvent(MotionEvent.obtain(time, time, action, 227, 279, 0));
            }
            assertEquals(true, settings.fullscreenEnabled.getValue());
            for (int wait = 0; wait < 500 && RootRestarter.restarting.get(); wait++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper();
            }
            assertEquals(false, settings.fullscreenEnabled.getValue());
            assertNull(settings.selectedPage.getValue());
            assertEquals(2, settings.pageState.getIntValue());
        }
    }

    /** 遇到问题如何恢复 opens the recovery note, whose ADB command names the installed package. */
    @Test
    public void recoveryNoteNamesTheInstalledPackage() {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            ThemeSettings settings = controller.get().settings;
            View root = displayPageEnd(controller);
            touch(root, 160, 268);
            InfoPage note = (InfoPage) settings.selectedPage.getValue();
            assertEquals("恢复系统显示", note.title());
            assertTrue(note.message().contains("卸载 " + controller.get().getPackageName() + "。"));
        }
    }

    /**
     * On 状态颜色 a tap on 充电 opens the HSV picker dialog over the page: 取消 keeps the colour,
     * 确定 keeps the dragged hue and publishes it once, 恢复默认 goes back to the first-run colour.
     */
    @Test
    public void statusColourPickerDialogConfirmsOrCancels() {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            ThemeSettings settings = controller.get().settings;
            View root = appearancePage(controller);
            openLowerRow(root, 290);
            assertEquals(SettingsPage.STATUS_COLORS, settings.selectedPage.getValue());
            int[] published = observePublishes(controller.get());
            int first = settings.prefs.getInt("charge_color", 0);
            // A drag of the hue, then the card scrolls to its buttons, below the window, for 取消.
            View dialog = openPicker(root);
            touch(dialog, 129, 122, 150, 122, 200, 122, 230, 122);
            touch(dialog, 160, 400, 160, 380, 160, 100, 160, 100);
            touch(dialog, 160, 310);
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertEquals(first, settings.prefs.getInt("charge_color", 0));
            assertEquals(0, published[0]);
            dialog = openPicker(root);
            touch(dialog, 129, 122, 150, 122, 200, 122, 230, 122);
            touch(dialog, 160, 400, 160, 380, 160, 100, 160, 100);
            touch(dialog, 160, 398);
            int picked = settings.prefs.getInt("charge_color", 0);
            assertTrue(picked != first && picked >>> 24 == 0xFF);
            assertEquals(1, published[0]);
            try (Cursor row = controller.get().getContentResolver().query(ConfigProvider.settingsUri, null, null, null, null)) {
                assertTrue(row.moveToFirst());
                assertEquals(picked, row.getInt(row.getColumnIndex("charge_color")));
            }
            dialog = openPicker(root);
            touch(dialog, 160, 400, 160, 380, 160, 100, 160, 100);
            touch(dialog, 160, 222);
            touch(dialog, 160, 398);
            assertEquals(0xFF39C940, settings.prefs.getInt("charge_color", 0));
            assertEquals(2, published[0]);
        }
    }

    /** On the preview page, the switch 合并显示 writes mode (2 on, 0 off) and publishes it. */
    @Test
    public void mergedDisplaySwitchWritesAndPublishesMode() {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            ThemeSettings settings = controller.get().settings;
            View root = previewPage(controller);
            int[] published = observePublishes(controller.get());
            touch(root, 260, 362);
            assertEquals(0, settings.prefs.getInt("mode", -1));
            touch(root, 260, 362);
            assertEquals(2, settings.prefs.getInt("mode", -1));
            assertEquals(2, published[0]);
        }
    }

    /**
     * On 内容位置微调 a drag of the top content's X slider saves its offset in half and whole
     * pixels and publishes it once, on release.
     */
    @Test
    public void contentOffsetDragPublishesOnRelease() {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            ThemeSettings settings = controller.get().settings;
            View root = appearancePage(controller);
            openLowerRow(root, 367);
            assertEquals(SettingsPage.CONTENT_POSITIONS, settings.selectedPage.getValue());
            int[] published = observePublishes(controller.get());
            // The slider takes its track's width from a drawing.
            draw(root);
            touch(root, 160, 180, 180, 180, 200, 180, 220, 180);
            int half = settings.prefs.getInt("top_content_offset_x_half_px", 0);
            assertTrue(half > 0);
            assertEquals(half / 2, settings.prefs.getInt("top_content_offset_x_px", 0));
            assertEquals(1, published[0]);
        }
    }

    /** The app's content, showing the appearance page. */
    /** The display page, scrolled to its end (recovery help, restart). */
    static View displayPageEnd(ActivityController<MainActivity> controller) {
        View root = ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0);
        controller.get().settings.pageState.setIntValue(2);
        ShadowLooper.idleMainLooper();
        for (int drag = 0; drag < 4; drag++) {
            touch(root, 150, 380, 150, 360, 150, 40, 150, 40);
        }
        return root;
    }

    static View appearancePage(ActivityController<MainActivity> controller) {
        controller.get().settings.pageState.setIntValue(1);
        ShadowLooper.idleMainLooper();
        return ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0);
    }

    /** The app's content, showing the preview page with the AI notice dismissed for this start. */
    static View previewPage(ActivityController<MainActivity> controller) {
        controller.get().settings.dismissAiNotice(false);
        ShadowLooper.idleMainLooper();
        return ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0);
    }

    /** Scrolls the appearance page by 160 pixels and taps the row then at y. */
    static void openLowerRow(View root, float y) {
        touch(root, 150, 380, 150, 360, 150, 200, 150, 200);
        touch(root, 150, y);
    }

    /** A tap on the row 充电 opens the picker dialog; its window, drawn once, takes the touches. */
    static View openPicker(View root) {
        touch(root, 100, 168);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        draw(dialog);
        return dialog;
    }

    /**
     * The scene editor below the preview: the battery slider and 充电 change the preview and are
     * kept as scene_state, so a new start shows them; a garbled scene_state gives the sample scene.
     */
    @Test
    public void sceneEditsChangeThePreviewAndSurviveARestart() {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            View root = previewPage(controller);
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
            View root = previewPage(controller);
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
            int[] published = observePublishes(controller.get());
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
    static int[] observePublishes(Activity activity) {
        int[] published = {0};
        activity.getContentResolver().registerContentObserver(ConfigProvider.settingsUri, false, new ContentObserver(null) {
            @Override
            public void onChange(boolean selfChange) {
                published[0]++;
            }
        });
        return published;
    }

    /** The width of what is drawn over the top left pixel's colour. */
    static int inkWidth(Bitmap bitmap) {
        int left = bitmap.getWidth();
        int right = -1;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                if (Math.abs(luminance(bitmap.getPixel(x, y)) - luminance(bitmap.getPixel(0, 0))) > 0.3F) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                }
            }
        }
        return right - left + 1;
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
