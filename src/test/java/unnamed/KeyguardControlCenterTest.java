package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.BatteryManager;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.android.systemui.shade.data.repository.ShadeRepositoryImpl;
import com.android.systemui.statusbar.views.MiuiBatteryMeterView;
import com.elvetor.circular.data.settings.ConfigProvider;
import io.github.libxposed.api.SystemUiHost;
import io.github.libxposed.api.XposedHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSubscriptionManager;

/** The module on the MIUI lock screen, in AOD and in the control center. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "xxhdpi")
public class KeyguardControlCenterTest {
    private static final float DENSITY = 3;

    private static SystemUiHost.MiuiPanels start(boolean stackedShade) throws Exception {
        return start(stackedShade, false);
    }

    static SystemUiHost.MiuiPanels start(boolean stackedShade, boolean keepMergedShade) throws Exception {
        return start(stackedShade, keepMergedShade, 64);
    }

    /** The MIUI start at a battery level. */
    static SystemUiHost.MiuiPanels start(boolean stackedShade, boolean keepMergedShade, int level) throws Exception {
        XposedHost.reset();
        ConfigProvider.settingsStore.getPrefs(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("stacked_shade", stackedShade).putBoolean("keep_merged_shade", keepMergedShade).commit();
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
        battery.putExtra(BatteryManager.EXTRA_LEVEL, level);
        battery.putExtra(BatteryManager.EXTRA_SCALE, 100);
        RuntimeEnvironment.getApplication().sendStickyBroadcast(battery);
        return SystemUiHost.startMiuiPanels(RuntimeEnvironment.getApplication(),
                () -> ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS));
    }

    /** Full AOD reaches the module through the keyguard controller, and the ring shows in it. */
    @Test
    public void fullAodShowsTheKeyguardRing() throws Exception {
        SystemUiHost.MiuiPanels panels = start(true);
        panels.setKeyguardShowing(true);
        panels.keyguard.animateFullAod(true);
        Bitmap bar = SystemUiHost.draw(panels.keyguardBar, panels.frame);
        assertTrue(String.join("\n", XposedHost.logs), XposedHost.logs.stream().anyMatch(line ->
                line.startsWith("Circular: sessionState host=1 draw=true") && line.contains("ambient=true")));
        // The keyguard bar's icons end 16 dp in from its end, the ring last.
        assertTrue(PixelCount.painted(Bitmap.createBitmap(bar, bar.getWidth() - Math.round(46 * DENSITY), 0,
                Math.round(30 * DENSITY), bar.getHeight())) > 0);
    }

    /**
     * The control center draws the ring at every expansion, its icons merged into it; nothing is
     * drawn left of the ring's box, where the stock battery fades in. In the stacked shade the
     * transfer lifts the clipping of the groups above the battery views while the panel moves and
     * gives it back once the panel is open.
     */
    private static void expansionsDrawTheRing(boolean stackedShade) throws Exception {
        SystemUiHost.MiuiPanels panels = start(stackedShade);
        for (float expansion : new float[]{0.25f, 0.5f, 0.75f}) {
            panels.expandControlCenter(expansion);
            Bitmap panel = SystemUiHost.draw(panels.controlCenter, panels.frame);
            int icons = panel.getWidth() - Math.round(33 * DENSITY);
            assertTrue(expansion + "", PixelCount.painted(panel, icons) > 0);
            assertEquals(0, PixelCount.painted(Bitmap.createBitmap(panel, 0, 0, icons, panel.getHeight())));
            assertEquals(!stackedShade, panels.controlCenter.getClipChildren());
        }
        panels.expandControlCenter(1);
        assertTrue(panels.controlCenter.getClipChildren());
    }

    @Test
    public void stackedControlCenterDrawsTheRing() throws Exception {
        expansionsDrawTheRing(true);
    }

    @Test
    public void controlCenterDrawsTheRingWithoutTheStackedShade() throws Exception {
        expansionsDrawTheRing(false);
    }

    /**
     * On the lock screen the header's copy of the icons moves its battery from the keyguard
     * battery's edge, 16 dp in from the end, toward its own as the control center opens.
     */
    @Test
    public void headerCopyFollowsTheKeyguardBatteryEdge() throws Exception {
        SystemUiHost.MiuiPanels panels = start(true);
        panels.setKeyguardShowing(true);
        panels.expandControlCenter(0.5f);
        assertEquals(-8 * DENSITY, panels.statusBarIcon.getTranslationX(), 1);
        panels.expandControlCenter(1);
        assertEquals(0, panels.statusBarIcon.getTranslationX(), 1);
    }

    /** Two SIMs in service on LTE at level 3: withSim's subscription 1 in slot 0, and 2 in slot 1. */
    static void withTwoSims() {
        Application app = RuntimeEnvironment.getApplication();
        ModuleStartTest.withSim(app);
        shadowOf(app.getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfos(
                ShadowSubscriptionManager.SubscriptionInfoBuilder.newBuilder().setId(1).setSimSlotIndex(0).buildSubscriptionInfo(),
                ShadowSubscriptionManager.SubscriptionInfoBuilder.newBuilder().setId(2).setSimSlotIndex(1).buildSubscriptionInfo());
        TelephonyManager telephony = app.getSystemService(TelephonyManager.class);
        shadowOf(telephony).setTelephonyManagerForSubscriptionId(2, telephony);
    }

    /**
     * In the stacked shade the battery draws at every expansion, open and back: with two SIMs the
     * transfer moves it (the status bar's ring while closed, the control center's battery shape as
     * it opens); with one there is no transfer, and the stock battery fades in as the ring fades.
     */
    @Test
    public void stackedShadeDrawsTheBatteryAtEveryExpansion() throws Exception {
        ModuleStartTest.withSim(RuntimeEnvironment.getApplication());
        for (int sims = 1; sims <= 2; sims++) {
            if (sims == 2) {
                withTwoSims();
            }
            SystemUiHost.MiuiPanels panels = start(true);
            for (float expansion : new float[]{0, 0.25f, 0.5f, 0.75f, 1, 0.5f, 0}) {
                panels.expandControlCenter(expansion);
                assertTrue(sims + " SIMs at " + expansion, PixelCount.painted(SystemUiHost.draw(panels.controlCenter, panels.frame))
                        + PixelCount.painted(SystemUiHost.draw(SystemUiHost.statusBar, panels.frame)) > 0);
            }
        }
    }

    /**
     * With two SIMs the open stacked shade's battery view is as wide as the row it lays out, so the
     * battery shape, wider than the 24 dp ring, is drawn whole: it is painted left of a 24 dp view.
     * Half way the header paints nothing left of that view: its Wi-Fi glyph moves at the stack's
     * unit lengths. The fake status icons' ring, stacked onto the header's row, morphs along the
     * header's track: one ring shows, and the view's 30 to 36 dp, where a second ring stood, stay
     * clear.
     * Drawn half way and opened, the row has spread: before the battery's slot it holds the Wi-Fi
     * glyph in its slot (the row's first 16 dp, inside the view, 8 dp clear after it), then the
     * stacked signal, both SIM lines, one in each half of the header, each its level bars (24 to
     * 44 dp) and its network label (47 to 60 dp), clear of the battery shape (54 to 57 dp).
     */
    @Test
    public void openStackedShadeDrawsTheWholeBatteryShape() throws Exception {
        withTwoSims();
        WifiSignalTest.withWifi(RuntimeEnvironment.getApplication(), -50);
        SystemUiHost.MiuiPanels panels = start(true);
        panels.expandControlCenter(0.5f);
        Bitmap panelHalfOpen = SystemUiHost.draw(panels.controlCenter, panels.frame);
        Bitmap opening = SystemUiHost.draw(panels.statusBarIcon, panels.frame);
        int[] row = new int[2];
        panels.batteries.get(panels.batteries.size() - 1).getLocationOnScreen(row);
        assertEquals(0, PixelCount.painted(Bitmap.createBitmap(opening, 0, 0, row[0], opening.getHeight())));
        assertEquals(0, PixelCount.painted(Bitmap.createBitmap(panelHalfOpen, row[0] + Math.round(30 * DENSITY), 0, Math.round(6 * DENSITY), panelHalfOpen.getHeight())));
        panels.expandControlCenter(1);
        Bitmap panel = SystemUiHost.draw(panels.controlCenter, panels.frame);
        int ring = Math.round(24 * DENSITY);
        assertTrue(PixelCount.painted(Bitmap.createBitmap(panel, panel.getWidth() - ring - Math.round(3 * DENSITY), 0,
                Math.round(3 * DENSITY), panel.getHeight())) > 0);
        Bitmap header = SystemUiHost.draw(panels.statusBarIcon, panels.frame);
        panels.batteries.get(panels.batteries.size() - 1).getLocationOnScreen(row);
        assertTrue(PixelCount.painted(Bitmap.createBitmap(header, row[0], 0, Math.round(16 * DENSITY), header.getHeight())) > 0);
        for (int[] clear : new int[][]{{16, 8}, {54, 3}}) {
            assertEquals(clear[0] + "", 0, PixelCount.painted(Bitmap.createBitmap(header, row[0] + Math.round(clear[0] * DENSITY), 0,
                    Math.round(clear[1] * DENSITY), header.getHeight())));
        }
        for (int half = 0; half < 2; half++) {
            for (int[] dp : new int[][]{{24, 20}, {47, 13}}) {
                assertTrue(half + " " + dp[0], PixelCount.painted(Bitmap.createBitmap(header, row[0] + Math.round(dp[0] * DENSITY),
                        half * header.getHeight() / 2, Math.round(dp[1] * DENSITY), header.getHeight() / 2)) > 0);
            }
        }
    }

    /**
     * With two SIMs in the stacked shade the open header's battery view shows the number beside
     * the battery shape inside its end, the window's, with one, two or three digits: drawn on a
     * wider canvas it paints nothing past its end, its last run of painted columns is a digit, not
     * the 2 dp nub, and its top and bottom 3 dp stay clear (the SIM labels keep their rows). Closed
     * again, the status bar's ring comes back as it was before opening, a few frames on.
     */
    @Test
    public void openStackedShadeShowsTheNumberAndClosingBringsTheRingBack() throws Exception {
        withTwoSims();
        for (int level : new int[]{5, 64, 100}) {
            SystemUiHost.MiuiPanels panels = start(true, false, level);
            Bitmap before = SystemUiHost.draw(SystemUiHost.statusBar, panels.frame);
            panels.expandControlCenter(1);
            SystemUiHost.draw(panels.controlCenter, panels.frame);
            MiuiBatteryMeterView battery = panels.batteries.get(panels.batteries.size() - 1);
            Bitmap wide = Bitmap.createBitmap(battery.getWidth() + Math.round(60 * DENSITY), battery.getHeight(), Bitmap.Config.ARGB_8888);
            battery.draw(new Canvas(wide));
            assertEquals(level + "", 0, PixelCount.painted(wide, battery.getWidth()));
            int edge = Math.round(3 * DENSITY);
            assertEquals(level + "", 0, PixelCount.painted(Bitmap.createBitmap(wide, 0, 0, wide.getWidth(), edge))
                    + PixelCount.painted(Bitmap.createBitmap(wide, 0, wide.getHeight() - edge, wide.getWidth(), edge)));
            int end = battery.getWidth() - 1;
            while (PixelCount.painted(Bitmap.createBitmap(wide, end, 0, 1, wide.getHeight())) == 0) {
                end--;
            }
            int start = end;
            while (PixelCount.painted(Bitmap.createBitmap(wide, start - 1, 0, 1, wide.getHeight())) > 0) {
                start--;
            }
            assertTrue(level + " " + (end - start), end - start > 4 * DENSITY);
            panels.expandControlCenter(0);
            for (int frame = 0; frame < 4; frame++) {
                panels.frame.run();
            }
            assertTrue(level + "", before.sameAs(SystemUiHost.draw(SystemUiHost.statusBar, panels.frame)));
        }
    }

    /**
     * Part-way open and closing again with two SIMs in the stacked shade, layered, DUO and
     * capsule, one Wi-Fi glyph moves from the ring to its row slot: the window's pixels that a
     * weaker Wi-Fi changes (the glyph's bars) stand in one run of columns, right of the open
     * glyph's slot and no wider than it, and clear of the window's bottom edge. One body, the ring
     * turning into the battery shape, and one number show: the pixels that a lower battery level
     * changes stand, opening, in at most three runs (the ring's number, the shape, its number),
     * half open in one (the ring's number stays with the ring turning into the shape), and closing
     * in one (the shape with its number).
     */
    @Test
    public void partWayOpenDrawsOneWifiGlyphOneBodyAndOneNumber() throws Exception {
        withTwoSims();
        float[] expansions = {0.25f, 0.5f, 0.75f, 1, 0.75f, 0.5f, 0.25f};
        for (int style = 0; style < 3; style++) {
            Bitmap[][] drawn = new Bitmap[3][expansions.length];
            for (int i = 0; i < 3; i++) {
                WifiSignalTest.withWifi(RuntimeEnvironment.getApplication(), i == 1 ? -85 : -55);
                ConfigProvider.settingsStore.getPrefs(RuntimeEnvironment.getApplication()).edit().putBoolean("duo_dual", style == 1)
                        .putBoolean("capsule_dual", style == 2).commit();
                SystemUiHost.MiuiPanels panels = start(true, false, i == 2 ? 14 : 64);
                for (int e = 0; e < expansions.length; e++) {
                    panels.expandControlCenter(expansions[e]);
                    SystemUiHost.draw(panels.controlCenter, panels.frame);
                    drawn[i][e] = SystemUiHost.draw(panels.controlCenter, panels.frame);
                }
            }
            int[] slot = changedColumnRuns(drawn[0][3], drawn[1][3]).get(0);
            for (int e = 0; e < expansions.length; e++) {
                Bitmap strong = drawn[0][e];
                Bitmap weak = drawn[1][e];
                List<int[]> glyphs = changedColumnRuns(strong, weak);
                int[] glyph = glyphs.get(0);
                String at = style + " " + e;
                assertEquals(at, 1, glyphs.size());
                assertTrue(at, e == 3 || glyph[0] > slot[0] && glyph[1] - glyph[0] <= slot[1] - slot[0] && glyph[1] < strong.getWidth() - 1);
                assertTrue(at, Bitmap.createBitmap(strong, 0, strong.getHeight() - 1, strong.getWidth(), 1)
                        .sameAs(Bitmap.createBitmap(weak, 0, weak.getHeight() - 1, weak.getWidth(), 1)));
                assertTrue(at, changedColumnRuns(strong, drawn[2][e]).size() <= (e == 1 || e > 3 ? 1 : 3));
            }
        }
    }

    /**
     * Closing again with two SIMs in the stacked shade, layered, DUO and capsule. From part-way
     * open it runs opening's shapes back to the ring: at a quarter and a tenth the window's last
     * 4 dp of painting (the ring's outline stretching into the battery shape) are drawn as while
     * opening; closed, while the morph settles (16 ms frames) the window's ring stays on the row's
     * battery slot, within two rings of the window's end, not at the view's start. From a full open
     * the status bar takes the ring back by the handoff: while the shade is still held it waits,
     * steady, with the ring's level arc left out (a tenth of the ring's opaque pixels are not), on
     * release the dot runs its path, and the restore ends in the ring as it was before opening.
     */
    @Test
    public void closingRunsOpeningsShapesBack() throws Exception {
        withTwoSims();
        float[] expansions = {0.1f, 0.25f, 0.5f, 0.25f, 0.1f};
        for (int style = 0; style < 3; style++) {
            ConfigProvider.settingsStore.getPrefs(RuntimeEnvironment.getApplication()).edit().putBoolean("duo_dual", style == 1)
                    .putBoolean("capsule_dual", style == 2).commit();
            SystemUiHost.MiuiPanels panels = start(true);
            Bitmap ring = drawnNow(SystemUiHost.statusBar);
            Bitmap[] drawn = new Bitmap[expansions.length];
            for (int e = 0; e < expansions.length; e++) {
                panels.expandControlCenter(expansions[e]);
                drawn[e] = SystemUiHost.draw(panels.controlCenter, panels.frame);
            }
            for (int e = 0; e < 2; e++) {
                Bitmap opening = drawn[e];
                int end = opening.getWidth() - 1;
                while (PixelCount.painted(Bitmap.createBitmap(opening, end, 0, 1, opening.getHeight())) == 0) {
                    end--;
                }
                int start = end - Math.round(4 * DENSITY);
                int width = opening.getWidth() - start;
                assertTrue(style + " " + expansions[e], Bitmap.createBitmap(opening, start, 0, width, opening.getHeight())
                        .sameAs(Bitmap.createBitmap(drawn[expansions.length - 1 - e], start, 0, width, opening.getHeight())));
            }
            panels.frame = () -> ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            panels.expandControlCenter(0);
            for (int frame = 0; frame < 5; frame++, panels.frame.run()) {
                Bitmap settling = drawnNow(panels.controlCenter);
                assertEquals(style + " " + frame, PixelCount.painted(settling), PixelCount.painted(settling, settling.getWidth() - Math.round(48 * DENSITY)));
            }
            ShadeRepositoryImpl shade = new ShadeRepositoryImpl();
            shade.setLegacyShadeTracking(true);
            for (int frame = 0; frame < 5; frame++) {
                panels.expandControlCenter(1);
            }
            panels.expandControlCenter(0);
            Bitmap[] held = new Bitmap[30];
            for (int frame = 0; frame < held.length; frame++, panels.frame.run()) {
                held[frame] = drawnNow(SystemUiHost.statusBar);
            }
            assertTrue(style + "", held[15].sameAs(held[29]) && arcLeftOut(ring, held[29]));
            shade.setLegacyShadeTracking(false);
            boolean pathRan = false;
            for (int frame = 0; frame < 60; frame++, panels.frame.run()) {
                Bitmap bar = drawnNow(SystemUiHost.statusBar);
                pathRan = pathRan || !bar.sameAs(held[29]) && arcLeftOut(ring, bar);
            }
            assertTrue(style + "", pathRan && drawnNow(SystemUiHost.statusBar).sameAs(ring));
        }
    }

    /** Whether a tenth of the ring's pixels at over half alpha are at most half alpha in a picture. */
    private static boolean arcLeftOut(Bitmap ring, Bitmap picture) {
        int leftOut = 0;
        for (int y = 0; y < ring.getHeight(); y++) {
            for (int x = 0; x < ring.getWidth(); x++) {
                leftOut += ring.getPixel(x, y) >>> 24 >= 0x80 && picture.getPixel(x, y) >>> 24 < 0x80 ? 1 : 0;
            }
        }
        return leftOut * 10 >= PixelCount.opaque(ring);
    }

    /**
     * Opening with two SIMs in the stacked shade, layered, DUO and capsule: the battery shape's
     * first frame draws no Wi-Fi glyph away from its path (the pixels that a weaker Wi-Fi changes
     * stand right of where it stands half open), and held half open the window settles: after
     * three frames the next frame and a second draw with no frame between give the same picture.
     */
    @Test
    public void partWayGlyphKeepsToItsPathAndAHeldPanelSettles() throws Exception {
        withTwoSims();
        for (int style = 0; style < 3; style++) {
            ConfigProvider.settingsStore.getPrefs(RuntimeEnvironment.getApplication()).edit().putBoolean("duo_dual", style == 1)
                    .putBoolean("capsule_dual", style == 2).commit();
            Bitmap[][] drawn = new Bitmap[2][];
            for (int i = 0; i < 2; i++) {
                WifiSignalTest.withWifi(RuntimeEnvironment.getApplication(), i == 1 ? -85 : -55);
                SystemUiHost.MiuiPanels panels = start(true);
                // The battery shape's first frame is the panel's second.
                Bitmap first = null;
                for (int frame = 0; frame < 2; frame++) {
                    panels.expandControlCenter(0.1f);
                    first = drawnNow(panels.controlCenter);
                }
                for (int frame = 0; frame < 3; frame++) {
                    panels.expandControlCenter(0.5f);
                }
                Bitmap held = SystemUiHost.draw(panels.controlCenter, panels.frame);
                assertTrue(style + "", held.sameAs(drawnNow(panels.controlCenter)));
                assertTrue(style + "", held.sameAs(SystemUiHost.draw(panels.controlCenter, panels.frame)));
                drawn[i] = new Bitmap[]{first, held};
            }
            int halfOpen = changedColumnRuns(drawn[0][1], drawn[1][1]).get(0)[0];
            for (int[] glyph : changedColumnRuns(drawn[0][0], drawn[1][0])) {
                assertTrue(style + " " + glyph[0], glyph[0] > halfOpen);
            }
        }
    }

    /** A view drawn as it stands, with no frame run. */
    private static Bitmap drawnNow(View view) {
        return SystemUiHost.draw(view, () -> { });
    }

    /** Runs of the columns where two drawings differ, as {first, last}; a gap of 3 dp parts them. */
    private static List<int[]> changedColumnRuns(Bitmap a, Bitmap b) {
        List<int[]> runs = new ArrayList<>();
        for (int x = 0; x < a.getWidth(); x++) {
            if (!Bitmap.createBitmap(a, x, 0, 1, a.getHeight()).sameAs(Bitmap.createBitmap(b, x, 0, 1, b.getHeight()))) {
                if (runs.isEmpty() || x - runs.get(runs.size() - 1)[1] > 3 * DENSITY) {
                    runs.add(new int[]{x, x});
                }
                runs.get(runs.size() - 1)[1] = x;
            }
        }
        return runs;
    }

    /**
     * With two SIMs in the stacked shade the fake status icons, stacked onto the header's row, draw
     * the body, the number and the SIM lines on the header's pixels (in their first 56 dp nothing
     * over half alpha where the header paints none), part-way open and open again after an open
     * that moved the header, so each shows once; part-way the capsule's signal shows both SIM labels
     * (44 to 56 dp) instead of a solid blob.
     */
    @Test
    public void stackedShadeDrawsEachPartOnce() throws Exception {
        withTwoSims();
        WifiSignalTest.withWifi(RuntimeEnvironment.getApplication(), -55);
        for (boolean capsule : new boolean[]{false, true}) {
            ConfigProvider.settingsStore.getPrefs(RuntimeEnvironment.getApplication()).edit()
                    .putBoolean("duo_dual", false).putBoolean("capsule_dual", capsule).commit();
            SystemUiHost.MiuiPanels panels = start(true);
            for (float expansion : new float[]{1, 0, 0.5f, 0.75f, 1}) {
                // 1.8 s of frames at each expansion.
                for (int frame = 0; frame < 6; frame++) {
                    panels.expandControlCenter(expansion);
                }
                Bitmap fake = SystemUiHost.draw(panels.batteries.get(2), panels.frame);
                Bitmap header = SystemUiHost.draw(panels.batteries.get(3), panels.frame);
                for (int y = 0; y < header.getHeight(); y++) {
                    for (int x = 0; x < Math.round(56 * DENSITY); x++) {
                        assertTrue(capsule + " " + expansion + " " + x + "," + y, fake.getPixel(x, y) >>> 24 < 0x80 || header.getPixel(x, y) >>> 24 != 0);
                    }
                }
                for (int half = 0; half < 2; half++) {
                    assertEquals(capsule + " " + expansion, expansion > 0, PixelCount.painted(Bitmap.createBitmap(header, Math.round(44 * DENSITY),
                            half * header.getHeight() / 2, Math.round(12 * DENSITY), header.getHeight() / 2)) > 0);
                }
            }
        }
    }

    /**
     * A switch to the stacked shade while System UI runs (keep_merged_shade off, or stacked_shade
     * on, published to the provider's URI as the app publishes it) draws the open control center
     * with two SIMs as a fresh start with those settings does, also after an open with the old
     * settings (the switch made while open, or after closing) and at the opens that follow.
     */
    @Test
    public void liveSwitchToTheStackedShadeDrawsAsAFreshStart() throws Exception {
        withTwoSims();
        SystemUiHost.MiuiPanels panels = start(true, false);
        panels.expandControlCenter(1);
        Bitmap fresh = SystemUiHost.draw(panels.controlCenter, panels.frame);
        for (int openBefore = 0; openBefore < 3; openBefore++) {
            for (boolean stackedShade : new boolean[]{true, false}) {
                panels = start(stackedShade, stackedShade);
                for (int open = 0; open < openBefore; open++) {
                    panels.expandControlCenter(1 - open);
                }
                ConfigProvider.settingsStore.getPrefs(RuntimeEnvironment.getApplication()).edit()
                        .putBoolean("stacked_shade", true).putBoolean("keep_merged_shade", false).commit();
                RuntimeEnvironment.getApplication().getContentResolver().notifyChange(ConfigProvider.settingsUri, null);
                for (float expansion : new float[]{1, 0, 1}) {
                    panels.expandControlCenter(expansion);
                    assertTrue(openBefore + " " + stackedShade, expansion == 0 || fresh.sameAs(SystemUiHost.draw(panels.controlCenter, panels.frame)));
                }
            }
        }
    }

    /**
     * With no battery transfer (stacked_shade off, or on with one SIM) the stock battery fades in
     * as the control center opens; open, its percent text is drawn whole, as it draws alone, also
     * by the closed control center's fake status icons, and the header's stock Wi-Fi and mobile
     * icons are back beside it, as in a stock row. Closing draws the battery view as opening did.
     */
    @Test
    public void openControlCenterDrawsTheWholeStockBattery() throws Exception {
        ModuleStartTest.withSim(RuntimeEnvironment.getApplication());
        for (boolean stackedShade : new boolean[]{false, true}) {
            SystemUiHost.MiuiPanels panels = start(stackedShade);
            MiuiBatteryMeterView battery = panels.batteries.get(panels.batteries.size() - 1);
            panels.expandControlCenter(0.5f);
            Bitmap opening = SystemUiHost.draw(battery, panels.frame);
            panels.expandControlCenter(1);
            int[] at = new int[2];
            battery.getLocationOnScreen(at);
            Bitmap header = SystemUiHost.draw(panels.statusBarIcon, panels.frame);
            assertTrue(stackedShade + "", PixelCount.painted(Bitmap.createBitmap(header, 0, 0, at[0], header.getHeight())) > 0);
            TextView percent = battery.mBatteryPercentView;
            Bitmap text = Bitmap.createBitmap(percent.getWidth(), percent.getHeight(), Bitmap.Config.ARGB_8888);
            percent.draw(new Canvas(text));
            assertEquals(stackedShade + "", PixelCount.painted(text), PixelCount.painted(SystemUiHost.draw(battery, panels.frame)));
            assertEquals(stackedShade + "", PixelCount.painted(text),
                    PixelCount.painted(SystemUiHost.draw(panels.batteries.get(panels.batteries.size() - 2), panels.frame)));
            // As a stock row: no gap wider than 4 dp between the icons, the percent text and the end.
            int last = -1;
            for (int x = 0; x <= header.getWidth(); x++) {
                if (x == header.getWidth() || PixelCount.painted(Bitmap.createBitmap(header, x, 0, 1, header.getHeight())) > 0) {
                    assertTrue(stackedShade + " " + x, last < 0 || x - last <= 4 * DENSITY);
                    last = x;
                }
            }
            // Closing, it draws as it did opening: the stock icons stay the stock row's.
            panels.expandControlCenter(0.5f);
            assertTrue(stackedShade + "", opening.sameAs(SystemUiHost.draw(battery, panels.frame)));
        }
    }

    /**
     * keep_merged_shade keeps the ring merged in the stacked shade: the control center draws it the
     * same from 0.25 to open, where without it the battery takes its shape.
     */
    @Test
    public void keepMergedShadeKeepsTheRingWithTwoSims() throws Exception {
        withTwoSims();
        for (boolean keep : new boolean[]{true, false}) {
            SystemUiHost.MiuiPanels panels = start(true, keep);
            panels.expandControlCenter(0.25f);
            Bitmap opening = SystemUiHost.draw(panels.controlCenter, panels.frame);
            panels.expandControlCenter(1);
            Bitmap open = SystemUiHost.draw(panels.controlCenter, panels.frame);
            assertTrue(PixelCount.painted(open) > 0);
            assertEquals(keep + "", keep, opening.sameAs(open));
        }
    }
}
