package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.View;

import com.elvetor.circular.ui.activity.MainActivity;

import java.util.List;

/**
 * Composable content. Kind 0 is the body of the navigation host: the open dialog, info page or
 * sub-page when one is selected, else the selected page: 0 the live preview, 1 appearance and
 * 2 display sections, 3 about.
 * Kind 19 is the content of a link row, its address in the accent colour. As the content of an
 * animated switch it is the same for every target state.
 */
public final class ContentLambda implements CoroutineScope {
    /** The credits' labels, for LinkActionHandler ids 5 to 12. */
    private static final String[] CREDITS = {"libxposed API", "Apache License 2.0", "Installer", "miuix", "miuix（所用版本）",
            "compose-multiplatform-core", "AndroidX Activity", "Kotlin"};
    /** The status colours, by their settings keys and the defaults that the app writes on its first run. */
    public static final List STATUS_COLORS = List.of(new ColorEntry("充电", "charge_color", -12990144),
            new ColorEntry("低电量", "low_color", -55770), new ColorEntry("省电模式", "saver_color", -24804),
            new ColorEntry("性能模式", "performance_color", -13204240));

    public final byte kind;
    public MainActivity activity;
    public String url;
    public NoArgFunction onClick;

    public ContentLambda(byte kind) {
        this.kind = kind;
    }

    public final Object invoke(ContentScope scope, Object targetState, Composer composer, int changed) {
        return invoke(composer, changed);
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (kind != 0) {
            TextStyleSpec style = ((TypographySet) composer.consume(TextThemes.LOCAL)).labelStyle();
            long accent = ((Palette) composer.consume(Palettes.LOCAL)).accent();
            TextComponent.text(url, null, accent, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 131066);
            return Unit.INSTANCE;
        }
        ThemeSettings settings = activity.getSettings();
        // The pages read the prefs; reading the settings revision, which ConfigWatcher bumps on each
        // change, composes them again.
        settings.opacityOverride.getIntValue();
        Page shown = (Page) settings.selectedPage.getValue();
        if (shown != null) {
            composer.startReplaceGroup(shown instanceof SettingsPage sub ? -2 - sub.ordinal() : -1);
            showPage(settings, shown, composer);
            composer.endGroup(false);
            return Unit.INSTANCE;
        }
        int page = settings.pageState.getIntValue();
        composer.startReplaceGroup(page);
        if (page == 1) {
            SimStyles.showStyleSection(settings, navigator(settings), composer, 0);
            ThemePalettes.ThemeSettings(settings, composer, 0);
        } else if (page == 2) {
            block(new SettingsItemAction((byte) 3), settings, composer, 3);
            shadeOptions(settings, composer);
            for (int kind : new int[]{4, 5}) {
                block(new SettingsItemAction((byte) kind), settings, composer, kind);
            }
            // With the recovery help, the restart of System UI: it opens its confirm dialog (overlay).
            ThemedComponents.shapedButton("重启系统界面", true, false, set(settings.restartConfirm, true), composer, 0, 0);
        } else if (page == 3) {
            about(settings, composer);
        } else {
            preview(settings, composer);
            block(new SettingsItemAction((byte) 6), settings, composer, 6);
            mergedDisplay(settings, composer);
            sceneEditor(settings, composer);
        }
        composer.endGroup(false);
        return Unit.INSTANCE;
    }

