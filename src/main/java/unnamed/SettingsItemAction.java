/*
 * Renders one section of a settings screen, chosen by the kind byte. Kinds 0 to 2 each show an
 * offset editor bound to an x and y preference key pair, kind 3 shows two toggles for the
 * "lockscreen" and "aod" preferences plus a note, kind 4 shows one toggle, kind 5 shows a resource
 * string and a button, and any other kind shows a slider. Every branch casts owner, composer and
 * changed to ContentScope, Composer and Integer, then either emits its content or calls
 * skipToGroupEnd. Callbacks are cached in the composer, and a new action bound to host is built
 * only when changed(host) reports a change or the slot holds the empty sentinel.
 */
package unnamed;

import android.content.SharedPreferences;
import android.content.res.Resources;

import java.lang.invoke.VarHandle;

public final class SettingsItemAction implements TripleArgLambda {
    public final byte kind;
    public ThemeSettings host;

    @Override
    public final Object invoke(Object owner, Object composer, Object changed) {
        // empty is compared by reference against rememberedValue() to decide whether a cached
        // callback must be built.
        LayoutHelper empty = UiComposerSlots.empty;
        UnitAlias unit = UnitAlias.a;
        boolean falseFlag = false;

        switch (kind) {
            case 0:
                ThemeSettings host = this.host;
                ContentScope scope = (ContentScope) owner;
                Composer composer1 = (Composer) composer;
                int flags = (Integer) changed;
                // getClass() only throws NullPointerException when owner is null; the scope is not
                // used otherwise.
                scope.getClass();
                // Worked values: flags 16 gives (flags & 0x11) == 16, so the second argument is
                // false, while flags 17 or 0 give true. When shouldExecute returns false,
                // skipToGroupEnd skips the content.
                if (composer1.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                    // Kinds 1 and 2 make the same call with another label and key pair; 3512 is
                    // passed unchanged in all three.
                    UiSupport.offsetEditor(host, "上部开口内容", "top_content_offset_x_half_px",
                            "top_content_offset_y_half_px", composer1, 3512);
                } else {
                    composer1.skipToGroupEnd();
                }
                return unit;

            case 1:
                host = this.host;
                scope = (ContentScope) owner;
                composer1 = (Composer) composer;
                flags = (Integer) changed;
                scope.getClass();
                if (composer1.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                    UiSupport.offsetEditor(host, "环内内容", "center_content_offset_x_half_px",
                            "center_content_offset_y_half_px", composer1, 3512);
                } else {
                    composer1.skipToGroupEnd();
                }
                return unit;

            case 2:
                host = this.host;
                scope = (ContentScope) owner;
                composer1 = (Composer) composer;
                flags = (Integer) changed;
                scope.getClass();
                if (composer1.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                    UiSupport.offsetEditor(host, "下部开口内容", "bottom_content_offset_x_half_px",
                            "bottom_content_offset_y_half_px", composer1, 3512);
                } else {
                    composer1.skipToGroupEnd();
                }
                return unit;

            case 3:
                host = this.host;
                scope = (ContentScope) owner;
                composer1 = (Composer) composer;
                flags = (Integer) changed;
                scope.getClass();
                if (composer1.shouldExecute(flags & 1, (flags & 0x11) != 16 ? true : falseFlag)) {
                    SharedPreferences prefs = host.prefs;
                    // Preferences are read on each pass with a default of true, so a missing key
                    // shows the toggle on.
                    boolean lockscreen = prefs.getBoolean("lockscreen", true);
                    boolean stale = composer1.changed(host);
                    Object cached = composer1.rememberedValue();
                    if (stale || cached == empty) {
                        // Kind 22 becomes the lockscreen toggle's callback. host is assigned after
                        // construction, so the fence orders that store before the object is cached
                        // in the composer.
                        SettingsUpdateAction action = new SettingsUpdateAction((byte) 22);
                        cached = action;
                        action.settings = host;
                        VarHandle.storeStoreFence();
                        composer1.updateRememberedValue(cached);
                    }
                    ThemedComponents.toggleRow("锁屏显示", lockscreen, null, false, (Evaluator) cached, composer1, 6, 12);
                    boolean aod = prefs.getBoolean("aod", true);
                    boolean stale1 = composer1.changed(host);
                    // This second remembered slot is read right after the first and filled in that
                    // order; swapping the two blocks would hand each toggle the other's cached
                    // action.
                    Object cached1 = composer1.rememberedValue();
                    if (stale1 || cached1 == empty) {
                        SettingsUpdateAction action = new SettingsUpdateAction((byte) 23);
                        cached1 = action;
                        action.settings = host;
                        VarHandle.storeStoreFence();
                        composer1.updateRememberedValue(cached1);
                    }
                    ThemedComponents.toggleRow("全屏 AOD 显示", aod,
                            "使用单色，跟随系统电池图标的位置和显隐。",
                            false, (Evaluator) cached1, composer1, 390, 8);
                    ThemedComponents.plainText("三星、一加和 OPPO 支持状态栏、亮屏锁屏及已适配的下拉图标区域；AOD 暂时使用系统原生显示。小米保留已适配的展开与 AOD 功能。不含状态栏的独立息屏样式需要另行适配。",
                            composer1, 6);
                } else {
                    composer1.skipToGroupEnd();
                }
                return unit;

            case 4:
                host = this.host;
                scope = (ContentScope) owner;
                composer1 = (Composer) composer;
                flags = (Integer) changed;
                scope.getClass();
                if (composer1.shouldExecute(flags & 1, (flags & 0x11) != 16 ? true : falseFlag)) {
                    // The toggle state comes from host.customColorEnabled, while the callback is a
                    // function reference to host's changeLauncherHidden, which takes a boolean.
                    boolean customColor = (Boolean) host.customColorEnabled.getValue();
                    boolean stale = composer1.changed(host);
                    Object cached = composer1.rememberedValue();
                    if (stale || cached == empty) {
                        // Its fields are all set through the constructor, so no fence is issued
                        // before it is cached.
                        ActionHandler handler = new ActionHandler(1, host, ThemeSettings.class, "changeLauncherHidden", "changeLauncherHidden(Z)V", 0,
                                (byte) 15);
                        composer1.updateRememberedValue(handler);
                        cached = handler;
                    }
                    ThemedComponents.toggleRow("隐藏桌面图标", customColor,
                            "隐藏后可从 LSPosed 的模块设置进入。",
                            false, (Evaluator) (FunctionReferenceBase) cached, composer1, 390, 8);
                } else {
                    composer1.skipToGroupEnd();
                }
                return unit;

            case 5:
                host = this.host;
                scope = (ContentScope) owner;
                composer1 = (Composer) composer;
                flags = (Integer) changed;
                scope.getClass();
                if (composer1.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                    // The text is looked up in the composition's Resources by a fixed resource id.
                    ThemedComponents.plainText(((Resources) composer1.consume(UiLocals.resources)).getString(2131361821), composer1, 0);
                    boolean stale = composer1.changed(host);
                    Object cached = composer1.rememberedValue();
                    if (stale || cached == empty) {
                        // SettingsAction kind 1, bound to host, becomes the button's click
                        // callback.
                        SettingsAction action = new SettingsAction((byte) 1);
                        cached = action;
                        action.host = host;
                        VarHandle.storeStoreFence();
                        composer1.updateRememberedValue(cached);
                    }
                    ThemedComponents.shapedButton("遇到问题如何恢复", false, false, (NoArgFunction) cached, composer1, 6, 6);
                } else {
                    composer1.skipToGroupEnd();
                }
                return unit;

            // Handles kind 6 and any other byte value not matched above.
            default:
                host = this.host;
                scope = (ContentScope) owner;
                composer1 = (Composer) composer;
                flags = (Integer) changed;
                scope.getClass();
                if (composer1.shouldExecute(flags & 1, (flags & 0x11) != 16 ? true : falseFlag)) {
                    // Example: a blurRadius of 0.375 gives 37.5, which the int cast truncates to
                    // 37; the slider spans 0 to 100.
                    int percent = (int) (host.blurRadius.getFloatValue() * 100.0F);
                    boolean stale = composer1.changed(host);
                    Object cached = composer1.rememberedValue();
                    if (stale || cached == empty) {
                        // Cached in the group's first remembered slot, ahead of the slider's
                        // change action in the second slot.
                        NoArgActionHandler action = new NoArgActionHandler(0, host, ThemeSettings.class, "finishExpansionPreview", "finishExpansionPreview()V", 0,
                                (byte) 15);
                        composer1.updateRememberedValue(action);
                        cached = action;
                    }
                    NoArgFunction dispatcher = (NoArgFunction) (FunctionReferenceBase) cached;
                    RoundedShape style = SceneSettingsScreen.bottomPadding;
                    boolean stale1 = composer1.changed(host);
                    Object cached1 = composer1.rememberedValue();
                    if (stale1 || cached1 == empty) {
                        // SliderChangeAction kind 9, bound to host, receives the slider's changes.
                        SliderChangeAction action2 = new SliderChangeAction((byte) 9);
                        cached1 = action2;
                        action2.host = host;
                        VarHandle.storeStoreFence();
                        composer1.updateRememberedValue(cached1);
                    }
                    ThemedComponents.labeledSlider("展开动画", percent, 0, 100, 0, null, false, dispatcher, null, null, style, (Evaluator) cached1, composer1,
                            3462, 6, 880);
                } else {
                    composer1.skipToGroupEnd();
                }
                return unit;
        }
    }

    /**
     * host is not set here. Kinds 3, 4 and the default dereference it directly, so it must be
     * assigned before invoke.
     */
    public SettingsItemAction(byte b) {
        this.kind = b;
    }
}