    /**
     * A dialog or info page shows its text and a close button; a sub-page its settings blocks and a
     * back button. The page frame's top bar shows the title.
     */
    private void showPage(ThemeSettings settings, Page shown, Composer composer) {
        if (shown instanceof MessageDialogState dialog) {
            ThemedComponents.plainText(dialog.message(), composer, 0);
        } else if (shown instanceof InfoPage info) {
            ThemedComponents.plainText(info.message(), composer, 0);
        } else if (shown == SettingsPage.ICON_SCALE || shown == SettingsPage.BATTERY_LAYOUT) {
            SharedPreferences prefs = settings.prefs;
            BatteryStyleComposable style = new BatteryStyleComposable((byte) (shown == SettingsPage.ICON_SCALE ? 0 : 1));
            style.settings = settings;
            style.style = LayoutHelper.pickStyle(prefs.getBoolean("dual_dots_grouped", false), prefs.getBoolean("capsule_dual", false),
                    prefs.getBoolean("duo_dual", false));
            style.invoke(SubtitleData.COLUMN, composer, 0);
        } else if (shown == SettingsPage.STATUS_COLORS) {
            statusColors(settings, composer);
        } else if (shown == SettingsPage.CONTENT_POSITIONS) {
            for (int kind = 0; kind < 3; kind++) {
                block(new SettingsItemAction((byte) kind), settings, composer, kind);
            }
        } else if (shown == SettingsPage.CREDITS) {
            // The credits, each a link that LinkActionHandler (ids 5 to 12) opens through the navigator.
            // ThemedComponents.clickableLink is no row here: it wraps PickerContent.pickerContent, the
            // HSV picker's dialog, so each link is a card of its own.
            for (int id = 5; id <= 12; id++) {
                LinkActionHandler link = new LinkActionHandler((byte) id);
                link.navigator = navigator(settings);
                linkCard(CREDITS[id - 5], address(id), link, composer);
            }
        }
        ThemedComponents.shapedButton(shown instanceof SettingsPage ? "返回" : "关闭", true, false, new NoArgFunction() {
            @Override
            public Object invoke() {
                settings.setSelectedPage(null);
                return Unit.INSTANCE;
            }
        }, composer, 0, 0);
    }

    /**
     * The live preview: a CircularPreviewView on the settings' scene and preview state, 180dp
     * high. While the activity is active, its frame loop (SuspendLambdaState kind 6) runs the
     * preview's motion; a tap switches its background and keeps the choice as preview_dark.
     */
    private static void preview(ThemeSettings settings, Composer composer) {
        MutableValue shown = rememberState(null, composer);
        ActionFunction factory = new ActionFunction() {
            @Override
            public Object invoke(Object context) {
                CircularPreviewView view = new CircularPreviewView((Context) context);
                view.themeState = settings.sceneStore;
                view.settings = settings.sceneConfig;
                view.sceneSettings = settings.sceneConfig;
                ToggleClickListener listener = new ToggleClickListener();
                listener.state = view;
                listener.onToggle = () -> {
                    settings.setFlag("preview_dark", view.themeState.dark);
                    paintBackground(view);
                    view.invalidate();
                };
                view.setOnClickListener(listener);
                paintBackground(view);
                shown.setValue(view);
                return view;
            }
        };
        ActionFunction update = new ActionFunction() {
            @Override
            public Object invoke(Object view) {
                paintBackground((CircularPreviewView) view);
                ((View) view).invalidate();
                return Unit.INSTANCE;
            }
        };
        ComposeHelpers.runTransitionLayout(factory, Sizing.size(Sizing.fillWidth, Float.NaN, 180.0F), update, update, composer, 0);
        Object active = settings.activeState.getValue();
        // While 展开动画 is dragged the expansion stands at its value; its release (resetBlur) eases
        // it back to 0. The frame loop takes the progress when it starts, so it starts again at
        // each new value, and at each scene edit (its revision) for DUO's Wi-Fi motion.
        AnimatedValue progress = (AnimatedValue) settings.sceneStore.progress;
        if ((Boolean) settings.blurEnabled.getValue()) {
            progress.snapTo(settings.blurRadius.getFloatValue());
        } else {
            progress.animateTo(0.0F, FloatAnimations.defaultSpec);
        }
        Effects.launchedEffect(shown.getValue(), List.of(active, progress.getValue(), settings.opacityDefault.getIntValue()),
                new SuspendLambdaState(settings, shown, progress, null, (byte) 6), composer);
    }

    /**
     * 合并显示: mode 2 merges the signals into the ring, 0 keeps them apart. The switch shows the
     * normalised stored mode and writes through setIntSilently, which normalises and publishes it.
     */
    private static void mergedDisplay(ThemeSettings settings, Composer composer) {
        boolean merged = UiHelpers.toFlagValue(settings.prefs.getInt("mode", 0)) == 2;
        ThemedComponents.toggleRow("合并显示", merged, null, false, new ActionFunction() {
            @Override
            public Object invoke(Object on) {
                settings.setIntSilently("mode", (Boolean) on ? 2 : 0);
                return Unit.INSTANCE;
            }
        }, composer, 6, 12);
    }

    /**
     * The scene editor (NetworkSettingsContent kind 2) on the preview's scene, with one remembered
     * editor; each edit stores scene_state and bumps the scene revision, which composes it again.
     */
    private static void sceneEditor(ThemeSettings settings, Composer composer) {
        composer.startReplaceGroup(7);
        settings.opacityDefault.getIntValue();
        Object editor = composer.rememberedValue();
        if (editor == Composer.EMPTY) {
            StatusBarEditor created = new StatusBarEditor();
            created.settings = settings;
            editor = created;
            composer.updateRememberedValue(editor);
        }
        NetworkSettingsContent content = new NetworkSettingsContent((byte) 2);
        content.capturedFirst = settings.sceneConfig;
        content.capturedSecond = editor;
        content.capturedThird = settings.sizeProvider.loadLayout();
        content.capturedFourth = List.of(ComposeHelpers.networkTypeLabels);
        content.invoke(null, composer, 0);
        composer.endGroup(false);
    }

    /**
     * The shade options card (ShadeOptionsContent kind 1) as the display page's second card, so
     * always shown; its body holds the two shade switches and the battery number placement.
     */
    private static void shadeOptions(ThemeSettings settings, Composer composer) {
        composer.startReplaceGroup(7);
        ShadeOptionsContent card = new ShadeOptionsContent((byte) 1);
        card.settings = settings;
        card.index = 1;
        card.invoke(new ParentScope() {
        }, composer, 0);
        composer.endGroup(false);
    }

    /** The preview's rounded card, dark or light as its state says. */
    private static void paintBackground(CircularPreviewView view) {
        GradientDrawable card = new GradientDrawable();
        card.setCornerRadius(view.dpToPx(24.0F));
        card.setColor(view.themeState.dark ? 0xFF1E2533 : 0xFFF5F7FB);
        view.setBackground(card);
    }

    /** The about page: the app's name, version and maker; its two rows open the credits and a note. */
    private static void about(ThemeSettings settings, Composer composer) {
        SettingsContentLambda about = new SettingsContentLambda((byte) 0);
        about.primaryState = set(settings.selectedPage, SettingsPage.CREDITS);
        about.secondaryState = set(settings.selectedPage, new InfoPage("使用须知", "开启体验前，先读一段关于 Circular 的约定。"));
        about.invoke(new ColumnContentScope() {
        }, composer, 0);
    }

    /** An action that sets state to value. */
    private static NoArgFunction set(StateHolder state, Object value) {
        return new NoArgFunction() {
            @Override
            public Object invoke() {
                state.setValue(value);
                return Unit.INSTANCE;
            }
        };
    }

    /** The address that LinkActionHandler id hands its navigator. */
    /** A glass card: the label, a tap on which runs onClick, over the address (kind 19). */
    private static void linkCard(String label, String url, NoArgFunction onClick, Composer composer) {
        Palette palette = (Palette) composer.consume(Palettes.LOCAL);
        TypographySet type = (TypographySet) composer.consume(TextThemes.LOCAL);
        Combinable card = Backgrounds.withBackground(Sizing.fillWidth, PackedColor.withAlpha(palette.textColor(), 0.06F), 20.0F, composer, 0);
        ContentLambda address = new ContentLambda((byte) 19);
        address.url = url;
        BoxHelpers.emit(ArrangeUtil.padding(card, 16.0F), ColumnLayout.columnMeasurePolicy(ArrangeUtil.spacedBy(8.0F), LayoutKeys.rowStart, composer, 0),
                (s, c, b) -> {
                    TextComponent.text(label, MiscOps.makeClickable(Sizing.fillWidth, true, null, null, null, onClick, 0), palette.textColor(), 0L,
                            null, 0L, null, 0L, 0, false, 0, 0, null, type.bodyStyle(), (Composer) c, 0, 0, 131066);
                    address.invoke(c, 0);
                    return Unit.INSTANCE;
                }, null, composer, 0);
    }

    private static String address(int id) {
        String[] address = new String[1];
        LinkActionHandler link = new LinkActionHandler((byte) id);
        link.navigator = new Evaluator() {
            @Override
            public Object invoke(Object target) {
                address[0] = (String) target;
                return Unit.INSTANCE;
            }
        };
        link.run();
        return address[0];
    }

    /**
     * Over the page frame: while System UI restarts (fullscreenEnabled), a note over the whole app;
     * else the restart's confirm dialog while it is open (取消 / 授权并重启, SettingsContentLambda
     * kind 1); else, over the first page, the AI notice while it is visible. The notice's box keeps
     * its dismissal (ActionTask mode 1); a tap beside it dismisses it for now (SettingsAction kind 3).
     */
    public static void overlay(ThemeSettings settings, Composer composer) {
        int shown = (Boolean) settings.fullscreenEnabled.getValue() ? 1 : (Boolean) settings.restartConfirm.getValue() ? 2
                : (Boolean) settings.aiNoticeDismissed.getValue() && settings.pageState.getIntValue() == 0 && settings.selectedPage.getValue() == null ? 3 : 0;
        composer.startReplaceGroup(shown);
        if (shown == 1) {
            dialog("正在重启系统界面", "等待 root 授权，System UI 随后重新启动。", null, null, composer);
        } else if (shown == 2) {
            NoArgFunction cancel = set(settings.restartConfirm, false);
            SettingsContentLambda buttons = new SettingsContentLambda((byte) 1);
            ActionTask restart = new ActionTask((byte) 3);
            restart.controller = settings;
            restart.state = settings.restartConfirm;
            buttons.primaryState = cancel;
            buttons.secondaryState = restart;
            dialog("重启系统界面", "授权 root 后结束 System UI 进程，系统随即重新启动它。", cancel, (c, b) -> {
                BoxHelpers.emit(Sizing.fillWidth, RowPolicies.rowPolicy(ArrangeUtil.spacedBy(12.0F), LayoutKeys.verticalCenter, (Composer) c, 0),
                        (s, row, bits) -> buttons.invoke(ModifierFactory.INSTANCE, row, 0), null, (Composer) c, 0);
                return Unit.INSTANCE;
            }, composer);
        } else if (shown == 3) {
            MutableValue persist = rememberState(false, composer);
            SettingsAction later = new SettingsAction((byte) 3);
            later.host = settings;
            ActionTask dismiss = new ActionTask((byte) 1);
            dismiss.controller = settings;
            dismiss.state = persist;
            dialog("AI 修改说明", "此版本的部分代码由 AI 修改。", later, (c, b) -> {
                Composer inner = (Composer) c;
                boolean ticked = (Boolean) persist.getValue();
                Palette palette = (Palette) inner.consume(Palettes.LOCAL);
                BoxHelpers.emit(MiscOps.makeClickable(Sizing.fillWidth, true, null, NodeRole.of(1), null, set(persist, !ticked), 0),
                        RowPolicies.rowPolicy(ArrangeUtil.spacedBy(8.0F), LayoutKeys.verticalCenter, inner, 0), (s, row, bits) -> {
                            BoxHelpers.box(Backgrounds.withBackground(Sizing.squareSize(NoOpModifier.INSTANCE, 18.0F),
                                    ticked ? palette.accent() : PackedColor.withAlpha(palette.textColor(), 0.25F), 4.0F, (Composer) row, 0), (Composer) row, 0);
                            TextComponent.text("不再显示", null, palette.textColor(), 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                                    ((TypographySet) inner.consume(TextThemes.LOCAL)).bodyStyle(), (Composer) row, 0, 0, 131066);
                            return Unit.INSTANCE;
                        }, null, inner, 0);
                ThemedComponents.shapedButton("知道了", true, true, dismiss, inner, 0, 0);
                return Unit.INSTANCE;
            }, composer);
        }
        composer.endGroup(false);
    }

    /**
     * A dialog over all: a scrim, whose tap runs onDismiss (none: the tap is only taken), and on it,
     * centred, a card with the title, the text and the content below.
     */
    private static void dialog(String title, String text, NoArgFunction onDismiss, CoroutineScope content, Composer composer) {
        Palette palette = (Palette) composer.consume(Palettes.LOCAL);
        NoArgFunction none = new NoArgFunction() {
            @Override
            public Object invoke() {
                return Unit.INSTANCE;
            }
        };
        Combinable scrim = MiscOps.makeClickable(Backgrounds.withBackground(Sizing.fillSize, PackedColor.withAlpha(0L, 0.6F), 0.0F, composer, 0), true,
                null, null, null, onDismiss != null ? onDismiss : none, 0);
        BoxHelpers.emit(scrim, ComposeDefaults.specFor(UiKeys.topKey, false), (s, c, b) -> {
            Composer inner = (Composer) c;
            Combinable card = Backgrounds.withBackground(ArrangeUtil.padding(Sizing.fillWidth, 16.0F), palette.background(), 20.0F, inner, 0);
            card = ArrangeUtil.padding(MiscOps.makeClickable(card, true, null, null, null, none, 0), 16.0F);
            BoxHelpers.emit(card, ColumnLayout.columnMeasurePolicy(ArrangeUtil.spacedBy(12.0F), LayoutKeys.rowStart, inner, 0), (s2, c2, b2) -> {
                ThemedComponents.titleText(title, null, (Composer) c2, 0, 2);
                TextComponent.text(text, null, palette.textColor(), 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        ((TypographySet) inner.consume(TextThemes.LOCAL)).bodyStyle(), (Composer) c2, 0, 0, 131066);
                ((Composer) c2).startReplaceGroup(content == null ? 0 : 1);
                if (content != null) {
                    content.invoke(c2, 0);
                }
                ((Composer) c2).endGroup(false);
                return Unit.INSTANCE;
            }, SubtitleData.COLUMN, inner, 0);
            return Unit.INSTANCE;
        }, null, composer, 0);
    }

    /** Composes one settings block in its own group. */
    private static void block(SettingsItemAction block, ThemeSettings settings, Composer composer, int key) {
        composer.startReplaceGroup(key);
        block.host = settings;
        block.invoke(new ContentScope(), composer, 0);
        composer.endGroup(false);
    }

    /** A state remembered in the composition, holding initial until it is set. */
    private static MutableValue rememberState(Object initial, Composer composer) {
        Object remembered = composer.rememberedValue();
        if (remembered == Composer.EMPTY) {
            remembered = UtilityHelpers.stateOf(initial);
            composer.updateRememberedValue(remembered);
        }
        return (MutableValue) remembered;
    }

    /**
     * The status colours: a row per colour (a tap puts its key in the remembered editing state),
     * the switch and the low battery threshold; while a key is being edited, its colour picker
     * dialog, whose confirmed colour is published at once.
     */
    private static void statusColors(ThemeSettings settings, Composer composer) {
        MutableValue editing = rememberState(null, composer);
        SettingsScreenLambda colors = new SettingsScreenLambda((byte) 2);
        colors.settings = settings;
        colors.state = STATUS_COLORS;
        colors.label = editing;
        colors.invoke(SubtitleData.COLUMN, composer, 0);
        String key = (String) editing.getValue();
        composer.startReplaceGroup(key == null ? 0 : 1);
        for (Object item : STATUS_COLORS) {
            ColorEntry entry = (ColorEntry) item;
            if (entry.prefKey.equals(key)) {
                int fallback = (Integer) entry.defaultValue;
                ThemedComponents.hsvPicker((String) entry.title, settings.prefs.getInt(key, fallback) | 0xFF000000, fallback,
                        new NoArgFunction() {
                            @Override
                            public Object invoke() {
                                editing.setValue(null);
                                return Unit.INSTANCE;
                            }
                        }, new ActionFunction() {
                            @Override
                            public Object invoke(Object color) {
                                settings.setIntSilently(key, (Integer) color);
                                return Unit.INSTANCE;
                            }
                        }, composer, 0);
            }
        }
        composer.endGroup(false);
    }

    /**
     * The navigator of the page's rows: a SettingsPage opens that sub-page, false closes the
     * shown one, and an address opens in the browser.
     */
    private Evaluator navigator(ThemeSettings settings) {
        return new Evaluator() {
            @Override
            public Object invoke(Object target) {
                if (target instanceof Page page) {
                    settings.setSelectedPage(page);
                } else if (target instanceof String address) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(address)));
                } else {
                    settings.setSelectedPage(null);
                }
                return Unit.INSTANCE;
            }
        };
    }
}
